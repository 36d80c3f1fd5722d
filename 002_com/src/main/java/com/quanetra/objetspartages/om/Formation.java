/*
 * Wraps a FormationBean held in the inherited persistenceBean and exposes its columns as getters
 * and setters that read and write that bean directly, so a setter changes only this in-memory
 * object and nothing in this class saves it. Coded fields are turned into display text in the
 * fiche's own language by three helpers: LabelUtils for label tables named by a short code string,
 * OffreFormationUtil.lireLibelle for named lists, and FicheUnivHelper.getLibellesFiches for codes
 * that point to other fiches of a given type. Searches by code, language and state go through the
 * inherited dao and then the inherited parcourir. Each label is resolved with whatever language
 * the fiche holds at call time.
 */
package com.quanetra.objetspartages.om;

import com.ixtevo.offreformation.util.OffreFormationUtil;
import com.jsbsoft.jtf.core.LangueUtil;
import com.quanetra.objetspartages.bean.FormationBean;
import com.quanetra.objetspartages.dao.impl.FormationDAO;
import com.univ.objetspartages.om.AbstractFiche;
import com.univ.objetspartages.om.FicheRattachementsSecondaires;
import com.univ.objetspartages.util.LabelUtils;
import com.univ.utils.FicheUnivHelper;

import java.util.Date;
import java.util.Locale;

/**
 * Classe representant l'objet Formation
 */
public class Formation extends AbstractFiche<FormationBean, FormationDAO> implements FicheRattachementsSecondaires {

    /**
     * Asks FormationDAO for the formations matching the code, language and state, then hands that
     * result to the inherited parcourir and returns the int it gives back; how empty arguments or
     * a given state are filtered is decided inside the DAO, not here.
     */
    public int selectCodeLangueEtat(final String code, final String langue, final String etat) throws Exception {
        return parcourir(dao.selectCodeLangueEtat(code, langue, etat));
    }

    /**
     * The display label is the long label alone, with no fallback to the short label, so a
     * formation whose libelleLong is null or empty shows a null or empty label.
     */
    public String getLibelleAffichable() {
        return getLibelleLong();
    }

    /**
     * The formation id is the bean's generic id, so getIdFormation and setIdFormation read and
     * write the same value as the bean's own getId and setId.
     */
    public Long getIdFormation() {
        return persistenceBean.getId();
    }

    public void setIdFormation(final Long idFormation) {
        persistenceBean.setId(idFormation);
    }

    /**
     * Converts the stored language code into a Locale for the LabelUtils and OffreFormationUtil
     * lookups; the FicheUnivHelper lookups below take the raw language string instead, so both
     * kinds of label follow the same getLangue() value through different forms.
     */
    private Locale getLocale() {
        return LangueUtil.getLocale(getLangue());
    }

    /* Libellés des codes : labels, tables de codes de l'extension, fiches */

    public String getLibelleTypeDiplome() {
        // Resolves the diploma type code against the label table named "20"; the string is only
        // the table identifier handed to LabelUtils, and the text comes back in this fiche's
        // locale.
        return LabelUtils.getLibelle("20", getTypeDiplome(), getLocale());
    }

    public String getLibelleTypeFormation() {
        // Same lookup pattern as the diploma type, against label table "90", applied to the
        // formation type code stored in typeFormation.
        return LabelUtils.getLibelle("90", getTypeFormation(), getLocale());
    }

    public String getLibelleDomaineFormationEtablissement() {
        // Uses label table "50" for the establishment domain; this is a different field and a
        // different source from getLibelleDomaineFormation, which reads the named list
        // domaine_formation through OffreFormationUtil.
        return LabelUtils.getLibelle("50", getDomaineFormationEtablissement(), getLocale());
    }

    public String getLibelleDiscipline() {
        // Label table "55", applied to the discipline code.
        return LabelUtils.getLibelle("55", getDiscipline(), getLocale());
    }

    public String getLibelleMention() {
        // Label table "52", applied to the mention code.
        return LabelUtils.getLibelle("52", getMention(), getLocale());
    }

    public String getLibelleSpecialite() {
        // Label table "53", applied to the speciality code.
        return LabelUtils.getLibelle("53", getSpecialite(), getLocale());
    }

    public String getLibelleCodeRattachementsAutres() {
        // The secondary attachment codes are treated as codes of fiches of type
        // DEFAULTSTRUCTUREKSUP, and their labels are taken from those fiches in this fiche's
        // language, passed as the raw code rather than a Locale.
        return FicheUnivHelper.getLibellesFiches("DEFAULTSTRUCTUREKSUP", getCodeRattachementAutres(), getLangue());
    }

    public String getLibelleVille() {
        // Label table "22", applied to the city code; the free-text fields about other
        // establishments are not resolved here.
        return LabelUtils.getLibelle("22", getVille(), getLocale());
    }

    public String getLibelleDomaineErasmus() {
        // Reads from the named list domaine_erasmus; lireLibelle takes the list name, then the
        // locale, then the value, an argument order that differs from LabelUtils.getLibelle, which
        // puts the locale last.
        return OffreFormationUtil.lireLibelle("domaine_erasmus", getLocale(), getDomaineErasmus());
    }

    public String getLibelleNiveauRecrutement() {
        // Named list niveau_recrutement, applied to the recruitment level code, with the same
        // argument order as the Erasmus lookup.
        return OffreFormationUtil.lireLibelle("niveau_recrutement", getLocale(), getNiveauRecrutement());
    }

    public String getLibelleCodeFormationsRequises() {
        // Required formations are stored as codes of other FORMATION fiches, so their labels come
        // from those fiches rather than from a label table; formationsRequises is a separate field
        // and is not used here.
        return FicheUnivHelper.getLibellesFiches("FORMATION", getCodeFormationsRequises(), getLangue());
    }

    public String getLibelleCodeFormationMere() {
        // The parent formation is also looked up as a FORMATION fiche, with the same call as the
        // required formations but applied to codeFormationMere.
        return FicheUnivHelper.getLibellesFiches("FORMATION", getCodeFormationMere(), getLangue());
    }

    public String getLibelleCodeUeupsRequises() {
        // Required teaching units are codes of UEUP fiches, so their labels come from those fiches
        // in this fiche's language.
        return FicheUnivHelper.getLibellesFiches("UEUP", getCodeUeupsRequises(), getLangue());
    }

    public String getLibelleCodeResponsablesScolarite() {
        // The schooling contacts are codes of ANNUAIREKSUP fiches; their free-text complement has
        // no label getter and is read as stored.
        return FicheUnivHelper.getLibellesFiches("ANNUAIREKSUP", getCodeResponsablesScolarite(), getLangue());
    }

    public String getLibelleCodeResponsablesFormationContinue() {
        // Same fiche type as the schooling contacts, applied to the continuing-education contacts.
        return FicheUnivHelper.getLibellesFiches("ANNUAIREKSUP", getCodeResponsablesFormationContinue(), getLangue());
    }

    public String getLibelleSecteursActivites() {
        // Label table "65", applied to the activity sectors code field.
        return LabelUtils.getLibelle("65", getSecteursActivites(), getLocale());
    }

    public String getLibelleCompetencesVisees() {
        // Label table "51" resolves only the coded skills; the accompanying free text in
        // complementsCompetencesVisees has no label getter and is returned as stored.
        return LabelUtils.getLibelle("51", getCompetencesVisees(), getLocale());
    }

    public String getLibelleMetiers() {
        // Named list metiers, applied to the professions code field.
        return OffreFormationUtil.lireLibelle("metiers", getLocale(), getMetiers());
    }

    public String getLibelleDomaineFormation() {
        // Named list domaine_formation; compare getLibelleDomaineFormationEtablissement, which
        // uses a label table for a different field.
        return OffreFormationUtil.lireLibelle("domaine_formation", getLocale(), getDomaineFormation());
    }

    public String getLibelleGrade() {
        return LabelUtils.getLibelle("54", getGrade(), getLocale());
    }

    /* Champs de la formation */

    public String getLibelleCourt() {
        // From here each getter returns the bean's value unchanged and each setter stores its
        // argument as given, with no trimming, validation or null check, so empty and null values
        // pass straight through to the label lookups above.
        return persistenceBean.getLibelleCourt();
    }

    public void setLibelleCourt(final String libelleCourt) {
        persistenceBean.setLibelleCourt(libelleCourt);
    }

    public String getLibelleLong() {
        return persistenceBean.getLibelleLong();
    }

    public void setLibelleLong(final String libelleLong) {
        persistenceBean.setLibelleLong(libelleLong);
    }

    public String getFormationLmd() {
        return persistenceBean.getFormationLmd();
    }

    public void setFormationLmd(final String formationLmd) {
        persistenceBean.setFormationLmd(formationLmd);
    }

    public String getCodeSise() {
        return persistenceBean.getCodeSise();
    }

    public void setCodeSise(final String codeSise) {
        persistenceBean.setCodeSise(codeSise);
    }

    public String getCycle() {
        return persistenceBean.getCycle();
    }

    public void setCycle(final String cycle) {
        persistenceBean.setCycle(cycle);
    }

    public String getGrade() {
        // Raw grade code; getLibelleGrade turns it into text through label table "54".
        return persistenceBean.getGrade();
    }

    public void setGrade(final String grade) {
        persistenceBean.setGrade(grade);
    }

    public String getTypeDiplome() {
        // Raw code read by getLibelleTypeDiplome; the boolean diplome further down is a separate
        // field and is not derived from it.
        return persistenceBean.getTypeDiplome();
    }

    public void setTypeDiplome(final String typeDiplome) {
        persistenceBean.setTypeDiplome(typeDiplome);
    }

    public String getDomaineFormationEtablissement() {
        return persistenceBean.getDomaineFormationEtablissement();
    }

    public void setDomaineFormationEtablissement(final String domaineFormationEtablissement) {
        persistenceBean.setDomaineFormationEtablissement(domaineFormationEtablissement);
    }

    public String getDiscipline() {
        return persistenceBean.getDiscipline();
    }

    public void setDiscipline(final String discipline) {
        persistenceBean.setDiscipline(discipline);
    }

    public String getMention() {
        return persistenceBean.getMention();
    }

    public void setMention(final String mention) {
        persistenceBean.setMention(mention);
    }

    public String getSpecialite() {
        return persistenceBean.getSpecialite();
    }

    public void setSpecialite(final String specialite) {
        persistenceBean.setSpecialite(specialite);
    }

    public String getCodeRattachementAutres() {
        // Codes read by getLibelleCodeRattachementsAutres and resolved as structure fiches.
        return persistenceBean.getCodeRattachementAutres();
    }

    public void setCodeRattachementAutres(final String codeRattachementAutres) {
        persistenceBean.setCodeRattachementAutres(codeRattachementAutres);
    }

    public String getVille() {
        return persistenceBean.getVille();
    }

    public void setVille(final String ville) {
        persistenceBean.setVille(ville);
    }

    public String getAutresEtablissements() {
        return persistenceBean.getAutresEtablissements();
    }

    public void setAutresEtablissements(final String autresEtablissements) {
        persistenceBean.setAutresEtablissements(autresEtablissements);
    }

    public boolean isDiplome() {
        return persistenceBean.isDiplome();
    }

    public void setDiplome(final boolean diplome) {
        persistenceBean.setDiplome(diplome);
    }

    public String getNatureFormation() {
        return persistenceBean.getNatureFormation();
    }

    public void setNatureFormation(final String natureFormation) {
        persistenceBean.setNatureFormation(natureFormation);
    }

    public boolean isFormationInitiale() {
        // Initial, continuing, work-study and apprenticeship modes are independent flags; the last
        // three each come with a URL and a free-text complement, and nothing here keeps a URL in
        // step with its flag or clears it when the flag is false.
        return persistenceBean.isFormationInitiale();
    }

    public void setFormationInitiale(final boolean formationInitiale) {
        persistenceBean.setFormationInitiale(formationInitiale);
    }

    public boolean isFormationContinue() {
        return persistenceBean.isFormationContinue();
    }

    public void setFormationContinue(final boolean formationContinue) {
        persistenceBean.setFormationContinue(formationContinue);
    }

    public String getUrlFormationContinue() {
        return persistenceBean.getUrlFormationContinue();
    }

    public void setUrlFormationContinue(final String urlFormationContinue) {
        persistenceBean.setUrlFormationContinue(urlFormationContinue);
    }

    public String getComplementsFormationContinue() {
        return persistenceBean.getComplementsFormationContinue();
    }

    public void setComplementsFormationContinue(final String complementsFormationContinue) {
        persistenceBean.setComplementsFormationContinue(complementsFormationContinue);
    }

    public boolean isFormationAlternance() {
        return persistenceBean.isFormationAlternance();
    }

    public void setFormationAlternance(final boolean formationAlternance) {
        persistenceBean.setFormationAlternance(formationAlternance);
    }

    public String getUrlFormationAlternance() {
        return persistenceBean.getUrlFormationAlternance();
    }

    public void setUrlFormationAlternance(final String urlFormationAlternance) {
        persistenceBean.setUrlFormationAlternance(urlFormationAlternance);
    }

    public String getComplementsFormationAlternance() {
        return persistenceBean.getComplementsFormationAlternance();
    }

    public void setComplementsFormationAlternance(final String complementsFormationAlternance) {
        persistenceBean.setComplementsFormationAlternance(complementsFormationAlternance);
    }

    public boolean isFormationApprentissage() {
        return persistenceBean.isFormationApprentissage();
    }

    public void setFormationApprentissage(final boolean formationApprentissage) {
        persistenceBean.setFormationApprentissage(formationApprentissage);
    }

    public String getUrlFormationApprentissage() {
        return persistenceBean.getUrlFormationApprentissage();
    }

    public void setUrlFormationApprentissage(final String urlFormationApprentissage) {
        persistenceBean.setUrlFormationApprentissage(urlFormationApprentissage);
    }

    public String getComplementsFormationApprentissage() {
        return persistenceBean.getComplementsFormationApprentissage();
    }

    public void setComplementsFormationApprentissage(final String complementsFormationApprentissage) {
        persistenceBean.setComplementsFormationApprentissage(complementsFormationApprentissage);
    }

    public boolean isModalitesFormationDistance() {
        // The distance mode's flag is named modalitesFormationDistance, and mixteDistance is a
        // second, separate flag; neither is checked against the other.
        return persistenceBean.isModalitesFormationDistance();
    }

    public void setModalitesFormationDistance(final boolean modalitesFormationDistance) {
        persistenceBean.setModalitesFormationDistance(modalitesFormationDistance);
    }

    public String getUrlFormationDistance() {
        return persistenceBean.getUrlFormationDistance();
    }

    public void setUrlFormationDistance(final String urlFormationDistance) {
        persistenceBean.setUrlFormationDistance(urlFormationDistance);
    }

    public boolean isMixteDistance() {
        return persistenceBean.isMixteDistance();
    }

    public void setMixteDistance(final boolean mixteDistance) {
        persistenceBean.setMixteDistance(mixteDistance);
    }

    public String getComplementsFormationDistance() {
        return persistenceBean.getComplementsFormationDistance();
    }

    public void setComplementsFormationDistance(final String complementsFormationDistance) {
        persistenceBean.setComplementsFormationDistance(complementsFormationDistance);
    }

    public String getCodeResponsables() {
        // Contact codes with a free-text complement, but with no label getter in this class,
        // unlike the schooling and continuing-education contacts.
        return persistenceBean.getCodeResponsables();
    }

    public void setCodeResponsables(final String codeResponsables) {
        persistenceBean.setCodeResponsables(codeResponsables);
    }

    public String getComplementsResponsables() {
        return persistenceBean.getComplementsResponsables();
    }

    public void setComplementsResponsables(final String complementsResponsables) {
        persistenceBean.setComplementsResponsables(complementsResponsables);
    }

    public String getDureeEtudes() {
        return persistenceBean.getDureeEtudes();
    }

    public void setDureeEtudes(final String dureeEtudes) {
        persistenceBean.setDureeEtudes(dureeEtudes);
    }

    public String getResume() {
        return persistenceBean.getResume();
    }

    public void setResume(final String resume) {
        persistenceBean.setResume(resume);
    }

    public String getDescription() {
        return persistenceBean.getDescription();
    }

    public void setDescription(final String description) {
        persistenceBean.setDescription(description);
    }

    public String getSpecificites() {
        return persistenceBean.getSpecificites();
    }

    public void setSpecificites(final String specificites) {
        persistenceBean.setSpecificites(specificites);
    }

    public String getLaboratoiresPartenaires() {
        return persistenceBean.getLaboratoiresPartenaires();
    }

    public void setLaboratoiresPartenaires(final String laboratoiresPartenaires) {
        persistenceBean.setLaboratoiresPartenaires(laboratoiresPartenaires);
    }

    public String getEtablissementsPartenaires() {
        return persistenceBean.getEtablissementsPartenaires();
    }

    public void setEtablissementsPartenaires(final String etablissementsPartenaires) {
        persistenceBean.setEtablissementsPartenaires(etablissementsPartenaires);
    }

    public String getEntreprisesPartenaires() {
        return persistenceBean.getEntreprisesPartenaires();
    }

    public void setEntreprisesPartenaires(final String entreprisesPartenaires) {
        persistenceBean.setEntreprisesPartenaires(entreprisesPartenaires);
    }

    public String getEchangesInternationaux() {
        return persistenceBean.getEchangesInternationaux();
    }

    public void setEchangesInternationaux(final String echangesInternationaux) {
        persistenceBean.setEchangesInternationaux(echangesInternationaux);
    }

    public String getDomaineErasmus() {
        return persistenceBean.getDomaineErasmus();
    }

    public void setDomaineErasmus(final String domaineErasmus) {
        persistenceBean.setDomaineErasmus(domaineErasmus);
    }

    public String getLanguesEnseignement() {
        return persistenceBean.getLanguesEnseignement();
    }

    public void setLanguesEnseignement(final String languesEnseignement) {
        persistenceBean.setLanguesEnseignement(languesEnseignement);
    }

    public String getNiveauRecrutement() {
        return persistenceBean.getNiveauRecrutement();
    }

    public void setNiveauRecrutement(final String niveauRecrutement) {
        persistenceBean.setNiveauRecrutement(niveauRecrutement);
    }

    public String getFormationsRequises() {
        return persistenceBean.getFormationsRequises();
    }

    public void setFormationsRequises(final String formationsRequises) {
        persistenceBean.setFormationsRequises(formationsRequises);
    }

    public String getCodeFormationsRequises() {
        // Codes read by getLibelleCodeFormationsRequises; kept apart from formationsRequises
        // above.
        return persistenceBean.getCodeFormationsRequises();
    }

    public void setCodeFormationsRequises(final String codeFormationsRequises) {
        persistenceBean.setCodeFormationsRequises(codeFormationsRequises);
    }

    public String getCodeUeupsRequises() {
        // Codes read by getLibelleCodeUeupsRequises and resolved as UEUP fiches.
        return persistenceBean.getCodeUeupsRequises();
    }

    public void setCodeUeupsRequises(final String codeUeupsRequises) {
        persistenceBean.setCodeUeupsRequises(codeUeupsRequises);
    }

    public String getConditionsAdmission() {
        return persistenceBean.getConditionsAdmission();
    }

    public void setConditionsAdmission(final String conditionsAdmission) {
        persistenceBean.setConditionsAdmission(conditionsAdmission);
    }

    public String getInscription() {
        return persistenceBean.getInscription();
    }

    public void setInscription(final String inscription) {
        persistenceBean.setInscription(inscription);
    }

    public String getTarif() {
        return persistenceBean.getTarif();
    }

    public void setTarif(final String tarif) {
        persistenceBean.setTarif(tarif);
    }

    public String getContacts() {
        return persistenceBean.getContacts();
    }

    public void setContacts(final String contacts) {
        persistenceBean.setContacts(contacts);
    }

    public String getCodeResponsablesScolarite() {
        // Codes read by getLibelleCodeResponsablesScolarite.
        return persistenceBean.getCodeResponsablesScolarite();
    }

    public void setCodeResponsablesScolarite(final String codeResponsablesScolarite) {
        persistenceBean.setCodeResponsablesScolarite(codeResponsablesScolarite);
    }

    public String getComplementsResponsablesScolarite() {
        return persistenceBean.getComplementsResponsablesScolarite();
    }

    public void setComplementsResponsablesScolarite(final String complementsResponsablesScolarite) {
        persistenceBean.setComplementsResponsablesScolarite(complementsResponsablesScolarite);
    }

    public String getCodeResponsablesFormationContinue() {
        // Codes read by getLibelleCodeResponsablesFormationContinue.
        return persistenceBean.getCodeResponsablesFormationContinue();
    }

    public void setCodeResponsablesFormationContinue(final String codeResponsablesFormationContinue) {
        persistenceBean.setCodeResponsablesFormationContinue(codeResponsablesFormationContinue);
    }

    public String getComplementsResponsablesFormationContinue() {
        return persistenceBean.getComplementsResponsablesFormationContinue();
    }

    public void setComplementsResponsablesFormationContinue(final String complementsResponsablesFormationContinue) {
        persistenceBean.setComplementsResponsablesFormationContinue(complementsResponsablesFormationContinue);
    }

    public String getProgramme() {
        return persistenceBean.getProgramme();
    }

    public void setProgramme(final String programme) {
        persistenceBean.setProgramme(programme);
    }

    public String getControleConnaissances() {
        return persistenceBean.getControleConnaissances();
    }

    public void setControleConnaissances(final String controleConnaissances) {
        persistenceBean.setControleConnaissances(controleConnaissances);
    }

    public String getJuryExamen() {
        return persistenceBean.getJuryExamen();
    }

    public void setJuryExamen(final String juryExamen) {
        persistenceBean.setJuryExamen(juryExamen);
    }

    public boolean isStageObligatoire() {
        // Mandatory, optional and abroad internships are three independent flags that are stored
        // as given and never checked against one another; the stage text below is a separate
        // field.
        return persistenceBean.isStageObligatoire();
    }

    public void setStageObligatoire(final boolean stageObligatoire) {
        persistenceBean.setStageObligatoire(stageObligatoire);
    }

    public boolean isStageOptionnel() {
        return persistenceBean.isStageOptionnel();
    }

    public void setStageOptionnel(final boolean stageOptionnel) {
        persistenceBean.setStageOptionnel(stageOptionnel);
    }

    public boolean isStageEtranger() {
        return persistenceBean.isStageEtranger();
    }

    public void setStageEtranger(final boolean stageEtranger) {
        persistenceBean.setStageEtranger(stageEtranger);
    }

    public String getStage() {
        return persistenceBean.getStage();
    }

    public void setStage(final String stage) {
        persistenceBean.setStage(stage);
    }

    public String getAnneePostbac() {
        return persistenceBean.getAnneePostbac();
    }

    public void setAnneePostbac(final String anneePostbac) {
        persistenceBean.setAnneePostbac(anneePostbac);
    }

    public String getNiveauSortie() {
        return persistenceBean.getNiveauSortie();
    }

    public void setNiveauSortie(final String niveauSortie) {
        persistenceBean.setNiveauSortie(niveauSortie);
    }

    public String getPoursuiteEtudes() {
        return persistenceBean.getPoursuiteEtudes();
    }

    public void setPoursuiteEtudes(final String poursuiteEtudes) {
        persistenceBean.setPoursuiteEtudes(poursuiteEtudes);
    }

    public String getCompetencesVisees() {
        // Codes read by getLibelleCompetencesVisees.
        return persistenceBean.getCompetencesVisees();
    }

    public void setCompetencesVisees(final String competencesVisees) {
        persistenceBean.setCompetencesVisees(competencesVisees);
    }

    public String getComplementsCompetencesVisees() {
        return persistenceBean.getComplementsCompetencesVisees();
    }

    public void setComplementsCompetencesVisees(final String complementsCompetencesVisees) {
        persistenceBean.setComplementsCompetencesVisees(complementsCompetencesVisees);
    }

    public String getDebouches() {
        return persistenceBean.getDebouches();
    }

    public void setDebouches(final String debouches) {
        persistenceBean.setDebouches(debouches);
    }

    public String getSecteursActivites() {
        // Codes read by getLibelleSecteursActivites.
        return persistenceBean.getSecteursActivites();
    }

    public void setSecteursActivites(final String secteursActivites) {
        persistenceBean.setSecteursActivites(secteursActivites);
    }

    public String getMetiers() {
        // Codes read by getLibelleMetiers through the metiers named list.
        return persistenceBean.getMetiers();
    }

    public void setMetiers(final String metiers) {
        persistenceBean.setMetiers(metiers);
    }

    public Date getDateDebutValidite() {
        // Validity start and end are separate from the formation start and end further down;
        // nothing here checks that either start comes before its end, and complementsDate is free
        // text beside them.
        return persistenceBean.getDateDebutValidite();
    }

    public void setDateDebutValidite(final Date dateDebutValidite) {
        persistenceBean.setDateDebutValidite(dateDebutValidite);
    }

    public Date getDateFinValidite() {
        return persistenceBean.getDateFinValidite();
    }

    public void setDateFinValidite(final Date dateFinValidite) {
        persistenceBean.setDateFinValidite(dateFinValidite);
    }

    public Date getDateDebut() {
        return persistenceBean.getDateDebut();
    }

    public void setDateDebut(final Date dateDebut) {
        persistenceBean.setDateDebut(dateDebut);
    }

    public Date getDateFin() {
        return persistenceBean.getDateFin();
    }

    public void setDateFin(final Date dateFin) {
        persistenceBean.setDateFin(dateFin);
    }

    public String getComplementsDate() {
        return persistenceBean.getComplementsDate();
    }

    public void setComplementsDate(final String complementsDate) {
        persistenceBean.setComplementsDate(complementsDate);
    }

    public String getDomaineFormation() {
        // Code read by getLibelleDomaineFormation through the domaine_formation named list.
        return persistenceBean.getDomaineFormation();
    }

    public void setDomaineFormation(final String domaineFormation) {
        persistenceBean.setDomaineFormation(domaineFormation);
    }

    public String getComplementsVae() {
        return persistenceBean.getComplementsVae();
    }

    public void setComplementsVae(final String complementsVae) {
        persistenceBean.setComplementsVae(complementsVae);
    }

    public String getStatistiques() {
        return persistenceBean.getStatistiques();
    }

    public void setStatistiques(final String statistiques) {
        persistenceBean.setStatistiques(statistiques);
    }

    public String getComplements() {
        return persistenceBean.getComplements();
    }

    public void setComplements(final String complements) {
        persistenceBean.setComplements(complements);
    }

    public String getRattachementBandeau() {
        return persistenceBean.getRattachementBandeau();
    }

    public void setRattachementBandeau(final String rattachementBandeau) {
        persistenceBean.setRattachementBandeau(rattachementBandeau);
    }

    public String getTypeFormation() {
        // Code read by getLibelleTypeFormation through label table "90".
        return persistenceBean.getTypeFormation();
    }

    public void setTypeFormation(final String typeFormation) {
        persistenceBean.setTypeFormation(typeFormation);
    }

    public String getCodeFormationMere() {
        // Code read by getLibelleCodeFormationMere and resolved as a FORMATION fiche.
        return persistenceBean.getCodeFormationMere();
    }

    public void setCodeFormationMere(final String codeFormationMere) {
        persistenceBean.setCodeFormationMere(codeFormationMere);
    }
}

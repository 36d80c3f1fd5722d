/*
 * Holds the data of one formation record as plain mutable properties on top of
 * AbstractRestrictionFicheBean, which supplies the id that toString reads. Each accessor pair
 * reads or writes one field directly, with no validation, trimming or cross-field checks, so
 * values pass in and out unchanged. Text fields start as empty strings, flags as false and the
 * four dates as null, so a new instance never returns null text unless a caller has passed null to
 * a setter. No call order is required: any setter may be called at any time and the last call
 * wins.
 */
package com.quanetra.objetspartages.bean;

import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

import java.util.Date;

/**
 * Declares no constructor, so instances come only from the implicit no-argument constructor and
 * are then filled one property at a time through the setters.
 */
public class FormationBean extends AbstractRestrictionFicheBean {

    /**
     * When the class is serializable, Java serialization compares this value with the one recorded
     * in a serialized stream, so changing it makes data written under the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2917483216590146237L;

    /**
     * Text fields start as "", so calling length() or equals() on a getter result of a new
     * instance cannot throw. The setters do not guard against null, and once null is passed the
     * matching getter returns null.
     */
    private String libelleCourt = "";
    private String libelleLong = "";
    private String formationLmd = "";
    /**
     * Each code-prefixed field is a single String that the bean neither splits nor resolves, so
     * any list format or lookup is left to the reader.
     */
    private String codeSise = "";
    /**
     * cycle, grade and typeDiplome are independent Strings, and the bean does not derive any one
     * of them from another.
     */
    private String cycle = "";
    private String grade = "";
    private String typeDiplome = "";
    /**
     * Separate from domaineFormation further down; the two are set and read independently and
     * nothing keeps them in step.
     */
    private String domaineFormationEtablissement = "";
    private String discipline = "";
    private String mention = "";
    private String specialite = "";
    private String codeRattachementAutres = "";
    private String ville = "";
    private String autresEtablissements = "";
    /**
     * Primitive flags default to false, so an instance whose flag was never set cannot be told
     * apart from one where the flag was set to false.
     */
    private boolean diplome;
    private String natureFormation = "";
    /**
     * The continue, alternance, apprentissage and distance modes each pair a flag with a URL
     * string and a complements string, while formationInitiale has only its flag. Each flag is
     * stored apart from its strings, so switching a flag off leaves its URL and complements in
     * place.
     */
    private boolean formationInitiale;
    private boolean formationContinue;
    /**
     * URLs are stored as typed text with no format check, so a relative path, a blank or a
     * malformed address all pass through unchanged.
     */
    private String urlFormationContinue = "";
    private String complementsFormationContinue = "";
    private boolean formationAlternance;
    private String urlFormationAlternance = "";
    private String complementsFormationAlternance = "";
    private boolean formationApprentissage;
    private String urlFormationApprentissage = "";
    private String complementsFormationApprentissage = "";
    /**
     * Unlike the other modes, the distance flag is named modalitesFormationDistance rather than
     * following the formationX pattern, which matters when the property is looked up by name.
     */
    private boolean modalitesFormationDistance;
    private String urlFormationDistance = "";
    /**
     * A second distance flag, independent of modalitesFormationDistance: both, either or neither
     * may be true. In UeupBean the property of the same name is a String, not a boolean.
     */
    private boolean mixteDistance;
    private String complementsFormationDistance = "";
    /**
     * Three code and complements pairs carry Responsables data: this one, the Scolarite pair and
     * the FormationContinue pair. Each is stored on its own and none is derived from another.
     */
    private String codeResponsables = "";
    private String complementsResponsables = "";
    /**
     * Duration is text, not a number, so no unit or range is enforced here.
     */
    private String dureeEtudes = "";
    /**
     * Long text fields such as resume and description have no length limit in the bean.
     */
    private String resume = "";
    private String description = "";
    private String specificites = "";
    private String laboratoiresPartenaires = "";
    private String etablissementsPartenaires = "";
    private String entreprisesPartenaires = "";
    private String echangesInternationaux = "";
    private String domaineErasmus = "";
    private String languesEnseignement = "";
    private String niveauRecrutement = "";
    /**
     * The formationsRequises text and codeFormationsRequises are two unrelated fields, and
     * updating one does not update the other.
     */
    private String formationsRequises = "";
    private String codeFormationsRequises = "";
    /**
     * Same property name and type as in UeupBean, so a value can be copied across with a plain
     * getter and setter call.
     */
    private String codeUeupsRequises = "";
    private String conditionsAdmission = "";
    private String inscription = "";
    /**
     * Kept as text, so amounts are not parsed or checked for sign or currency here.
     */
    private String tarif = "";
    private String contacts = "";
    private String codeResponsablesScolarite = "";
    private String complementsResponsablesScolarite = "";
    private String codeResponsablesFormationContinue = "";
    private String complementsResponsablesFormationContinue = "";
    private String programme = "";
    private String controleConnaissances = "";
    private String juryExamen = "";
    /**
     * The three stage flags are independent: stageObligatoire and stageOptionnel can both be true,
     * and nothing here rejects that combination.
     */
    private boolean stageObligatoire;
    private boolean stageOptionnel;
    private boolean stageEtranger;
    private String stage = "";
    /**
     * Held as text like the other levels, so sorting or comparing needs the value parsed first.
     */
    private String anneePostbac = "";
    private String niveauSortie = "";
    private String poursuiteEtudes = "";
    private String competencesVisees = "";
    private String complementsCompetencesVisees = "";
    private String debouches = "";
    private String secteursActivites = "";
    private String metiers = "";
    /**
     * Unlike the text fields, the four dates start as null, so readers must null-check them. A new
     * instance gives "" from getLibelleCourt() but null from getDateDebut().
     */
    private Date dateDebutValidite;
    /**
     * Nothing checks that dateFinValidite comes after dateDebutValidite, or that dateFin comes
     * after dateDebut, so any ordering rule has to be applied by the caller.
     */
    private Date dateFinValidite;
    private Date dateDebut;
    private Date dateFin;
    /**
     * The text that goes with the dates is a separate String and stays as it is when a date is set
     * to null.
     */
    private String complementsDate = "";
    private String domaineFormation = "";
    private String complementsVae = "";
    private String statistiques = "";
    private String complements = "";
    private String rattachementBandeau = "";
    private String typeFormation = "";
    /**
     * A plain String: the bean holds no reference to another FormationBean object, so following it
     * needs a separate lookup.
     */
    private String codeFormationMere = "";

    public String getLibelleCourt() {
        return libelleCourt;
    }

    /**
     * Stores the reference as given, without trimming or a null check; every setter in this class
     * behaves the same way.
     */
    public void setLibelleCourt(String libelleCourt) {
        this.libelleCourt = libelleCourt;
    }

    public String getLibelleLong() {
        return libelleLong;
    }

    public void setLibelleLong(String libelleLong) {
        this.libelleLong = libelleLong;
    }

    /**
     * Returned exactly as stored. This and the other text getters never substitute a default when
     * the field was set to null.
     */
    public String getFormationLmd() {
        return formationLmd;
    }

    public void setFormationLmd(String formationLmd) {
        this.formationLmd = formationLmd;
    }

    public String getCodeSise() {
        return codeSise;
    }

    public void setCodeSise(String codeSise) {
        this.codeSise = codeSise;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTypeDiplome() {
        return typeDiplome;
    }

    public void setTypeDiplome(String typeDiplome) {
        this.typeDiplome = typeDiplome;
    }

    public String getDomaineFormationEtablissement() {
        return domaineFormationEtablissement;
    }

    public void setDomaineFormationEtablissement(String domaineFormationEtablissement) {
        this.domaineFormationEtablissement = domaineFormationEtablissement;
    }

    public String getDiscipline() {
        return discipline;
    }

    public void setDiscipline(String discipline) {
        this.discipline = discipline;
    }

    public String getMention() {
        return mention;
    }

    public void setMention(String mention) {
        this.mention = mention;
    }

    public String getSpecialite() {
        return specialite;
    }

    public void setSpecialite(String specialite) {
        this.specialite = specialite;
    }

    public String getCodeRattachementAutres() {
        return codeRattachementAutres;
    }

    public void setCodeRattachementAutres(String codeRattachementAutres) {
        this.codeRattachementAutres = codeRattachementAutres;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getAutresEtablissements() {
        return autresEtablissements;
    }

    public void setAutresEtablissements(String autresEtablissements) {
        this.autresEtablissements = autresEtablissements;
    }

    /**
     * With a primitive boolean, the is prefix makes this the read method of property diplome under
     * JavaBeans naming, as with the other flag getters.
     */
    public boolean isDiplome() {
        return diplome;
    }

    public void setDiplome(boolean diplome) {
        this.diplome = diplome;
    }

    public String getNatureFormation() {
        return natureFormation;
    }

    public void setNatureFormation(String natureFormation) {
        this.natureFormation = natureFormation;
    }

    public boolean isFormationInitiale() {
        return formationInitiale;
    }

    public void setFormationInitiale(boolean formationInitiale) {
        this.formationInitiale = formationInitiale;
    }

    public boolean isFormationContinue() {
        return formationContinue;
    }

    /**
     * Only the flag changes: urlFormationContinue and complementsFormationContinue keep their
     * values, so removing the mode entirely takes three setter calls.
     */
    public void setFormationContinue(boolean formationContinue) {
        this.formationContinue = formationContinue;
    }

    public String getUrlFormationContinue() {
        return urlFormationContinue;
    }

    public void setUrlFormationContinue(String urlFormationContinue) {
        this.urlFormationContinue = urlFormationContinue;
    }

    public String getComplementsFormationContinue() {
        return complementsFormationContinue;
    }

    public void setComplementsFormationContinue(String complementsFormationContinue) {
        this.complementsFormationContinue = complementsFormationContinue;
    }

    public boolean isFormationAlternance() {
        return formationAlternance;
    }

    public void setFormationAlternance(boolean formationAlternance) {
        this.formationAlternance = formationAlternance;
    }

    public String getUrlFormationAlternance() {
        return urlFormationAlternance;
    }

    /**
     * Setting a URL does not switch formationAlternance on; the flag must be set separately.
     */
    public void setUrlFormationAlternance(String urlFormationAlternance) {
        this.urlFormationAlternance = urlFormationAlternance;
    }

    public String getComplementsFormationAlternance() {
        return complementsFormationAlternance;
    }

    public void setComplementsFormationAlternance(String complementsFormationAlternance) {
        this.complementsFormationAlternance = complementsFormationAlternance;
    }

    public boolean isFormationApprentissage() {
        return formationApprentissage;
    }

    public void setFormationApprentissage(boolean formationApprentissage) {
        this.formationApprentissage = formationApprentissage;
    }

    public String getUrlFormationApprentissage() {
        return urlFormationApprentissage;
    }

    public void setUrlFormationApprentissage(String urlFormationApprentissage) {
        this.urlFormationApprentissage = urlFormationApprentissage;
    }

    public String getComplementsFormationApprentissage() {
        return complementsFormationApprentissage;
    }

    public void setComplementsFormationApprentissage(String complementsFormationApprentissage) {
        this.complementsFormationApprentissage = complementsFormationApprentissage;
    }

    public boolean isModalitesFormationDistance() {
        return modalitesFormationDistance;
    }

    public void setModalitesFormationDistance(boolean modalitesFormationDistance) {
        this.modalitesFormationDistance = modalitesFormationDistance;
    }

    public String getUrlFormationDistance() {
        return urlFormationDistance;
    }

    public void setUrlFormationDistance(String urlFormationDistance) {
        this.urlFormationDistance = urlFormationDistance;
    }

    /**
     * Returns false unless setMixteDistance(true) has been called, whatever
     * modalitesFormationDistance holds.
     */
    public boolean isMixteDistance() {
        return mixteDistance;
    }

    public void setMixteDistance(boolean mixteDistance) {
        this.mixteDistance = mixteDistance;
    }

    public String getComplementsFormationDistance() {
        return complementsFormationDistance;
    }

    public void setComplementsFormationDistance(String complementsFormationDistance) {
        this.complementsFormationDistance = complementsFormationDistance;
    }

    public String getCodeResponsables() {
        return codeResponsables;
    }

    public void setCodeResponsables(String codeResponsables) {
        this.codeResponsables = codeResponsables;
    }

    public String getComplementsResponsables() {
        return complementsResponsables;
    }

    public void setComplementsResponsables(String complementsResponsables) {
        this.complementsResponsables = complementsResponsables;
    }

    public String getDureeEtudes() {
        return dureeEtudes;
    }

    public void setDureeEtudes(String dureeEtudes) {
        this.dureeEtudes = dureeEtudes;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSpecificites() {
        return specificites;
    }

    public void setSpecificites(String specificites) {
        this.specificites = specificites;
    }

    public String getLaboratoiresPartenaires() {
        return laboratoiresPartenaires;
    }

    public void setLaboratoiresPartenaires(String laboratoiresPartenaires) {
        this.laboratoiresPartenaires = laboratoiresPartenaires;
    }

    public String getEtablissementsPartenaires() {
        return etablissementsPartenaires;
    }

    public void setEtablissementsPartenaires(String etablissementsPartenaires) {
        this.etablissementsPartenaires = etablissementsPartenaires;
    }

    public String getEntreprisesPartenaires() {
        return entreprisesPartenaires;
    }

    public void setEntreprisesPartenaires(String entreprisesPartenaires) {
        this.entreprisesPartenaires = entreprisesPartenaires;
    }

    public String getEchangesInternationaux() {
        return echangesInternationaux;
    }

    public void setEchangesInternationaux(String echangesInternationaux) {
        this.echangesInternationaux = echangesInternationaux;
    }

    public String getDomaineErasmus() {
        return domaineErasmus;
    }

    public void setDomaineErasmus(String domaineErasmus) {
        this.domaineErasmus = domaineErasmus;
    }

    public String getLanguesEnseignement() {
        return languesEnseignement;
    }

    public void setLanguesEnseignement(String languesEnseignement) {
        this.languesEnseignement = languesEnseignement;
    }

    public String getNiveauRecrutement() {
        return niveauRecrutement;
    }

    public void setNiveauRecrutement(String niveauRecrutement) {
        this.niveauRecrutement = niveauRecrutement;
    }

    public String getFormationsRequises() {
        return formationsRequises;
    }

    public void setFormationsRequises(String formationsRequises) {
        this.formationsRequises = formationsRequises;
    }

    public String getCodeFormationsRequises() {
        return codeFormationsRequises;
    }

    public void setCodeFormationsRequises(String codeFormationsRequises) {
        this.codeFormationsRequises = codeFormationsRequises;
    }

    public String getCodeUeupsRequises() {
        return codeUeupsRequises;
    }

    public void setCodeUeupsRequises(String codeUeupsRequises) {
        this.codeUeupsRequises = codeUeupsRequises;
    }

    public String getConditionsAdmission() {
        return conditionsAdmission;
    }

    public void setConditionsAdmission(String conditionsAdmission) {
        this.conditionsAdmission = conditionsAdmission;
    }

    public String getInscription() {
        return inscription;
    }

    public void setInscription(String inscription) {
        this.inscription = inscription;
    }

    public String getTarif() {
        return tarif;
    }

    public void setTarif(String tarif) {
        this.tarif = tarif;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCodeResponsablesScolarite() {
        return codeResponsablesScolarite;
    }

    public void setCodeResponsablesScolarite(String codeResponsablesScolarite) {
        this.codeResponsablesScolarite = codeResponsablesScolarite;
    }

    public String getComplementsResponsablesScolarite() {
        return complementsResponsablesScolarite;
    }

    public void setComplementsResponsablesScolarite(String complementsResponsablesScolarite) {
        this.complementsResponsablesScolarite = complementsResponsablesScolarite;
    }

    public String getCodeResponsablesFormationContinue() {
        return codeResponsablesFormationContinue;
    }

    public void setCodeResponsablesFormationContinue(String codeResponsablesFormationContinue) {
        this.codeResponsablesFormationContinue = codeResponsablesFormationContinue;
    }

    public String getComplementsResponsablesFormationContinue() {
        return complementsResponsablesFormationContinue;
    }

    public void setComplementsResponsablesFormationContinue(String complementsResponsablesFormationContinue) {
        this.complementsResponsablesFormationContinue = complementsResponsablesFormationContinue;
    }

    public String getProgramme() {
        return programme;
    }

    public void setProgramme(String programme) {
        this.programme = programme;
    }

    public String getControleConnaissances() {
        return controleConnaissances;
    }

    public void setControleConnaissances(String controleConnaissances) {
        this.controleConnaissances = controleConnaissances;
    }

    public String getJuryExamen() {
        return juryExamen;
    }

    public void setJuryExamen(String juryExamen) {
        this.juryExamen = juryExamen;
    }

    public boolean isStageObligatoire() {
        return stageObligatoire;
    }

    public void setStageObligatoire(boolean stageObligatoire) {
        this.stageObligatoire = stageObligatoire;
    }

    public boolean isStageOptionnel() {
        return stageOptionnel;
    }

    public void setStageOptionnel(boolean stageOptionnel) {
        this.stageOptionnel = stageOptionnel;
    }

    public boolean isStageEtranger() {
        return stageEtranger;
    }

    public void setStageEtranger(boolean stageEtranger) {
        this.stageEtranger = stageEtranger;
    }

    /**
     * The stage String is separate from the three stage flags and is neither cleared nor filled
     * when they change.
     */
    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getAnneePostbac() {
        return anneePostbac;
    }

    public void setAnneePostbac(String anneePostbac) {
        this.anneePostbac = anneePostbac;
    }

    public String getNiveauSortie() {
        return niveauSortie;
    }

    public void setNiveauSortie(String niveauSortie) {
        this.niveauSortie = niveauSortie;
    }

    public String getPoursuiteEtudes() {
        return poursuiteEtudes;
    }

    public void setPoursuiteEtudes(String poursuiteEtudes) {
        this.poursuiteEtudes = poursuiteEtudes;
    }

    public String getCompetencesVisees() {
        return competencesVisees;
    }

    public void setCompetencesVisees(String competencesVisees) {
        this.competencesVisees = competencesVisees;
    }

    public String getComplementsCompetencesVisees() {
        return complementsCompetencesVisees;
    }

    public void setComplementsCompetencesVisees(String complementsCompetencesVisees) {
        this.complementsCompetencesVisees = complementsCompetencesVisees;
    }

    public String getDebouches() {
        return debouches;
    }

    public void setDebouches(String debouches) {
        this.debouches = debouches;
    }

    public String getSecteursActivites() {
        return secteursActivites;
    }

    public void setSecteursActivites(String secteursActivites) {
        this.secteursActivites = secteursActivites;
    }

    public String getMetiers() {
        return metiers;
    }

    public void setMetiers(String metiers) {
        this.metiers = metiers;
    }

    /**
     * Returns the stored Date object itself, so a caller that calls setTime() on it also changes
     * this bean's value.
     */
    public Date getDateDebutValidite() {
        return dateDebutValidite;
    }

    /**
     * Keeps the caller's Date instance rather than a copy, so later changes to that object show
     * through the getter. null is accepted and clears the date.
     */
    public void setDateDebutValidite(Date dateDebutValidite) {
        this.dateDebutValidite = dateDebutValidite;
    }

    public Date getDateFinValidite() {
        return dateFinValidite;
    }

    public void setDateFinValidite(Date dateFinValidite) {
        this.dateFinValidite = dateFinValidite;
    }

    /**
     * dateDebut and dateFin share the same stored-reference behaviour as the validity dates.
     */
    public Date getDateDebut() {
        return dateDebut;
    }

    public void setDateDebut(Date dateDebut) {
        this.dateDebut = dateDebut;
    }

    public Date getDateFin() {
        return dateFin;
    }

    public void setDateFin(Date dateFin) {
        this.dateFin = dateFin;
    }

    public String getComplementsDate() {
        return complementsDate;
    }

    public void setComplementsDate(String complementsDate) {
        this.complementsDate = complementsDate;
    }

    public String getDomaineFormation() {
        return domaineFormation;
    }

    public void setDomaineFormation(String domaineFormation) {
        this.domaineFormation = domaineFormation;
    }

    public String getComplementsVae() {
        return complementsVae;
    }

    public void setComplementsVae(String complementsVae) {
        this.complementsVae = complementsVae;
    }

    public String getStatistiques() {
        return statistiques;
    }

    public void setStatistiques(String statistiques) {
        this.statistiques = statistiques;
    }

    public String getComplements() {
        return complements;
    }

    public void setComplements(String complements) {
        this.complements = complements;
    }

    public String getRattachementBandeau() {
        return rattachementBandeau;
    }

    public void setRattachementBandeau(String rattachementBandeau) {
        this.rattachementBandeau = rattachementBandeau;
    }

    public String getTypeFormation() {
        return typeFormation;
    }

    /**
     * Any text is accepted, and nothing here limits it to a fixed set of values.
     */
    public void setTypeFormation(String typeFormation) {
        this.typeFormation = typeFormation;
    }

    public String getCodeFormationMere() {
        return codeFormationMere;
    }

    public void setCodeFormationMere(String codeFormationMere) {
        this.codeFormationMere = codeFormationMere;
    }

    @Override
    public String toString() {
        // Shows only the id and the two labels, so two beans that differ in any other field print
        // the same. String concatenation prints a null value as null: for example, id 7 with
        // libelleCourt set to null on an otherwise new bean gives FormationBean [id=7,
        // libelleCourt=null, libelleLong=].
        return "FormationBean [id=" + getId() + ", libelleCourt=" + libelleCourt + ", libelleLong=" + libelleLong + "]";
    }
}

/*
 * Drives the entry and search screens for a Formation record on top of the SaisieFiche form
 * framework. traiterAction tags the request, creates a fresh Formation in the formation field and
 * hands off to the inherited default handling. The overridden hooks then move data between that
 * field and infoBean. preparerRECHERCHE fills search combo lists, and preparerPRINCIPAL copies
 * every property into infoBean keys. traiterPRINCIPAL loads or initialises the record, reads the
 * same keys back on ENREGISTRER and lets ControleurUniv choose the next screen. The hooks
 * dereference formation, so traiterAction must have set it before any of them runs.
 */
package com.quanetra.objetspartages.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.LangueUtil;
import com.kportal.core.config.MessageHelper;
import com.quanetra.objetspartages.om.ChargementFormationUeupCours;
import com.quanetra.objetspartages.om.Formation;
import com.univ.objetspartages.om.FicheAnnuaire;
import com.univ.objetspartages.processus.ControleurUniv;
import com.univ.objetspartages.processus.SaisieFiche;
import com.univ.objetspartages.util.LabelUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Field values travel as infoBean keys that are named after the Formation properties, and booleans
 * travel as the strings "1" and "0".
 */
public class SaisieFormation extends SaisieFiche {

    /**
     * The record being edited or searched. It is null until traiterAction creates it, and it is
     * replaced by a new object on every call.
     */
    private Formation formation = null;

    public SaisieFormation(final InfoBean infoBean) {
        super(infoBean);
    }

    @Override
    public boolean traiterAction() throws Exception {
        // Set before the default handling runs, so the object code is already in infoBean while
        // that handling executes.
        infoBean.set("CODE_OBJET", "0002");
        // A new instance per request means no field values carry over from an earlier call; init
        // gives it its starting state before any hook reads it.
        formation = new Formation();
        formation.init();
        traiterActionParDefaut(formation);
        // Set after the default handling, so it overrides any NOM_ONGLET value written during that
        // handling.
        infoBean.set("NOM_ONGLET", "formation");
        return etat == 2;
    }

    @Override
    protected void preparerRECHERCHE() throws Exception {
        ecranLogique = "RECHERCHE";
        infoBean.set("LISTE_LANGUES", LangueUtil.getListeLangues(getLocale()));
        infoBean.set("LISTE_CYCLES", LabelUtils.getLabelCombo("21", getLocale()));
        infoBean.set("LISTE_GRADES", LabelUtils.getLabelCombo("54", getLocale()));
        // The diplome-type list is reworked in place before it is published, so the map returned
        // by getLabelCombo is modified directly.
        final Map<String, String> hdiplome = LabelUtils.getLabelCombo("20", getLocale());
        // Les entrées "#N0000#" deviennent des en-têtes de groupe
        int i = 1;
        // Turns each group marker into an opening and closing pair. Example with i = 1: if key
        // "#10000#" holds label X, then "10000" gets "#GROUPE#X", "19999" gets "#/GROUPE#",
        // "#10000#" is removed and i becomes 2. The loop stops at the first missing index, so
        // groups must be numbered consecutively from 1. If group 2 is missing, the markers for
        // group 3 and later are left untouched.
        while (true) {
            if(hdiplome.get("#"+i+"0000#") != null){
                hdiplome.put(i+"0000", "#GROUPE#"+hdiplome.get("#"+i+"0000#"));
                hdiplome.put(i+"9999", "#/GROUPE#");
                // Dropping the raw marker keeps it from showing up as an ordinary option next to
                // the new pair.
                hdiplome.remove("#"+i+"0000#");
                i++;
            }else{
                break;
            }
        }
        infoBean.set("LISTE_TYPE_DIPLOMES", hdiplome);
        infoBean.set("LISTE_TYPE_FORMATIONS", LabelUtils.getLabelCombo("90", getLocale()));
        infoBean.set("LISTE_DOMAINE_FORMATION_ETABLISSEMENTS", LabelUtils.getLabelCombo("50", getLocale()));
        infoBean.set("LISTE_DISCIPLINES", LabelUtils.getLabelCombo("55", getLocale()));
        infoBean.set("LISTE_MENTIONS", LabelUtils.getLabelCombo("52", getLocale()));
        infoBean.set("LISTE_SPECIALITES", LabelUtils.getLabelCombo("53", getLocale()));
        infoBean.set("LISTE_VILLES", LabelUtils.getLabelCombo("22", getLocale()));
        infoBean.set("LISTE_COMPETENCES_VISEESS", LabelUtils.getLabelCombo("51", getLocale()));
        infoBean.set("LISTE_SECTEURS_ACTIVITESS", LabelUtils.getLabelCombo("65", getLocale()));
        // Maps each teaching-mode flag key to its localized label. Hashtable rejects null values,
        // so every getExtensionMessage call here must return a non-null string.
        final Hashtable<String, String> hash = new Hashtable<>();
        hash.put("FORMATION_INITIALE",MessageHelper.getExtensionMessage(infoBean.getNomExtension(), getLocale(), "ST_FORMATION_FORMATION_INITIALE"));
        hash.put("FORMATION_CONTINUE",MessageHelper.getExtensionMessage(infoBean.getNomExtension(), getLocale(), "ST_FORMATION_FORMATION_CONTINUE"));
        hash.put("FORMATION_ALTERNANCE",MessageHelper.getExtensionMessage(infoBean.getNomExtension(), getLocale(), "ST_FORMATION_FORMATION_EN_ALTERNANCE"));
        hash.put("FORMATION_APPRENTISSAGE",MessageHelper.getExtensionMessage(infoBean.getNomExtension(), getLocale(), "ST_FORMATION_FORMATION_EN_APPRENTISSAGE"));
        hash.put("MODALITES_FORMATION_DISTANCE",MessageHelper.getExtensionMessage(infoBean.getNomExtension(), getLocale(), "ST_FORMATION_FORMATION_A_DISTANCE"));
        hash.put("MIXTE_DISTANCE",MessageHelper.getExtensionMessage(infoBean.getNomExtension(), getLocale(), "ST_FORMATION_FORMATION_PARTIELLEMENT_A_DISTANCE"));
        infoBean.set("LISTE_MODALITES_ENSEIGNEMENTS", hash);
    }

    @Override
    protected void preparerPRINCIPAL() throws Exception {
        ecranLogique = "PRINCIPAL";
        // The id goes out as a string and comes back through new Long in traiterPRINCIPAL, so it
        // must be non-null here and numeric on the way back.
        infoBean.set("ID_FORMATION", formation.getIdFormation().toString());
        infoBean.set("LIBELLE_COURT", formation.getLibelleCourt());
        infoBean.set("LIBELLE_LONG", formation.getLibelleLong());
        infoBean.set("FORMATION_LMD", formation.getFormationLmd());
        infoBean.set("CODE_SISE", formation.getCodeSise());
        infoBean.set("CYCLE", formation.getCycle());
        infoBean.set("LISTE_CYCLES", LabelUtils.getLabelCombo("21", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("GRADE", formation.getGrade());
        infoBean.set("TYPE_DIPLOME", formation.getTypeDiplome());
        infoBean.set("LIBELLE_TYPE_DIPLOME", formation.getLibelleTypeDiplome());
        final Map<String, String> hdiplome = LabelUtils.getLabelCombo("20", LangueUtil.getLocale(formation.getLangue()));
        // Les en-têtes de groupe "#N0000#" sont retirés de la liste
        int cpti=1;
        // This differs from preparerRECHERCHE: the "#N0000#" markers are only removed, with no
        // group headers added. The edit combo is therefore flat. Removal also stops at the first
        // missing index.
        while (true) {
            if(hdiplome.get("#"+cpti+"0000#") != null){
                hdiplome.remove("#"+cpti+"0000#");
                cpti++;
            }else{
                break;
            }
        }
        infoBean.set("LISTE_TYPE_DIPLOMES", hdiplome);
        infoBean.set("LIBELLE_TYPE_FORMATION", formation.getLibelleTypeFormation());
        infoBean.set("TYPE_FORMATION", formation.getTypeFormation());
        infoBean.set("LISTE_TYPE_FORMATIONS", LabelUtils.getLabelCombo("90", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("DOMAINE_FORMATION_ETABLISSEMENT", formation.getDomaineFormationEtablissement());
        infoBean.set("LIBELLE_DOMAINE_FORMATION_ETABLISSEMENT", formation.getLibelleDomaineFormationEtablissement());
        infoBean.set("LISTE_DOMAINE_FORMATION_ETABLISSEMENTS", LabelUtils.getLabelCombo("50", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("DISCIPLINE", formation.getDiscipline());
        infoBean.set("LIBELLE_DISCIPLINE", formation.getLibelleDiscipline());
        infoBean.set("LISTE_DISCIPLINES", LabelUtils.getLabelCombo("55", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("MENTION", formation.getMention());
        infoBean.set("LIBELLE_MENTION", formation.getLibelleMention());
        infoBean.set("LISTE_MENTIONS", LabelUtils.getLabelCombo("52", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("SPECIALITE", formation.getSpecialite());
        infoBean.set("LIBELLE_SPECIALITE", formation.getLibelleSpecialite());
        infoBean.set("LISTE_SPECIALITES", LabelUtils.getLabelCombo("53", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("CODE_RATTACHEMENTS_AUTRES", formation.getCodeRattachementAutres());
        infoBean.set("LIBELLE_CODE_RATTACHEMENTS_AUTRES", formation.getLibelleCodeRattachementsAutres());
        infoBean.set("VILLE", formation.getVille());
        infoBean.set("LIBELLE_VILLE", formation.getLibelleVille());
        infoBean.set("LISTE_VILLES", LabelUtils.getLabelCombo("22", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("AUTRES_ETABLISSEMENTS", formation.getAutresEtablissements());
        // Booleans are written as "1" or "0" because getBoolean treats only "1" as true when the
        // form comes back.
        infoBean.set("DIPLOME", (formation.isDiplome() ? "1" : "0"));
        infoBean.set("NATURE_FORMATION", formation.getNatureFormation());
        infoBean.set("FORMATION_INITIALE", (formation.isFormationInitiale() ? "1" : "0"));
        infoBean.set("FORMATION_CONTINUE", (formation.isFormationContinue() ? "1" : "0"));
        infoBean.set("URL_FORMATION_CONTINUE", formation.getUrlFormationContinue());
        infoBean.set("COMPLEMENTS_FORMATION_CONTINUE", formation.getComplementsFormationContinue());
        infoBean.set("FORMATION_ALTERNANCE", (formation.isFormationAlternance() ? "1" : "0"));
        infoBean.set("URL_FORMATION_ALTERNANCE", formation.getUrlFormationAlternance());
        infoBean.set("COMPLEMENTS_FORMATION_ALTERNANCE", formation.getComplementsFormationAlternance());
        infoBean.set("FORMATION_APPRENTISSAGE", (formation.isFormationApprentissage() ? "1" : "0"));
        infoBean.set("URL_FORMATION_APPRENTISSAGE", formation.getUrlFormationApprentissage());
        infoBean.set("COMPLEMENTS_FORMATION_APPRENTISSAGE", formation.getComplementsFormationApprentissage());
        infoBean.set("MODALITES_FORMATION_DISTANCE", (formation.isModalitesFormationDistance() ? "1" : "0"));
        infoBean.set("URL_FORMATION_DISTANCE", formation.getUrlFormationDistance());
        infoBean.set("MIXTE_DISTANCE", (formation.isMixteDistance() ? "1" : "0"));
        infoBean.set("COMPLEMENTS_FORMATION_DISTANCE", formation.getComplementsFormationDistance());
        infoBean.set("CODE_RESPONSABLES", formation.getCodeResponsables());
        // The codes are published raw under CODE_RESPONSABLES and their readable form under this
        // key, and both are ';'-separated in the same order.
        infoBean.set("LIBELLE_CODE_RESPONSABLES",prepareLibelleReponsables());
        infoBean.set("COMPLEMENTS_RESPONSABLES", formation.getComplementsResponsables());
        infoBean.set("DUREE_ETUDES", formation.getDureeEtudes());
        infoBean.set("RESUME", formation.getResume());
        infoBean.set("DESCRIPTION", formation.getDescription());
        infoBean.set("SPECIFICITES", formation.getSpecificites());
        infoBean.set("LABORATOIRES_PARTENAIRES", formation.getLaboratoiresPartenaires());
        infoBean.set("ETABLISSEMENTS_PARTENAIRES", formation.getEtablissementsPartenaires());
        infoBean.set("ENTREPRISES_PARTENAIRES", formation.getEntreprisesPartenaires());
        infoBean.set("ECHANGES_INTERNATIONAUX", formation.getEchangesInternationaux());
        infoBean.set("DOMAINE_ERASMUS", formation.getDomaineErasmus());
        infoBean.set("LIBELLE_DOMAINE_ERASMUS", formation.getLibelleDomaineErasmus());
        infoBean.set("LANGUES_ENSEIGNEMENT", formation.getLanguesEnseignement());
        infoBean.set("NIVEAU_RECRUTEMENT", formation.getNiveauRecrutement());
        infoBean.set("LIBELLE_NIVEAU_RECRUTEMENT", formation.getLibelleNiveauRecrutement());
        infoBean.set("FORMATIONS_REQUISES", formation.getFormationsRequises());
        infoBean.set("CODE_FORMATIONS_REQUISES", formation.getCodeFormationsRequises());
        infoBean.set("LIBELLE_CODE_FORMATIONS_REQUISES", formation.getLibelleCodeFormationsRequises());
        infoBean.set("CODE_FORMATION_MERE", formation.getCodeFormationMere());
        infoBean.set("LIBELLE_CODE_FORMATION_MERE", formation.getLibelleCodeFormationMere());
        infoBean.set("CODE_UEUPS_REQUISES", formation.getCodeUeupsRequises());
        infoBean.set("LIBELLE_CODE_UEUPS_REQUISES", formation.getLibelleCodeUeupsRequises());
        infoBean.set("CONDITIONS_ADMISSION", formation.getConditionsAdmission());
        infoBean.set("INSCRIPTION", formation.getInscription());
        infoBean.set("TARIF", formation.getTarif());
        infoBean.set("CONTACTS", formation.getContacts());
        infoBean.set("CODE_RESPONSABLES_SCOLARITE", formation.getCodeResponsablesScolarite());
        infoBean.set("LIBELLE_CODE_RESPONSABLES_SCOLARITE", formation.getLibelleCodeResponsablesScolarite());
        infoBean.set("COMPLEMENTS_RESPONSABLES_SCOLARITE", formation.getComplementsResponsablesScolarite());
        infoBean.set("CODE_RESPONSABLES_FORMATION_CONTINUE", formation.getCodeResponsablesFormationContinue());
        infoBean.set("LIBELLE_CODE_RESPONSABLES_FORMATION_CONTINUE", formation.getLibelleCodeResponsablesFormationContinue());
        infoBean.set("COMPLEMENTS_RESPONSABLES_FORMATION_CONTINUE", formation.getComplementsResponsablesFormationContinue());
        infoBean.set("PROGRAMME", formation.getProgramme());
        infoBean.set("CONTROLE_CONNAISSANCES", formation.getControleConnaissances());
        infoBean.set("JURY_EXAMEN", formation.getJuryExamen());
        infoBean.set("STAGE_OBLIGATOIRE", (formation.isStageObligatoire() ? "1" : "0"));
        infoBean.set("STAGE_OPTIONNEL", (formation.isStageOptionnel() ? "1" : "0"));
        infoBean.set("STAGE_ETRANGER", (formation.isStageEtranger() ? "1" : "0"));
        infoBean.set("STAGE", formation.getStage());
        infoBean.set("ANNEE_POSTBAC", formation.getAnneePostbac());
        infoBean.set("NIVEAU_SORTIE", formation.getNiveauSortie());
        infoBean.set("POURSUITE_ETUDES", formation.getPoursuiteEtudes());
        infoBean.set("COMPETENCES_VISEES", formation.getCompetencesVisees());
        infoBean.set("SECTEURS_ACTIVITES", formation.getSecteursActivites());
        infoBean.set("LISTE_SECTEURS_ACTIVITESS", LabelUtils.getLabelCombo("65", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("LIBELLE_SECTEURS_ACTIVITES", formation.getLibelleSecteursActivites());
        infoBean.set("LIBELLE_COMPETENCES_VISEES", formation.getLibelleCompetencesVisees());
        infoBean.set("LISTE_COMPETENCES_VISEESS", LabelUtils.getLabelCombo("51", LangueUtil.getLocale(formation.getLangue())));
        infoBean.set("COMPLEMENTS_COMPETENCES_VISEES", formation.getComplementsCompetencesVisees());
        infoBean.set("DEBOUCHES", formation.getDebouches());
        infoBean.set("METIERS", formation.getMetiers());
        infoBean.set("LIBELLE_METIERS", formation.getLibelleMetiers());
        infoBean.set("DATE_DEBUT_VALIDITE", formation.getDateDebutValidite());
        infoBean.set("DATE_FIN_VALIDITE", formation.getDateFinValidite());
        infoBean.set("DATE_DEBUT", formation.getDateDebut());
        infoBean.set("DATE_FIN", formation.getDateFin());
        infoBean.set("COMPLEMENTS_DATE", formation.getComplementsDate());
        infoBean.set("DOMAINE_FORMATION", formation.getDomaineFormation());
        infoBean.set("LIBELLE_DOMAINE_FORMATION", formation.getLibelleDomaineFormation());
        infoBean.set("COMPLEMENTS_VAE", formation.getComplementsVae());
        infoBean.set("STATISTIQUES", formation.getStatistiques());
        infoBean.set("COMPLEMENTS", formation.getComplements());
        infoBean.set("RATTACHEMENT_BANDEAU", formation.getRattachementBandeau());
        infoBean.set("CODE_RUBRIQUE", formation.getCodeRubrique());
        // getInfosRubrique() and getInfosStructure() below are dereferenced directly, so both must
        // return an object even when no rubrique or structure code is set.
        infoBean.set("LIBELLE_CODE_RUBRIQUE", formation.getInfosRubrique().getLibelleAffichable());
        infoBean.set("CODE_RATTACHEMENT", formation.getCodeRattachement());
        infoBean.set("LIBELLE_CODE_RATTACHEMENT", formation.getInfosStructure().getLibelleAffichable());
        infoBean.set("PARCOURS_CODE_FORMATION", formation.getCode());
        infoBean.set("LIBELLE_AFFICHABLE", formation.getLibelleLong());
        // The sub-tab is reset to PRINCIPAL only when SAISIE_FRONT is absent; otherwise the
        // current SOUS_ONGLET value is kept.
        if (infoBean.get("SAISIE_FRONT") == null) {
            infoBean.set("SOUS_ONGLET", "PRINCIPAL");
        }
        // Runs after all keys are set, so the controller sees the complete screen data.
        ControleurUniv.preparerPRINCIPAL(infoBean, formation, this);
    }


    /**
     * Prépare les libellés des reponsables
     * @return le libellé des responsables de la formation
     * @throws Exception
     */

    private String prepareLibelleReponsables() throws Exception
    {
        // Builds one label per ';'-separated entry of getCodeResponsables(), which must be
        // non-null. Each entry is a ','-separated code.
        Collection<String> labels = new ArrayList<>();
        String[] codes = formation.getCodeResponsables().split(";");
        for (String currentCode : codes)
        {
            String[] split = currentCode.split(",");

            // The whole entry, not only its first part, is passed to
            // FicheAnnuaire.getLibelleAffichable.
            StringBuilder currentLabel = new StringBuilder(FicheAnnuaire.getLibelleAffichable(currentCode, formation.getLangue()));

            // A suffix is added only for entries with exactly three parts whose third part is not
            // "0000". Example: "A,B,C" gives "label [label of C from table 64]". Both "A,B,0000"
            // and "A,B" give the plain label.
            if (split.length == 3 && !"0000".equals(split[2]))
            {
                currentLabel.append(String.format(" [%s]", LabelUtils.getLibelle("64", split[2], formation.getLangue())));
            }
            labels.add(currentLabel.toString());
        }
        // Joined with ';' so the labels stay aligned, position by position, with the codes in
        // CODE_RESPONSABLES.
        return StringUtils.join(labels, ";");
    }

    @Override
    protected void traiterPRINCIPAL() throws Exception {

        // initialisation du bean
        if (infoBean.getEtatObjet().equals("CREATION")) {
            formation.init();
        } else {
            formation.setIdFormation(new Long(infoBean.getString("ID_FORMATION")));
            formation.retrieve();
        }
        // A tab switch only changes SOUS_ONGLET and copies no fields. The controller below still
        // runs for this action.
        if (action.equals("ONGLET")) {
            infoBean.set("SOUS_ONGLET", infoBean.getString("SOUS_ONGLET_DEMANDE"));
        } else if (action.equals("ENREGISTRER")) {
            // Called before the field setters, so the setters below override any field it may also
            // touch.
            alimenteDonneesCreation(formation, true);
            formation.setLibelleCourt((String) infoBean.get("LIBELLE_COURT"));
            formation.setLibelleLong((String) infoBean.get("LIBELLE_LONG"));
            formation.setFormationLmd((String) infoBean.get("FORMATION_LMD"));
            // "Simulation de combo" on split l'information retenue sur la forme *,Libellé affichage*
            formation.setCodeFormationMere(StringUtils.substringBefore((String) infoBean.get("CODE_FORMATION_MERE"), ","));
            formation.setCodeSise((String) infoBean.get("CODE_SISE"));
            formation.setCycle((String) infoBean.get("CYCLE"));
            formation.setGrade((String) infoBean.get("GRADE"));
            formation.setTypeDiplome((String) infoBean.get("TYPE_DIPLOME"));
            formation.setTypeFormation((String) infoBean.get("TYPE_FORMATION"));
            formation.setDomaineFormationEtablissement((String) infoBean.get("DOMAINE_FORMATION_ETABLISSEMENT"));
            formation.setDiscipline((String) infoBean.get("DISCIPLINE"));
            formation.setMention((String) infoBean.get("MENTION"));
            formation.setSpecialite((String) infoBean.get("SPECIALITE"));
            formation.setCodeRattachementAutres((String) infoBean.get("CODE_RATTACHEMENTS_AUTRES"));
            formation.setVille((String) infoBean.get("VILLE"));
            formation.setAutresEtablissements((String) infoBean.get("AUTRES_ETABLISSEMENTS"));
            // The boolean fields go through getBoolean, so a missing checkbox value reads as
            // false.
            formation.setDiplome(getBoolean("DIPLOME"));
            formation.setNatureFormation((String) infoBean.get("NATURE_FORMATION"));
            formation.setFormationInitiale(getBoolean("FORMATION_INITIALE"));
            formation.setFormationContinue(getBoolean("FORMATION_CONTINUE"));
            formation.setUrlFormationContinue((String) infoBean.get("URL_FORMATION_CONTINUE"));
            formation.setComplementsFormationContinue((String) infoBean.get("COMPLEMENTS_FORMATION_CONTINUE"));
            formation.setFormationAlternance(getBoolean("FORMATION_ALTERNANCE"));
            formation.setUrlFormationAlternance((String) infoBean.get("URL_FORMATION_ALTERNANCE"));
            formation.setComplementsFormationAlternance((String) infoBean.get("COMPLEMENTS_FORMATION_ALTERNANCE"));
            formation.setFormationApprentissage(getBoolean("FORMATION_APPRENTISSAGE"));
            formation.setUrlFormationApprentissage((String) infoBean.get("URL_FORMATION_APPRENTISSAGE"));
            formation.setComplementsFormationApprentissage((String) infoBean.get("COMPLEMENTS_FORMATION_APPRENTISSAGE"));
            formation.setModalitesFormationDistance(getBoolean("MODALITES_FORMATION_DISTANCE"));
            formation.setUrlFormationDistance((String) infoBean.get("URL_FORMATION_DISTANCE"));
            formation.setMixteDistance(getBoolean("MIXTE_DISTANCE"));
            formation.setComplementsFormationDistance((String) infoBean.get("COMPLEMENTS_FORMATION_DISTANCE"));
            // Stored in the raw ';' and ',' form that prepareLibelleReponsables parses when the
            // screen is next prepared.
            formation.setCodeResponsables((String) infoBean.get("CODE_RESPONSABLES"));
            formation.setComplementsResponsables((String) infoBean.get("COMPLEMENTS_RESPONSABLES"));
            formation.setDureeEtudes((String) infoBean.get("DUREE_ETUDES"));
            formation.setResume((String) infoBean.get("RESUME"));
            formation.setDescription((String) infoBean.get("DESCRIPTION"));
            formation.setSpecificites((String) infoBean.get("SPECIFICITES"));
            formation.setLaboratoiresPartenaires((String) infoBean.get("LABORATOIRES_PARTENAIRES"));
            formation.setEtablissementsPartenaires((String) infoBean.get("ETABLISSEMENTS_PARTENAIRES"));
            formation.setEntreprisesPartenaires((String) infoBean.get("ENTREPRISES_PARTENAIRES"));
            formation.setEchangesInternationaux((String) infoBean.get("ECHANGES_INTERNATIONAUX"));
            formation.setDomaineErasmus((String) infoBean.get("DOMAINE_ERASMUS"));
            formation.setLanguesEnseignement((String) infoBean.get("LANGUES_ENSEIGNEMENT"));
            formation.setNiveauRecrutement((String) infoBean.get("NIVEAU_RECRUTEMENT"));
            formation.setFormationsRequises((String) infoBean.get("FORMATIONS_REQUISES"));
            formation.setCodeFormationsRequises((String) infoBean.get("CODE_FORMATIONS_REQUISES"));
            formation.setCodeUeupsRequises((String) infoBean.get("CODE_UEUPS_REQUISES"));
            formation.setConditionsAdmission((String) infoBean.get("CONDITIONS_ADMISSION"));
            formation.setInscription((String) infoBean.get("INSCRIPTION"));
            formation.setTarif((String) infoBean.get("TARIF"));
            formation.setContacts((String) infoBean.get("CONTACTS"));
            formation.setCodeResponsablesScolarite((String) infoBean.get("CODE_RESPONSABLES_SCOLARITE"));
            formation.setComplementsResponsablesScolarite((String) infoBean.get("COMPLEMENTS_RESPONSABLES_SCOLARITE"));
            formation.setCodeResponsablesFormationContinue((String) infoBean.get("CODE_RESPONSABLES_FORMATION_CONTINUE"));
            formation.setComplementsResponsablesFormationContinue((String) infoBean.get("COMPLEMENTS_RESPONSABLES_FORMATION_CONTINUE"));
            formation.setProgramme((String) infoBean.get("PROGRAMME"));
            formation.setControleConnaissances((String) infoBean.get("CONTROLE_CONNAISSANCES"));
            formation.setJuryExamen((String) infoBean.get("JURY_EXAMEN"));
            formation.setStageObligatoire(getBoolean("STAGE_OBLIGATOIRE"));
            formation.setStageOptionnel(getBoolean("STAGE_OPTIONNEL"));
            formation.setStageEtranger(getBoolean("STAGE_ETRANGER"));
            formation.setStage((String) infoBean.get("STAGE"));
            formation.setAnneePostbac((String) infoBean.get("ANNEE_POSTBAC"));
            formation.setNiveauSortie((String) infoBean.get("NIVEAU_SORTIE"));
            formation.setPoursuiteEtudes((String) infoBean.get("POURSUITE_ETUDES"));
            formation.setCompetencesVisees((String)infoBean.get("COMPETENCES_VISEES"));
            formation.setComplementsCompetencesVisees((String)infoBean.get("COMPLEMENTS_COMPETENCES_VISEES"));
            formation.setDebouches((String)infoBean.get("DEBOUCHES"));
            formation.setSecteursActivites((String) infoBean.get("SECTEURS_ACTIVITES"));
            formation.setMetiers((String) infoBean.get("METIERS"));
            // These casts require infoBean to hold java.util.Date objects (or null) under the date
            // keys; a string value would throw ClassCastException.
            formation.setDateDebutValidite((Date) infoBean.get("DATE_DEBUT_VALIDITE"));
            formation.setDateFinValidite((Date) infoBean.get("DATE_FIN_VALIDITE"));
            formation.setDateDebut((Date) infoBean.get("DATE_DEBUT"));
            formation.setDateFin((Date) infoBean.get("DATE_FIN"));
            formation.setComplementsDate((String) infoBean.get("COMPLEMENTS_DATE"));
            formation.setDomaineFormation((String)infoBean.get("DOMAINE_FORMATION"));
            formation.setComplementsVae((String)infoBean.get("COMPLEMENTS_VAE"));
            formation.setStatistiques((String)infoBean.get("STATISTIQUES"));
            formation.setComplements((String) infoBean.get("COMPLEMENTS"));
            formation.setRattachementBandeau((String) infoBean.get("RATTACHEMENT_BANDEAU"));
            // getString is used here instead of the (String) cast used for the other fields.
            formation.setCodeRubrique(infoBean.getString("CODE_RUBRIQUE"));
            formation.setCodeRattachement(infoBean.getString("CODE_RATTACHEMENT"));
        }

        // The controller returns the next logical screen name. An empty string means processing is
        // finished.
        ecranLogique = ControleurUniv.traiterPRINCIPAL(infoBean, formation, this);

        // The ChargementFormationUeupCours reload runs only after a save that does not lead to the
        // APERCU screen, so ONGLET actions and previews do not trigger it.
        if (action.equals("ENREGISTRER") && !ecranLogique.equals("APERCU")) {

            ChargementFormationUeupCours.rechargement();
        }

        // An empty screen name sets etat to 2, which makes traiterAction return true.
        if (ecranLogique.length() == 0) {
            etat = 2;
        }
    }
    /**
     * Only the exact string "1" is true. A null value, "0", "true" or any other string gives
     * false.
     */
    private boolean getBoolean(String key) {
        String value = (String) infoBean.get(key);
        return "1".equals(value);
    }
}

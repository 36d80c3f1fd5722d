/*
 * Stores and reads course records in the FORMATION table through Spring's
 * NamedParameterJdbcTemplate, building on AbstractFicheDAO. The constructor sets the table name
 * and a row mapper that turns a result row into a FormationBean. getParameters does the reverse:
 * it builds the one named-parameter map that add, update and addWithForcedId all bind. Columns
 * common to every record, such as CODE, LANGUE or ETAT_OBJET, are written from parameters that
 * getParameters takes from FicheUnivParameterSourceUtils, while the course-specific ones are added
 * here. The two select methods build a WHERE clause from whichever arguments are not blank and
 * pass the SQL to the inherited select.
 */
package com.quanetra.objetspartages.dao.impl;

import com.jsbsoft.jtf.datasource.exceptions.AddToDataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.DataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.UpdateToDataSourceException;
import com.ixtevo.datasource.sql.utils.SqlDateConverter;
import com.quanetra.objetspartages.bean.FormationBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;
import com.univ.objetspartages.dao.mapper.RestrictionFicheUnivRowMapper;
import com.univ.objetspartages.dao.mapper.utils.FicheUnivParameterSourceUtils;
import com.univ.objetspartages.om.EtatFiche;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

/**
 * Uses namedParameterJdbcTemplate, tableName, rowMapper, columnsNameForRequest, initColumns and
 * select from AbstractFicheDAO, and supplies only the FORMATION-specific SQL and mapping. A new
 * course column therefore has to be added in six places: the row mapper, getParameters,
 * ALL_FIELDS, ALL_PARAMS, the update statement and the forced-id insert.
 */
public class FormationDAO extends AbstractFicheDAO<FormationBean> {

    /**
     * Sets the inherited tableName and rowMapper once per instance. The select methods format
     * tableName into their FROM clause, while the write statements hard-code FORMATION, so both
     * must keep naming the same table.
     */
    public FormationDAO() {
        this.tableName = "FORMATION";
        // Anonymous subclass of RestrictionFicheUnivRowMapper that overrides only mapRowFiche.
        // That method reads only course-specific columns, so columns such as CODE, LANGUE or
        // ETAT_OBJET are not read by it.
        this.rowMapper = new RestrictionFicheUnivRowMapper<FormationBean>() {
            // Builds a new bean for each row. Every column name read here must be among the
            // selected columns, or the ResultSet lookup throws SQLException.
            @Override
            public FormationBean mapRowFiche(ResultSet rs, int rowNum) throws SQLException {
                FormationBean bean = new FormationBean();
                // getLong returns 0 when the column is SQL NULL.
                bean.setId(rs.getLong("ID_FORMATION"));
                bean.setLibelleCourt(rs.getString("LIBELLE_COURT"));
                bean.setLibelleLong(rs.getString("LIBELLE_LONG"));
                bean.setFormationLmd(rs.getString("FORMATION_LMD"));
                bean.setCodeSise(rs.getString("CODE_SISE"));
                bean.setCycle(rs.getString("CYCLE"));
                bean.setGrade(rs.getString("GRADE"));
                bean.setTypeDiplome(rs.getString("TYPE_DIPLOME"));
                bean.setDomaineFormationEtablissement(rs.getString("DOMAINE_FORMATION_ETABLISSEMENT"));
                bean.setDiscipline(rs.getString("DISCIPLINE"));
                bean.setMention(rs.getString("MENTION"));
                bean.setSpecialite(rs.getString("SPECIALITE"));
                bean.setCodeRattachementAutres(rs.getString("CODE_RATTACHEMENT_AUTRES"));
                bean.setVille(rs.getString("VILLE"));
                bean.setAutresEtablissements(rs.getString("AUTRES_ETABLISSEMENTS"));
                // getBoolean returns false for SQL NULL, so a NULL flag and an explicit false
                // reach the bean as the same value; the same holds for every boolean column read
                // below.
                bean.setDiplome(rs.getBoolean("DIPLOME"));
                bean.setNatureFormation(rs.getString("NATURE_FORMATION"));
                bean.setFormationInitiale(rs.getBoolean("FORMATION_INITIALE"));
                bean.setFormationContinue(rs.getBoolean("FORMATION_CONTINUE"));
                bean.setUrlFormationContinue(rs.getString("URL_FORMATION_CONTINUE"));
                bean.setComplementsFormationContinue(rs.getString("COMPLEMENTS_FORMATION_CONTINUE"));
                bean.setFormationAlternance(rs.getBoolean("FORMATION_ALTERNANCE"));
                bean.setUrlFormationAlternance(rs.getString("URL_FORMATION_ALTERNANCE"));
                bean.setComplementsFormationAlternance(rs.getString("COMPLEMENTS_FORMATION_ALTERNANCE"));
                bean.setFormationApprentissage(rs.getBoolean("FORMATION_APPRENTISSAGE"));
                bean.setUrlFormationApprentissage(rs.getString("URL_FORMATION_APPRENTISSAGE"));
                bean.setComplementsFormationApprentissage(rs.getString("COMPLEMENTS_FORMATION_APPRENTISSAGE"));
                bean.setModalitesFormationDistance(rs.getBoolean("MODALITES_FORMATION_DISTANCE"));
                bean.setUrlFormationDistance(rs.getString("URL_FORMATION_DISTANCE"));
                bean.setMixteDistance(rs.getBoolean("MIXTE_DISTANCE"));
                bean.setComplementsFormationDistance(rs.getString("COMPLEMENTS_FORMATION_DISTANCE"));
                bean.setCodeResponsables(rs.getString("CODE_RESPONSABLES"));
                bean.setComplementsResponsables(rs.getString("COMPLEMENTS_RESPONSABLES"));
                bean.setDureeEtudes(rs.getString("DUREE_ETUDES"));
                bean.setResume(rs.getString("RESUME"));
                bean.setDescription(rs.getString("DESCRIPTION"));
                bean.setSpecificites(rs.getString("SPECIFICITES"));
                bean.setLaboratoiresPartenaires(rs.getString("LABORATOIRES_PARTENAIRES"));
                bean.setEtablissementsPartenaires(rs.getString("ETABLISSEMENTS_PARTENAIRES"));
                bean.setEntreprisesPartenaires(rs.getString("ENTREPRISES_PARTENAIRES"));
                bean.setEchangesInternationaux(rs.getString("ECHANGES_INTERNATIONAUX"));
                bean.setDomaineErasmus(rs.getString("DOMAINE_ERASMUS"));
                bean.setLanguesEnseignement(rs.getString("LANGUES_ENSEIGNEMENT"));
                bean.setNiveauRecrutement(rs.getString("NIVEAU_RECRUTEMENT"));
                bean.setFormationsRequises(rs.getString("FORMATIONS_REQUISES"));
                bean.setCodeFormationsRequises(rs.getString("CODE_FORMATIONS_REQUISES"));
                bean.setCodeUeupsRequises(rs.getString("CODE_UEUPS_REQUISES"));
                bean.setConditionsAdmission(rs.getString("CONDITIONS_ADMISSION"));
                bean.setInscription(rs.getString("INSCRIPTION"));
                bean.setTarif(rs.getString("TARIF"));
                bean.setContacts(rs.getString("CONTACTS"));
                bean.setCodeResponsablesScolarite(rs.getString("CODE_RESPONSABLES_SCOLARITE"));
                bean.setComplementsResponsablesScolarite(rs.getString("COMPLEMENTS_RESPONSABLES_SCOLARITE"));
                bean.setCodeResponsablesFormationContinue(rs.getString("CODE_RESPONSABLES_FORMATION_CONTINUE"));
                bean.setComplementsResponsablesFormationContinue(rs.getString("COMPLEMENTS_RESPONSABLES_FORMATION_CONTINUE"));
                bean.setProgramme(rs.getString("PROGRAMME"));
                bean.setControleConnaissances(rs.getString("CONTROLE_CONNAISSANCES"));
                bean.setJuryExamen(rs.getString("JURY_EXAMEN"));
                bean.setStageObligatoire(rs.getBoolean("STAGE_OBLIGATOIRE"));
                bean.setStageOptionnel(rs.getBoolean("STAGE_OPTIONNEL"));
                bean.setStageEtranger(rs.getBoolean("STAGE_ETRANGER"));
                bean.setStage(rs.getString("STAGE"));
                bean.setAnneePostbac(rs.getString("ANNEE_POSTBAC"));
                bean.setNiveauSortie(rs.getString("NIVEAU_SORTIE"));
                bean.setPoursuiteEtudes(rs.getString("POURSUITE_ETUDES"));
                bean.setCompetencesVisees(rs.getString("COMPETENCES_VISEES"));
                bean.setComplementsCompetencesVisees(rs.getString("COMPLEMENTS_COMPETENCES_VISEES"));
                bean.setDebouches(rs.getString("DEBOUCHES"));
                bean.setSecteursActivites(rs.getString("SECTEURS_ACTIVITES"));
                bean.setMetiers(rs.getString("METIERS"));
                // Dates go through SqlDateConverter.fromDate, which pairs with the toDate calls in
                // getParameters, so the four date columns use matching conversions on read and
                // write.
                bean.setDateDebutValidite(SqlDateConverter.fromDate(rs.getDate("DATE_DEBUT_VALIDITE")));
                bean.setDateFinValidite(SqlDateConverter.fromDate(rs.getDate("DATE_FIN_VALIDITE")));
                bean.setDateDebut(SqlDateConverter.fromDate(rs.getDate("DATE_DEBUT")));
                bean.setDateFin(SqlDateConverter.fromDate(rs.getDate("DATE_FIN")));
                bean.setComplementsDate(rs.getString("COMPLEMENTS_DATE"));
                bean.setDomaineFormation(rs.getString("DOMAINE_FORMATION"));
                bean.setComplementsVae(rs.getString("COMPLEMENTS_VAE"));
                bean.setStatistiques(rs.getString("STATISTIQUES"));
                bean.setComplements(rs.getString("COMPLEMENTS"));
                bean.setRattachementBandeau(rs.getString("RATTACHEMENT_BANDEAU"));
                bean.setTypeFormation(rs.getString("TYPE_FORMATION"));
                bean.setCodeFormationMere(rs.getString("CODE_FORMATION_MERE"));
                return bean;
            }
        };
    }

    /**
     * Column list for add. It leaves out ID_FORMATION so the database assigns the key. It is
     * matched to ALL_PARAMS by position only, so the Nth column receives the Nth placeholder.
     * Inserting, removing or reordering an entry in one string but not the other stores values in
     * the wrong columns or breaks the statement. The tail from CODE to
     * DIFFUSION_PUBLIC_VISE_RESTRICTION holds the shared record columns.
     */
    private static final String ALL_FIELDS = "(LIBELLE_COURT, LIBELLE_LONG, FORMATION_LMD, CODE_SISE, CYCLE, GRADE, TYPE_DIPLOME, DOMAINE_FORMATION_ETABLISSEMENT, DISCIPLINE, MENTION, SPECIALITE, CODE_RATTACHEMENT_AUTRES, VILLE, AUTRES_ETABLISSEMENTS, DIPLOME, NATURE_FORMATION, FORMATION_INITIALE, FORMATION_CONTINUE, URL_FORMATION_CONTINUE, COMPLEMENTS_FORMATION_CONTINUE, FORMATION_ALTERNANCE, URL_FORMATION_ALTERNANCE, COMPLEMENTS_FORMATION_ALTERNANCE, FORMATION_APPRENTISSAGE, URL_FORMATION_APPRENTISSAGE, COMPLEMENTS_FORMATION_APPRENTISSAGE, MODALITES_FORMATION_DISTANCE, URL_FORMATION_DISTANCE, MIXTE_DISTANCE, COMPLEMENTS_FORMATION_DISTANCE, CODE_RESPONSABLES, COMPLEMENTS_RESPONSABLES, DUREE_ETUDES, RESUME, DESCRIPTION, SPECIFICITES, LABORATOIRES_PARTENAIRES, ETABLISSEMENTS_PARTENAIRES, ENTREPRISES_PARTENAIRES, ECHANGES_INTERNATIONAUX, DOMAINE_ERASMUS, LANGUES_ENSEIGNEMENT, NIVEAU_RECRUTEMENT, FORMATIONS_REQUISES, CODE_FORMATIONS_REQUISES, CODE_UEUPS_REQUISES, CONDITIONS_ADMISSION, INSCRIPTION, TARIF, CONTACTS, CODE_RESPONSABLES_SCOLARITE, COMPLEMENTS_RESPONSABLES_SCOLARITE, CODE_RESPONSABLES_FORMATION_CONTINUE, COMPLEMENTS_RESPONSABLES_FORMATION_CONTINUE, PROGRAMME, CONTROLE_CONNAISSANCES, JURY_EXAMEN, STAGE_OBLIGATOIRE, STAGE_OPTIONNEL, STAGE_ETRANGER, STAGE, ANNEE_POSTBAC, NIVEAU_SORTIE, POURSUITE_ETUDES, COMPETENCES_VISEES, COMPLEMENTS_COMPETENCES_VISEES, DEBOUCHES, SECTEURS_ACTIVITES, METIERS, DATE_DEBUT_VALIDITE, DATE_FIN_VALIDITE, DATE_DEBUT, DATE_FIN, COMPLEMENTS_DATE, DOMAINE_FORMATION, COMPLEMENTS_VAE, STATISTIQUES, COMPLEMENTS, RATTACHEMENT_BANDEAU, CODE, CODE_RUBRIQUE, CODE_RATTACHEMENT, META_KEYWORDS, META_DESCRIPTION, TITRE_ENCADRE, CONTENU_ENCADRE, ENCADRE_RECHERCHE, ENCADRE_RECHERCHE_BIS, DATE_ALERTE, MESSAGE_ALERTE, DATE_CREATION, DATE_PROPOSITION, DATE_VALIDATION, DATE_MODIFICATION, CODE_REDACTEUR, CODE_VALIDATION, LANGUE, ETAT_OBJET, NB_HITS, DIFFUSION_PUBLIC_VISE, DIFFUSION_MODE_RESTRICTION, DIFFUSION_PUBLIC_VISE_RESTRICTION, TYPE_FORMATION, CODE_FORMATION_MERE)";

    /**
     * Named placeholders in the same order as ALL_FIELDS. Names such as :code, :langue or
     * :etatObjet are not added in getParameters, so they must already be in the map returned by
     * FicheUnivParameterSourceUtils. A placeholder with no value makes NamedParameterJdbcTemplate
     * throw InvalidDataAccessApiUsageException, which is a DataAccessException, so add wraps it.
     */
    private static final String ALL_PARAMS = "(:libelleCourt, :libelleLong, :formationLmd, :codeSise, :cycle, :grade, :typeDiplome, :domaineFormationEtablissement, :discipline, :mention, :specialite, :codeRattachementAutres, :ville, :autresEtablissements, :diplome, :natureFormation, :formationInitiale, :formationContinue, :urlFormationContinue, :complementsFormationContinue, :formationAlternance, :urlFormationAlternance, :complementsFormationAlternance, :formationApprentissage, :urlFormationApprentissage, :complementsFormationApprentissage, :modalitesFormationDistance, :urlFormationDistance, :mixteDistance, :complementsFormationDistance, :codeResponsables, :complementsResponsables, :dureeEtudes, :resume, :description, :specificites, :laboratoiresPartenaires, :etablissementsPartenaires, :entreprisesPartenaires, :echangesInternationaux, :domaineErasmus, :languesEnseignement, :niveauRecrutement, :formationsRequises, :codeFormationsRequises, :codeUeupsRequises, :conditionsAdmission, :inscription, :tarif, :contacts, :codeResponsablesScolarite, :complementsResponsablesScolarite, :codeResponsablesFormationContinue, :complementsResponsablesFormationContinue, :programme, :controleConnaissances, :juryExamen, :stageObligatoire, :stageOptionnel, :stageEtranger, :stage, :anneePostbac, :niveauSortie, :poursuiteEtudes, :competencesVisees, :complementsCompetencesVisees, :debouches, :secteursActivites, :metiers, :dateDebutValidite, :dateFinValidite, :dateDebut, :dateFin, :complementsDate, :domaineFormation, :complementsVae, :statistiques, :complements, :rattachementBandeau, :code, :codeRubrique, :codeRattachement, :metaKeywords, :metaDescription, :titreEncadre, :contenuEncadre, :encadreRecherche, :encadreRechercheBis, :dateAlerte, :messageAlerte, :dateCreation, :dateProposition, :dateValidation, :dateModification, :codeRedacteur, :codeValidation, :langue, :etatObjet, :nbHits, :diffusionPublicVise, :diffusionModeRestriction, :diffusionPublicViseRestriction, :typeFormation, :codeFormationMere)";

    /**
     * Builds the single parameter source for all three write statements. It starts from the shared
     * record parameters and adds one entry per course column, each with an explicit SQL type.
     * Because all three statements read from this one map, renaming a placeholder in the SQL means
     * renaming it here too. The :id used by update and addWithForcedId is not added here, so it
     * has to come from the shared helper.
     */
    private SqlParameterSource getParameters(FormationBean fiche) {
        // addValue with a name already in the map replaces the earlier entry, so a name set both
        // by the helper and below ends up with the value set below.
        MapSqlParameterSource params = FicheUnivParameterSourceUtils.getParamFromRestrictionFicheBean(fiche);
        params.addValue("libelleCourt", fiche.getLibelleCourt(), Types.VARCHAR);
        // Each string carries an explicit JDBC type, VARCHAR or LONGVARCHAR, so a null is still
        // bound with that type rather than left for the driver to infer.
        params.addValue("libelleLong", fiche.getLibelleLong(), Types.LONGVARCHAR);
        params.addValue("formationLmd", fiche.getFormationLmd(), Types.VARCHAR);
        params.addValue("codeSise", fiche.getCodeSise(), Types.VARCHAR);
        params.addValue("cycle", fiche.getCycle(), Types.VARCHAR);
        params.addValue("grade", fiche.getGrade(), Types.VARCHAR);
        params.addValue("typeDiplome", fiche.getTypeDiplome(), Types.VARCHAR);
        params.addValue("domaineFormationEtablissement", fiche.getDomaineFormationEtablissement(), Types.LONGVARCHAR);
        params.addValue("discipline", fiche.getDiscipline(), Types.LONGVARCHAR);
        params.addValue("mention", fiche.getMention(), Types.LONGVARCHAR);
        params.addValue("specialite", fiche.getSpecialite(), Types.LONGVARCHAR);
        params.addValue("codeRattachementAutres", fiche.getCodeRattachementAutres(), Types.LONGVARCHAR);
        params.addValue("ville", fiche.getVille(), Types.LONGVARCHAR);
        params.addValue("autresEtablissements", fiche.getAutresEtablissements(), Types.LONGVARCHAR);
        // Flags are bound as Types.BOOLEAN, matching the getBoolean reads in the row mapper.
        params.addValue("diplome", fiche.isDiplome(), Types.BOOLEAN);
        params.addValue("natureFormation", fiche.getNatureFormation(), Types.VARCHAR);
        params.addValue("formationInitiale", fiche.isFormationInitiale(), Types.BOOLEAN);
        params.addValue("formationContinue", fiche.isFormationContinue(), Types.BOOLEAN);
        params.addValue("urlFormationContinue", fiche.getUrlFormationContinue(), Types.VARCHAR);
        params.addValue("complementsFormationContinue", fiche.getComplementsFormationContinue(), Types.LONGVARCHAR);
        params.addValue("formationAlternance", fiche.isFormationAlternance(), Types.BOOLEAN);
        params.addValue("urlFormationAlternance", fiche.getUrlFormationAlternance(), Types.VARCHAR);
        params.addValue("complementsFormationAlternance", fiche.getComplementsFormationAlternance(), Types.LONGVARCHAR);
        params.addValue("formationApprentissage", fiche.isFormationApprentissage(), Types.BOOLEAN);
        params.addValue("urlFormationApprentissage", fiche.getUrlFormationApprentissage(), Types.VARCHAR);
        params.addValue("complementsFormationApprentissage", fiche.getComplementsFormationApprentissage(), Types.LONGVARCHAR);
        params.addValue("modalitesFormationDistance", fiche.isModalitesFormationDistance(), Types.BOOLEAN);
        params.addValue("urlFormationDistance", fiche.getUrlFormationDistance(), Types.VARCHAR);
        params.addValue("mixteDistance", fiche.isMixteDistance(), Types.BOOLEAN);
        params.addValue("complementsFormationDistance", fiche.getComplementsFormationDistance(), Types.LONGVARCHAR);
        params.addValue("codeResponsables", fiche.getCodeResponsables(), Types.LONGVARCHAR);
        params.addValue("complementsResponsables", fiche.getComplementsResponsables(), Types.LONGVARCHAR);
        params.addValue("dureeEtudes", fiche.getDureeEtudes(), Types.VARCHAR);
        params.addValue("resume", fiche.getResume(), Types.LONGVARCHAR);
        params.addValue("description", fiche.getDescription(), Types.LONGVARCHAR);
        params.addValue("specificites", fiche.getSpecificites(), Types.LONGVARCHAR);
        params.addValue("laboratoiresPartenaires", fiche.getLaboratoiresPartenaires(), Types.LONGVARCHAR);
        params.addValue("etablissementsPartenaires", fiche.getEtablissementsPartenaires(), Types.LONGVARCHAR);
        params.addValue("entreprisesPartenaires", fiche.getEntreprisesPartenaires(), Types.LONGVARCHAR);
        params.addValue("echangesInternationaux", fiche.getEchangesInternationaux(), Types.LONGVARCHAR);
        params.addValue("domaineErasmus", fiche.getDomaineErasmus(), Types.LONGVARCHAR);
        params.addValue("languesEnseignement", fiche.getLanguesEnseignement(), Types.LONGVARCHAR);
        params.addValue("niveauRecrutement", fiche.getNiveauRecrutement(), Types.VARCHAR);
        params.addValue("formationsRequises", fiche.getFormationsRequises(), Types.LONGVARCHAR);
        params.addValue("codeFormationsRequises", fiche.getCodeFormationsRequises(), Types.LONGVARCHAR);
        params.addValue("codeUeupsRequises", fiche.getCodeUeupsRequises(), Types.LONGVARCHAR);
        params.addValue("conditionsAdmission", fiche.getConditionsAdmission(), Types.LONGVARCHAR);
        params.addValue("inscription", fiche.getInscription(), Types.LONGVARCHAR);
        params.addValue("tarif", fiche.getTarif(), Types.VARCHAR);
        params.addValue("contacts", fiche.getContacts(), Types.LONGVARCHAR);
        params.addValue("codeResponsablesScolarite", fiche.getCodeResponsablesScolarite(), Types.LONGVARCHAR);
        params.addValue("complementsResponsablesScolarite", fiche.getComplementsResponsablesScolarite(), Types.LONGVARCHAR);
        params.addValue("codeResponsablesFormationContinue", fiche.getCodeResponsablesFormationContinue(), Types.LONGVARCHAR);
        params.addValue("complementsResponsablesFormationContinue", fiche.getComplementsResponsablesFormationContinue(), Types.LONGVARCHAR);
        params.addValue("programme", fiche.getProgramme(), Types.LONGVARCHAR);
        params.addValue("controleConnaissances", fiche.getControleConnaissances(), Types.LONGVARCHAR);
        params.addValue("juryExamen", fiche.getJuryExamen(), Types.LONGVARCHAR);
        params.addValue("stageObligatoire", fiche.isStageObligatoire(), Types.BOOLEAN);
        params.addValue("stageOptionnel", fiche.isStageOptionnel(), Types.BOOLEAN);
        params.addValue("stageEtranger", fiche.isStageEtranger(), Types.BOOLEAN);
        params.addValue("stage", fiche.getStage(), Types.LONGVARCHAR);
        params.addValue("anneePostbac", fiche.getAnneePostbac(), Types.VARCHAR);
        params.addValue("niveauSortie", fiche.getNiveauSortie(), Types.VARCHAR);
        params.addValue("poursuiteEtudes", fiche.getPoursuiteEtudes(), Types.LONGVARCHAR);
        params.addValue("competencesVisees", fiche.getCompetencesVisees(), Types.LONGVARCHAR);
        params.addValue("complementsCompetencesVisees", fiche.getComplementsCompetencesVisees(), Types.LONGVARCHAR);
        params.addValue("debouches", fiche.getDebouches(), Types.LONGVARCHAR);
        params.addValue("secteursActivites", fiche.getSecteursActivites(), Types.LONGVARCHAR);
        params.addValue("metiers", fiche.getMetiers(), Types.LONGVARCHAR);
        // toDate converts the bean's date into the value bound as Types.DATE, the reverse of
        // fromDate in the row mapper.
        params.addValue("dateDebutValidite", SqlDateConverter.toDate(fiche.getDateDebutValidite()), Types.DATE);
        params.addValue("dateFinValidite", SqlDateConverter.toDate(fiche.getDateFinValidite()), Types.DATE);
        params.addValue("dateDebut", SqlDateConverter.toDate(fiche.getDateDebut()), Types.DATE);
        params.addValue("dateFin", SqlDateConverter.toDate(fiche.getDateFin()), Types.DATE);
        params.addValue("complementsDate", fiche.getComplementsDate(), Types.LONGVARCHAR);
        params.addValue("domaineFormation", fiche.getDomaineFormation(), Types.VARCHAR);
        params.addValue("complementsVae", fiche.getComplementsVae(), Types.LONGVARCHAR);
        params.addValue("statistiques", fiche.getStatistiques(), Types.LONGVARCHAR);
        params.addValue("complements", fiche.getComplements(), Types.LONGVARCHAR);
        params.addValue("rattachementBandeau", fiche.getRattachementBandeau(), Types.VARCHAR);
        params.addValue("typeFormation", fiche.getTypeFormation(), Types.VARCHAR);
        params.addValue("codeFormationMere", fiche.getCodeFormationMere(), Types.VARCHAR);
        return params;
    }

    /**
     * Inserts a new row and lets the database assign ID_FORMATION, then writes that key onto the
     * same bean instance and returns it, so the caller's reference and the returned one are the
     * same object. Example: if the database hands back key 42, fiche.getId() returns 42
     * afterwards. Any id set before the call is ignored, since ALL_FIELDS leaves out ID_FORMATION.
     */
    @Override
    public FormationBean add(FormationBean fiche) throws AddToDataSourceException {
        // Collects the key that the driver reports for the inserted row during the update call.
        KeyHolder keyHolder = new GeneratedKeyHolder();
        try {
            namedParameterJdbcTemplate.update("insert into FORMATION " + ALL_FIELDS + " values " + ALL_PARAMS, getParameters(fiche), keyHolder);
            // getKey returns a Number, and longValue turns whatever numeric type the driver
            // reports into a long. The id is set only after the insert succeeds, so on failure the
            // bean keeps its earlier id.
            fiche.setId(keyHolder.getKey().longValue());
            return fiche;
        } catch (DataAccessException dae) {
            // Any Spring data access failure, including a missing named parameter, becomes
            // AddToDataSourceException, with the bean's toString in the message and the original
            // exception as cause.
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"FORMATION\"", fiche.toString()), dae);
        }
    }

    /**
     * Overwrites every column of the row whose ID_FORMATION equals the bean's :id with the bean's
     * current values, shared columns included, so string fields left null in the bean become NULL
     * in the table. The number of affected rows is not checked: an id that matches no row changes
     * nothing, and the bean is still returned.
     */
    @Override
    public FormationBean update(FormationBean fiche) throws UpdateToDataSourceException {
        try {
            // The SET list has to stay in step with getParameters and with the insert column
            // lists. Unlike the insert, it pairs columns with placeholders by name, so order here
            // does not matter, but every placeholder still needs a value in the map.
            namedParameterJdbcTemplate.update("update FORMATION" +
                    " set  LIBELLE_COURT = :libelleCourt, LIBELLE_LONG = :libelleLong, FORMATION_LMD = :formationLmd, CODE_SISE = :codeSise, CYCLE = :cycle, GRADE = :grade, TYPE_DIPLOME = :typeDiplome, DOMAINE_FORMATION_ETABLISSEMENT = :domaineFormationEtablissement, DISCIPLINE = :discipline, MENTION = :mention, SPECIALITE = :specialite, CODE_RATTACHEMENT_AUTRES = :codeRattachementAutres, VILLE = :ville, AUTRES_ETABLISSEMENTS = :autresEtablissements, DIPLOME = :diplome, NATURE_FORMATION = :natureFormation, FORMATION_INITIALE = :formationInitiale, FORMATION_CONTINUE = :formationContinue, URL_FORMATION_CONTINUE = :urlFormationContinue, COMPLEMENTS_FORMATION_CONTINUE = :complementsFormationContinue, FORMATION_ALTERNANCE = :formationAlternance, URL_FORMATION_ALTERNANCE = :urlFormationAlternance, COMPLEMENTS_FORMATION_ALTERNANCE = :complementsFormationAlternance, FORMATION_APPRENTISSAGE = :formationApprentissage, URL_FORMATION_APPRENTISSAGE = :urlFormationApprentissage, COMPLEMENTS_FORMATION_APPRENTISSAGE = :complementsFormationApprentissage, MODALITES_FORMATION_DISTANCE = :modalitesFormationDistance, URL_FORMATION_DISTANCE = :urlFormationDistance, MIXTE_DISTANCE = :mixteDistance, COMPLEMENTS_FORMATION_DISTANCE = :complementsFormationDistance, CODE_RESPONSABLES = :codeResponsables, COMPLEMENTS_RESPONSABLES = :complementsResponsables, DUREE_ETUDES = :dureeEtudes, RESUME = :resume, DESCRIPTION = :description, SPECIFICITES = :specificites, LABORATOIRES_PARTENAIRES = :laboratoiresPartenaires, ETABLISSEMENTS_PARTENAIRES = :etablissementsPartenaires, ENTREPRISES_PARTENAIRES = :entreprisesPartenaires, ECHANGES_INTERNATIONAUX = :echangesInternationaux, DOMAINE_ERASMUS = :domaineErasmus, LANGUES_ENSEIGNEMENT = :languesEnseignement, NIVEAU_RECRUTEMENT = :niveauRecrutement, FORMATIONS_REQUISES = :formationsRequises, CODE_FORMATIONS_REQUISES = :codeFormationsRequises, CODE_UEUPS_REQUISES = :codeUeupsRequises, CONDITIONS_ADMISSION = :conditionsAdmission, INSCRIPTION = :inscription, TARIF = :tarif, CONTACTS = :contacts, CODE_RESPONSABLES_SCOLARITE = :codeResponsablesScolarite, COMPLEMENTS_RESPONSABLES_SCOLARITE = :complementsResponsablesScolarite, CODE_RESPONSABLES_FORMATION_CONTINUE = :codeResponsablesFormationContinue, COMPLEMENTS_RESPONSABLES_FORMATION_CONTINUE = :complementsResponsablesFormationContinue, PROGRAMME = :programme, CONTROLE_CONNAISSANCES = :controleConnaissances, JURY_EXAMEN = :juryExamen, STAGE_OBLIGATOIRE = :stageObligatoire, STAGE_OPTIONNEL = :stageOptionnel, STAGE_ETRANGER = :stageEtranger, STAGE = :stage, ANNEE_POSTBAC = :anneePostbac, NIVEAU_SORTIE = :niveauSortie, POURSUITE_ETUDES = :poursuiteEtudes, COMPETENCES_VISEES = :competencesVisees, COMPLEMENTS_COMPETENCES_VISEES = :complementsCompetencesVisees, DEBOUCHES = :debouches, SECTEURS_ACTIVITES = :secteursActivites, METIERS = :metiers, DATE_DEBUT_VALIDITE = :dateDebutValidite, DATE_FIN_VALIDITE = :dateFinValidite, DATE_DEBUT = :dateDebut, DATE_FIN = :dateFin, COMPLEMENTS_DATE = :complementsDate, DOMAINE_FORMATION = :domaineFormation, COMPLEMENTS_VAE = :complementsVae, STATISTIQUES = :statistiques, COMPLEMENTS = :complements, RATTACHEMENT_BANDEAU = :rattachementBandeau, CODE = :code, CODE_RUBRIQUE = :codeRubrique, CODE_RATTACHEMENT = :codeRattachement,  META_KEYWORDS = :metaKeywords, META_DESCRIPTION = :metaDescription, TITRE_ENCADRE = :titreEncadre, CONTENU_ENCADRE = :contenuEncadre, ENCADRE_RECHERCHE = :encadreRecherche, ENCADRE_RECHERCHE_BIS = :encadreRechercheBis, DATE_ALERTE = :dateAlerte, MESSAGE_ALERTE = :messageAlerte, DATE_CREATION = :dateCreation, DATE_PROPOSITION = :dateProposition, DATE_VALIDATION = :dateValidation, DATE_MODIFICATION = :dateModification, CODE_REDACTEUR = :codeRedacteur, CODE_VALIDATION = :codeValidation, LANGUE = :langue, ETAT_OBJET = :etatObjet, NB_HITS = :nbHits, DIFFUSION_PUBLIC_VISE = :diffusionPublicVise, DIFFUSION_MODE_RESTRICTION = :diffusionModeRestriction, DIFFUSION_PUBLIC_VISE_RESTRICTION = :diffusionPublicViseRestriction, TYPE_FORMATION = :typeFormation, CODE_FORMATION_MERE = :codeFormationMere" +
                    " where ID_FORMATION = :id", getParameters(fiche));
            return fiche;
        } catch (DataAccessException dae) {
            // Only the id goes into this message, whereas add prints the whole bean.
            throw new UpdateToDataSourceException(String.format("Unable to update FORMATION with id %s", fiche.getId()), dae);
        }
    }

    /**
     * Inserts a row whose ID_FORMATION is the bean's :id rather than a generated key, binding the
     * same parameters as add. No key holder is used, so the bean is returned unchanged. The column
     * list is ALL_FIELDS with ID_FORMATION put first and the values are ALL_PARAMS with :id put
     * first, both written out in full, so this statement must be edited together with those
     * constants. An id already in the table makes the insert fail with a DataAccessException,
     * which is reported as AddToDataSourceException.
     */
    @Override
    public FormationBean addWithForcedId(FormationBean bean) {
        try {
            namedParameterJdbcTemplate.update("insert into FORMATION (ID_FORMATION, LIBELLE_COURT, LIBELLE_LONG, FORMATION_LMD, CODE_SISE, CYCLE, GRADE, TYPE_DIPLOME, DOMAINE_FORMATION_ETABLISSEMENT, DISCIPLINE, MENTION, SPECIALITE, CODE_RATTACHEMENT_AUTRES, VILLE, AUTRES_ETABLISSEMENTS, DIPLOME, NATURE_FORMATION, FORMATION_INITIALE, FORMATION_CONTINUE, URL_FORMATION_CONTINUE, COMPLEMENTS_FORMATION_CONTINUE, FORMATION_ALTERNANCE, URL_FORMATION_ALTERNANCE, COMPLEMENTS_FORMATION_ALTERNANCE, FORMATION_APPRENTISSAGE, URL_FORMATION_APPRENTISSAGE, COMPLEMENTS_FORMATION_APPRENTISSAGE, MODALITES_FORMATION_DISTANCE, URL_FORMATION_DISTANCE, MIXTE_DISTANCE, COMPLEMENTS_FORMATION_DISTANCE, CODE_RESPONSABLES, COMPLEMENTS_RESPONSABLES, DUREE_ETUDES, RESUME, DESCRIPTION, SPECIFICITES, LABORATOIRES_PARTENAIRES, ETABLISSEMENTS_PARTENAIRES, ENTREPRISES_PARTENAIRES, ECHANGES_INTERNATIONAUX, DOMAINE_ERASMUS, LANGUES_ENSEIGNEMENT, NIVEAU_RECRUTEMENT, FORMATIONS_REQUISES, CODE_FORMATIONS_REQUISES, CODE_UEUPS_REQUISES, CONDITIONS_ADMISSION, INSCRIPTION, TARIF, CONTACTS, CODE_RESPONSABLES_SCOLARITE, COMPLEMENTS_RESPONSABLES_SCOLARITE, CODE_RESPONSABLES_FORMATION_CONTINUE, COMPLEMENTS_RESPONSABLES_FORMATION_CONTINUE, PROGRAMME, CONTROLE_CONNAISSANCES, JURY_EXAMEN, STAGE_OBLIGATOIRE, STAGE_OPTIONNEL, STAGE_ETRANGER, STAGE, ANNEE_POSTBAC, NIVEAU_SORTIE, POURSUITE_ETUDES, COMPETENCES_VISEES, COMPLEMENTS_COMPETENCES_VISEES, DEBOUCHES, SECTEURS_ACTIVITES, METIERS, DATE_DEBUT_VALIDITE, DATE_FIN_VALIDITE, DATE_DEBUT, DATE_FIN, COMPLEMENTS_DATE, DOMAINE_FORMATION, COMPLEMENTS_VAE, STATISTIQUES, COMPLEMENTS, RATTACHEMENT_BANDEAU, CODE, CODE_RUBRIQUE, CODE_RATTACHEMENT, META_KEYWORDS, META_DESCRIPTION, TITRE_ENCADRE, CONTENU_ENCADRE, ENCADRE_RECHERCHE, ENCADRE_RECHERCHE_BIS, DATE_ALERTE, MESSAGE_ALERTE, DATE_CREATION, DATE_PROPOSITION, DATE_VALIDATION, DATE_MODIFICATION, CODE_REDACTEUR, CODE_VALIDATION, LANGUE, ETAT_OBJET, NB_HITS, DIFFUSION_PUBLIC_VISE, DIFFUSION_MODE_RESTRICTION, DIFFUSION_PUBLIC_VISE_RESTRICTION, TYPE_FORMATION, CODE_FORMATION_MERE) values (:id, :libelleCourt, :libelleLong, :formationLmd, :codeSise, :cycle, :grade, :typeDiplome, :domaineFormationEtablissement, :discipline, :mention, :specialite, :codeRattachementAutres, :ville, :autresEtablissements, :diplome, :natureFormation, :formationInitiale, :formationContinue, :urlFormationContinue, :complementsFormationContinue, :formationAlternance, :urlFormationAlternance, :complementsFormationAlternance, :formationApprentissage, :urlFormationApprentissage, :complementsFormationApprentissage, :modalitesFormationDistance, :urlFormationDistance, :mixteDistance, :complementsFormationDistance, :codeResponsables, :complementsResponsables, :dureeEtudes, :resume, :description, :specificites, :laboratoiresPartenaires, :etablissementsPartenaires, :entreprisesPartenaires, :echangesInternationaux, :domaineErasmus, :languesEnseignement, :niveauRecrutement, :formationsRequises, :codeFormationsRequises, :codeUeupsRequises, :conditionsAdmission, :inscription, :tarif, :contacts, :codeResponsablesScolarite, :complementsResponsablesScolarite, :codeResponsablesFormationContinue, :complementsResponsablesFormationContinue, :programme, :controleConnaissances, :juryExamen, :stageObligatoire, :stageOptionnel, :stageEtranger, :stage, :anneePostbac, :niveauSortie, :poursuiteEtudes, :competencesVisees, :complementsCompetencesVisees, :debouches, :secteursActivites, :metiers, :dateDebutValidite, :dateFinValidite, :dateDebut, :dateFin, :complementsDate, :domaineFormation, :complementsVae, :statistiques, :complements, :rattachementBandeau, :code, :codeRubrique, :codeRattachement, :metaKeywords, :metaDescription, :titreEncadre, :contenuEncadre, :encadreRecherche, :encadreRechercheBis, :dateAlerte, :messageAlerte, :dateCreation, :dateProposition, :dateValidation, :dateModification, :codeRedacteur, :codeValidation, :langue, :etatObjet, :nbHits, :diffusionPublicVise, :diffusionModeRestriction, :diffusionPublicViseRestriction, :typeFormation, :codeFormationMere)", getParameters(bean));
            return bean;
        } catch (DataAccessException dae) {
            // The method has no throws clause, which Java allows only because
            // AddToDataSourceException is unchecked, so callers are not forced to catch it.
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"FORMATION\"", bean.toString()), dae);
        }
    }

    /**
     * Returns records in state EtatFiche.EN_LIGNE, optionally narrowed to one CODE_RUBRIQUE and
     * one LANGUE. A null or blank argument drops its filter rather than matching empty values.
     * Example: ("R1", "") yields WHERE T1.ETAT_OBJET = :etat AND T1.CODE_RUBRIQUE = :codeRubrique,
     * with no language filter. No ORDER BY is added, so rows come back in whatever order the
     * database returns them.
     */
    public List<FormationBean> selectParCodeRubrique(String codeRubrique, String langue) throws DataSourceException {
        // Runs before columnsNameForRequest is read while the query string is built below.
        initColumns();

        MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        // The state filter is always present, so later conditions can start with AND without
        // checking whether a WHERE exists. Each fragment ends with a space so the next one joins
        // cleanly.
        StringBuilder request = new StringBuilder(" WHERE T1.ETAT_OBJET = :etat ");
        parameterSource.addValue("etat", EtatFiche.EN_LIGNE.getEtat(), Types.VARCHAR);

        if(StringUtils.isNotBlank(codeRubrique)){
            request.append("AND T1.CODE_RUBRIQUE = :codeRubrique ");
            parameterSource.addValue("codeRubrique", codeRubrique, Types.VARCHAR);
        }


        if(StringUtils.isNotBlank(langue)){
            request.append("AND T1.LANGUE = :langue ");
            parameterSource.addValue("langue", langue, Types.VARCHAR);
        }

        // The table name is quoted with backticks, MySQL-style identifier quoting. DISTINCT drops
        // duplicate result rows. The WHERE text is appended after the FROM clause, which already
        // ends with a space.
        String query = String.format("select DISTINCT %s from `%s` T1 ", this.columnsNameForRequest, this.tableName) + request.toString();
        // Passes the assembled SQL and its parameters to the inherited select.
        return select(query, parameterSource);
    }

    /**
     * Looks up records by any combination of CODE, LANGUE and ETAT_OBJET, sorted by LIBELLE_COURT
     * ascending. Each argument that is null or blank is left out of the WHERE clause; with all
     * three absent, the query returns every row of the table. Example: ("C1", "L1", "0000") gives
     * WHERE T1.CODE = :code AND T1.LANGUE = :langue ORDER BY T1.LIBELLE_COURT ASC.
     */
    public List<FormationBean> selectCodeLangueEtat(String code, String langue, String etat) throws DataSourceException {
        initColumns();

        MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        // Starts empty, unlike in selectParCodeRubrique, so each condition after the first checks
        // the length to decide whether it needs a leading AND.
        StringBuilder request = new StringBuilder();

        if(StringUtils.isNotBlank(code)){
            request.append(" T1.CODE = :code ");
            parameterSource.addValue("code", code, Types.VARCHAR);
        }

        if(StringUtils.isNotBlank(langue)){
            // A non-empty builder here means the code condition was written, so this one is joined
            // with AND.
            if(request.length() > 0){
                request.append(" AND ");
            }
            request.append(" T1.LANGUE = :langue ");
            parameterSource.addValue("langue", langue, Types.VARCHAR);
        }

        // "0000" stands for any state: no filter on ETAT_OBJET
        if(StringUtils.isNotBlank(etat) && !"0000".equals(etat)){
            // Joins with AND when the code or language step already produced a condition.
            if(request.length() > 0){
                request.append(" AND ");
            }
            request.append(" T1.ETAT_OBJET = :etat ");
            parameterSource.addValue("etat", etat, Types.VARCHAR);
        }

        // WHERE is put in front only once at least one condition exists; a bare WHERE followed
        // directly by ORDER BY would be invalid SQL.
        if(request.length() > 0){
            request.insert(0, " WHERE ");
        }
        // The sort is appended after the optional WHERE, so it applies in every case, including
        // the unfiltered one.
        request.append(" ORDER BY T1.LIBELLE_COURT ASC");

        // Same query shape as in selectParCodeRubrique. When WHERE was inserted, the assembled
        // text begins with a space, so it joins cleanly after the table alias.
        String query = String.format("select DISTINCT %s from `%s` T1 ", this.columnsNameForRequest, this.tableName) + request.toString();
        return select(query, parameterSource);
    }
}

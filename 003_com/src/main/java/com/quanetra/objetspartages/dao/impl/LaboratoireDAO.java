/*
 * Maps rows of the LABORATOIRE table to LaboratoireBean and back through Spring's
 * NamedParameterJdbcTemplate. The constructor sets the table name and a row mapper for the
 * laboratory columns. getParameters builds one named-parameter source that add, update and
 * addWithForcedId all share, so every placeholder in those statements must get a value there or in
 * the common fiche parameters it starts from. ALL_FIELDS and ALL_PARAMS are paired lists used by
 * both inserts, while selectCodeLangueEtat builds its own optional WHERE clause and runs it
 * through the inherited select. Spring data-access failures in the writes are rethrown wrapped in
 * the datasource exceptions.
 */
package com.quanetra.objetspartages.dao.impl;

import com.jsbsoft.jtf.datasource.exceptions.AddToDataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.DataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.UpdateToDataSourceException;
import com.quanetra.objetspartages.bean.LaboratoireBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;
import com.univ.objetspartages.dao.mapper.RestrictionFicheUnivRowMapper;
import com.univ.objetspartages.dao.mapper.utils.FicheUnivParameterSourceUtils;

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
 * Relies on members inherited from AbstractFicheDAO: tableName and rowMapper, set in the
 * constructor, and namedParameterJdbcTemplate, initColumns, columnsNameForRequest and select, used
 * by the methods below.
 */
public class LaboratoireDAO extends AbstractFicheDAO<LaboratoireBean> {

    /**
     * Column list for both inserts, wrapped in parentheses; position i must match position i of
     * ALL_PARAMS, so a new column has to be added to both lists, to the update statement and to
     * getParameters.
     */
    private static final String ALL_FIELDS = "(LIBELLE_COURT, LIBELLE_LONG, TYPE_LABORATOIRE, STRUCTURE_ENSEIGNEMENT, REFERENCE_UMR, RECONNAISSANCE, " +
            "DIRECTION_SCIENTIFIQUE, CODE_RATTACHEMENT_AUTRES, RATTACHEMENT_EXTERNE, ID_BANDEAU, ONGLETS, COULEUR_TITRE, " +
            "COULEUR_FOND, ADRESSE, CODE_POSTAL, VILLE, VILLES, TELEPHONE, TELECOPIE, ADRESSE_MAIL, SITE_WEB, " +
            "CODE_RESPONSABLE, COMPOSITION, AXE_RECHERCHE_ETABLISSEMENT, AXES_RECHERCHE, DOMAINE_APPLICATION, " +
            "LANGUES_PARLEES, FORMATIONS, PUBLICATIONS, EQUIPEMENTS, COOPERATIONS_INTERNATIONALES, " +
            "COLLABORATIONS_UNIVERSITAIRES, COOPERATIONS_INDUSTRIELLES, CHIFFRES_CLES, COMPLEMENT_COORDONNEES, " +
            "COMPLEMENTS, ID_PLAN_ACCES, ID_PHOTO, CODE, CODE_RUBRIQUE, CODE_RATTACHEMENT, META_KEYWORDS, " +
            "META_DESCRIPTION, TITRE_ENCADRE, CONTENU_ENCADRE, ENCADRE_RECHERCHE, ENCADRE_RECHERCHE_BIS, DATE_ALERTE, " +
            "MESSAGE_ALERTE, DATE_CREATION, DATE_PROPOSITION, DATE_VALIDATION, DATE_MODIFICATION, CODE_REDACTEUR, " +
            "CODE_VALIDATION, LANGUE, ETAT_OBJET, NB_HITS, DIFFUSION_PUBLIC_VISE, DIFFUSION_MODE_RESTRICTION, " +
            "DIFFUSION_PUBLIC_VISE_RESTRICTION)";

    /**
     * Placeholders in the same order as ALL_FIELDS; each name must be a key supplied by
     * getParameters or by the common parameter source it starts from, or the insert cannot bind
     * it.
     */
    private static final String ALL_PARAMS = "(:libelleCourt, :libelleLong, :typeLaboratoire, :structureEnseignement, :referenceUmr, :reconnaissance, " +
            ":directionScientifique, :codeRattachementAutres, :rattachementExterne, :idBandeau, :onglets, :couleurTitre, " +
            ":couleurFond, :adresse, :codePostal, :ville, :villes, :telephone, :telecopie, :adresseMail, :siteWeb, " +
            ":codeResponsable, :composition, :axeRechercheEtablissement, :axesRecherche, :domaineApplication, " +
            ":languesParlees, :formations, :publications, :equipements, :cooperationsInternationales, " +
            ":collaborationsUniversitaires, :cooperationsIndustrielles, :chiffresCles, :complementCoordonnees, " +
            ":complements, :idPlanAcces, :idPhoto, :code, :codeRubrique, :codeRattachement, :metaKeywords, " +
            ":metaDescription, :titreEncadre, :contenuEncadre, :encadreRecherche, :encadreRechercheBis, :dateAlerte, " +
            ":messageAlerte, :dateCreation, :dateProposition, :dateValidation, :dateModification, :codeRedacteur, " +
            ":codeValidation, :langue, :etatObjet, :nbHits, :diffusionPublicVise, :diffusionModeRestriction, " +
            ":diffusionPublicViseRestriction)";

    public LaboratoireDAO() {
        // Also inserted, between backticks, into the query built by selectCodeLangueEtat.
        tableName = "LABORATOIRE";
        // mapRowFiche reads only the laboratory-specific columns; common fiche columns such as
        // CODE, LANGUE, ETAT_OBJET and the dates are not read in it.
        rowMapper = new RestrictionFicheUnivRowMapper<LaboratoireBean>() {
            @Override
            public LaboratoireBean mapRowFiche(ResultSet rs, int rowNum) throws SQLException {
                LaboratoireBean laboratoireBean = new LaboratoireBean();

                // The key column is ID_LABORATOIRE, the same name used in the update's WHERE
                // clause and in the forced-id insert.
                laboratoireBean.setId(rs.getLong("ID_LABORATOIRE"));
                laboratoireBean.setLibelleCourt(rs.getString("LIBELLE_COURT"));
                laboratoireBean.setLibelleLong(rs.getString("LIBELLE_LONG"));
                laboratoireBean.setTypeLaboratoire(rs.getString("TYPE_LABORATOIRE"));
                laboratoireBean.setStructureEnseignement(rs.getString("STRUCTURE_ENSEIGNEMENT"));
                laboratoireBean.setReferenceUmr(rs.getString("REFERENCE_UMR"));
                laboratoireBean.setReconnaissance(rs.getString("RECONNAISSANCE"));
                laboratoireBean.setDirectionScientifique(rs.getString("DIRECTION_SCIENTIFIQUE"));
                laboratoireBean.setCodeRattachementAutres(rs.getString("CODE_RATTACHEMENT_AUTRES"));
                laboratoireBean.setRattachementExterne(rs.getString("RATTACHEMENT_EXTERNE"));
                // JDBC getLong returns 0 for an SQL NULL, so a missing banner, access plan or
                // photo id reaches the bean as 0, not null.
                laboratoireBean.setIdBandeau(rs.getLong("ID_BANDEAU"));
                laboratoireBean.setOnglets(rs.getString("ONGLETS"));
                laboratoireBean.setCouleurTitre(rs.getString("COULEUR_TITRE"));
                laboratoireBean.setCouleurFond(rs.getString("COULEUR_FOND"));
                laboratoireBean.setAdresse(rs.getString("ADRESSE"));
                laboratoireBean.setCodePostal(rs.getString("CODE_POSTAL"));
                laboratoireBean.setVille(rs.getString("VILLE"));
                laboratoireBean.setVilles(rs.getString("VILLES"));
                laboratoireBean.setTelephone(rs.getString("TELEPHONE"));
                laboratoireBean.setTelecopie(rs.getString("TELECOPIE"));
                laboratoireBean.setAdresseMail(rs.getString("ADRESSE_MAIL"));
                laboratoireBean.setSiteWeb(rs.getString("SITE_WEB"));
                laboratoireBean.setCodeResponsable(rs.getString("CODE_RESPONSABLE"));
                laboratoireBean.setComposition(rs.getString("COMPOSITION"));
                laboratoireBean.setAxeRechercheEtablissement(rs.getString("AXE_RECHERCHE_ETABLISSEMENT"));
                laboratoireBean.setAxesRecherche(rs.getString("AXES_RECHERCHE"));
                laboratoireBean.setDomaineApplication(rs.getString("DOMAINE_APPLICATION"));
                laboratoireBean.setLanguesParlees(rs.getString("LANGUES_PARLEES"));
                laboratoireBean.setFormations(rs.getString("FORMATIONS"));
                laboratoireBean.setPublications(rs.getString("PUBLICATIONS"));
                laboratoireBean.setEquipements(rs.getString("EQUIPEMENTS"));
                laboratoireBean.setCooperationsInternationales(rs.getString("COOPERATIONS_INTERNATIONALES"));
                laboratoireBean.setCollaborationsUniversitaires(rs.getString("COLLABORATIONS_UNIVERSITAIRES"));
                laboratoireBean.setCooperationsIndustrielles(rs.getString("COOPERATIONS_INDUSTRIELLES"));
                laboratoireBean.setChiffresCles(rs.getString("CHIFFRES_CLES"));
                laboratoireBean.setComplementCoordonnees(rs.getString("COMPLEMENT_COORDONNEES"));
                laboratoireBean.setComplements(rs.getString("COMPLEMENTS"));
                laboratoireBean.setIdPlanAcces(rs.getLong("ID_PLAN_ACCES"));
                laboratoireBean.setIdPhoto(rs.getLong("ID_PHOTO"));

                return laboratoireBean;
            }
        };

    }

    private SqlParameterSource getParameters(LaboratoireBean fiche) {
        // Starts from the common fiche values (code, langue, etatObjet, dates, diffusion fields)
        // and adds the laboratory ones on top; no id is added here, so the statements that bind
        // :id take it from that common source.
        MapSqlParameterSource parameters = FicheUnivParameterSourceUtils.getParamFromRestrictionFicheBean(fiche);

        parameters.addValue("libelleCourt", fiche.getLibelleCourt(), Types.VARCHAR);
        // Long texts are bound as LONGVARCHAR and short ones as VARCHAR; the JDBC type given for
        // each value is what the driver receives.
        parameters.addValue("libelleLong", fiche.getLibelleLong(), Types.LONGVARCHAR);
        parameters.addValue("typeLaboratoire", fiche.getTypeLaboratoire(), Types.VARCHAR);
        parameters.addValue("structureEnseignement", fiche.getStructureEnseignement(), Types.LONGVARCHAR);
        parameters.addValue("referenceUmr", fiche.getReferenceUmr(), Types.VARCHAR);
        parameters.addValue("reconnaissance", fiche.getReconnaissance(), Types.LONGVARCHAR);
        parameters.addValue("directionScientifique", fiche.getDirectionScientifique(), Types.LONGVARCHAR);
        parameters.addValue("codeRattachementAutres", fiche.getCodeRattachementAutres(), Types.LONGVARCHAR);
        parameters.addValue("rattachementExterne", fiche.getRattachementExterne(), Types.LONGVARCHAR);
        // Ids pointing to other objects are bound as BIGINT, matching the getLong reads in the row
        // mapper.
        parameters.addValue("idBandeau", fiche.getIdBandeau(), Types.BIGINT);
        parameters.addValue("onglets", fiche.getOnglets(), Types.LONGVARCHAR);
        parameters.addValue("couleurTitre", fiche.getCouleurTitre(), Types.VARCHAR);
        parameters.addValue("couleurFond", fiche.getCouleurFond(), Types.VARCHAR);
        parameters.addValue("adresse", fiche.getAdresse(), Types.LONGVARCHAR);
        parameters.addValue("codePostal", fiche.getCodePostal(), Types.VARCHAR);
        parameters.addValue("ville", fiche.getVille(), Types.VARCHAR);
        parameters.addValue("villes", fiche.getVilles(), Types.LONGVARCHAR);
        parameters.addValue("telephone", fiche.getTelephone(), Types.VARCHAR);
        parameters.addValue("telecopie", fiche.getTelecopie(), Types.VARCHAR);
        parameters.addValue("adresseMail", fiche.getAdresseMail(), Types.VARCHAR);
        parameters.addValue("siteWeb", fiche.getSiteWeb(), Types.VARCHAR);
        parameters.addValue("codeResponsable", fiche.getCodeResponsable(), Types.VARCHAR);
        parameters.addValue("composition", fiche.getComposition(), Types.LONGVARCHAR);
        parameters.addValue("axeRechercheEtablissement", fiche.getAxeRechercheEtablissement(), Types.LONGVARCHAR);
        parameters.addValue("axesRecherche", fiche.getAxesRecherche(), Types.LONGVARCHAR);
        parameters.addValue("domaineApplication", fiche.getDomaineApplication(), Types.LONGVARCHAR);
        parameters.addValue("languesParlees", fiche.getLanguesParlees(), Types.LONGVARCHAR);
        parameters.addValue("formations", fiche.getFormations(), Types.LONGVARCHAR);
        parameters.addValue("publications", fiche.getPublications(), Types.LONGVARCHAR);
        parameters.addValue("equipements", fiche.getEquipements(), Types.LONGVARCHAR);
        parameters.addValue("cooperationsInternationales", fiche.getCooperationsInternationales(), Types.LONGVARCHAR);
        parameters.addValue("collaborationsUniversitaires", fiche.getCollaborationsUniversitaires(), Types.LONGVARCHAR);
        parameters.addValue("cooperationsIndustrielles", fiche.getCooperationsIndustrielles(), Types.LONGVARCHAR);
        parameters.addValue("chiffresCles", fiche.getChiffresCles(), Types.LONGVARCHAR);
        parameters.addValue("complementCoordonnees", fiche.getComplementCoordonnees(), Types.LONGVARCHAR);
        parameters.addValue("complements", fiche.getComplements(), Types.LONGVARCHAR);
        parameters.addValue("idPlanAcces", fiche.getIdPlanAcces(), Types.BIGINT);
        parameters.addValue("idPhoto", fiche.getIdPhoto(), Types.BIGINT);

        return parameters;
    }

    @Override
    public LaboratoireBean add(LaboratoireBean fiche) throws AddToDataSourceException {
        // Receives the key the database generates for the new row, because ID_LABORATOIRE is not
        // in the column list.
        KeyHolder holder = new GeneratedKeyHolder();

        try {
            // Gives insert into LABORATOIRE (LIBELLE_COURT, ...,
            // DIFFUSION_PUBLIC_VISE_RESTRICTION) values (:libelleCourt, ...,
            // :diffusionPublicViseRestriction), with each column paired to the placeholder in the
            // same position.
            namedParameterJdbcTemplate.update("insert into LABORATOIRE " + ALL_FIELDS + " values " +
                            ALL_PARAMS,
                    getParameters(fiche),
                    holder
            );
            // The generated key is written into the caller's own bean, which is then returned, so
            // the caller's reference and the return value are the same object with its new id.
            fiche.setId(holder.getKey().longValue());
            return fiche;
        } catch (DataAccessException dae) {
            // The failing bean's toString is put into the message and Spring's exception is kept
            // as the cause.
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"LABORATOIRE\"", fiche.toString()), dae);
        }
    }

    @Override
    public LaboratoireBean update(LaboratoireBean fiche) throws UpdateToDataSourceException {
        try {
            // Rewrites every column, both laboratory and common, of the row whose ID_LABORATOIRE
            // equals :id, so a field left unset in the bean overwrites the stored value with
            // whatever the bean holds.
            namedParameterJdbcTemplate.update(
                    "UPDATE LABORATOIRE SET " +
                            "LIBELLE_COURT = :libelleCourt, " +
                            "LIBELLE_LONG = :libelleLong, " +
                            "TYPE_LABORATOIRE = :typeLaboratoire, " +
                            "STRUCTURE_ENSEIGNEMENT = :structureEnseignement, " +
                            "REFERENCE_UMR = :referenceUmr, " +
                            "RECONNAISSANCE = :reconnaissance, " +
                            "DIRECTION_SCIENTIFIQUE = :directionScientifique, " +
                            "CODE_RATTACHEMENT_AUTRES = :codeRattachementAutres, " +
                            "RATTACHEMENT_EXTERNE = :rattachementExterne, " +
                            "ID_BANDEAU = :idBandeau, " +
                            "ONGLETS = :onglets, " +
                            "COULEUR_TITRE = :couleurTitre, " +
                            "COULEUR_FOND = :couleurFond, " +
                            "ADRESSE = :adresse, " +
                            "CODE_POSTAL = :codePostal, " +
                            "VILLE = :ville, " +
                            "VILLES = :villes, " +
                            "TELEPHONE = :telephone, " +
                            "TELECOPIE = :telecopie, " +
                            "ADRESSE_MAIL = :adresseMail, " +
                            "SITE_WEB = :siteWeb, " +
                            "CODE_RESPONSABLE = :codeResponsable, " +
                            "COMPOSITION = :composition, " +
                            "AXE_RECHERCHE_ETABLISSEMENT = :axeRechercheEtablissement, " +
                            "AXES_RECHERCHE = :axesRecherche, " +
                            "DOMAINE_APPLICATION = :domaineApplication, " +
                            "LANGUES_PARLEES = :languesParlees, " +
                            "FORMATIONS = :formations, " +
                            "PUBLICATIONS = :publications, " +
                            "EQUIPEMENTS = :equipements, " +
                            "COOPERATIONS_INTERNATIONALES = :cooperationsInternationales, " +
                            "COLLABORATIONS_UNIVERSITAIRES = :collaborationsUniversitaires, " +
                            "COOPERATIONS_INDUSTRIELLES = :cooperationsIndustrielles, " +
                            "CHIFFRES_CLES = :chiffresCles, " +
                            "COMPLEMENT_COORDONNEES = :complementCoordonnees, " +
                            "COMPLEMENTS = :complements, " +
                            "ID_PLAN_ACCES = :idPlanAcces, " +
                            "ID_PHOTO = :idPhoto, " +
                            "CODE = :code, " +
                            "CODE_RUBRIQUE = :codeRubrique, " +
                            "CODE_RATTACHEMENT = :codeRattachement, " +
                            "META_KEYWORDS = :metaKeywords, " +
                            "META_DESCRIPTION = :metaDescription, " +
                            "TITRE_ENCADRE = :titreEncadre, " +
                            "CONTENU_ENCADRE = :contenuEncadre, " +
                            "ENCADRE_RECHERCHE = :encadreRecherche, " +
                            "ENCADRE_RECHERCHE_BIS = :encadreRechercheBis, " +
                            "DATE_ALERTE = :dateAlerte, " +
                            "MESSAGE_ALERTE = :messageAlerte, " +
                            "DATE_CREATION = :dateCreation, " +
                            "DATE_PROPOSITION = :dateProposition, " +
                            "DATE_VALIDATION = :dateValidation, " +
                            "DATE_MODIFICATION = :dateModification, " +
                            "CODE_REDACTEUR = :codeRedacteur, " +
                            "CODE_VALIDATION = :codeValidation, " +
                            "LANGUE = :langue, " +
                            "ETAT_OBJET = :etatObjet, " +
                            "NB_HITS = :nbHits, " +
                            "DIFFUSION_PUBLIC_VISE = :diffusionPublicVise, " +
                            "DIFFUSION_MODE_RESTRICTION = :diffusionModeRestriction, " +
                            "DIFFUSION_PUBLIC_VISE_RESTRICTION = :diffusionPublicViseRestriction" +
                            " WHERE ID_LABORATOIRE = :id",
                    getParameters(fiche)
            );

            // The row count from update is not read, so an id that matches no row still returns
            // the bean without an error.
            return fiche;
        } catch (DataAccessException dae) {
            throw new UpdateToDataSourceException(String.format("Unable to update LABORATOIRE with id %s", fiche.getId()), dae);
        }
    }

    @Override
    public LaboratoireBean addWithForcedId(LaboratoireBean bean) {
        try {
            // substring(1) drops the leading parenthesis, so "(ID_LABORATOIRE, " + "LIBELLE_COURT,
            // ..., DIFFUSION_PUBLIC_VISE_RESTRICTION)" forms one list with the id first;
            // ALL_PARAMS is spliced after "(:id, " the same way.
            namedParameterJdbcTemplate.update("insert into LABORATOIRE (ID_LABORATOIRE, " + ALL_FIELDS.substring(1) +
                            " values (:id, " + ALL_PARAMS.substring(1),
                    getParameters(bean)
            );

            // No key holder is used: the id comes from the bean, which is returned as it was
            // passed in.
            return bean;
        } catch (DataAccessException dae) {
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"LABORATOIRE\"", bean.toString()), dae);
        }
    }

    public List<LaboratoireBean> selectCodeLangueEtat(String code, String langue, String etat) throws DataSourceException {
        // Called before columnsNameForRequest is read when the query string is formatted below.
        initColumns();
        // Filter values are bound as named parameters and never written into the SQL text; only
        // fixed column names are concatenated.
        MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        final StringBuilder request = new StringBuilder();

        // isNotBlank skips null, empty and whitespace-only codes, so such a code adds no filter at
        // all rather than matching blank codes.
        if (StringUtils.isNotBlank(code)) {
            request.append(" T1.CODE = :code ");
            parameterSource.addValue("code", code, Types.VARCHAR);
        }
        if (StringUtils.isNotBlank(langue)) {
            // The separator is added only when a condition already exists, so the clause never
            // begins with AND whatever combination of filters is given.
            if (request.length() > 0) request.append(" AND ");
            request.append(" T1.LANGUE = :langue ");
            parameterSource.addValue("langue", langue, Types.VARCHAR);
        }
        // "0000" means any state: no filter on ETAT_OBJET
        if (StringUtils.isNotBlank(etat) && !"0000".equals(etat)) {
            if (request.length() > 0) request.append(" AND ");
            request.append(" T1.ETAT_OBJET = :etat ");
            parameterSource.addValue("etat", etat, Types.VARCHAR);
        }

        // WHERE is prefixed only when at least one filter was added; with no filters at all, the
        // query returns every row of the table.
        if (request.length() > 0) request.insert(0, " WHERE ");
        // Example: code "LAB1", langue "fr", etat "0000" give " WHERE  T1.CODE = :code  AND
        // T1.LANGUE = :langue  ORDER BY T1.LIBELLE_LONG ASC", with no state filter.
        request.append(" ORDER BY T1.LIBELLE_LONG ASC");

        // The table is aliased T1 to match the T1 prefixes in the filters; DISTINCT removes rows
        // that are identical across the selected columns.
        String query = String.format("select DISTINCT %s from `%s` T1 ", columnsNameForRequest, tableName) + request.toString();

        return select(query, parameterSource);
    }
}

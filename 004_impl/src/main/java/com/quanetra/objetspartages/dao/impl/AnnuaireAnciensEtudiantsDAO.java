/*
 * Reads and writes rows of the ANNUAIREANCIENSETUDIANTS table (civility, names, birth date,
 * diplomas, job, contact details, CV and similar fields, plus the shared fiche columns) through
 * the named-parameter JDBC template inherited from AbstractFicheDAO. The constructor sets the
 * table name and a row mapper for the table-specific columns. getParameters builds one parameter
 * source that add, update and addWithForcedId all bind against. The two select methods build a
 * WHERE clause from whichever filters are non-blank, call initColumns so columnsNameForRequest is
 * filled, then delegate to the inherited select.
 */
package com.quanetra.objetspartages.dao.impl;

import com.jsbsoft.jtf.datasource.exceptions.AddToDataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.DataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.UpdateToDataSourceException;
import com.ixtevo.datasource.sql.utils.SqlDateConverter;
import com.quanetra.objetspartages.bean.AnnuaireanciensetudiantsBean;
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

public class AnnuaireAnciensEtudiantsDAO extends AbstractFicheDAO<AnnuaireanciensetudiantsBean> {

     /**
      * Column list for add. It pairs with ALL_PARAMS by position, because the insert matches
      * columns to values by order, so both constants must change together. Adding a column also
      * means editing the update statement, the inline list in addWithForcedId, getParameters and
      * the row mapper.
      */
     private static final String ALL_FIELDS = "(CIVILITE, NOM, PRENOM, DATE_NAISSANCE, CODE_RATTACHEMENT_AUTRES, DIPLOMES_OBTENUS, ANNEE_DIPLOME, " +
            "FONCTION_ACTUELLE, ADRESSE_MAIL, " +
            "CONTACT, LISTE_ROUGE, CV, SECTEURS_ACTIVITES, ADRESSE_SITE_PERSO, COMPLEMENTS, DATE_SUPPRESSION, " +
            "CODE, CODE_RUBRIQUE, META_KEYWORDS, META_DESCRIPTION, TITRE_ENCADRE, CONTENU_ENCADRE, ENCADRE_RECHERCHE, " +
            "ENCADRE_RECHERCHE_BIS, DATE_ALERTE, MESSAGE_ALERTE, DATE_CREATION, DATE_PROPOSITION, " +
            "DATE_VALIDATION, DATE_MODIFICATION, CODE_REDACTEUR, CODE_VALIDATION, LANGUE, ETAT_OBJET, NB_HITS, DIFFUSION_PUBLIC_VISE, " +
            "DIFFUSION_MODE_RESTRICTION, DIFFUSION_PUBLIC_VISE_RESTRICTION, " +
            "CODE_RATTACHEMENT)";

     /**
      * Each :name here must exist in the source built by getParameters. That method adds only the
      * sixteen table-specific keys, so names such as :code, :langue or :etatObjet have to come
      * from getParamFromRestrictionFicheBean.
      */
     private static final String ALL_PARAMS = "(:civilite, :nom, :prenom, :dateNaissance, :codeRattachementAutres, :diplomesObtenus, :anneeDiplome, " +
            ":fonctionActuelle, :adresseMail, " +
            ":contact, :listeRouge, :cv, :secteursActivites, :adresseSitePerso, :complements, :dateSuppression, " +
            ":code, :codeRubrique, :metaKeywords, :metaDescription, :titreEncadre, :contenuEncadre , :encadreRecherche, " +
            ":encadreRechercheBis, :dateAlerte, :messageAlerte, :dateCreation, :dateProposition, " +
            ":dateValidation, :dateModification, :codeRedacteur, :codeValidation, :langue, :etatObjet, :nbHits, :diffusionPublicVise, " +
            ":diffusionModeRestriction, :diffusionPublicViseRestriction, " +
            ":codeRattachement)";


    public AnnuaireAnciensEtudiantsDAO () {
        // The two select methods read tableName when they format their queries.
        tableName = "ANNUAIREANCIENSETUDIANTS";
        // mapRowFiche sets only the id and the table-specific columns, the first block of
        // ALL_FIELDS. It does not read CODE, LANGUE, ETAT_OBJET or the other shared columns.
        rowMapper = new RestrictionFicheUnivRowMapper<AnnuaireanciensetudiantsBean>() {
            @Override
            public AnnuaireanciensetudiantsBean mapRowFiche(ResultSet rs, int rowNum) throws SQLException {
                AnnuaireanciensetudiantsBean annuaireBean = new AnnuaireanciensetudiantsBean();
                // The key column ID_ANNUAIREANCIENSETUDIANTS is the same one that update's WHERE
                // clause and addWithForcedId use.
                annuaireBean.setId(rs.getLong("ID_ANNUAIREANCIENSETUDIANTS"));
                annuaireBean.setCivilite(rs.getString("CIVILITE"));
                annuaireBean.setNom(rs.getString("NOM"));
                annuaireBean.setPrenom(rs.getString("PRENOM"));
                // The two date columns go through SqlDateConverter.fromDate here and through
                // SqlDateConverter.toDate in getParameters. The read and write sides therefore use
                // the same conversion pair.
                annuaireBean.setDateNaissance(SqlDateConverter.fromDate(rs.getDate("DATE_NAISSANCE")));
                annuaireBean.setCodeRattachementAutres(rs.getString("CODE_RATTACHEMENT_AUTRES"));
                annuaireBean.setDiplomesObtenus(rs.getString("DIPLOMES_OBTENUS"));
                annuaireBean.setAnneeDiplome(rs.getString("ANNEE_DIPLOME"));
                annuaireBean.setFonctionActuelle(rs.getString("FONCTION_ACTUELLE"));
                annuaireBean.setAdresseMail(rs.getString("ADRESSE_MAIL"));
                annuaireBean.setContact(rs.getString("CONTACT"));
                annuaireBean.setListeRouge(rs.getString("LISTE_ROUGE"));
                annuaireBean.setCv(rs.getString("CV"));
                annuaireBean.setSecteursActivites(rs.getString("SECTEURS_ACTIVITES"));
                annuaireBean.setAdresseSitePerso(rs.getString("ADRESSE_SITE_PERSO"));
                annuaireBean.setComplements(rs.getString("COMPLEMENTS"));
                annuaireBean.setDateSuppression(SqlDateConverter.fromDate(rs.getDate("DATE_SUPPRESSION")));
                return annuaireBean;
            }
        };
    }

    /**
     * Starts from the shared restriction-fiche parameters and adds the sixteen table-specific keys
     * on top. Neither :id (used by update and addWithForcedId) nor the shared column names are
     * added here.
     */
    private SqlParameterSource getParameters(AnnuaireanciensetudiantsBean fiche) {
        MapSqlParameterSource params = FicheUnivParameterSourceUtils.getParamFromRestrictionFicheBean(fiche);
        params.addValue("civilite", fiche.getCivilite());
        params.addValue("nom", fiche.getNom());
        params.addValue("prenom", fiche.getPrenom());
        params.addValue("dateNaissance", SqlDateConverter.toDate(fiche.getDateNaissance()));
        params.addValue("codeRattachementAutres", fiche.getCodeRattachementAutres());
        params.addValue("diplomesObtenus", fiche.getDiplomesObtenus());
        params.addValue("anneeDiplome", fiche.getAnneeDiplome());
        params.addValue("fonctionActuelle", fiche.getFonctionActuelle());
        params.addValue("adresseMail", fiche.getAdresseMail());
        params.addValue("contact", fiche.getContact());
        params.addValue("listeRouge", fiche.getListeRouge());
        params.addValue("cv", fiche.getCv());
        params.addValue("secteursActivites", fiche.getSecteursActivites());
        params.addValue("adresseSitePerso", fiche.getAdresseSitePerso());
        params.addValue("complements", fiche.getComplements());
        params.addValue("dateSuppression", SqlDateConverter.toDate(fiche.getDateSuppression()));
        return params;
    }

    @Override
    public AnnuaireanciensetudiantsBean add(AnnuaireanciensetudiantsBean fiche) throws AddToDataSourceException {
        // Collects the key the database generates for the new row, because add does not send an ID
        // column.
        KeyHolder keyHolder = new GeneratedKeyHolder();
        try{
            namedParameterJdbcTemplate.update(
                    "insert into ANNUAIREANCIENSETUDIANTS " + ALL_FIELDS +
                            " values " +
                            ALL_PARAMS, getParameters(fiche), keyHolder);
            // The bean passed in receives the generated id and is returned itself, so a caller
            // holding the same reference also sees the new id.
            fiche.setId(keyHolder.getKey().longValue());
            return fiche;
        }catch(DataAccessException dae){
            // Any DataAccessException from the insert is rethrown as AddToDataSourceException. The
            // message includes the bean's toString and the original exception is kept as the
            // cause.
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"ANNUAIRE\"", fiche.toString()), dae);
        }
    }

    @Override
    public AnnuaireanciensetudiantsBean update(AnnuaireanciensetudiantsBean fiche) throws UpdateToDataSourceException {
        try{
            // Overwrites every mapped column of the row whose id matches :id. The affected-row
            // count is not checked, so an id that matches no row still returns the bean without an
            // exception.
            namedParameterJdbcTemplate.update(
                    "UPDATE ANNUAIREANCIENSETUDIANTS SET " +
                            "CIVILITE = :civilite, " +
                            "NOM = :nom, " +
                            "PRENOM = :prenom, " +
                            "DATE_NAISSANCE = :dateNaissance, " +
                            "CODE_RATTACHEMENT_AUTRES = :codeRattachementAutres, " +
                            "DIPLOMES_OBTENUS = :diplomesObtenus, " +
                            "ANNEE_DIPLOME = :anneeDiplome, " +
                            "FONCTION_ACTUELLE = :fonctionActuelle, " +
                            "ADRESSE_MAIL = :adresseMail, " +
                            "CONTACT = :contact, " +
                            "LISTE_ROUGE = :listeRouge, " +
                            "CV = :cv, " +
                            "SECTEURS_ACTIVITES = :secteursActivites, " +
                            "ADRESSE_SITE_PERSO = :adresseSitePerso, " +
                            "COMPLEMENTS = :complements, " +
                            "DATE_SUPPRESSION = :dateSuppression, " +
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
                            "DIFFUSION_PUBLIC_VISE_RESTRICTION = :diffusionPublicViseRestriction " +
                            "WHERE ID_ANNUAIREANCIENSETUDIANTS = :id",
                    getParameters(fiche));
            // The same bean instance is returned, unchanged by the statement.
            return fiche;
        }catch(DataAccessException dae){
            // Only the id goes into the message here, unlike add, which includes the whole bean's
            // toString.
            throw new UpdateToDataSourceException(String.format("Unable to update ANNUAIRE with id %s", fiche.getId()), dae);
        }
    }

    @Override
    public AnnuaireanciensetudiantsBean addWithForcedId(AnnuaireanciensetudiantsBean bean) {
        try{
            // Inserts with the id taken from the bean through :id instead of a generated key. No
            // KeyHolder is used, and the bean is returned as given.
            namedParameterJdbcTemplate.update(
                    "insert into ANNUAIREANCIENSETUDIANTS (ID_ANNUAIREANCIENSETUDIANTS, CIVILITE, NOM, PRENOM, DATE_NAISSANCE, CODE_RATTACHEMENT_AUTRES, DIPLOMES_OBTENUS, ANNEE_DIPLOME, " +
                            "FONCTION_ACTUELLE, ADRESSE_MAIL, " +
                            "CONTACT, LISTE_ROUGE, CV, SECTEURS_ACTIVITES, ADRESSE_SITE_PERSO, COMPLEMENTS, DATE_SUPPRESSION, " +
                            "CODE, CODE_RUBRIQUE, META_KEYWORDS, META_DESCRIPTION, TITRE_ENCADRE, CONTENU_ENCADRE, ENCADRE_RECHERCHE, " +
                            "ENCADRE_RECHERCHE_BIS, DATE_ALERTE, MESSAGE_ALERTE, DATE_CREATION, DATE_PROPOSITION, " +
                            "DATE_VALIDATION, DATE_MODIFICATION, CODE_REDACTEUR, CODE_VALIDATION, LANGUE, ETAT_OBJET, NB_HITS, DIFFUSION_PUBLIC_VISE, " +
                            "DIFFUSION_MODE_RESTRICTION, DIFFUSION_PUBLIC_VISE_RESTRICTION, " +
                            "CODE_RATTACHEMENT) values " +
                            "(:id, :civilite, :nom, :prenom, :dateNaissance, :codeRattachementAutres, :diplomesObtenus, :anneeDiplome, " +
                            ":fonctionActuelle, :adresseMail, " +
                            ":contact, :listeRouge, :cv, :secteursActivites, :adresseSitePerso, :complements, :dateSuppression, " +
                            ":code, :codeRubrique, :metaKeywords, :metaDescription, :titreEncadre, :contenuEncadre , :encadreRecherche, " +
                            ":encadreRechercheBis, :dateAlerte, :messageAlerte, :dateCreation, :dateProposition, " +
                            ":dateValidation, :dateModification, :codeRedacteur, :codeValidation, :langue, :etatObjet, :nbHits, :diffusionPublicVise, " +
                            ":diffusionModeRestriction, :diffusionPublicViseRestriction, " +
                            ":codeRattachement)", getParameters(bean));
            return bean;
        }catch(DataAccessException dae){
            // This path wraps failures the same way add does.
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"ANNUAIRE\"", bean.toString()), dae);
        }
    }

    /**
     * Returns only rows whose state equals EtatFiche.EN_LIGNE, optionally narrowed by rubric code
     * and language, and sorts them by NOM. For example, codeRubrique "R1" with a blank langue
     * gives " WHERE T1.ETAT_OBJET = :etat AND T1.CODE_RUBRIQUE = :codeRubrique  ORDER BY T1.NOM
     * ASC".
     */
    @SuppressWarnings("unused")
    public List<AnnuaireanciensetudiantsBean> selectParCodeRubrique(String codeRubrique, String langue) throws DataSourceException {
        // columnsNameForRequest is read in the format call below, so initColumns must run before
        // the query string is built.
        initColumns();
        final MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        // The state condition is always present, so each optional filter can begin with AND
        // without any check.
        StringBuilder request = new StringBuilder(" WHERE T1.ETAT_OBJET = :etat ");
        parameterSource.addValue("etat", EtatFiche.EN_LIGNE.getEtat(), Types.VARCHAR);
        if (StringUtils.isNotBlank(codeRubrique)) {
            request.append("AND T1.CODE_RUBRIQUE = :codeRubrique ");
            parameterSource.addValue("codeRubrique", codeRubrique, Types.VARCHAR);
        }
        if (StringUtils.isNotBlank(langue)) {
            request.append("AND T1.LANGUE = :langue ");
            parameterSource.addValue("langue", langue, Types.VARCHAR);
        }
        request.append(" ORDER BY T1.NOM ASC");
        // The table name is quoted with backticks, and DISTINCT removes duplicate rows from the
        // result.
        String query = String.format("select DISTINCT %s from `%s` T1 ", columnsNameForRequest, tableName) + request.toString();
        return select(query, parameterSource);
    }

    /**
     * Each non-blank argument adds one equality condition, and the conditions are joined with AND.
     * When all three arguments are blank, or etat is "0000", the query has no WHERE clause at all
     * and returns every row ordered by NOM.
     */
    public List<AnnuaireanciensetudiantsBean> selectCodeLangueEtat(String code, String langue, String etat) throws DataSourceException {
        initColumns();
        final MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        StringBuilder request = new StringBuilder();
        if (StringUtils.isNotBlank(code)) {
            request.append(" T1.CODE = :code ");
            parameterSource.addValue("code", code, Types.VARCHAR);
        }
        if (StringUtils.isNotBlank(langue)) {
            // AND is added only when an earlier condition is already in the builder, so the first
            // condition never gets a leading AND.
            if (request.length() > 0) {
                request.append(" AND ");
            }
            request.append(" T1.LANGUE = :langue ");
            parameterSource.addValue("langue", langue, Types.VARCHAR);
        }
        // A state value of "0000" is handled like a blank state: no ETAT_OBJET condition and no
        // etat parameter are added.
        if (StringUtils.isNotBlank(etat) && !"0000".equals(etat)) {
            if (request.length() > 0) {
                request.append(" AND ");
            }
            request.append(" T1.ETAT_OBJET = :etat ");
            parameterSource.addValue("etat", etat, Types.VARCHAR);
        }
        if (request.length() > 0) {
            // WHERE is put at the front only after the conditions are known. For example, code
            // "X", blank langue and etat "0003" produce " WHERE  T1.CODE = :code  AND
            // T1.ETAT_OBJET = :etat ".
            request.insert(0, " WHERE ");
        }
        // The ordering is appended in every case, with or without a WHERE clause.
        request.append(" ORDER BY T1.NOM ASC");
        String query = String.format("select DISTINCT %s from `%s` T1 ", columnsNameForRequest, tableName) + request.toString();
        return select(query, parameterSource);
    }

}

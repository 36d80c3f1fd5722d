/*
 * Stores and reads course records in the COURS table through the named-parameter JDBC template
 * inherited from AbstractFicheDAO. The constructor sets the table name and a row mapper for the
 * course-specific columns. getParameters builds the single parameter source that add, update and
 * addWithForcedId all bind against the same column lists. add lets the database assign ID_COURS
 * and copies the generated key back into the bean, while addWithForcedId writes the bean's own id.
 * The two select methods build a WHERE clause from optional filters, call initColumns before
 * reading columnsNameForRequest, and hand the query to the inherited select.
 */
package com.quanetra.objetspartages.dao.impl;

import com.jsbsoft.jtf.datasource.exceptions.AddToDataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.DataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.UpdateToDataSourceException;
import com.quanetra.objetspartages.bean.CoursBean;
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
 * The shared members tableName, rowMapper and namedParameterJdbcTemplate come from the parent
 * class; this class assigns the first two in its constructor and uses the template in every write.
 */
public class CoursDAO extends AbstractFicheDAO<CoursBean> {

    /**
     * Column list for the generated-id insert. Its order must match ALL_PARAMS entry for entry,
     * since the nth column receives the nth placeholder. A new column must be added at the same
     * position in both lists, and also to the UPDATE and forced-id statements below, which spell
     * the columns out again.
     */
    private static final String ALL_FIELDS = "(LIBELLE_COURT, LIBELLE_LONG, CREDIT_ECTS, DISCIPLINE, " +
            "CODE_RATTACHEMENT_AUTRES, CODE_RESPONSABLE, COMPLEMENTS_RESPONSABLE, COORDONNEES, VOLUME_HORAIRE_CM, " +
            "VOLUME_HORAIRE_TD, VOLUME_HORAIRE_TP, VOLUME_HORAIRE_PROJET, VOLUME_HORAIRE_STAGE, VOLUME_HORAIRE_DS, " +
            "COEF_TP, COEF_DS, OBJECTIFS, CALENDRIER, CONTENU, BIBLIOGRAPHIE, CONTROLE_CONNAISSANCES, COMPLEMENTS, " +
            "RATTACHEMENT_BANDEAU, CODE, CODE_RUBRIQUE, CODE_RATTACHEMENT, META_KEYWORDS, META_DESCRIPTION, " +
            "TITRE_ENCADRE, CONTENU_ENCADRE, ENCADRE_RECHERCHE, ENCADRE_RECHERCHE_BIS, DATE_ALERTE, MESSAGE_ALERTE, " +
            "DATE_CREATION, DATE_PROPOSITION, DATE_VALIDATION, DATE_MODIFICATION, CODE_REDACTEUR, CODE_VALIDATION, " +
            "LANGUE, ETAT_OBJET, NB_HITS, DIFFUSION_PUBLIC_VISE, DIFFUSION_MODE_RESTRICTION, " +
            "DIFFUSION_PUBLIC_VISE_RESTRICTION)";

    /**
     * Placeholders for ALL_FIELDS. Each name must be bound by getParameters or by the helper it
     * starts from; otherwise the template rejects the statement for a missing parameter value,
     * which add reports as an AddToDataSourceException.
     */
    private static final String ALL_PARAMS = "(:libelleCourt, :libelleLong, :creditEcts, :discipline, :codeRattachementAutres, " +
            ":codeResponsable, :complementsResponsable, :coordonnees, :volumeHoraireCm, :volumeHoraireTd, " +
            ":volumeHoraireTp, :volumeHoraireProjet, :volumeHoraireStage, :volumeHoraireDs, :coefTp, :coefDs, " +
            ":objectifs, :calendrier, :contenu, :bibliographie, :controleConnaissances, :complements, :rattachementBandeau, " +
            ":code, :codeRubrique, :codeRattachement, :metaKeywords, :metaDescription, " +
            ":titreEncadre, :contenuEncadre, :encadreRecherche, :encadreRechercheBis, " +
            ":dateAlerte, :messageAlerte, :dateCreation, :dateProposition, :dateValidation, :dateModification, " +
            ":codeRedacteur, :codeValidation, :langue, :etatObjet, :nbHits, " +
            ":diffusionPublicVise, :diffusionModeRestriction, :diffusionPublicViseRestriction)";

    public CoursDAO(){
        // The inherited select helpers use this name, but the insert and update statements in this
        // class write COURS literally, so renaming the table means changing both places.
        tableName = "COURS";
        // mapRowFiche reads only ID_COURS and the course-specific columns; the shared columns
        // listed in ALL_FIELDS, such as CODE or ETAT_OBJET, are not set in this method.
        rowMapper =  new RestrictionFicheUnivRowMapper<CoursBean>() {
            @Override
            public CoursBean mapRowFiche(ResultSet rs, int rowNum) throws SQLException {
                CoursBean coursBean = new CoursBean();

                coursBean.setId(rs.getLong("ID_COURS"));
                coursBean.setLibelleCourt(rs.getString("LIBELLE_COURT"));
                coursBean.setLibelleLong(rs.getString("LIBELLE_LONG"));
                // Credits, hourly volumes and coefficients are read with getString, so no numeric
                // conversion happens here and a NULL column becomes null in the bean rather than
                // 0.
                coursBean.setCreditEcts(rs.getString("CREDIT_ECTS"));
                coursBean.setDiscipline(rs.getString("DISCIPLINE"));
                coursBean.setCodeRattachementAutres(rs.getString("CODE_RATTACHEMENT_AUTRES"));
                coursBean.setCodeResponsable(rs.getString("CODE_RESPONSABLE"));
                coursBean.setComplementsResponsable(rs.getString("COMPLEMENTS_RESPONSABLE"));
                coursBean.setCoordonnees(rs.getString("COORDONNEES"));
                coursBean.setVolumeHoraireCm(rs.getString("VOLUME_HORAIRE_CM"));
                coursBean.setVolumeHoraireTd(rs.getString("VOLUME_HORAIRE_TD"));
                coursBean.setVolumeHoraireTp(rs.getString("VOLUME_HORAIRE_TP"));
                coursBean.setVolumeHoraireProjet(rs.getString("VOLUME_HORAIRE_PROJET"));
                coursBean.setVolumeHoraireStage(rs.getString("VOLUME_HORAIRE_STAGE"));
                coursBean.setVolumeHoraireDs(rs.getString("VOLUME_HORAIRE_DS"));
                coursBean.setCoefTp(rs.getString("COEF_TP"));
                coursBean.setCoefDs(rs.getString("COEF_DS"));
                coursBean.setObjectifs(rs.getString("OBJECTIFS"));
                coursBean.setCalendrier(rs.getString("CALENDRIER"));
                coursBean.setContenu(rs.getString("CONTENU"));
                coursBean.setBibliographie(rs.getString("BIBLIOGRAPHIE"));
                coursBean.setControleConnaissances(rs.getString("CONTROLE_CONNAISSANCES"));
                coursBean.setComplements(rs.getString("COMPLEMENTS"));
                coursBean.setRattachementBandeau(rs.getString("RATTACHEMENT_BANDEAU"));

                return coursBean;
            }
        };

    }

    /**
     * Builds the parameter source shared by all three write statements. It starts from the
     * helper's source for the common record fields, then adds one value per course column with an
     * explicit JDBC type: VARCHAR for short values and LONGVARCHAR for long text. The statements
     * also bind :id, :code, :etatObjet and other shared names that are not added here, so they
     * rely on that helper's source.
     */
    private SqlParameterSource getParameters(CoursBean fiche) {
        MapSqlParameterSource parameters = FicheUnivParameterSourceUtils.getParamFromRestrictionFicheBean(fiche);

        parameters.addValue("libelleCourt", fiche.getLibelleCourt(), Types.VARCHAR);
        parameters.addValue("libelleLong", fiche.getLibelleLong(), Types.LONGVARCHAR);
        parameters.addValue("creditEcts", fiche.getCreditEcts(), Types.VARCHAR);
        parameters.addValue("discipline", fiche.getDiscipline(), Types.LONGVARCHAR);
        parameters.addValue("codeRattachementAutres", fiche.getCodeRattachementAutres(), Types.LONGVARCHAR);
        parameters.addValue("codeResponsable", fiche.getCodeResponsable(), Types.VARCHAR);
        parameters.addValue("complementsResponsable", fiche.getComplementsResponsable(), Types.LONGVARCHAR);
        parameters.addValue("coordonnees", fiche.getCoordonnees(), Types.LONGVARCHAR);
        parameters.addValue("volumeHoraireCm", fiche.getVolumeHoraireCm(), Types.VARCHAR);
        parameters.addValue("volumeHoraireTd", fiche.getVolumeHoraireTd(), Types.VARCHAR);
        parameters.addValue("volumeHoraireTp", fiche.getVolumeHoraireTp(), Types.VARCHAR);
        parameters.addValue("volumeHoraireProjet", fiche.getVolumeHoraireProjet(), Types.VARCHAR);
        parameters.addValue("volumeHoraireStage", fiche.getVolumeHoraireStage(), Types.VARCHAR);
        parameters.addValue("volumeHoraireDs", fiche.getVolumeHoraireDs(), Types.VARCHAR);
        parameters.addValue("coefTp", fiche.getCoefTp(), Types.VARCHAR);
        parameters.addValue("coefDs", fiche.getCoefDs(), Types.VARCHAR);
        parameters.addValue("objectifs", fiche.getObjectifs(), Types.LONGVARCHAR);
        parameters.addValue("calendrier", fiche.getCalendrier(), Types.LONGVARCHAR);
        parameters.addValue("contenu", fiche.getContenu(), Types.LONGVARCHAR);
        parameters.addValue("bibliographie", fiche.getBibliographie(), Types.LONGVARCHAR);
        parameters.addValue("controleConnaissances", fiche.getControleConnaissances(), Types.LONGVARCHAR);
        parameters.addValue("complements", fiche.getComplements(), Types.LONGVARCHAR);
        parameters.addValue("rattachementBandeau", fiche.getRattachementBandeau(), Types.VARCHAR);

        return parameters;
    }

    /**
     * Inserts through ALL_FIELDS and ALL_PARAMS, which leave out ID_COURS, so the database assigns
     * the id. The KeyHolder collects the generated key, and any id set on the bean before the call
     * is overwritten.
     */
    @Override
    public CoursBean add(CoursBean fiche) throws AddToDataSourceException {
        KeyHolder holder = new GeneratedKeyHolder();

        try {
            namedParameterJdbcTemplate.update("insert into COURS " + ALL_FIELDS + " values " +
                            ALL_PARAMS,
                    getParameters(fiche),
                    holder
            );
            // The same bean that was passed in is returned, now carrying the generated id read as
            // a long.
            fiche.setId(holder.getKey().longValue());
            return fiche;
        } catch (DataAccessException dae) {
            // Any DataAccessException is rethrown with the bean's toString in the message and the
            // original exception as cause.
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"COURS\"", fiche.toString()), dae);
        }
    }

    /**
     * Rewrites every column of the row whose ID_COURS equals the bean's id, using the same
     * parameters as add plus :id. The count of changed rows is not read, so an id that matches no
     * row returns the bean without an error. A DataAccessException becomes an
     * UpdateToDataSourceException that names the id.
     */
    @Override
    public CoursBean update(CoursBean fiche) throws UpdateToDataSourceException {
        try {
            // Each SET entry pairs a column with the same placeholder it has in ALL_FIELDS and
            // ALL_PARAMS. A column added to those lists must also be added here, or updates leave
            // that column unchanged.
            namedParameterJdbcTemplate.update(
                    "UPDATE COURS SET " +
                            "LIBELLE_COURT = :libelleCourt, " +
                            "LIBELLE_LONG = :libelleLong," +
                            "CREDIT_ECTS = :creditEcts," +
                            "DISCIPLINE = :discipline," +
                            "CODE_RATTACHEMENT_AUTRES = :codeRattachementAutres," +
                            "CODE_RESPONSABLE = :codeResponsable," +
                            "COMPLEMENTS_RESPONSABLE = :complementsResponsable," +
                            "COORDONNEES = :coordonnees," +
                            "VOLUME_HORAIRE_CM = :volumeHoraireCm," +
                            "VOLUME_HORAIRE_TD = :volumeHoraireTd," +
                            "VOLUME_HORAIRE_TP = :volumeHoraireTp," +
                            "VOLUME_HORAIRE_PROJET = :volumeHoraireProjet," +
                            "VOLUME_HORAIRE_STAGE = :volumeHoraireStage," +
                            "VOLUME_HORAIRE_DS = :volumeHoraireDs," +
                            "COEF_TP = :coefTp," +
                            "COEF_DS = :coefDs," +
                            "OBJECTIFS = :objectifs," +
                            "CALENDRIER = :calendrier," +
                            "CONTENU = :contenu," +
                            "BIBLIOGRAPHIE = :bibliographie," +
                            "CONTROLE_CONNAISSANCES = :controleConnaissances," +
                            "COMPLEMENTS = :complements," +
                            "RATTACHEMENT_BANDEAU = :rattachementBandeau, " +
                            "CODE = :code, " +
                            "CODE_RUBRIQUE = :codeRubrique, " +
                            "CODE_RATTACHEMENT = :codeRattachement,  " +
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
                            "  WHERE ID_COURS = :id",
                    getParameters(fiche)
            );

            return fiche;
        } catch (DataAccessException dae) {
            throw new UpdateToDataSourceException(String.format("Unable to update COURS with id %s", fiche.getId()), dae);
        }
    }

    /**
     * Inserts with the bean's own id in ID_COURS instead of a generated one. ID_COURS comes first
     * in the column list and :id first among the values. No key is read back, so the bean is
     * returned as given, and a DataAccessException is rethrown as AddToDataSourceException, as in
     * add.
     */
    @Override
    public CoursBean addWithForcedId(CoursBean bean) {
        try {
            namedParameterJdbcTemplate.update("insert into COURS (ID_COURS, LIBELLE_COURT, LIBELLE_LONG, CREDIT_ECTS, DISCIPLINE, " +
                            "CODE_RATTACHEMENT_AUTRES, CODE_RESPONSABLE, COMPLEMENTS_RESPONSABLE, COORDONNEES, VOLUME_HORAIRE_CM, " +
                            "VOLUME_HORAIRE_TD, VOLUME_HORAIRE_TP, VOLUME_HORAIRE_PROJET, VOLUME_HORAIRE_STAGE, VOLUME_HORAIRE_DS, " +
                            "COEF_TP, COEF_DS, OBJECTIFS, CALENDRIER, CONTENU, BIBLIOGRAPHIE, CONTROLE_CONNAISSANCES, COMPLEMENTS, " +
                            "RATTACHEMENT_BANDEAU, CODE, CODE_RUBRIQUE, CODE_RATTACHEMENT, META_KEYWORDS, META_DESCRIPTION, " +
                            "TITRE_ENCADRE, CONTENU_ENCADRE, ENCADRE_RECHERCHE, ENCADRE_RECHERCHE_BIS, DATE_ALERTE, MESSAGE_ALERTE, " +
                            "DATE_CREATION, DATE_PROPOSITION, DATE_VALIDATION, DATE_MODIFICATION, CODE_REDACTEUR, CODE_VALIDATION, " +
                            "LANGUE, ETAT_OBJET, NB_HITS, DIFFUSION_PUBLIC_VISE, DIFFUSION_MODE_RESTRICTION, " +
                            "DIFFUSION_PUBLIC_VISE_RESTRICTION)" + " values " +
                            "(:id, :libelleCourt, :libelleLong, :creditEcts, :discipline, :codeRattachementAutres, " +
                            ":codeResponsable, :complementsResponsable, :coordonnees, :volumeHoraireCm, :volumeHoraireTd, " +
                            ":volumeHoraireTp, :volumeHoraireProjet, :volumeHoraireStage, :volumeHoraireDs, :coefTp, :coefDs, " +
                            ":objectifs, :calendrier, :contenu, :bibliographie, :controleConnaissances, :complements, :rattachementBandeau, " +
                            ":code, :codeRubrique, :codeRattachement, :metaKeywords, :metaDescription, " +
                            ":titreEncadre, :contenuEncadre, :encadreRecherche, :encadreRechercheBis, " +
                            ":dateAlerte, :messageAlerte, :dateCreation, :dateProposition, :dateValidation, :dateModification, " +
                            ":codeRedacteur, :codeValidation, :langue, :etatObjet, :nbHits, " +
                            ":diffusionPublicVise, :diffusionModeRestriction, :diffusionPublicViseRestriction)",
                    getParameters(bean)
            );

            return bean;
        } catch (DataAccessException dae) {
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"COURS\"", bean.toString()), dae);
        }
    }
    /**
     * Returns online courses only: the EtatFiche.EN_LIGNE state filter is always applied. Rubrique
     * and language conditions are added only when not blank, so null, empty or whitespace
     * arguments widen the search instead of matching empty columns. Rows are distinct and sorted
     * by LIBELLE_LONG.
     */
    public List<CoursBean> selectParCodeRubrique(String codeRubrique, String langue) throws DataSourceException {
        // Called before columnsNameForRequest is read in the format call below; keep that order.
        initColumns();
        MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        // The state condition opens the clause, so each optional condition below can simply start
        // with AND.
        StringBuilder request = new StringBuilder(" WHERE T1.ETAT_OBJET = :etat ");
        parameterSource.addValue("etat", EtatFiche.EN_LIGNE.getEtat(), Types.VARCHAR);

        // For codeRubrique "R1" and a blank langue, the clause becomes " WHERE T1.ETAT_OBJET =
        // :etat AND T1.CODE_RUBRIQUE = :codeRubrique  ORDER BY T1.LIBELLE_LONG ASC". Each appended
        // condition ends with a space so that the next keyword stays separated.
        if (StringUtils.isNotBlank(codeRubrique)) {
            request.append("AND T1.CODE_RUBRIQUE = :codeRubrique ");
            parameterSource.addValue("codeRubrique", codeRubrique, Types.VARCHAR);
        }
        if (StringUtils.isNotBlank(langue)) {
            request.append("AND T1.LANGUE = :langue ");
            parameterSource.addValue("langue", langue, Types.VARCHAR);
        }
        request.append(" ORDER BY T1.LIBELLE_LONG ASC");

        // The clauses refer to the T1 alias defined here, and the table name is wrapped in
        // backquotes, which is MySQL-style identifier quoting.
        String query = String.format("select DISTINCT %s from `%s` T1 ", columnsNameForRequest, tableName) + request.toString();
        return select(query, parameterSource);
    }

    /**
     * Filters on any combination of code, language and state, and drops the condition for each
     * blank argument. When all three are dropped, no WHERE is written and every row of the table
     * is returned, sorted by LIBELLE_COURT.
     */
    public List<CoursBean> selectCodeLangueEtat(String code, String langue, String etat) throws DataSourceException {
        initColumns();
        MapSqlParameterSource parameterSource = new MapSqlParameterSource();
        final StringBuilder request = new StringBuilder();

        if (StringUtils.isNotBlank(code)) {
            request.append(" T1.CODE = :code ");
            parameterSource.addValue("code", code, Types.VARCHAR);
        }
        if (StringUtils.isNotBlank(langue)) {
            // AND is written only when a condition already exists, so the first condition present
            // never starts with AND.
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

        // WHERE is prepended only once it is known that some condition exists. For a blank code,
        // langue "L" and etat "0000", the result is " WHERE  T1.LANGUE = :langue  ORDER BY
        // T1.LIBELLE_COURT ASC".
        if (request.length() > 0) request.insert(0, " WHERE ");
        request.append(" ORDER BY T1.LIBELLE_COURT ASC");

        String query = String.format("select DISTINCT %s from `%s` T1 ", columnsNameForRequest, tableName) + request.toString();

        return select(query, parameterSource);
    }
}

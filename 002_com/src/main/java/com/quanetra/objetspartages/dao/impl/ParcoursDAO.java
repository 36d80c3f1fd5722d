/*
 * Stores and reads records in the PARCOURS table with the named-parameter JDBC template from
 * AbstractLegacyDAO. The constructor sets the table name and a row mapper covering all seven
 * columns, and getParameters builds the one parameter source that add and update both bind.
 * getByMetaId returns every record attached to one meta id in INCREMENT order.
 */
package com.quanetra.objetspartages.dao.impl;

import com.jsbsoft.jtf.datasource.dao.impl.mysql.AbstractLegacyDAO;
import com.jsbsoft.jtf.datasource.exceptions.AddToDataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.DataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.UpdateToDataSourceException;
import com.quanetra.objetspartages.bean.ParcoursBean;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;

public class ParcoursDAO extends AbstractLegacyDAO<ParcoursBean> {

    /**
     * Column order must match ALL_PARAMS position by position. TYPE is backquoted here and in
     * update, which is MySQL-style identifier quoting, while the row mapper reads it unquoted by
     * label.
     */
    private static final String ALL_FIELDS = "(LIBELLE, `TYPE`, LISTE_UEUP, CODE_FORMATION, INCREMENT, ID_META)";

    private static final String ALL_PARAMS = "(:libelle, :type, :listeUeup, :codeFormation, :increment, :idMeta)";

    public static String ID_BEAN = "parcoursDAO";

    public ParcoursDAO(){
        tableName = "PARCOURS";
        rowMapper =  new RowMapper<ParcoursBean>() {
            @Override
            public ParcoursBean mapRow(ResultSet resultSet, int i) throws SQLException {
                ParcoursBean parcoursBean = new ParcoursBean();

                parcoursBean.setId(resultSet.getLong("ID_PARCOURS"));
                parcoursBean.setLibelle(resultSet.getString("LIBELLE"));
                parcoursBean.setType(resultSet.getString("TYPE"));
                parcoursBean.setListeUeup(resultSet.getString("LISTE_UEUP"));
                parcoursBean.setCodeFormation(resultSet.getString("CODE_FORMATION"));
                // getInt and getLong return 0 for SQL NULL, so a missing INCREMENT or ID_META
                // appears as 0 in the bean.
                parcoursBean.setIncrement(resultSet.getInt("INCREMENT"));
                parcoursBean.setIdMeta(resultSet.getLong("ID_META"));

                return parcoursBean;
            }
        };

    }

    /**
     * No explicit SQL types are given, so the template derives them from the Java values. :id is
     * included for update, and the insert does not reference it.
     */
    private SqlParameterSource getParameters(ParcoursBean parcoursBean) {
        MapSqlParameterSource parameters = new MapSqlParameterSource("id", parcoursBean.getId());

        parameters.addValue("libelle", parcoursBean.getLibelle());
        parameters.addValue("type", parcoursBean.getType());
        parameters.addValue("listeUeup", parcoursBean.getListeUeup());
        parameters.addValue("codeFormation", parcoursBean.getCodeFormation());
        parameters.addValue("increment", parcoursBean.getIncrement());
        parameters.addValue("idMeta", parcoursBean.getIdMeta());

        return parameters;
    }

    /**
     * ID_PARCOURS is left out of the insert so the database generates it. The bean's id is then
     * replaced by the generated key and the same bean is returned. Failures become an
     * AddToDataSourceException carrying the bean's toString.
     */
    @Override
    public ParcoursBean add(ParcoursBean parcoursBean) throws AddToDataSourceException {
        KeyHolder holder = new GeneratedKeyHolder();

        try {
            namedParameterJdbcTemplate.update("insert into PARCOURS " + ALL_FIELDS + " values " +
                            ALL_PARAMS,
                    getParameters(parcoursBean),
                    holder
            );
            parcoursBean.setId(holder.getKey().longValue());
            return parcoursBean;
        } catch (DataAccessException dae) {
            throw new AddToDataSourceException(String.format("Unable to add [%s] to table \"PARCOURS\"", parcoursBean.toString()), dae);
        }
    }

    /**
     * Overwrites all six data columns of the row matching the bean's id. The updated-row count is
     * not read, so an unknown id returns normally.
     */
    @Override
    public ParcoursBean update(ParcoursBean parcoursBean) throws UpdateToDataSourceException {
        try {
            namedParameterJdbcTemplate.update(
                    "UPDATE PARCOURS SET " + "LIBELLE = :libelle, `TYPE` = :type, LISTE_UEUP = :listeUeup, " +
                            "CODE_FORMATION = :codeFormation, INCREMENT = :increment, ID_META = :idMeta" +
                            " WHERE ID_PARCOURS = :id",
                    getParameters(parcoursBean)
            );

            return parcoursBean;
        } catch (DataAccessException dae) {
            throw new UpdateToDataSourceException(String.format("Unable to update PARCOURS with id %s", parcoursBean.getId()), dae);
        }
    }

    /**
     * Returns the records whose ID_META equals idMeta, ordered by INCREMENT, or an empty list when
     * none match. A null idMeta yields ID_META = NULL, which matches no row under SQL rules.
     * Errors are rethrown as DataSourceException, which this method throws without declaring it,
     * so that exception is unchecked.
     */
    public List<ParcoursBean> getByMetaId(Long idMeta){
        List<ParcoursBean> parcoursBeans = new ArrayList<>();
        try {
            MapSqlParameterSource params = new MapSqlParameterSource("idMeta", idMeta);

            parcoursBeans = namedParameterJdbcTemplate.query("SELECT * FROM PARCOURS " +
                "WHERE ID_META = :idMeta ORDER BY INCREMENT", params, rowMapper);
        }catch (DataAccessException dae){
            throw new DataSourceException(String.format("An error occured requesting for PARCOURS row width id meta %d in the database", idMeta), dae);
        }
        return parcoursBeans;
    }
}

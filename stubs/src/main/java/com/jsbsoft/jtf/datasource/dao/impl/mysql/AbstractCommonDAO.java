/*
 * Stand-in for the K-Sup host: what every DAO shares, over the DataSource of the settings. The id column of
 * table X is ID_X.
 */
package com.jsbsoft.jtf.datasource.dao.impl.mysql;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.datasource.exceptions.AddToDataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.DataSourceException;
import com.jsbsoft.jtf.datasource.exceptions.UpdateToDataSourceException;
import com.univ.objetspartages.bean.AbstractPersistenceBean;

import java.util.List;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.namedparam.SqlParameterSource;

public abstract class AbstractCommonDAO<T extends AbstractPersistenceBean> {

    protected String tableName;

    protected RowMapper<T> rowMapper;

    protected NamedParameterJdbcTemplate namedParameterJdbcTemplate = new NamedParameterJdbcTemplate(ApplicationContextManager.getDataSource());

    public abstract T add(T bean) throws AddToDataSourceException;

    public abstract T update(T bean) throws UpdateToDataSourceException;

    public T getById(final Long id) {
        final List<T> resultat = select(String.format("select T1.* from `%s` T1 where T1.ID_%s = :id", tableName, tableName), new MapSqlParameterSource("id", id));
        return resultat.isEmpty() ? null : resultat.get(0);
    }

    public void delete(final Long id) {
        try {
            namedParameterJdbcTemplate.update(String.format("delete from `%s` where ID_%s = :id", tableName, tableName), new MapSqlParameterSource("id", id));
        } catch (DataAccessException dae) {
            throw new DataSourceException(String.format("Unable to delete from %s the row %d", tableName, id), dae);
        }
    }

    /**
     * Renvoie les lignes de la table, la requête finissant par le suffixe donné (where, order by)
     */
    public List<T> select(final String sqlSuffix) {
        return select(String.format("select T1.* from `%s` T1 %s", tableName, sqlSuffix), new MapSqlParameterSource());
    }

    public List<T> select(final String query, final SqlParameterSource params) {
        try {
            return namedParameterJdbcTemplate.query(query, params, rowMapper);
        } catch (DataAccessException dae) {
            throw new DataSourceException(String.format("Unable to select from %s", tableName), dae);
        }
    }
}

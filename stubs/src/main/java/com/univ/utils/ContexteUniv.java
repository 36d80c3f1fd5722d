/*
 * Stand-in for the K-Sup host: the context of the current request, opened by the start (or a test) and closed
 * after it (the context it opened in gets current again): a connection of the settings' DataSource and the request's data.
 */
package com.univ.utils;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.database.OMContext;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class ContexteUniv implements OMContext, AutoCloseable {

    private final Map<String, Object> datas = new HashMap<>();

    private final Connection connection;

    private final ContexteUniv contextePrecedent = ContexteUtil.getContexteUniv();

    public ContexteUniv() throws SQLException {
        connection = ApplicationContextManager.getDataSource().getConnection();
        ContexteUtil.setContexteUniv(this);
    }

    public Map<String, Object> getDatas() {
        return datas;
    }

    public Connection getConnection() {
        return connection;
    }

    public void close() throws SQLException {
        ContexteUtil.setContexteUniv(contextePrecedent);
        connection.close();
    }
}

/*
 * Stand-in for the K-Sup host: the context of a request, its connection and its data.
 */
package com.jsbsoft.jtf.database;

import java.sql.Connection;
import java.util.Map;

public interface OMContext {

    Map<String, Object> getDatas();

    Connection getConnection();
}

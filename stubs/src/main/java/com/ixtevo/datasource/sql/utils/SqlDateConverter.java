/*
 * Stand-in for the K-Sup host: conversions between java.util.Date and the JDBC date types, null kept as null.
 */
package com.ixtevo.datasource.sql.utils;

public class SqlDateConverter {

    public static java.util.Date fromDate(final java.sql.Date date) {
        return date == null ? null : new java.util.Date(date.getTime());
    }

    public static java.util.Date fromTimestamp(final java.sql.Timestamp timestamp) {
        return timestamp == null ? null : new java.util.Date(timestamp.getTime());
    }

    public static java.sql.Date toDate(final java.util.Date date) {
        return date == null ? null : new java.sql.Date(date.getTime());
    }

    public static java.sql.Timestamp toTimestamp(final java.util.Date date) {
        return date == null ? null : new java.sql.Timestamp(date.getTime());
    }
}

/*
 * Stand-in for the K-Sup host: a where clause.
 */
package com.univ.utils.sql.clause;

public class ClauseWhere {

    private String condition = "";

    public void setPremiereCondition(final String condition) {
        this.condition = condition;
    }

    public String formater() {
        return " WHERE " + condition;
    }
}

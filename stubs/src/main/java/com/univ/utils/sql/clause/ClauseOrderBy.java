/*
 * Stand-in for the K-Sup host: an order by clause.
 */
package com.univ.utils.sql.clause;

public class ClauseOrderBy {

    public enum SensDeTri {
        ASC, DESC
    }

    private final String colonne;

    private final SensDeTri sens;

    public ClauseOrderBy(final String colonne, final SensDeTri sens) {
        this.colonne = colonne;
        this.sens = sens;
    }

    public String formater() {
        return " ORDER BY " + colonne + " " + sens;
    }
}

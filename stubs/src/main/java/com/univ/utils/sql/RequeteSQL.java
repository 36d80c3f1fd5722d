/*
 * Stand-in for the K-Sup host: a request suffix, its where and order by clauses.
 */
package com.univ.utils.sql;

import com.univ.utils.sql.clause.ClauseOrderBy;
import com.univ.utils.sql.clause.ClauseWhere;

public class RequeteSQL {

    private ClauseWhere where;

    private ClauseOrderBy orderBy;

    public void where(final ClauseWhere where) {
        this.where = where;
    }

    public void orderBy(final ClauseOrderBy orderBy) {
        this.orderBy = orderBy;
    }

    public String formaterRequete() {
        return (where == null ? "" : where.formater()) + (orderBy == null ? "" : orderBy.formater());
    }
}

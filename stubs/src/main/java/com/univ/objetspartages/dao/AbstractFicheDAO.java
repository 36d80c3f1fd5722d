/*
 * Stand-in for the K-Sup host: a DAO of a fiche table.
 */
package com.univ.objetspartages.dao;

import com.jsbsoft.jtf.datasource.dao.impl.mysql.AbstractCommonDAO;
import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

public abstract class AbstractFicheDAO<T extends AbstractRestrictionFicheBean> extends AbstractCommonDAO<T> {

    protected String columnsNameForRequest;

    protected void initColumns() {
        columnsNameForRequest = "T1.*";
    }

    public abstract T addWithForcedId(T bean);
}

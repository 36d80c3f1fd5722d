/*
 * Stand-in for the K-Sup host: a DAO of a table that is not a fiche.
 */
package com.jsbsoft.jtf.datasource.dao.impl.mysql;

import com.univ.objetspartages.bean.AbstractPersistenceBean;

public abstract class AbstractLegacyDAO<T extends AbstractPersistenceBean> extends AbstractCommonDAO<T> {
}

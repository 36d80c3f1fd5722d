/*
 * Stand-in for the K-Sup host: an object over a persistence bean B and the DAO D that the extensions declare.
 */
package com.univ.objetspartages.om;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.datasource.dao.impl.mysql.AbstractCommonDAO;
import com.univ.objetspartages.bean.AbstractPersistenceBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractOm<B extends AbstractPersistenceBean, D extends AbstractCommonDAO<B>> implements Cloneable {

    protected B persistenceBean;

    protected D dao;

    private final Class<B> classeBean;

    private Iterator<B> resultats;

    @SuppressWarnings("unchecked")
    protected AbstractOm() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        final Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
        classeBean = (Class<B>) arguments[0];
        dao = ApplicationContextManager.getBean((Class<D>) arguments[1]);
        persistenceBean = nouveauBean();
    }

    protected B nouveauBean() {
        return classeBean.cast(ApplicationContextManager.instancier(classeBean.getName()));
    }

    public void setPersistenceBean(final B persistenceBean) {
        this.persistenceBean = persistenceBean;
    }

    /**
     * Sélectionne les lignes de la requête finissant par le suffixe donné ; nextItem() les parcourt.
     */
    public int select(final String sqlSuffix) throws Exception {
        return parcourir(dao.select(sqlSuffix));
    }

    protected int parcourir(final List<B> liste) {
        resultats = liste.iterator();
        return liste.size();
    }

    public boolean nextItem() throws Exception {
        if (resultats == null || !resultats.hasNext()) {
            resultats = null;
            return false;
        }
        persistenceBean = resultats.next();
        return true;
    }

    public void retrieve() throws Exception {
        final B bean = dao.getById(persistenceBean.getId());
        if (bean == null) {
            throw new Exception("retrieve : METHOD_NO_RESULTS");
        }
        persistenceBean = bean;
    }

    public void add() throws Exception {
        persistenceBean = dao.add(persistenceBean);
    }

    public void update() throws Exception {
        dao.update(persistenceBean);
    }

    /**
     * Renvoie la méta de l'objet (table META), d'id 0 s'il n'en a pas.
     */
    public Metatag getMeta() {
        return Metatag.lire(ReferentielObjets.getCodeObjetParClasse(getClass().getName()), persistenceBean.getId());
    }
}

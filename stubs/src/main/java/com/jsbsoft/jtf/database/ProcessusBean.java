/*
 * Stand-in for the K-Sup host: a processus (a screen flow of the back office), run once a request; it is the
 * context of that request.
 */
package com.jsbsoft.jtf.database;

import com.jsbsoft.jtf.core.GestionnaireProcessus;
import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.LangueUtil;
import com.univ.multisites.InfosSite;
import com.univ.utils.ContexteUtil;

import java.sql.Connection;
import java.util.Locale;
import java.util.Map;

public abstract class ProcessusBean implements OMContext {

    protected InfoBean infoBean;

    protected String ecranLogique;

    protected String action;

    protected int etat;

    public ProcessusBean(final InfoBean infoBean) {
        this.infoBean = infoBean;
    }

    /**
     * Traite la requête ; renvoie true quand le processus est fini.
     */
    public abstract boolean traiterAction() throws Exception;

    public GestionnaireProcessus getGp() {
        return new GestionnaireProcessus();
    }

    public Map<String, Object> getDatas() {
        return ContexteUtil.getContexteUniv().getDatas();
    }

    public Connection getConnection() {
        return ContexteUtil.getContexteUniv().getConnection();
    }

    public InfosSite getInfosSite() {
        return new InfosSite();
    }

    public Locale getLocale() {
        return LangueUtil.getDefaultLocale();
    }
}

/*
 * Stand-in for the K-Sup host: the session of the current user; its AUTORISATIONS come from the settings.
 */
package com.jsbsoft.jtf.core;

import com.univ.objetspartages.om.AutorisationBean;

import java.util.HashMap;
import java.util.Map;

public class SessionUtilisateur {

    private final Map<String, Object> infos = new HashMap<>();

    public SessionUtilisateur() {
        infos.put("AUTORISATIONS", AutorisationBean.getUtilisateurCourant());
    }

    public Map<String, Object> getInfos() {
        return infos;
    }
}

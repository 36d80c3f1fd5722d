/*
 * Stand-in for the K-Sup host: a permission, type/code/action.
 */
package com.univ.objetspartages.om;

public class PermissionBean {

    private final String chaine;

    public PermissionBean(final String type, final String code, final String action) {
        this.chaine = type + "/" + code + "/" + action;
    }

    /** La permission sous la forme type/code/action */
    public String getChaineSerialisee() {
        return chaine;
    }
}

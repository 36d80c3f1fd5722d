/*
 * Stand-in for the K-Sup host: the rights of the current user, from the settings user.webmaster ("1" or not) and
 * user.permissions (type/code/action, separated by ";"), or as a test gives them.
 */
package com.univ.objetspartages.om;

import com.kportal.core.config.PropertyHelper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class AutorisationBean {

    private final boolean webMaster;

    private final Set<String> permissions;

    public AutorisationBean(final boolean webMaster, final String permissions) {
        this.webMaster = webMaster;
        this.permissions = new HashSet<>(Arrays.asList(StringUtils.split(StringUtils.defaultString(permissions), ";")));
    }

    public static AutorisationBean getUtilisateurCourant() {
        return new AutorisationBean("1".equals(PropertyHelper.getCoreProperty("user.webmaster")), PropertyHelper.getCoreProperty("user.permissions"));
    }

    public boolean isWebMaster() {
        return webMaster;
    }

    public boolean possedePermission(final PermissionBean permission) {
        return permissions.contains(permission.getChaineSerialisee());
    }
}

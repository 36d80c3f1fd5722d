/*
 * Stand-in for the K-Sup host: a back-office module; its properties are those of its extension.
 */
package com.kportal.extension.module.composant;

import com.kportal.core.config.PropertyHelper;
import com.kportal.extension.module.IModule;
import com.univ.objetspartages.om.AutorisationBean;

public class Composant implements IModule {

    private String idExtension;

    public void setIdExtension(final String idExtension) {
        this.idExtension = idExtension;
    }

    public String getProperty(final String key) {
        return PropertyHelper.getProperty(idExtension, key);
    }

    public boolean isVisible(final AutorisationBean autorisation) {
        return true;
    }
}

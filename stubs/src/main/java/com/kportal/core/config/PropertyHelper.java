/*
 * Stand-in for the K-Sup host: the properties of each extension. The host's own settings are those of the
 * extension "core" (core/core.properties); any key can be overridden with -Dkey=value.
 */
package com.kportal.core.config;

import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;

public class PropertyHelper {

    public static final String ID_CORE = "core";

    public static String getProperty(final String idExtension, final String key) {
        final String valeur = System.getProperty(key);
        if (valeur != null) {
            return valeur;
        }
        final IExtension extension = ExtensionHelper.getExtensionManager().getExtension(idExtension);
        return extension == null ? null : extension.getProperties().getProperty(key);
    }

    public static String getCoreProperty(final String key) {
        return getProperty(ID_CORE, key);
    }
}

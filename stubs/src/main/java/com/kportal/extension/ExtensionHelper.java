/*
 * Stand-in for the K-Sup host: access to the extensions.
 */
package com.kportal.extension;

import com.kportal.core.config.PropertyHelper;

public class ExtensionHelper {

    private static ExtensionManager extensionManager;

    public static synchronized ExtensionManager getExtensionManager() {
        if (extensionManager == null) {
            extensionManager = new ExtensionManager();
        }
        return extensionManager;
    }

    public static IExtension getCoreExtension() {
        return getExtensionManager().getExtension(PropertyHelper.ID_CORE);
    }
}

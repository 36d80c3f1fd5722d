/*
 * Gives static shortcuts to the platform's extension, property, message and module helpers, so
 * callers pass only a key or bean id and never the extension identifier.
 */
package com.ixtevo.offrestageemploi.util;

import com.kportal.core.config.MessageHelper;
import com.kportal.core.config.PropertyHelper;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;
import com.kportal.extension.module.IModule;
import com.kportal.extension.module.ModuleHelper;

public class OffrestageemploiUtil {

    /**
     * Passed as the first argument to every lookup below; changing it points all four lookups at
     * another extension's configuration.
     */
    public final static String ID_EXTENSION = "offrestageemploi";

    public static IExtension getExtension() {
        return ExtensionHelper.getExtensionManager().getExtension(ID_EXTENSION);
    }

    public static String getProperty(final String code) {
        return PropertyHelper.getProperty(ID_EXTENSION, code);
    }

    public static String getMessage(final String code) {
        return MessageHelper.getMessage(ID_EXTENSION, code);
    }

    public static IModule getModule(final String idBean) {
        return ModuleHelper.getModule(ID_EXTENSION, idBean);
    }
}

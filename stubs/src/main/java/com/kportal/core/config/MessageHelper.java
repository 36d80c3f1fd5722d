/*
 * Stand-in for the K-Sup host: the messages of each extension (<id>/messages.properties). The stand-in has one
 * language of messages, so the locale is not used.
 */
package com.kportal.core.config;

import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;

import java.util.Locale;

public class MessageHelper {

    public static String getMessage(final String idExtension, final String key) {
        final IExtension extension = ExtensionHelper.getExtensionManager().getExtension(idExtension);
        return extension == null ? "" : extension.getMessages().getProperty(key, "");
    }

    public static String getExtensionMessage(final String idExtension, final Locale locale, final String key) {
        return getMessage(idExtension, key);
    }
}

/*
 * Stand-in for the K-Sup host: an extension, as it declares itself in <id>/extension.properties.
 */
package com.kportal.extension;

import java.util.Properties;

public interface IExtension {

    String getId();

    /** The declaration: id, bean.*, objet.*, module.*, processus.* */
    Properties getDeclaration();

    Properties getProperties();

    Properties getMessages();

    String getApplicationName();

    String getApplicationVersion();
}

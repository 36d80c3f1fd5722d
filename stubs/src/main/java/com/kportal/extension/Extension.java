/*
 * Stand-in for the K-Sup host: an extension read from its resources <id>/extension.properties (declaration),
 * <id>/<id>.properties (properties) and <id>/messages.properties (messages).
 */
package com.kportal.extension;

import com.kportal.core.config.PropertyHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class Extension implements IExtension {

    private final String id;

    private final Properties declaration;

    private final Properties properties;

    private final Properties messages;

    public Extension(final String id) {
        this.id = id;
        this.declaration = lire(id + "/extension.properties");
        this.properties = lire(id + "/" + id + ".properties");
        this.messages = lire(id + "/messages.properties");
    }

    /**
     * Lit un fichier de propriétés (UTF-8) des ressources, vide s'il est absent.
     */
    public static Properties lire(final String chemin) {
        final Properties resultat = new Properties();
        try (InputStream in = Extension.class.getClassLoader().getResourceAsStream(chemin)) {
            if (in != null) {
                resultat.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return resultat;
    }

    public String getId() {
        return id;
    }

    public Properties getDeclaration() {
        return declaration;
    }

    public Properties getProperties() {
        return properties;
    }

    public Properties getMessages() {
        return messages;
    }

    public String getApplicationName() {
        return PropertyHelper.getProperty(id, "application.name");
    }

    public String getApplicationVersion() {
        return PropertyHelper.getProperty(id, "application.version");
    }
}

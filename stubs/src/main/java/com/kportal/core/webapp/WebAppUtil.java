/*
 * Stand-in for the K-Sup host: the folders of the web application, from the settings.
 */
package com.kportal.core.webapp;

import com.kportal.core.config.PropertyHelper;

import java.io.File;

public class WebAppUtil {

    /** Dossier privé des téléchargements (setting download.private.path), créé s'il manque */
    public static String getDownloadPrivatePath() {
        final File dossier = new File(PropertyHelper.getCoreProperty("download.private.path"));
        dossier.mkdirs();
        return dossier.getAbsolutePath();
    }
}

/*
 * Stand-in for the K-Sup host: checks on the values of a form.
 */
package com.jsbsoft.jtf.core;

import org.apache.commons.lang3.StringUtils;

public class Formateur {

    /** Une valeur est saisie quand elle n'est ni vide ni le "http://" laissé par défaut dans les champs d'URL */
    public static boolean estSaisi(final String valeur) {
        return StringUtils.isNotBlank(valeur) && !"http://".equals(valeur.trim());
    }
}

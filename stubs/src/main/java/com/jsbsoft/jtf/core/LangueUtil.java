/*
 * Stand-in for the K-Sup host: the languages of the site, "0" French and "1" English.
 */
package com.jsbsoft.jtf.core;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class LangueUtil {

    private static final Locale[] LOCALES = {Locale.FRANCE, Locale.UK};

    public static Locale getDefaultLocale() {
        return LOCALES[0];
    }

    public static Locale getLocale(final int langue) {
        return langue >= 0 && langue < LOCALES.length ? LOCALES[langue] : getDefaultLocale();
    }

    public static Locale getLocale(final String langue) {
        return getLocale(NumberUtils.toInt(langue, 0));
    }

    /** Renvoie l'indice de langue ("0", "1") de la locale donnée */
    public static String getLangue(final Locale locale) {
        for (int i = 0; i < LOCALES.length; i++) {
            if (LOCALES[i].getLanguage().equals(locale.getLanguage())) {
                return String.valueOf(i);
            }
        }
        return "0";
    }

    public static Map<String, String> getListeLangues(final Locale locale) {
        final Map<String, String> langues = new LinkedHashMap<>();
        for (int i = 0; i < LOCALES.length; i++) {
            langues.put(String.valueOf(i), LOCALES[i].getDisplayLanguage(locale));
        }
        return langues;
    }
}

/*
 * Stand-in for the K-Sup host: the code tables of an extension, one file a table in its resources
 * (<id>/tables/<table>.properties, code=libellé). Codes separated by ";" give libellés separated by ";".
 */
package com.jsbsoft.jtf.core;

import com.kportal.extension.Extension;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

public class CodeLibelle {

    public static String lireLibelle(final String idExtension, final String nomTable, final Locale locale, final String codes) {
        final Properties table = Extension.lire(idExtension + "/tables/" + StringUtils.lowerCase(nomTable) + ".properties");
        final List<String> libelles = new ArrayList<>();
        for (String code : StringUtils.split(StringUtils.defaultString(codes), ";")) {
            libelles.add(table.getProperty(code, ""));
        }
        return StringUtils.join(libelles, ";");
    }
}

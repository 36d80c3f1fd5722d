/*
 * Stand-in for the K-Sup host: the labels of the site, by type and code (table LABEL).
 */
package com.univ.objetspartages.util;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.core.LangueUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;

public class LabelUtils {

    /**
     * Renvoie les labels du type donné, code vers libellé, dans l'ordre des codes ; une nouvelle table à chaque appel.
     */
    public static Map<String, String> getLabelCombo(final String typeLibelle, final Locale locale) {
        final Map<String, String> labels = new LinkedHashMap<>();
        new JdbcTemplate(ApplicationContextManager.getDataSource()).query("select CODE_LABEL, LIBELLE from LABEL where TYPE_LABEL = ? and LANGUE = ? order by CODE_LABEL",
                rs -> {
                    labels.put(rs.getString(1), rs.getString(2));
                }, typeLibelle, LangueUtil.getLangue(locale));
        return labels;
    }

    /**
     * Renvoie les libellés des codes donnés (séparés par ";"), séparés par ";" ; "" pour un code inconnu.
     */
    public static String getLibelle(final String typeLibelle, final String codes, final Locale locale) {
        final Map<String, String> labels = getLabelCombo(typeLibelle, locale);
        final List<String> libelles = new ArrayList<>();
        for (String code : StringUtils.split(StringUtils.defaultString(codes), ";")) {
            libelles.add(labels.getOrDefault(code, ""));
        }
        return StringUtils.join(libelles, ";");
    }

    public static String getLibelle(final String typeLibelle, final String codes, final String langue) {
        return getLibelle(typeLibelle, codes, LangueUtil.getLocale(langue));
    }
}

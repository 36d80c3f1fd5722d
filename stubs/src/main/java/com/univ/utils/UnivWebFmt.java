/*
 * Stand-in for the K-Sup host: the formatting of texts and URLs for the site.
 */
package com.univ.utils;

import com.jsbsoft.jtf.database.OMContext;

import org.apache.commons.lang3.StringUtils;

public class UnivWebFmt {

    /**
     * Met le texte en HTML simple : caractères spéciaux échappés, lignes séparées par des &lt;br /&gt;.
     */
    public static String formaterEnHTML(final ContexteUniv ctx, final String texte) {
        final String html = StringUtils.defaultString(texte).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return html.trim().replaceAll("\r?\n", "<br />");
    }

    /**
     * Renvoie l'URL relative d'une fiche : /&lt;objet&gt;/&lt;code&gt;-&lt;langue&gt;.html
     */
    public static String determinerUrlFiche(final OMContext ctx, final String nomObjet, final String code, final String langue, final boolean ajouterContexte) {
        return "/" + nomObjet + "/" + code + "-" + langue + ".html";
    }
}

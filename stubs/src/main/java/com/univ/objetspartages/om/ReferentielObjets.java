/*
 * Stand-in for the K-Sup host: the kinds of fiche that the extensions declare (objet.<NOM>=<code>,<classe>).
 */
package com.univ.objetspartages.om;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;

import org.apache.commons.lang3.StringUtils;

public class ReferentielObjets {

    private static final int EXTENSION = 0;

    private static final int NOM = 1;

    private static final int CODE = 2;

    private static final int CLASSE = 3;

    /**
     * Renvoie la déclaration (extension, nom, code, classe) dont la valeur à l'indice donné est celle cherchée.
     */
    private static String[] chercher(final int indice, final String valeur) {
        for (IExtension extension : ExtensionHelper.getExtensionManager().getExtensions()) {
            for (String cle : extension.getDeclaration().stringPropertyNames()) {
                if (cle.startsWith("objet.")) {
                    final String[] codeClasse = extension.getDeclaration().getProperty(cle).split(",");
                    final String[] objet = {extension.getId(), cle.substring(6), codeClasse[0].trim(), codeClasse[1].trim()};
                    if (objet[indice].equalsIgnoreCase(valeur)) {
                        return objet;
                    }
                }
            }
        }
        return new String[] {"", "", "", ""};
    }

    public static FicheUniv instancierFiche(final String nomObjet) {
        final String classe = chercher(NOM, nomObjet)[CLASSE];
        return StringUtils.isEmpty(classe) ? null : (FicheUniv) ApplicationContextManager.instancier(classe);
    }

    public static String getNomObjet(final String codeObjet) {
        return chercher(CODE, codeObjet)[NOM];
    }

    public static String getCodeObjetParClasse(final String className) {
        return chercher(CLASSE, className)[CODE];
    }

    public static String getExtensionParClasse(final String className) {
        return chercher(CLASSE, className)[EXTENSION];
    }
}

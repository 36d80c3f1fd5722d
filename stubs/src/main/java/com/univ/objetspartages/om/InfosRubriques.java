/*
 * Stand-in for the K-Sup host: a rubrique of the site. The stand-in has no tree of rubriques: a rubrique's libellé
 * is its code.
 */
package com.univ.objetspartages.om;

public class InfosRubriques {

    private final String code;

    public InfosRubriques(final String code) {
        this.code = code;
    }

    public String getLibelleAffichable() {
        return code;
    }
}

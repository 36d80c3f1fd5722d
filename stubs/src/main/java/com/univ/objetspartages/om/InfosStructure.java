/*
 * Stand-in for the K-Sup host: the structure a fiche is attached to.
 */
package com.univ.objetspartages.om;

import com.univ.utils.FicheUnivHelper;

public class InfosStructure {

    private final String code;

    private final String langue;

    public InfosStructure(final String code, final String langue) {
        this.code = code;
        this.langue = langue;
    }

    public String getLibelleAffichable() {
        return FicheUnivHelper.getLibellesFiches("DEFAULTSTRUCTUREKSUP", code, langue);
    }
}

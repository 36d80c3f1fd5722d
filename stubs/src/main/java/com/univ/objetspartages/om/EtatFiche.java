/*
 * Stand-in for the K-Sup host: the states of a fiche.
 */
package com.univ.objetspartages.om;

public enum EtatFiche {

    EN_LIGNE("0003");

    private final String etat;

    EtatFiche(final String etat) {
        this.etat = etat;
    }

    public String getEtat() {
        return etat;
    }
}

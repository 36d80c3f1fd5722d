/*
 * Stand-in for the K-Sup host: a fiche attached to other structures besides its main one.
 */
package com.univ.objetspartages.om;

public interface FicheRattachementsSecondaires {

    String getCodeRattachementAutres();
}

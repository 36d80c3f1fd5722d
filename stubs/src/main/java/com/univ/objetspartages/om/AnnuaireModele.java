/*
 * Stand-in for the K-Sup host: a person of the directory.
 */
package com.univ.objetspartages.om;

public interface AnnuaireModele extends FicheUniv, FicheRattachementsSecondaires {

    String getPrenom();

    String getNom();

    String getTypePopulation();

    String getCorps();

    String getAdresse();

    String getTelephone1();

    String getTelephone2();

    String getTelecopie1();

    String getAdresseMail();

    String getAdresseSitePerso();
}

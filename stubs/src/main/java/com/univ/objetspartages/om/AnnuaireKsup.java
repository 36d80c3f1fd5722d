/*
 * Stand-in for the K-Sup host: a person of the directory (object ANNUAIREKSUP), read from the stand-in's table.
 */
package com.univ.objetspartages.om;

public class AnnuaireKsup extends AbstractFicheTable implements AnnuaireModele {

    public AnnuaireKsup() {
        super("ANNUAIREKSUP");
    }

    public String getLibelleAffichable() {
        return (getPrenom() + " " + getNom()).trim();
    }

    public String getCodeRattachementAutres() {
        return get("CODE_RATTACHEMENT_AUTRES");
    }

    public String getPrenom() {
        return get("PRENOM");
    }

    public String getNom() {
        return get("NOM");
    }

    public String getTypePopulation() {
        return get("TYPE_POPULATION");
    }

    public String getCorps() {
        return get("CORPS");
    }

    public String getAdresse() {
        return get("ADRESSE");
    }

    public String getTelephone1() {
        return get("TELEPHONE1");
    }

    public String getTelephone2() {
        return get("TELEPHONE2");
    }

    public String getTelecopie1() {
        return get("TELECOPIE1");
    }

    public String getAdresseMail() {
        return get("ADRESSE_MAIL");
    }

    public String getAdresseSitePerso() {
        return get("ADRESSE_SITE_PERSO");
    }
}

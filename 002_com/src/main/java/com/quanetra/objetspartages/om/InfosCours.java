/*
 * Keeps a small serializable snapshot of a Cours, its fiche id, code and state, read once in the
 * constructor. Instances sort by that id alone.
 */
package com.quanetra.objetspartages.om;

import java.io.Serializable;

/**
 * Classe representant un cours chargé en mémoire (voir ChargementFormationUeupCours)
 */
public class InfosCours implements Comparable<InfosCours>, Serializable {

    private static final long serialVersionUID = 6150390911720311459L;

    private Long idCours = 0L;

    private String code = "";

    private String etatObjet = "";

    /**
     * Values are read from cours at construction; later changes to cours do not reach this copy.
     */
    public InfosCours(Cours cours) {
        this.idCours = cours.getIdFiche();
        this.code = cours.getCode();
        this.etatObjet = cours.getEtatObjet();
    }

    public String getCode() {
        return code;
    }

    public String getEtatObjet() {
        return etatObjet;
    }

    public int compareTo(InfosCours o) {
        return idCours.compareTo(o.idCours);
    }
}

/*
 * Keeps a serializable snapshot of a Parcours, its id, label and formation code, read once in the
 * constructor. Only the id orders instances; label and formation code have no getters here.
 */
package com.quanetra.objetspartages.om;

import java.io.Serializable;

/**
 * Classe representant un parcours chargé en mémoire (voir ChargementFormationUeupCours)
 */
public class InfosParcours implements Comparable<InfosParcours>, Serializable {

    private static final long serialVersionUID = -3418046447245513208L;

    private Long idParcours = 0L;

    private String libelle = "";

    private String codeFormation = "";

    public InfosParcours(Parcours parcours) {
        this.idParcours = parcours.getIdParcours();
        this.libelle = parcours.getLibelle();
        this.codeFormation = parcours.getCodeFormation();
    }

    public int compareTo(InfosParcours o) {
        return idParcours.compareTo(o.idParcours);
    }
}

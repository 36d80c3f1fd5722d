/*
 * Stand-in for the K-Sup host: access to the persons of the directory.
 */
package com.univ.objetspartages.om;

import com.univ.utils.FicheUnivHelper;

public class FicheAnnuaire {

    public static final String NOM_OBJET = "ANNUAIREKSUP";

    /**
     * Renvoie la personne du code et de la langue donnés (langue vide : toute langue), null si elle n'existe pas.
     */
    public static AnnuaireModele getFicheAnnuaire(final String code, final String langue) {
        final AnnuaireKsup annuaire = new AnnuaireKsup();
        if (annuaire.selectCodeLangueEtat(code, langue, "0000") > 0 && annuaire.nextItem()) {
            return annuaire;
        }
        return null;
    }

    /**
     * Renvoie les libellés des personnes données (codes séparés par ";", chacun lu avant sa première ",").
     */
    public static String getLibelleAffichable(final String codes, final String langue) throws Exception {
        return FicheUnivHelper.getLibellesFiches(NOM_OBJET, codes, langue);
    }
}

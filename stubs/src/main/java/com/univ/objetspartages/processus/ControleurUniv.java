/*
 * Stand-in for the K-Sup host: what every entry form of a fiche shares. The stand-in has no validation workflow:
 * a saved fiche is online.
 */
package com.univ.objetspartages.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.univ.objetspartages.om.AbstractFiche;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.om.FicheUniv;
import com.univ.objetspartages.om.Metatag;

public class ControleurUniv {

    public static void preparerPRINCIPAL(final InfoBean infoBean, final FicheUniv fiche, final SaisieFiche processus) {
        infoBean.set("ID_FICHE", fiche.getIdFiche() == null ? "" : fiche.getIdFiche().toString());
        infoBean.set("CODE", fiche.getCode());
        infoBean.set("LANGUE", fiche.getLangue());
    }

    /**
     * Traite l'action du PRINCIPAL : ENREGISTRER ajoute ou met à jour la fiche, en ligne, et sa méta (renvoie "", fini) ;
     * APERCU renvoie "APERCU" ; toute autre action (ONGLET) reste sur PRINCIPAL.
     */
    public static String traiterPRINCIPAL(final InfoBean infoBean, final FicheUniv fiche, final SaisieFiche processus) throws Exception {
        final String action = infoBean.getActionUtilisateur();
        if ("ENREGISTRER".equals(action)) {
            final AbstractFiche<?, ?> saisie = (AbstractFiche<?, ?>) fiche;
            saisie.setEtatObjet(EtatFiche.EN_LIGNE.getEtat());
            if ("CREATION".equals(infoBean.getEtatObjet())) {
                saisie.add();
            } else {
                saisie.update();
            }
            Metatag.enregistrer(fiche);
            infoBean.set("ID_FICHE", fiche.getIdFiche().toString());
            return "";
        }
        return "APERCU".equals(action) ? "APERCU" : "PRINCIPAL";
    }
}

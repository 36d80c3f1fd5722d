/*
 * Stand-in for the K-Sup host: the fiche a plug-in content belongs to, found through its meta.
 */
package com.kportal.extension.module.plugin.objetspartages.om;

import com.univ.objetspartages.om.FicheUniv;
import com.univ.objetspartages.om.Metatag;
import com.univ.objetspartages.om.ReferentielObjets;

public class ObjetPluginContenuHelper {

    public static FicheUniv renvoyerFicheParente(final ObjetPluginContenu objet) throws Exception {
        final Metatag meta = Metatag.getById(objet.getIdMeta());
        final FicheUniv fiche = ReferentielObjets.instancierFiche(ReferentielObjets.getNomObjet(meta.getCodeObjet()));
        if (fiche == null) {
            return null;
        }
        fiche.init();
        fiche.setIdFiche(meta.getIdFiche());
        fiche.retrieve();
        return fiche;
    }
}

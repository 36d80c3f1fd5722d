/*
 * Stand-in for the K-Sup host: helpers over the fiches of any kind.
 */
package com.univ.utils;

import com.jsbsoft.jtf.core.CodeLibelle;
import com.jsbsoft.jtf.core.LangueUtil;
import com.univ.objetspartages.om.FicheUniv;
import com.univ.objetspartages.om.ReferentielObjets;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FicheUnivHelper {

    /**
     * Renvoie les fiches du type, de l'état et de la langue donnés (vide : toutes), code vers libellé.
     */
    public static Map<String, String> getListeFiche(final String nomObjet, final String etat, final String langue) throws Exception {
        final Map<String, String> liste = new LinkedHashMap<>();
        final FicheUniv fiche = ReferentielObjets.instancierFiche(nomObjet);
        fiche.init();
        if (fiche.selectCodeLangueEtat("", langue, etat) > 0) {
            while (fiche.nextItem()) {
                liste.put(fiche.getCode(), fiche.getLibelleAffichable());
            }
        }
        return liste;
    }

    /**
     * Renvoie le libellé du code dans la table de codes donnée de l'extension de la fiche.
     */
    public static String getLibelle(final FicheUniv fiche, final String nomTable, final String code) {
        return CodeLibelle.lireLibelle(ReferentielObjets.getExtensionParClasse(fiche.getClass().getName()), nomTable, LangueUtil.getLocale(fiche.getLangue()), code);
    }

    /**
     * Renvoie les libellés des fiches du type donné dont les codes sont séparés par ";" (chacun lu avant sa première
     * ","), séparés par ";" ; "" pour une fiche absente.
     */
    public static String getLibellesFiches(final String nomObjet, final String codes, final String langue) {
        final List<String> libelles = new ArrayList<>();
        try {
            for (String code : StringUtils.split(StringUtils.defaultString(codes), ";")) {
                final FicheUniv fiche = ReferentielObjets.instancierFiche(nomObjet);
                fiche.init();
                final boolean trouvee = fiche.selectCodeLangueEtat(StringUtils.substringBefore(code, ","), langue, "0000") > 0 && fiche.nextItem();
                libelles.add(trouvee ? fiche.getLibelleAffichable() : "");
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return StringUtils.join(libelles, ";");
    }
}

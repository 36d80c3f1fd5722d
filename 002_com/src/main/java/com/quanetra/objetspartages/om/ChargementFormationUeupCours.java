package com.quanetra.objetspartages.om;

import com.univ.objetspartages.om.EtatFiche;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

/**
 * Chargement en mémoire des UEUP et cours en ligne, et des relations entre UEUP, cours et parcours
 */
public class ChargementFormationUeupCours {

    /**
     * Null means not loaded yet or the last load failed; the next access through getUeups reloads.
     */
    private static Map<String, InfosUeup> ueups = null;

    private static Map<String, InfosCours> cours = null;

    /**
     * Key of both maps, e.g. code "U1" and language "0" give "U1#0".
     */
    private static String cle(String code, String langue) {
        return code + "#" + langue;
    }

    /**
     * Renvoie l'UEUP en ligne du code et de la langue donnés, null si elle n'est pas chargée
     */
    public static InfosUeup renvoyerItemUeup(String code, String langue) {
        return getUeups().get(cle(code, langue));
    }

    /**
     * Renvoie le cours en ligne du code et de la langue donnés, null s'il n'est pas chargé
     */
    public static InfosCours renvoyerItemCours(String code, String langue) {
        // Called only to trigger the lazy load, since cours is filled by the same reload as ueups.
        getUeups();
        return cours.get(cle(code, langue));
    }

    /**
     * Recharge les UEUP, les cours et leurs relations
     */
    public static synchronized void rechargement() throws Exception {
        final Map<String, InfosCours> nouveauxCours = new HashMap<>();
        final Cours fiche = new Cours();
        fiche.init();
        if (fiche.selectCodeLangueEtat("", "", EtatFiche.EN_LIGNE.getEtat()) > 0) {
            while (fiche.nextItem()) {
                nouveauxCours.put(cle(fiche.getCode(), fiche.getLangue()), new InfosCours(fiche));
            }
        }
        final Map<String, InfosUeup> nouvellesUeups = new HashMap<>();
        final Ueup ueup = new Ueup();
        ueup.init();
        if (ueup.selectCodeLangueEtat("", "", EtatFiche.EN_LIGNE.getEtat()) > 0) {
            while (ueup.nextItem()) {
                nouvellesUeups.put(cle(ueup.getCode(), ueup.getLangue()), new InfosUeup(ueup));
            }
        }
        // The maps are swapped in only after both queries succeed, so a failing query leaves the
        // previous maps in place.
        cours = nouveauxCours;
        ueups = nouvellesUeups;
        try {
            for (InfosUeup infosUeup : nouvellesUeups.values()) {
                for (InfosUeup fille : infosUeup.getListeUeupFils()) {
                    fille.setUeupParent(infosUeup);
                }
                // Each UEUP collects its courses and UEUPs at all levels, starting from itself.
                ajouterDescendants(infosUeup, infosUeup);
            }
            final Parcours parcours = new Parcours();
            parcours.init();
            parcours.select("");
            while (parcours.nextItem()) {
                final StringTokenizer st = new StringTokenizer(parcours.getListeUeup(), ";");
                while (st.hasMoreTokens()) {
                    final String[] elements = StringUtils.split(st.nextToken(), ",");
                    // Each ';' entry is a comma list starting with the UEUP code and then its
                    // language, which defaults to "0". For example, "U1,0,S1,0000,6" looks up
                    // "U1#0". Entries for UEUPs that are not online are skipped.
                    final InfosUeup infosUeup = nouvellesUeups.get(cle(elements[0], elements.length > 1 ? elements[1] : "0"));
                    if (infosUeup != null) {
                        infosUeup.getListeParcours().add(new InfosParcours(parcours));
                    }
                }
            }
        } catch (Exception e) {
            // chargement incomplet : il sera refait au prochain accès
            ueups = null;
            throw e;
        }
    }

    /**
     * Ajoute à l'UEUP donnée les UEUP filles et les cours de l'UEUP courante, à tous les niveaux
     */
    private static void ajouterDescendants(InfosUeup infosUeup, InfosUeup courante) {
        infosUeup.getListeCoursTousNiveaux().addAll(courante.getListeCours());
        for (InfosUeup fille : courante.getListeUeupFils()) {
            // Recursion goes only into a child that add reports as newly added, so a UEUP reached
            // twice is not walked again.
            if (infosUeup.getListeUeupFilsTousNiveaux().add(fille)) {
                ajouterDescendants(infosUeup, fille);
            }
        }
    }

    /**
     * Shares the class lock with rechargement, so concurrent first accesses load once. A failed
     * load is rethrown unchecked and retried on the next call.
     */
    private static synchronized Map<String, InfosUeup> getUeups() {
        if (ueups == null) {
            try {
                rechargement();
            } catch (Exception e) {
                throw new IllegalStateException("Chargement des UEUP et cours impossible", e);
            }
        }
        return ueups;
    }
}

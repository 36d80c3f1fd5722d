/*
 * Drives the SAISIE_FORMATION process through SG.traiter. It saves a formation from the main
 * screen, reopens it for modification, switches tab without saving and builds the diploma list of
 * the search screen. Stored values are checked straight in the database through jdbc.
 */
package com.quanetra.objetspartages.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.SG;
import com.quanetra.objetspartages.AbstractOffreFormationTest;
import com.quanetra.objetspartages.om.ChargementFormationUeupCours;

import java.util.Date;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class SaisieFormationTest extends AbstractOffreFormationTest {

    /**
     * Keys and values alternate in cleValeurs, so an odd count throws on cleValeurs[i + 1];
     * DATE_DEBUT is set apart because it takes a Date.
     */
    private InfoBean requete(String... cleValeurs) {
        InfoBean infoBean = new InfoBean();
        infoBean.set("PROC", "SAISIE_FORMATION");
        for (int i = 0; i < cleValeurs.length; i += 2) {
            infoBean.set(cleValeurs[i], cleValeurs[i + 1]);
        }
        return infoBean;
    }

    @Test
    public void formationCreeePuisRouverteAvecSesValeurs() throws Exception {
        jdbc.update("insert into ANNUAIREKSUP (CODE, PRENOM, NOM) values ('TEST-P1', 'Jean', 'Dupont'), ('TEST-P2', 'Marie', 'Curie')");
        ueup("TEST-U1", "Algorithmique", "0003", "", "");
        // CODE_FORMATION_MERE is given as code,label and only the code is expected in the row;
        // DIPLOME "1" is expected to be stored as true.
        InfoBean creation = requete("ECRAN_LOGIQUE", "PRINCIPAL", "ACTION", "ENREGISTRER", "CODE", "TEST-F1",
                "LIBELLE_LONG", "Licence informatique", "TYPE_DIPLOME", "10001", "DIPLOME", "1", "FORMATION_CONTINUE", "on",
                "CODE_FORMATION_MERE", "TEST-MERE,Formation mère", "CODE_RESPONSABLES", "TEST-P1,0,0001;TEST-P2,0,0000");
        creation.set("DATE_DEBUT", new Date(1788220800000L));
        // SG.traiter is expected to return true once the save completes, and false below when a
        // screen is to be shown.
        assertTrue(SG.traiter(creation));

        Map<String, Object> ligne = jdbc.queryForMap("select * from FORMATION where CODE = 'TEST-F1'");
        assertEquals("Licence informatique", ligne.get("LIBELLE_LONG"));
        assertEquals(true, ligne.get("DIPLOME"));
        assertEquals(false, ligne.get("FORMATION_CONTINUE"));
        assertEquals("TEST-MERE", ligne.get("CODE_FORMATION_MERE"));
        assertEquals(1788220800000L, ((Date) ligne.get("DATE_DEBUT")).getTime());
        assertEquals("0003", ligne.get("ETAT_OBJET"));
        // The UEUP inserted before the save is expected to be found through the cache.
        assertNotNull(ChargementFormationUeupCours.renvoyerItemUeup("TEST-U1", "0"));

        InfoBean modification = requete("ACTION", "MODIFIER", "ID_FICHE", creation.getString("ID_FICHE"));
        assertFalse(SG.traiter(modification));
        assertEquals("PRINCIPAL", modification.getEcranLogique());
        assertEquals("Licence informatique", modification.get("LIBELLE_LONG"));
        assertEquals("1", modification.get("DIPLOME"));
        // TYPE_DIPLOME 10001 is expected to come back with the label "Licence".
        assertEquals("Licence", modification.get("LIBELLE_TYPE_DIPLOME"));
        // A third field of 0001 adds "[Directeur des études]" after the name, while 0000 adds
        // nothing.
        assertEquals("Jean Dupont [Directeur des études];Marie Curie", modification.get("LIBELLE_CODE_RESPONSABLES"));
    }

    @Test
    public void ongletSansEnregistrerEtListesDeRecherche() throws Exception {
        // ONGLET moves SOUS_ONGLET_DEMANDE into SOUS_ONGLET and stays on PRINCIPAL without writing
        // a FORMATION row.
        InfoBean onglet = requete("ECRAN_LOGIQUE", "PRINCIPAL", "ACTION", "ONGLET", "CODE", "TEST-F2", "SOUS_ONGLET_DEMANDE", "PARCOURS");
        assertFalse(SG.traiter(onglet));
        assertEquals("PRINCIPAL", onglet.getEcranLogique());
        assertEquals("PARCOURS", onglet.get("SOUS_ONGLET"));
        assertEquals(0, jdbc.queryForList("select * from FORMATION where CODE = 'TEST-F2'").size());

        // The doubled quote is the SQL escape for one apostrophe. LABEL is not cleaned by the base
        // class, so the finally block removes this row.
        jdbc.update("insert into LABEL (TYPE_LABEL, CODE_LABEL, LIBELLE, LANGUE) values ('20', '#20000#', 'TEST Diplômes d''université', '0')");
        try {
            InfoBean recherche = requete("ACTION", "RECHERCHER");
            SG.traiter(recherche);
            assertEquals("RECHERCHE", recherche.getEcranLogique());
            @SuppressWarnings("unchecked")
            Map<String, String> diplomes = (Map<String, String>) recherche.get("LISTE_TYPE_DIPLOMES");
            // Keys lose their "#" wrapping, group headers get "#GROUPE#" before the label, and key
            // 29999 closes a group with "#/GROUPE#".
            assertEquals("#GROUPE#Diplômes nationaux", diplomes.get("10000"));
            assertEquals("#GROUPE#TEST Diplômes d'université", diplomes.get("20000"));
            assertEquals("#/GROUPE#", diplomes.get("29999"));
            assertFalse(diplomes.containsKey("#10000#"));
        } finally {
            jdbc.update("delete from LABEL where CODE_LABEL = '#20000#'");
        }
    }
}

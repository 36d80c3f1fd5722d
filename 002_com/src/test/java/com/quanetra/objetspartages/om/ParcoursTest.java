/*
 * Checks ParcoursUtil and Parcours on a formation with two parcours: their order, their UEUP
 * codes, the label built from each listeUeup entry, and lookup by id.
 */
package com.quanetra.objetspartages.om;

import com.quanetra.objetspartages.AbstractOffreFormationTest;
import com.quanetra.objetspartages.bean.ParcoursBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ParcoursTest extends AbstractOffreFormationTest {

    @Test
    public void parcoursDUneFormationDansLOrdreAvecLeursUeup() throws Exception {
        // A label of type 56 serves as the UEUP type TEST-T. The base class does not clean LABEL,
        // so the finally block deletes it.
        jdbc.update("insert into LABEL (TYPE_LABEL, CODE_LABEL, LIBELLE, LANGUE) values ('56', 'TEST-T', 'Obligatoire', '0')");
        try {
            ueup("TEST-U1", "Algorithmique", "0003", "", "");
            ueup("TEST-U2", "Réseaux", "0003", "", "");
            Formation formation = formation("TEST-F1", "Licence informatique", "0003");
            ParcoursBean second = parcours(formation, "Réseaux et systèmes", 2, "TEST-U2,0,S2,0000,3");
            // Entries read code,langue,semestre,type,credit. A "0000" semestre and an empty credit
            // are expected to drop those parts, giving "Obligatoire - (TEST-U1) Algorithmique [6
            // ECTS]" and "S1 - Obligatoire - (TEST-U2) Réseaux".
            parcours(formation, "Tronc commun", 1, "TEST-U1,0,0000,TEST-T,6;TEST-U2,0,S1,TEST-T,");

            List<Parcours> listeParcours = ParcoursUtil.getListeParcoursOrdonnes(formation);
            List<String> libelles = new ArrayList<>();
            for (Parcours parcours : listeParcours) {
                libelles.add(parcours.getLibelle());
            }
            assertEquals(List.of("Tronc commun", "Réseaux et systèmes"), libelles);
            // Codes of every parcours in order, each followed by ";", with TEST-U2 kept twice.
            assertEquals("TEST-U1;TEST-U2;TEST-U2;", ParcoursUtil.getListeCodesUeup(formation));
            assertEquals("Obligatoire - (TEST-U1) Algorithmique [6 ECTS];S1 - Obligatoire - (TEST-U2) Réseaux", listeParcours.get(0).getLibelleListeUeup());
            assertEquals("S2 - (TEST-U2) Réseaux [3 ECTS]", listeParcours.get(1).getLibelleListeUeup());
            assertEquals("Réseaux", listeParcours.get(1).getFichesListeUeup().get(0).getLibelleLong());

            // Looked up by its id as a string; the parent fiche is expected to be the formation.
            Parcours trouve = Parcours.getFicheParcours(contexte, second.getId().toString());
            assertEquals("Réseaux et systèmes", trouve.getLibelle());
            assertEquals("TEST-F1", trouve.renvoyerFicheParente().getCode());
        } finally {
            jdbc.update("delete from LABEL where CODE_LABEL = 'TEST-T'");
        }
    }

    @Test
    public void guillemetsDesLibellesEchappes() throws Exception {
        ueup("TEST-U1", "Réseaux d'\"entreprise\"", "0003", "", "");
        Formation formation = formation("TEST-F1", "Licence informatique", "0003");
        parcours(formation, "Tronc commun", 1, "TEST-U1,0,0000,0000,");
        // Single and double quotes in the UEUP label are expected to be escaped with a backslash.
        assertEquals("(TEST-U1) Réseaux d\\'\\\"entreprise\\\"", ParcoursUtil.getListeParcoursOrdonnes(formation).get(0).getLibelleListeUeup());
    }
}

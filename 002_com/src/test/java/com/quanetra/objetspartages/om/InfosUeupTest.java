/*
 * Builds a small UEUP tree, forces ChargementFormationUeupCours to reload, then checks the cached
 * children, courses, descendants and parent link, and the fiche read from the cache entry.
 */
package com.quanetra.objetspartages.om;

import com.quanetra.objetspartages.AbstractOffreFormationTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class InfosUeupTest extends AbstractOffreFormationTest {

    @Test
    public void filsEtCoursEnLigneDepuisLeCache() throws Exception {
        ueup("TEST-U1", "Informatique", "0003", "TEST-U2;TEST-U3", "TEST-C1;TEST-C2");
        ueup("TEST-U2", "Algorithmique", "0003", "TEST-U4", "TEST-C3");
        ueup("TEST-U3", "Ancienne UE", "0001", "", "");
        ueup("TEST-U4", "Graphes", "0003", "", "");
        cours("TEST-C1", "Tris", "0003");
        cours("TEST-C2", "Ancien cours", "0001");
        cours("TEST-C3", "Parcours de graphes", "0003");
        ChargementFormationUeupCours.rechargement();

        InfosUeup infosUeup = ChargementFormationUeupCours.renvoyerItemUeup("TEST-U1", "0");
        List<String> fils = new ArrayList<>();
        for (InfosUeup fille : infosUeup.getListeUeupFils()) {
            fils.add(fille.getCode());
        }
        // TEST-U3 and TEST-C2 have state 0001 and are expected to be left out, so TEST-U1 keeps
        // only TEST-U2 and TEST-C1.
        assertEquals(List.of("TEST-U2"), fils);
        assertEquals("TEST-C1", infosUeup.getListeCours().first().getCode());
        assertEquals(1, infosUeup.getListeCours().size());
        // Starting from TEST-U1: its course TEST-C1 is counted, child TEST-U2 adds TEST-C3, and
        // grandchild TEST-U4 adds no course, giving two descendants and two courses.
        assertEquals(2, infosUeup.getListeUeupFilsTousNiveaux().size());
        assertEquals(2, infosUeup.getListeCoursTousNiveaux().size());
        assertEquals("TEST-U1", ChargementFormationUeupCours.renvoyerItemUeup("TEST-U2", "0").getUeupParent().getCode());

        Ueup lue = infosUeup.retrieve(contexte);
        assertEquals("Informatique", lue.getLibelleLong());
        // A second retrieve is expected to return the same instance.
        assertSame(lue, infosUeup.retrieve(contexte));
    }
}

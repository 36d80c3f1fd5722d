package com.quanetra.objetspartages.sgbd;

import com.quanetra.objetspartages.AbstractOffreFormationTest;
import com.quanetra.objetspartages.om.Ueup;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class UeupDBTest extends AbstractOffreFormationTest {

    @Test
    public void ueupAjouteeLueModifieeSupprimee() throws Exception {
        Ueup ueup = ueup("TEST-U1", "Algorithmique", "0003", "", "");
        ueup.setCreditEcts("6");
        ueup.update();

        Ueup lue = new Ueup();
        lue.setIdFiche(ueup.getIdFiche());
        lue.retrieve();
        assertEquals("Algorithmique", lue.getLibelleLong());
        assertEquals("6", lue.getCreditEcts());
        assertEquals(1, new Ueup().select("WHERE T1.CODE = 'TEST-U1'"));

        lue.delete();
        assertEquals(0, new Ueup().select("WHERE T1.CODE = 'TEST-U1'"));
        try {
            lue.delete();
            fail("la suppression d'une ligne absente doit échouer");
        } catch (Exception e) {
            assertEquals("METHOD_AFFCTD_NOROWS", e.getMessage());
        }
    }
}

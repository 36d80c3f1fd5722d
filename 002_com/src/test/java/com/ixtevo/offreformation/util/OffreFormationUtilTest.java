/*
 * Checks that OffreFormationUtil reads its extension id, the exportcdm.activation property, a
 * message, and the ModuleCDM bean with its own properties.
 */
package com.ixtevo.offreformation.util;

import com.ixtevo.offreformation.cdm.module.ModuleCDM;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OffreFormationUtilTest {

    @Test
    public void extensionSesProprietesMessagesModulesEtTables() {
        assertEquals(OffreFormationUtil.ID_EXTENSION, OffreFormationUtil.getExtension().getId());
        assertEquals("1", OffreFormationUtil.getProperty("exportcdm.activation"));
        assertEquals("L'export CDM n'est pas activé.", OffreFormationUtil.getMessage("EXPORT_CDM.MODULE.INACTIF"));
        assertTrue(OffreFormationUtil.getModule(ModuleCDM.ID_BEAN) instanceof ModuleCDM);
        assertEquals("1", OffreFormationUtil.getModule(ModuleCDM.ID_BEAN).getProperty("exportcdm.activation"));
        // Each ";"-separated code of the metiers table is replaced by its label, keeping order and
        // separator: "0001;0002" gives "Ingénieur;Enseignant".
        assertEquals("Ingénieur;Enseignant", OffreFormationUtil.lireLibelle("metiers", "0001;0002"));
    }
}

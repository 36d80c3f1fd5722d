/*
 * Checks that the extension returned by OffrestageemploiUtil carries the declared identifier, and
 * that asking for an unknown module name yields null.
 */
package com.ixtevo.offrestageemploi.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class OffrestageemploiUtilTest {

    @Test
    public void extensionDeclareeTrouveeParSonId() {
        assertEquals(OffrestageemploiUtil.ID_EXTENSION, OffrestageemploiUtil.getExtension().getId());
        assertNull(OffrestageemploiUtil.getModule("inconnu"));
    }
}

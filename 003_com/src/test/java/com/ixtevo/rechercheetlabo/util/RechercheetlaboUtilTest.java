/*
 * Checks that RechercheetlaboUtil exposes an extension carrying ID_EXTENSION, and that a
 * laboratory row added through that extension's laboratoireDAO bean can be read back through the
 * generic LABORATOIRE fiche. The @After method deletes every LABORATOIRE row whose code starts
 * with TEST-, so test data must keep that prefix.
 */
package com.ixtevo.rechercheetlabo.util;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.quanetra.objetspartages.bean.LaboratoireBean;
import com.quanetra.objetspartages.dao.impl.LaboratoireDAO;
import com.univ.objetspartages.om.ReferentielObjets;
import com.univ.objetspartages.om.StructureModele;

import org.junit.After;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RechercheetlaboUtilTest {

    @After
    public void nettoyer() {
        new JdbcTemplate(ApplicationContextManager.getDataSource()).update("delete from LABORATOIRE where CODE like 'TEST-%'");
    }

    @Test
    public void extensionDeclareeAvecSaFicheLaboratoire() throws Exception {
        assertEquals(RechercheetlaboUtil.ID_EXTENSION, RechercheetlaboUtil.getExtension().getId());

        LaboratoireBean bean = new LaboratoireBean();
        bean.setCode("TEST-LAB");
        bean.setLangue("0");
        bean.setEtatObjet("0003");
        bean.setLibelleLong("Laboratoire d'informatique");
        bean.setTypeLaboratoire("UMR");
        // The DAO is looked up by extension id and bean name, so the bean used is the one declared
        // by this extension.
        ApplicationContextManager.getBean(RechercheetlaboUtil.ID_EXTENSION, "laboratoireDAO", LaboratoireDAO.class).add(bean);

        // The fiche is created from its type name rather than from a class, and init runs before
        // any select on it.
        StructureModele laboratoire = (StructureModele) ReferentielObjets.instancierFiche("LABORATOIRE");
        laboratoire.init();
        // The expected 1 means exactly one row matches code TEST-LAB, language "0" and state
        // "0003", the values set on the bean above.
        assertEquals(1, laboratoire.selectCodeLangueEtat("TEST-LAB", "0", "0003"));
        assertTrue(laboratoire.nextItem());
        assertEquals("Laboratoire d'informatique", laboratoire.getLibelleAffichable());
        // The bean's typeLaboratoire "UMR" is expected to come back from the fiche as its
        // typeStructure.
        assertEquals("UMR", laboratoire.getTypeStructure());
    }
}

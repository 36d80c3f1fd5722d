/*
 * Exercises FormationDAO, CoursDAO and ParcoursDAO directly against the database: add, update,
 * forced ids, selection by code, language and state, selection by rubrique, and parcours by meta
 * id. The DAO beans are fetched from the "offreformation" context when the test instance is built.
 */
package com.quanetra.objetspartages.dao.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.quanetra.objetspartages.AbstractOffreFormationTest;
import com.quanetra.objetspartages.bean.CoursBean;
import com.quanetra.objetspartages.bean.FormationBean;
import com.quanetra.objetspartages.bean.ParcoursBean;
import com.quanetra.objetspartages.om.Formation;
import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OffreFormationDAOTest extends AbstractOffreFormationTest {

    private final FormationDAO formationDAO = ApplicationContextManager.getBean("offreformation", "formationDAO", FormationDAO.class);

    private final CoursDAO coursDAO = ApplicationContextManager.getBean("offreformation", "coursDAO", CoursDAO.class);

    private final ParcoursDAO parcoursDAO = ApplicationContextManager.getBean("offreformation", ParcoursDAO.ID_BEAN, ParcoursDAO.class);

    /**
     * Fills only code, rubrique, language "0" and state; other fields keep the bean defaults.
     */
    private FormationBean formationBean(String code, String rubrique, String etat) {
        FormationBean bean = new FormationBean();
        bean.setCode(code);
        bean.setCodeRubrique(rubrique);
        bean.setLangue("0");
        bean.setEtatObjet(etat);
        return bean;
    }

    /**
     * Keeps the list order, so the assertions also check the order the DAO returns.
     */
    private List<String> codes(List<? extends AbstractRestrictionFicheBean> beans) {
        List<String> codes = new ArrayList<>();
        for (AbstractRestrictionFicheBean bean : beans) {
            codes.add(bean.getCode());
        }
        return codes;
    }

    @Test
    public void formationAjouteeModifieeEtRetrouvee() {
        FormationBean bean = formationBean("TEST-F1", "R1", "0001");
        bean.setStageObligatoire(true);
        // A fixed instant in epoch milliseconds; getting the same getTime back checks that the
        // date survives storage to the millisecond.
        bean.setDateDebut(new Date(1788220800000L));
        formationDAO.add(bean);
        bean.setLibelleLong("Master chimie");
        formationDAO.update(bean);

        // State "0000" is expected to match any state, so the "0001" row is found, while "0003"
        // finds nothing.
        FormationBean lue = formationDAO.selectCodeLangueEtat("TEST-F1", "0", "0000").get(0);
        assertEquals(bean.getId(), lue.getId());
        assertEquals("Master chimie", lue.getLibelleLong());
        assertTrue(lue.isStageObligatoire());
        assertEquals(1788220800000L, lue.getDateDebut().getTime());
        assertEquals(0, formationDAO.selectCodeLangueEtat("TEST-F1", "0", "0003").size());

        FormationBean forcee = formationBean("TEST-F2", "R1", "0003");
        forcee.setId(876543L);
        formationDAO.addWithForcedId(forcee);
        // addWithForcedId keeps 876543 as the id, and an empty language and state are expected to
        // apply no filter.
        assertEquals(Long.valueOf(876543L), formationDAO.selectCodeLangueEtat("TEST-F2", "", "").get(0).getId());
    }

    @Test
    public void parRubriqueSeulesLesFichesEnLigne() {
        formationDAO.add(formationBean("TEST-F3", "TEST-R", "0003"));
        formationDAO.add(formationBean("TEST-F4", "TEST-R", "0001"));
        formationDAO.add(formationBean("TEST-F5", "TEST-AUTRE", "0003"));
        // TEST-F4 differs only by state and TEST-F5 only by rubrique, so only TEST-F3 is expected.
        assertEquals(List.of("TEST-F3"), codes(formationDAO.selectParCodeRubrique("TEST-R", "0")));

        CoursBean enLigne = cours("TEST-C2", "Algèbre", "0003");
        enLigne.setCodeRubrique("TEST-R");
        coursDAO.update(enLigne);
        CoursBean hors = cours("TEST-C3", "Analyse", "0001");
        hors.setCodeRubrique("TEST-R");
        coursDAO.update(hors);
        // TEST-C4 is deleted and added again with addWithForcedId under the same id, which the
        // last assertion checks.
        CoursBean forcee = cours("TEST-C4", "Biologie", "0003");
        coursDAO.delete(forcee.getId());
        forcee.setCodeRubrique("TEST-R");
        coursDAO.addWithForcedId(forcee);
        // TEST-C3 is left out by its state; C2 and C4 are expected in that order.
        assertEquals(List.of("TEST-C2", "TEST-C4"), codes(coursDAO.selectParCodeRubrique("TEST-R", "0")));
        assertEquals(forcee.getId(), coursDAO.selectCodeLangueEtat("TEST-C4", "0", "0003").get(0).getId());
    }

    @Test
    public void parcoursDUneMetaDansLOrdreDIncrement() throws Exception {
        Formation formation = formation("TEST-F6", "Licence", "0003");
        // Increment 2 is inserted before increment 1, so the expected order comes from the
        // increment rather than from insertion.
        ParcoursBean second = parcours(formation, "Second", 2, "");
        parcours(formation, "Premier", 1, "");
        second.setLibelle("Second modifié");
        parcoursDAO.update(second);

        List<String> libelles = new ArrayList<>();
        for (ParcoursBean parcours : parcoursDAO.getByMetaId(formation.getMeta().getId())) {
            libelles.add(parcours.getLibelle());
        }
        assertEquals(List.of("Premier", "Second modifié"), libelles);
    }
}

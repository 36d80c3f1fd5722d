/*
 * Tests AnnuaireAnciensEtudiantsDAO against the configured database in three ways: adding and then
 * updating a record, adding a record with a chosen id, and listing records by rubrique. Beans are
 * built with the ancien helper, and lists are compared by name through noms. The @After method
 * removes every row whose code starts with TEST-, so codes used here must keep that prefix.
 */
package com.quanetra.objetspartages.dao.impl;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.quanetra.objetspartages.bean.AnnuaireanciensetudiantsBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.junit.Assert.assertEquals;

public class AnnuaireAnciensEtudiantsDAOTest {

    /**
     * JUnit 4 creates a new test instance for each test, so each test gets its own DAO.
     */
    private final AnnuaireAnciensEtudiantsDAO dao = new AnnuaireAnciensEtudiantsDAO();

    @After
    public void nettoyer() {
        new JdbcTemplate(ApplicationContextManager.getDataSource()).update("delete from ANNUAIREANCIENSETUDIANTS where CODE like 'TEST-%'");
    }

    private AnnuaireanciensetudiantsBean ancien(String code, String nom, String rubrique, String langue, String etat) {
        AnnuaireanciensetudiantsBean bean = new AnnuaireanciensetudiantsBean();
        bean.setCode(code);
        bean.setNom(nom);
        bean.setCodeRubrique(rubrique);
        bean.setLangue(langue);
        bean.setEtatObjet(etat);
        return bean;
    }

    /**
     * The names keep the order of the list, so the assertion that uses this checks order as well
     * as content.
     */
    private List<String> noms(List<AnnuaireanciensetudiantsBean> beans) {
        List<String> noms = new ArrayList<>();
        for (AnnuaireanciensetudiantsBean bean : beans) {
            noms.add(bean.getNom());
        }
        return noms;
    }

    @Test
    public void ficheAjouteeRetrouveeEtModifiee() {
        AnnuaireanciensetudiantsBean bean = dao.add(ancien("TEST-A1", "Durand", "R1", "0", "0001"));
        bean.setFonctionActuelle("Ingénieure");
        dao.update(bean);

        // The test expects state "0000" to match the record saved with state "0001", and state
        // "0003" not to match it.
        List<AnnuaireanciensetudiantsBean> trouves = dao.selectCodeLangueEtat("TEST-A1", "0", "0000");
        assertEquals(1, trouves.size());
        // The same id shows that update changed the added row instead of inserting another one.
        assertEquals(bean.getId(), trouves.get(0).getId());
        assertEquals("Ingénieure", trouves.get(0).getFonctionActuelle());
        assertEquals(0, dao.selectCodeLangueEtat("TEST-A1", "0", "0003").size());
    }

    @Test
    public void ajoutAvecIdForceGardeLId() {
        AnnuaireanciensetudiantsBean bean = ancien("TEST-A3", "Petit", "R1", "0", "0003");
        // The id 987655 is set before the insert and must come back unchanged. The lookup passes
        // an empty language and state and must still return at least one row.
        bean.setId(987655L);
        dao.addWithForcedId(bean);
        assertEquals(Long.valueOf(987655L), dao.selectCodeLangueEtat("TEST-A3", "", "").get(0).getId());
    }

    @Test
    public void parRubriqueLesFichesEnLigneTriéesParNom() {
        // Of the five rows, only B1 and B2 have rubrique TEST-R, language "0" and state "0003". B3
        // has state "0001", B4 has another rubrique, and B5 has language "1".
        dao.add(ancien("TEST-B1", "Zola", "TEST-R", "0", "0003"));
        dao.add(ancien("TEST-B2", "Balzac", "TEST-R", "0", "0003"));
        dao.add(ancien("TEST-B3", "Camus", "TEST-R", "0", "0001"));
        dao.add(ancien("TEST-B4", "Aragon", "TEST-AUTRE", "0", "0003"));
        dao.add(ancien("TEST-B5", "Hugo", "TEST-R", "1", "0003"));
        List<String> attendus = new ArrayList<>();
        attendus.add("Balzac");
        attendus.add("Zola");
        // Balzac is expected before Zola, the reverse of insertion order, so the result must be
        // sorted by name.
        assertEquals(attendus, noms(dao.selectParCodeRubrique("TEST-R", "0")));
    }
}

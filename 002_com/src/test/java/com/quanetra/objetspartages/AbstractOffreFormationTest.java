/*
 * Gives each test a JdbcTemplate on the application data source and a ContexteUniv that lives for
 * the whole test. Cleanup also runs before the context is created, so rows left from an earlier
 * run cannot affect the test. The protected helpers insert formations, parcours, UEUP and courses,
 * some through the business objects and others straight through the DAO beans.
 */
package com.quanetra.objetspartages;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.quanetra.objetspartages.bean.CoursBean;
import com.quanetra.objetspartages.bean.ParcoursBean;
import com.quanetra.objetspartages.dao.impl.CoursDAO;
import com.quanetra.objetspartages.dao.impl.ParcoursDAO;
import com.quanetra.objetspartages.om.Formation;
import com.quanetra.objetspartages.om.Ueup;
import com.univ.objetspartages.om.Metatag;
import com.univ.utils.ContexteUniv;

import org.junit.After;
import org.junit.Before;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Tests de l'offre de formation : un contexte de requête ouvert, et les lignes de code "TEST-..." retirées avant et après
 */
public abstract class AbstractOffreFormationTest {

    protected final JdbcTemplate jdbc = new JdbcTemplate(ApplicationContextManager.getDataSource());

    protected ContexteUniv contexte;

    @Before
    public void ouvrirContexte() throws Exception {
        nettoyer();
        contexte = new ContexteUniv();
    }

    @After
    public void fermerContexte() throws Exception {
        contexte.close();
        nettoyer();
    }

    /**
     * Tables with a CODE column are matched on the "TEST-" prefix, PARCOURS through CODE_FORMATION
     * and META through META_CODE. Rows whose codes lack that prefix, and any LABEL rows, are left
     * in place.
     */
    private void nettoyer() {
        for (String table : new String[] {"FORMATION", "COURS", "UEUP", "LABORATOIRE", "DEFAULTSTRUCTUREKSUP", "ANNUAIREKSUP"}) {
            jdbc.update("delete from " + table + " where CODE like 'TEST-%'");
        }
        jdbc.update("delete from PARCOURS where CODE_FORMATION like 'TEST-%'");
        jdbc.update("delete from META where META_CODE like 'TEST-%'");
    }

    /**
     * Saves the formation and then calls Metatag.enregistrer for it. parcours reads
     * formation.getMeta().getId(), so the formations passed to it come from this helper.
     */
    protected Formation formation(String code, String libelle, String etat) throws Exception {
        Formation formation = new Formation();
        formation.init();
        formation.setCode(code);
        formation.setLangue("0");
        formation.setEtatObjet(etat);
        formation.setLibelleLong(libelle);
        formation.add();
        Metatag.enregistrer(formation);
        return formation;
    }

    /**
     * Links the parcours to its formation by code and by meta id. The tests expect parcours in
     * increment order, and listeUeup holds ";"-separated code,langue,semestre,type,credit entries.
     */
    protected ParcoursBean parcours(Formation formation, String libelle, int increment, String listeUeup) {
        ParcoursBean parcours = new ParcoursBean();
        parcours.setLibelle(libelle);
        parcours.setCodeFormation(formation.getCode());
        parcours.setIncrement(increment);
        parcours.setListeUeup(listeUeup);
        parcours.setIdMeta(formation.getMeta().getId());
        return ApplicationContextManager.getBean("offreformation", ParcoursDAO.ID_BEAN, ParcoursDAO.class).add(parcours);
    }

    /**
     * Language stays "0" as set by init; codeUeupfils and codeCours take ";"-separated codes, or
     * "" for none.
     */
    protected Ueup ueup(String code, String libelle, String etat, String codeUeupfils, String codeCours) throws Exception {
        Ueup ueup = new Ueup();
        ueup.init();
        ueup.setCode(code);
        ueup.setEtatObjet(etat);
        ueup.setLibelleLong(libelle);
        ueup.setCodeUeupfils(codeUeupfils);
        ueup.setCodeCours(codeCours);
        ueup.add();
        return ueup;
    }

    /**
     * Saved through the coursDAO bean rather than a Cours object, with every text column set to
     * "". Tests later update or delete the bean returned by add using its id.
     */
    protected CoursBean cours(String code, String libelle, String etat) {
        CoursBean cours = new CoursBean();
        cours.setCode(code);
        cours.setLangue("0");
        cours.setEtatObjet(etat);
        cours.setLibelleLong(libelle);
        cours.setContenu("");
        cours.setCalendrier("");
        cours.setCreditEcts("");
        cours.setObjectifs("");
        cours.setBibliographie("");
        cours.setControleConnaissances("");
        cours.setCoordonnees("");
        cours.setCodeRattachementAutres("");
        cours.setCodeResponsable("");
        return ApplicationContextManager.getBean("offreformation", "coursDAO", CoursDAO.class).add(cours);
    }
}

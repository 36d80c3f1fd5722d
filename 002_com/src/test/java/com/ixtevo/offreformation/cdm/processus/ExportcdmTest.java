/*
 * Runs the EXPORT_CDM process end to end through SG.traiter and reads back the XML file named in
 * NOMFICHIERXML from the private download path. The system properties user.webmaster, mail.outbox
 * and exportcdm.activation decide each case. They are set in webmaster or inside a test and
 * cleared in retablir, so no value carries into the next test. Rows come from the helpers of
 * AbstractOffreFormationTest, and their "TEST-" codes let its cleanup remove them.
 */
package com.ixtevo.offreformation.cdm.processus;

import com.ixtevo.offreformation.cdm.module.ModuleCDM;
import com.ixtevo.offreformation.util.OffreFormationUtil;
import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.SG;
import com.kportal.core.webapp.WebAppUtil;
import com.quanetra.objetspartages.AbstractOffreFormationTest;
import com.quanetra.objetspartages.bean.LaboratoireBean;
import com.quanetra.objetspartages.dao.impl.LaboratoireDAO;
import com.quanetra.objetspartages.om.Formation;
import com.univ.objetspartages.om.AutorisationBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ExportcdmTest extends AbstractOffreFormationTest {

    /**
     * A new temporary directory for each test serves as the mail outbox; envoiParEmail counts its
     * entries to see how many messages were written.
     */
    private File boiteEnvoi;

    @Before
    public void webmaster() throws Exception {
        System.setProperty("user.webmaster", "1");
        boiteEnvoi = Files.createTempDirectory("outbox").toFile();
        System.setProperty("mail.outbox", boiteEnvoi.getPath());
    }

    @After
    public void retablir() {
        System.clearProperty("user.webmaster");
        System.clearProperty("mail.outbox");
        System.clearProperty("exportcdm.activation");
    }

    /**
     * Builds a VALIDER request on the ECRAN_EXPORT screen and runs it. cleValeurs holds
     * alternating keys and values such as "FORMATION", "1", so an odd count throws
     * ArrayIndexOutOfBoundsException on cleValeurs[i + 1].
     */
    private InfoBean exporter(String... cleValeurs) throws Exception {
        InfoBean infoBean = new InfoBean();
        infoBean.set("PROC", "EXPORT_CDM");
        infoBean.set("ECRAN_LOGIQUE", "ECRAN_EXPORT");
        infoBean.set("ACTION", "VALIDER");
        for (int i = 0; i < cleValeurs.length; i += 2) {
            infoBean.set(cleValeurs[i], cleValeurs[i + 1]);
        }
        SG.traiter(infoBean);
        return infoBean;
    }

    private String lireExport(InfoBean infoBean) throws Exception {
        return new String(Files.readAllBytes(new File(WebAppUtil.getDownloadPrivatePath(), infoBean.getString("NOMFICHIERXML")).toPath()), StandardCharsets.UTF_8);
    }

    @Test
    public void offreEnLigneExportee() throws Exception {
        jdbc.update("insert into DEFAULTSTRUCTUREKSUP (CODE, LIBELLE_LONG) values ('TEST-S1', 'UFR Sciences')");
        jdbc.update("insert into ANNUAIREKSUP (CODE, PRENOM, NOM) values ('TEST-P1', 'Jean', 'Dupont')");
        LaboratoireBean laboratoire = new LaboratoireBean();
        laboratoire.setCode("TEST-L1");
        laboratoire.setLangue("0");
        laboratoire.setEtatObjet("0003");
        laboratoire.setLibelleLong("Laboratoire d'informatique");
        ApplicationContextManager.getBean("rechercheetlabo", "laboratoireDAO", LaboratoireDAO.class).add(laboratoire);
        // TEST-U1 has TEST-U3 as child and TEST-C1 as course, while only TEST-U1 and TEST-U2 are
        // listed in a parcours; the assertions below rely on that.
        ueup("TEST-U1", "Algorithmique", "0003", "TEST-U3", "TEST-C1");
        ueup("TEST-U2", "Réseaux", "0003", "", "");
        ueup("TEST-U3", "Graphes", "0003", "", "");
        cours("TEST-C1", "Tris", "0003");
        Formation formation = formation("TEST-F1", "Licence informatique", "0003");
        formation.setCodeRattachement("TEST-S1");
        formation.setCodeResponsables("TEST-P1");
        formation.update();
        parcours(formation, "Tronc commun", 1, "TEST-U1,0,S1,0000,6");
        parcours(formation, "Réseaux", 2, "TEST-U2,0,S2,0000,3");
        // State 0001 instead of 0003; this formation is expected to stay out of the export.
        formation("TEST-F2", "Ancienne licence", "0001");

        InfoBean resultat = exporter("STRUCTURE", "1", "LABORATOIRE", "1", "FORMATION", "1", "UEUP", "1", "COURS", "1", "ANNUAIRE", "1");
        assertEquals("RESULTAT", resultat.getEcranLogique());
        // The name is expected to be exportcdm_ followed by the date and time as
        // yyyy-MM-dd_HH-mm-ss, then .xml.
        assertTrue(resultat.getString("NOMFICHIERXML").matches("exportcdm_\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}-\\d{2}\\.xml"));
        String xml = lireExport(resultat);
        assertTrue(xml.contains("<program ident=\"TEST-F1\""));
        assertTrue(xml.contains("<refCourse ref=\"TEST-U1\"/>"));
        assertTrue(xml.contains("<refCourse ref=\"TEST-U2\"/>"));
        assertTrue(xml.contains("<course ident=\"TEST-U1\""));
        assertTrue(xml.contains("<course ident=\"TEST-U2\""));
        assertTrue(xml.contains("<course ident=\"TEST-C1\""));
        assertTrue(xml.contains("<orgUnit ident=\"TEST-S1\""));
        assertTrue(xml.contains("<orgUnit ident=\"TEST-L1\""));
        assertTrue(xml.contains("<refOrgUnit ref=\"TEST-S1\"/>"));
        assertTrue(xml.contains("<person ident=\"TEST-P1\""));
        assertFalse(xml.contains("TEST-F2"));
        // TEST-U3 is in state 0003 and a child of TEST-U1, yet no parcours lists it, and no course
        // element is expected for it.
        assertFalse(xml.contains("<course ident=\"TEST-U3\""));

        // Without the COURS flag the UEUP still appear, but TEST-C1 must not appear anywhere in
        // the file.
        String sansCours = lireExport(exporter("FORMATION", "1", "UEUP", "1"));
        assertTrue(sansCours.contains("<course ident=\"TEST-U1\""));
        assertFalse(sansCours.contains("TEST-C1"));
    }

    @Test
    public void erreurSurUneFicheSignaleeSansFichierAnnonce() throws Exception {
        formation("TEST-F1", "Licence informatique", "0003");
        // Clearing TARIF directly in SQL makes this formation fail to export. The process is then
        // expected to stay on ECRAN_EXPORT with one error and with neither RESULTAT nor a file
        // name.
        jdbc.update("update FORMATION set TARIF = null where CODE = 'TEST-F1'");

        InfoBean resultat = exporter("FORMATION", "1");
        assertEquals("ECRAN_EXPORT", resultat.getEcranLogique());
        assertEquals(1, resultat.getMessagesErreur().size());
        assertNull(resultat.get("RESULTAT"));
        assertNull(resultat.get("NOMFICHIERXML"));
    }

    @Test
    public void refusEtModuleInactif() throws Exception {
        // With user.webmaster at 0 the request is expected to go to the LOGIN screen, redirecting
        // to the identification process.
        System.setProperty("user.webmaster", "0");
        InfoBean refus = exporter("FORMATION", "1");
        assertEquals("LOGIN", refus.getEcranLogique());
        assertEquals("/servlet/com.jsbsoft.jtf.core.SG?PROC=IDENTIFICATION&ACTION=CONNECTER", refus.getEcranRedirection());

        System.setProperty("user.webmaster", "1");
        // With no content flag the result is the CONTENU_INACTIF message; once
        // exportcdm.activation is 0 it is the INACTIF message even with FORMATION requested.
        assertEquals(OffreFormationUtil.getMessage("EXPORT_CDM.MODULE.CONTENU_INACTIF"), exporter().get("RESULTAT"));
        System.setProperty("exportcdm.activation", "0");
        assertEquals(OffreFormationUtil.getMessage("EXPORT_CDM.MODULE.INACTIF"), exporter("FORMATION", "1").get("RESULTAT"));
    }

    @Test
    public void envoiParEmail() throws Exception {
        // ENVOI at 1 with an empty EMAIL is expected to be reset to "0" and to leave the outbox
        // empty.
        InfoBean sansEmail = exporter("FORMATION", "1", "ENVOI", "1", "EMAIL", "");
        assertEquals("0", sansEmail.get("ENVOI"));
        assertEquals(0, boiteEnvoi.listFiles().length);

        InfoBean avecEmail = exporter("FORMATION", "1", "ENVOI", "1", "EMAIL", "webmaster@localhost");
        assertEquals(OffreFormationUtil.getMessage("EXPORT_CDM.RESULTAT.EXPORT_OK"), avecEmail.get("RESULTAT"));
        File[] messages = boiteEnvoi.listFiles();
        assertEquals(1, messages.length);
        assertTrue(new File(messages[0], "message.txt").exists());
        // Each message is a directory in the outbox that holds message.txt and one other entry.
        assertEquals(2, messages[0].listFiles().length);

        // Pointing mail.outbox at the existing message.txt, a regular file rather than a
        // directory, makes the next sending fail; one error and no RESULTAT are expected.
        System.setProperty("mail.outbox", new File(messages[0], "message.txt").getPath());
        InfoBean envoiRefuse = exporter("FORMATION", "1", "ENVOI", "1", "EMAIL", "webmaster@localhost");
        assertEquals(1, envoiRefuse.getMessagesErreur().size());
        assertNull(envoiRefuse.get("RESULTAT"));
    }

    @Test
    public void moduleVisibleAvecLaPermissionCdm() {
        ModuleCDM module = new ModuleCDM();
        // Visibility is expected to follow the permission string "OFFREFORMATIONCDM/cdm/" whatever
        // the boolean passed, and a null authorization is not visible.
        assertTrue(module.isVisible(new AutorisationBean(false, "OFFREFORMATIONCDM/cdm/")));
        assertFalse(module.isVisible(new AutorisationBean(true, "OFFREFORMATIONCDM/autre/")));
        assertFalse(module.isVisible(null));
    }
}

/*
 * Exports online content to a CDM-fr XML file for a webmaster, then either leaves the file for
 * download or sends it by email. traiterAction checks the session's authorisations and routes
 * either to the form screen or to traiterEXPORT. traiterEXPORT reads the form options, opens a
 * UTF-8 file in the private download folder and calls export. export drives one SAX
 * TransformerHandler and writes, in a fixed order, the root and properties elements, then the
 * orgUnit, program, course and person sections. The sections pass data through instance sets, so
 * their call order matters: structure codes limit the refOrgUnit references, UEUP codes gathered
 * from programs filter the UEUPs, course codes gathered from UEUPs filter the courses, and
 * directory records collected at each refPerson become the person elements.
 */
package com.ixtevo.offreformation.cdm.processus;

import com.jsbsoft.jtf.core.Formateur;
import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.core.LangueUtil;
import com.jsbsoft.jtf.database.ProcessusBean;
import com.jsbsoft.jtf.email.JSBMailbox;
import com.ixtevo.offreformation.cdm.module.ModuleCDM;
import com.ixtevo.offreformation.util.OffreFormationUtil;
import com.kportal.core.webapp.WebAppUtil;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.module.IModule;
import com.quanetra.objetspartages.om.Cours;
import com.quanetra.objetspartages.om.Formation;
import com.quanetra.objetspartages.om.Parcours;
import com.quanetra.objetspartages.om.ParcoursUtil;
import com.quanetra.objetspartages.om.Ueup;
import com.univ.objetspartages.om.AnnuaireModele;
import com.univ.objetspartages.om.AutorisationBean;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.om.FicheAnnuaire;
import com.univ.objetspartages.om.FicheRattachementsSecondaires;
import com.univ.objetspartages.om.FicheUniv;
import com.univ.objetspartages.om.ReferentielObjets;
import com.univ.objetspartages.om.StructureModele;
import com.univ.objetspartages.util.LabelUtils;
import com.univ.utils.ContexteUtil;
import com.univ.utils.FicheUnivHelper;
import com.univ.utils.URLResolver;
import com.univ.utils.UnivWebFmt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 *
 * Processus d'export de l'offre de formation au format CDM.
 */

public class Exportcdm extends ProcessusBean {

    private static final Logger LOG = LoggerFactory.getLogger(Exportcdm.class);

    //ECRANS DU PROCESSUS
    private static final String ECRAN_EXPORT = "ECRAN_EXPORT";

    /**
     * Serves both as the logical screen name of the result page and as the infoBean key that holds
     * the result message shown on it.
     */
    private static final String ECRAN_RESULTAT = "RESULTAT";

    /**
     * Online state string; every record query and every state check in this class compares against
     * it, so only published records reach the export.
     */
    private static final String EN_LIGNE = EtatFiche.EN_LIGNE.getEtat();

    /**
     * 1024 × 1024 bytes. It is the default threshold for the size warning and also the boundary
     * above which the size is shown in "Mo".
     */
    private static final long MEGA_OCTET = 1048576;
    private static final long KILO_OCTET = 1024;

    /**
     * Module property keys are built as prefix + name (+ suffix), for example
     * "exportcdm.activation" or "exportcdm.formation.actif".
     */
    private static final String prefixeExportcdm = "exportcdm.";
    private static final String suffixeExportActif = ".actif";

    /**
     * Codes of the online structures of the selected types. initialiserStructures fills it before
     * anything else is written, and ajouterStructuresRattachement only emits a refOrgUnit whose
     * code is in this set, so no reference points outside the file.
     */
    private final HashSet<String> hsCodesStructures = new HashSet<>();
    /**
     * Directory records met while writing refPerson elements. ajouterNoeudsAnnuaires runs last and
     * turns each collected record into a person element, so every person written has been
     * referenced earlier in the file.
     */
    private final HashSet<AnnuaireModele> hsAnnuairesResponsables = new HashSet<>();
    /**
     * Codes of online UEUPs placed in a parcours. ajouterNoeudsParcours fills it while programs
     * are written. ajouterNoeudsUeups and ajouterUeupsRattaches only output codes found here, so
     * with programs unticked the set stays empty and no UEUP course is written.
     */
    private final HashSet<String> hsCodesUeupsDansParcours = new HashSet<>();
    /**
     * Codes of online courses referenced by an exported UEUP. ajouterCoursRattaches fills it, and
     * ajouterNoeudsCours only writes courses found here.
     */
    private final HashSet<String> hsCodesCoursDansUeup = new HashSet<>();

    // Options d'export
    private boolean exportActif = true;
    /**
     * Defaults only. Each VALIDER submission overwrites every flag from the matching form field.
     */
    private boolean exporterDefaultstructureksup = true;
    private boolean exporterLaboratoire = false;
    private boolean exporterFormation = true;
    private boolean exporterUeup = true;
    private boolean exporterCours = false;
    private boolean exporterAnnuaireksup = true;

    //Taille au delà de laquelle un avertissement sur la taille du fichier envoyé par email est affiché
    private long valeurCritiqueEnvoi = MEGA_OCTET;

    /**
     * Fetched again at the start of each traiterAction. isExportActif and the other property
     * readers depend on it being set first.
     */
    private IModule moduleCDM = null;

    /**
     * Constructeur.
     */
    public Exportcdm(InfoBean ciu) {
        super(ciu);
    }

    /** {@inheritDoc} */
    @Override
    public boolean traiterAction() {
        // Any exception in routing or processing is logged and added as an error message instead
        // of being propagated to the framework.
        try {
            //On accède aux paramètres du module définis par l'admin
            moduleCDM = OffreFormationUtil.getModule(ModuleCDM.ID_BEAN);

            // A null logical screen means the first call, which shows the form. ECRAN_EXPORT means
            // the form was submitted.
            ecranLogique = infoBean.getEcranLogique();
            action = infoBean.getActionUtilisateur();

            // Reads the session's "AUTORISATIONS" entry. Only a webmaster may go on; a missing
            // entry or a non-webmaster is redirected to the identification process.
            AutorisationBean autorisations = (AutorisationBean) (this.getGp().getSessionUtilisateur().getInfos().get("AUTORISATIONS"));

            if (autorisations != null && autorisations.isWebMaster()) {

                if (ecranLogique == null) {
                    preparerEXPORT();
                } else if (ecranLogique.equals(ECRAN_EXPORT)) {
                    traiterEXPORT();
                } else {
                    LOG.error("Action non prise en charge par l'export CDM !!");
                }
                // Writes the chosen screen (ECRAN_EXPORT or RESULTAT) back so that the framework
                // shows that page.
                infoBean.setEcranLogique(ecranLogique);

            } else {
                infoBean.setEcranRedirection("/servlet/com.jsbsoft.jtf.core.SG?PROC=IDENTIFICATION&ACTION=CONNECTER");
                infoBean.setEcranLogique("LOGIN");
            }
        } catch (Exception e) {
            LOG.error("erreur lors du traitemetn de l'action", e);
            infoBean.addMessageErreur(e.toString());
        }
        // Reports completion only when the inherited etat equals 2; etat is not set anywhere in
        // this class.
        return (etat == 2);
    }

    /**
     * Prépare la jsp de l'export
     */
    private void preparerEXPORT() {
        // Only selects the form screen; no data is loaded for it.
        ecranLogique = ECRAN_EXPORT;
    }

    /**
     * Permet d'exporter au format CDM
     */
    private void traiterEXPORT() {
        try {
            // Only the VALIDER action does any work. Any other action leaves the screen at
            // ECRAN_EXPORT and shows the form again.
            if (action.equals("VALIDER")) {
                String envoi = infoBean.getString("ENVOI");
                // Sending by mail without an address falls back to download mode ("0"). The
                // downgraded value is written back to ENVOI at the end so the result screen
                // matches what happened.
                if ("1".equals(envoi)) {
                    if (infoBean.getString("EMAIL").length() == 0) {
                        envoi = "0";
                    }
                }

                // The global "exportcdm.activation" property must equal "1"; otherwise only a
                // message is shown and no file is created.
                exportActif = isExportActif();
                if (!exportActif)
                    infoBean.set(ECRAN_RESULTAT, OffreFormationUtil.getMessage("EXPORT_CDM.MODULE.INACTIF"));
                else {
                    // Each flag is true only when its form field is exactly "1", so an absent
                    // (unticked) field gives false.
                    exporterDefaultstructureksup = "1".equals(infoBean.get("STRUCTURE"));
                    exporterLaboratoire = "1".equals(infoBean.get("LABORATOIRE"));
                    exporterFormation = "1".equals(infoBean.get("FORMATION"));
                    exporterUeup = "1".equals(infoBean.get("UEUP"));
                    exporterCours = "1".equals(infoBean.get("COURS"));
                    exporterAnnuaireksup = "1".equals(infoBean.get("ANNUAIRE"));

                    // When no content type is ticked, a message is set and no file is created.
                    if (!(exporterDefaultstructureksup || exporterLaboratoire || exporterFormation || exporterUeup || exporterCours || exporterAnnuaireksup))
                        infoBean.set(ECRAN_RESULTAT, OffreFormationUtil.getMessage("EXPORT_CDM.MODULE.CONTENU_INACTIF"));

                    else {
                        //Construction du nom du fichier à générer se présentant sous la forme : " exportcdm_AAAA-MM-JJ_HH-MN-SS.xml "
                        String dataSource = getInfosSite().getIntitule() + " - " + getApplicationName();
                        // Both strings go into the file name and also into the datetime attributes
                        // of properties, so the name and the content carry the same timestamp. The
                        // two Date objects are created in separate calls.
                        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        String time = new SimpleDateFormat("HH-mm-ss").format(new Date());

                        // Produces a name such as exportcdm_<yyyy-MM-dd>_<HH-mm-ss>.xml. Two
                        // exports within the same second would produce the same name.
                        String nomFichierXml = "exportcdm_" + date + "_" + time + ".xml";
                        // The file goes to the application's private download folder, not into a
                        // public path.
                        String cheminFichierXml = WebAppUtil.getDownloadPrivatePath() + File.separator + nomFichierXml;

                        File fichierXml = new File(cheminFichierXml);
                        // Wrapped in a UTF-8 writer so the bytes match the encoding that export
                        // declares on the transformer.
                        FileOutputStream osFichierXml = new FileOutputStream(fichierXml);
                        OutputStreamWriter osWriter = new OutputStreamWriter(osFichierXml, "UTF-8");
                        StreamResult srFichierXml = new StreamResult(osWriter);

                        long tailleFichier = 0;

                        // Export
                        try {
                            // The finally block closes the writer before the stream, so buffered
                            // characters are flushed even when export throws. The exception then
                            // reaches the outer catch, and no result message is set.
                            export(srFichierXml, dataSource, date, time);
                        } finally {
                            osWriter.close();
                            osFichierXml.close();
                        }

                        // Read after closing, so the length includes all flushed content.
                        tailleFichier = fichierXml.length();

                        if (envoi.equals("1")) {
                            // The mail is sent before the size check. If sending throws, the outer
                            // catch reports the error and the result screen is never selected.
                            envoyerFichierParEmail(cheminFichierXml);
                            // The property is in kilobytes. For example "2048" becomes 2048 × 1024
                            // = 2097152 bytes. An empty or absent property keeps the 1 MB default,
                            // and a non-numeric value makes parseLong throw into the outer catch.
                            if (StringUtils.isNotEmpty(moduleCDM.getProperty(prefixeExportcdm + "envoi.taille_critique"))) {
                                valeurCritiqueEnvoi = Long.parseLong(moduleCDM.getProperty(prefixeExportcdm + "envoi.taille_critique"));
                                valeurCritiqueEnvoi *= KILO_OCTET; //conversion de Ko en octets
                            }

                            // Above the threshold, the size is shown in the largest unit it
                            // exceeds, using integer division. For example 3500000 bytes gives
                            // 3500000 / 1048576 = 3 "Mo". With a 4 Ko threshold, 5000 bytes gives
                            // 5000 / 1024 = 4 "Ko".
                            if (tailleFichier > valeurCritiqueEnvoi) {
                                String uniteTaille = "octets";

                                if (tailleFichier > MEGA_OCTET) {
                                    tailleFichier /= MEGA_OCTET;
                                    uniteTaille = "Mo";
                                } else if (tailleFichier > KILO_OCTET) {
                                    tailleFichier /= KILO_OCTET;
                                    uniteTaille = "Ko";
                                }
                                // The TAILLE_MAX message is a format string that takes the
                                // truncated size and then the unit; it is appended after the
                                // success message with a line break.
                                infoBean.set(ECRAN_RESULTAT, (OffreFormationUtil.getMessage("EXPORT_CDM.RESULTAT.EXPORT_OK") + "<br />"
                                        + String.format(OffreFormationUtil.getMessage("EXPORT_CDM.RESULTAT.EXPORT_OK_TAILLE_MAX"), tailleFichier, uniteTaille)));
                            } else
                                infoBean.set(ECRAN_RESULTAT, OffreFormationUtil.getMessage("EXPORT_CDM.RESULTAT.EXPORT_OK"));

                        } else {
                            // In download mode the file name is exposed to the result screen,
                            // since no mail carries the file.
                            infoBean.set("NOMFICHIERXML", nomFichierXml);
                            infoBean.set(ECRAN_RESULTAT, OffreFormationUtil.getMessage("EXPORT_CDM.RESULTAT.EXPORT_OK"));
                        }
                    }
                }
                infoBean.set("ENVOI", envoi);
                // Only reached for VALIDER; an exception thrown earlier skips this, and the screen
                // then stays on the form.
                ecranLogique = ECRAN_RESULTAT;
            }
        } catch (Exception e) {
            LOG.error("Erreur lors du traitement de l'export CDM", e);
            infoBean.addMessageErreur(e.toString());
        }
    }

    /**
     * Effectue l'export au format CDM vers un flux. Ecrit dans le flux les éléments XML les uns après les autres ; la syntaxe XML (fermetures d'éléments, ...)
     * doit être correctement respectée.
     *
     * @param sr
     *                     Flux dans lequel l'export CDM est effectué
     * @param dataSource
     *                     Datasource
     * @param date
     *                     Date d'export
     * @param time
     *                     Heure d'export
     */
    private void export(StreamResult sr, String dataSource, String date, String time) throws Exception {
        // Every element is pushed by hand through startElement and endElement, so every start in
        // this method and its helpers must be matched by an end in the same branch, or the
        // document comes out malformed.
        try {
            // The cast assumes the platform factory supports SAX output, as the JDK default does;
            // newTransformerHandler then gives an identity transformer that serialises the events.
            SAXTransformerFactory tf = (SAXTransformerFactory) TransformerFactory.newInstance();
            // SAX2.0 ContentHandler
            TransformerHandler hd = tf.newTransformerHandler();
            Transformer transformer = hd.getTransformer();
            // One attribute list is reused for many elements. It must be cleared after each
            // startElement that used attributes, or those attributes would be copied onto the next
            // element.
            AttributesImpl attsImpl = new AttributesImpl();

            // Declares UTF-8 to match the writer built in traiterEXPORT, and turns on indentation
            // for readability.
            transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");

            // The result must be attached before startDocument, because the first event already
            // produces output.
            hd.setResult(sr);

            // DÉBUT DU DOCUMENT
            hd.startDocument();

            // Ouverture du corps de l'élément racine
            attsImpl.addAttribute("", "", "language", "language", "fr-FR");
            // The root carries the language, the CDM version and profile tokens, and the namespace
            // and schema location. xmlns is added as a plain attribute because every event is sent
            // with empty namespace URI and local name.
            attsImpl.addAttribute("", "", "version", "token", "CDM-2.0.2");
            attsImpl.addAttribute("", "", "profile", "token", "CDM-fr_0.8");
            attsImpl.addAttribute("", "", "xmlns:xsi", "text", "http://www.w3.org/2001/XMLSchema-instance");
            attsImpl.addAttribute("", "", "xsi:schemaLocation", "text", "http://cdm-fr.fr/2006/CDM-frSchema http://cdm-fr.fr/2006/schemas/CDM-fr.xsd");
            attsImpl.addAttribute("", "", "xmlns", "text", "http://cdm-fr.fr/2006/CDM-frSchema");

            hd.startElement("", "", "CDM", attsImpl);

            // Cleared so that properties and its children open without the root attributes.
            attsImpl.clear();

            // Noeud "properties"
            hd.startElement("", "", "properties", attsImpl);

            // Noeud "datasource"
            hd.startElement("", "", "datasource", attsImpl);
            // dataSource is the site title, " - ", and the formatted application name and version.
            hd.characters(dataSource.toCharArray(), 0, dataSource.length());
            hd.endElement("", "", "datasource");

            // Noeud "datetime"
            attsImpl.addAttribute("", "", "date", "token", date);
            attsImpl.addAttribute("", "", "time", "token", time);
            hd.startElement("", "", "datetime", attsImpl);
            hd.endElement("", "", "datetime");
            attsImpl.clear();

            hd.endElement("", "", "properties");

            // Structures come first. initialiserStructures must fill hsCodesStructures before any
            // section calls ajouterStructuresRattachement, including formations, UEUPs, courses
            // and persons.
            if (exporterDefaultstructureksup || exporterLaboratoire) {
                initialiserStructures();
                ajouterNoeudsStructures(hd);
            }
            // Programs must come before UEUPs, because writing programStructure is what fills
            // hsCodesUeupsDansParcours.
            if (exporterFormation)
                ajouterNoeudsFormations(hd);
            if (exporterUeup)
                ajouterNoeudsUeups(hd);
            // Courses must come after UEUPs, because ajouterCoursRattaches, called while UEUPs are
            // written, fills hsCodesCoursDansUeup.
            if (exporterCours)
                ajouterNoeudsCours(hd);
            // Persons come last, so every refPerson written by earlier sections has already added
            // its record to hsAnnuairesResponsables.
            if (exporterAnnuaireksup)
                ajouterNoeudsAnnuaires(hd);

            hd.endElement("", "", "CDM");
            hd.endDocument();

        } catch (Exception e) {
            // Logged and rethrown so that traiterEXPORT reports the failure; the caller's finally
            // block still closes the file, which may be left truncated.
            LOG.error("Erreur à la génération de l'export CDM", e);
            throw e;
        }
    }


    /**
     * Stocke dans une HashSet les codes de toutes les structures en ligne des types à exporter
     * (defaultstructureksup et/ou laboratoire), afin de ne référencer que des structures présentes dans l'export.
     */
    private void initialiserStructures() {
        // Uses only the keys (record codes) of the map that getListeFiche returns for each online
        // type. Errors are logged and swallowed, so the set may stay partly filled and the
        // matching refOrgUnit elements are then left out.
        try {
            if (exporterDefaultstructureksup) {
                // récupération des codes des structures exportées
                for (String codeFiche: FicheUnivHelper.getListeFiche("DEFAULTSTRUCTUREKSUP", EN_LIGNE, "").keySet()) {
                    hsCodesStructures.add(codeFiche);
                }
            }

            if (exporterLaboratoire) {
                for (String codeFiche: FicheUnivHelper.getListeFiche("LABORATOIRE", EN_LIGNE, "").keySet()) {
                    hsCodesStructures.add(codeFiche);
                }
            }
        } catch (Exception e) {
            LOG.error("Erreur à l'initialisation des structures à récupérer", e);
        }
    }

    /**
     * Ajout des noeuds "orgUnit" dans l'export CDM.
     *
     * @param hd
     */
    private void ajouterNoeudsStructures(TransformerHandler hd) throws Exception {
        // Structure records first, then laboratories, each only when ticked.
        if (exporterDefaultstructureksup)
            ajouterNoeudsDefaultstructureksups(hd);

        if (exporterLaboratoire)
            ajouterNoeudsLaboratoires(hd);
    }

    /**
     * Ajout des noeuds "orgUnit" de type défaultstructureksup dans l'export CDM.
     *
     * @param hd
     */
    private void ajouterNoeudsDefaultstructureksups(TransformerHandler hd) throws Exception {
        // The model object serves as a cursor. After setCtx and init, selectCodeLangueEtat queries
        // online records, and each nextItem loads the next row into the same object's getters. The
        // greater-than-zero check skips the loop when nothing matched.
        try {
            AttributesImpl attsImpl = new AttributesImpl();
            String valeurNoeud = "";


            StructureModele defaultstructureksup = (StructureModele) ReferentielObjets.instancierFiche("DEFAULTSTRUCTUREKSUP");
            defaultstructureksup.setCtx(this);
            defaultstructureksup.init();

            if (defaultstructureksup.selectCodeLangueEtat("", "", EN_LIGNE) > 0) {
                while (defaultstructureksup.nextItem()) {
                    // orgUnit ID et langue
                    attsImpl.addAttribute("", "", "ident", "token", defaultstructureksup.getCode());
                    attsImpl.addAttribute("", "", "language", "language", getXsLanguage(defaultstructureksup.getLangue()));
                    hd.startElement("", "", "orgUnit", attsImpl);
                    // Cleared right away so that child elements do not inherit ident and language.
                    attsImpl.clear();

                    //orgUnitID
                    valeurNoeud = defaultstructureksup.getCode();
                    // orgUnitID is written only for a non-empty code, but orgUnitName below is
                    // always written, even with empty text.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "orgUnitID", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitID");
                    }

                    // orgUnitName
                    valeurNoeud = defaultstructureksup.getLibelleLong();
                    hd.startElement("", "", "orgUnitName", attsImpl);
                    hd.startElement("", "", "text", attsImpl);
                    hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                    hd.endElement("", "", "text");
                    hd.endElement("", "", "orgUnitName");

                    // orgUnitAcronym
                    valeurNoeud = defaultstructureksup.getLibelleCourt();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "orgUnitAcronym", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitAcronym");
                    }

                    // orgUnitCode
                    valeurNoeud = defaultstructureksup.getCode();
                    if (valeurNoeud.length() > 0) {
                        // codeSet is set only on orgUnitCode and cleared inside the same branch,
                        // since it is added only there.
                        attsImpl.addAttribute("", "", "codeSet", "orgUnitCodeValueSet", "userDefined");
                        hd.startElement("", "", "orgUnitCode", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitCode");

                        attsImpl.clear();
                    }

                    //orgUnitKind
                    valeurNoeud = defaultstructureksup.getTypeStructure();
                    // Skipped when the type is empty or equals "0000".
                    if (valeurNoeud.length() > 0 && !"0000".equals(valeurNoeud)) {
                        // Looks up the type in the record's "cdm_orgunitkind" list. orgType is
                        // added only when that lookup gives a non-empty value; the lookup runs a
                        // second time to get the value it adds.
                        if (FicheUnivHelper.getLibelle(defaultstructureksup, "cdm_orgunitkind", defaultstructureksup.getTypeStructure()).length() > 0) {
                            attsImpl.addAttribute("", "", "orgType", "orgUnitKindValueType", FicheUnivHelper.getLibelle(defaultstructureksup, "cdm_orgunitkind", defaultstructureksup.getTypeStructure()));
                        }
                        // The element text is the type's label from label list "60", in the
                        // record's locale. The same attribute list stays in use until startElement
                        // and is then cleared.
                        valeurNoeud = LabelUtils.getLibelle("60", valeurNoeud, LangueUtil.getLocale(defaultstructureksup.getLangue()));
                        hd.startElement("", "", "orgUnitKind", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitKind");

                        attsImpl.clear();
                    }

                    // Adds the webLink to the record's own page. SAX errors there are logged
                    // without stopping this record.
                    ajouterUrlFiche(hd, defaultstructureksup);

                    //orgUnitDescription
                    valeurNoeud = formaterEnHtml(defaultstructureksup.getActivite());
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "orgUnitDescription", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "orgUnitDescription");
                    }

                    // contacts/contactData : on n'ouvre l'élément que si l'une des valeurs des éléments de "contactData" est non nulle
                    if (defaultstructureksup.getAdresse().length() > 0 || defaultstructureksup.getCodePostal().length() > 0 ||
                            defaultstructureksup.getVille().length() > 0 || defaultstructureksup.getTelephone().length() > 0 ||
                            defaultstructureksup.getTelecopie().length() > 0 || defaultstructureksup.getAdresseMail().length() > 0 ||
                            Formateur.estSaisi(defaultstructureksup.getSiteWeb()) || defaultstructureksup.getComplementCoordonnees().length() > 0) {

                        // contacts and contactData open only when the condition above found a
                        // non-empty contact value. Inside, each child is tested on its own, so
                        // only the filled fields appear.
                        hd.startElement("", "", "contacts", attsImpl);
                        hd.startElement("", "", "contactData", attsImpl);

                        // adresse : on n'ouvre l'élément que si l'une des valeurs des éléments de "adr" est non nulle
                        if (defaultstructureksup.getAdresse().length() > 0 || defaultstructureksup.getCodePostal().length() > 0 || defaultstructureksup.getVille().length() > 0) {
                            // adr opens only when street, postcode or town is filled, and lists
                            // street, locality and pcode in that order.
                            hd.startElement("", "", "adr", attsImpl);

                            // street
                            valeurNoeud = defaultstructureksup.getAdresse();
                            if (valeurNoeud.length() > 0) {
                                hd.startElement("", "", "street", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "street");
                            }

                            // locality
                            valeurNoeud = defaultstructureksup.getVille();
                            if (valeurNoeud.length() > 0) {
                                hd.startElement("", "", "locality", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "locality");
                            }

                            // pcode (code postal)
                            valeurNoeud = defaultstructureksup.getCodePostal();
                            if (valeurNoeud.length() > 0) {
                                hd.startElement("", "", "pcode", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "pcode");
                            }

                            hd.endElement("", "", "adr");
                        }

                        // telephone
                        valeurNoeud = defaultstructureksup.getTelephone();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "telephone", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "telephone");
                        }

                        // fax
                        valeurNoeud = defaultstructureksup.getTelecopie();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "fax", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "fax");
                        }

                        // email
                        valeurNoeud = defaultstructureksup.getAdresseMail();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "email", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "email");
                        }

                        // webLink/href
                        valeurNoeud = defaultstructureksup.getSiteWeb();
                        // The web site is tested with Formateur.estSaisi rather than with a length
                        // check, unlike the other contact fields.
                        if (Formateur.estSaisi(valeurNoeud)) {
                            hd.startElement("", "", "webLink", attsImpl);
                            hd.startElement("", "", "href", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "href");
                            hd.endElement("", "", "webLink");
                        }
                        // infoBlock/subBlock/complement de coordonnées
                        if (defaultstructureksup.getComplementCoordonnees().length() > 0) {
                            // The infoBlock opens on the raw coordinate complement; its subBlock
                            // is added only when the formatted text is non-empty.
                            hd.startElement("", "", "infoBlock", attsImpl);
                            valeurNoeud = formaterEnHtml(defaultstructureksup.getComplementCoordonnees());
                            if (valeurNoeud.length() > 0) {
                                hd.startElement("", "", "subBlock", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "subBlock");
                            }
                            hd.endElement("", "", "infoBlock");
                        }

                        hd.endElement("", "", "contactData");
                        hd.endElement("", "", "contacts");
                    }

                    // refPerson (les annuaires responsables référencés ici sont aussi exportés)
                    ajouterResponsables(hd, defaultstructureksup.getCodeResponsable());

                    // refOrgUnit
                    ajouterStructuresRattachement(hd, defaultstructureksup);

                    // searchword
                    valeurNoeud = defaultstructureksup.getMetaKeywords();
                    // Meta keywords go out as a single searchword element holding the whole
                    // string. Responsables (refPerson) and attachments (refOrgUnit) were written
                    // just before it.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "searchword", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "searchword");
                    }

                    // Closes the orgUnit opened at the top of this iteration; every branch above
                    // is self-closing.
                    hd.endElement("", "", "orgUnit");
                }
            }
        } catch (Exception e) {
            // Rethrown, so a failure on any structure aborts the whole export.
            LOG.error("Erreur à l'ajout des defaultstructureksup dans l'export CDM", e);
            throw e;
        }
    }

    /**
     * Ajout des noeuds "orgUnit" de type laboratoire dans l'export CDM.
     *
     * @param hd
     */
    private void ajouterNoeudsLaboratoires(TransformerHandler hd) throws Exception {
        // Same layout as the structure section, but reading LABORATOIRE records. The coordinate
        // complement is formatted first, and its infoBlock opens only when the formatted text is
        // non-empty.
        try {
            AttributesImpl attsImpl = new AttributesImpl();
            String valeurNoeud = "";

            // Instantiated through ReferentielObjets and cast to StructureModele, so the
            // LABORATOIRE object must share the structure getters used below.
            StructureModele laboratoire = (StructureModele) ReferentielObjets.instancierFiche("LABORATOIRE");
            laboratoire.setCtx(this);
            laboratoire.init();

            // Queries online laboratories; the loop walks them through nextItem on the same
            // object.
            if (laboratoire.selectCodeLangueEtat("", "", EN_LIGNE) > 0) {
                while (laboratoire.nextItem()) {
                    // orgUnit
                    attsImpl.addAttribute("", "", "ident", "token", laboratoire.getCode());
                    attsImpl.addAttribute("", "", "language", "language", getXsLanguage(laboratoire.getLangue()));
                    hd.startElement("", "", "orgUnit", attsImpl);
                    attsImpl.clear();

                    // orgUnitID
                    valeurNoeud = laboratoire.getCode();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "orgUnitID", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitID");
                    }

                    // orgUnitName
                    valeurNoeud = laboratoire.getLibelleLong();
                    hd.startElement("", "", "orgUnitName", attsImpl);
                    hd.startElement("", "", "text", attsImpl);
                    hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                    hd.endElement("", "", "text");
                    hd.endElement("", "", "orgUnitName");

                    // orgUnitAcronym
                    valeurNoeud = laboratoire.getLibelleCourt();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "orgUnitAcronym", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitAcronym");
                    }

                    // orgUnitCode
                    valeurNoeud = laboratoire.getCode();
                    if (valeurNoeud.length() > 0) {
                        attsImpl.addAttribute("", "", "codeSet", "orgUnitCodeValueSet", "userDefined");
                        hd.startElement("", "", "orgUnitCode", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitCode");
                        attsImpl.clear();
                    }

                    //orgUnitKind
                    valeurNoeud = laboratoire.getTypeStructure();
                    // Same "0000" and empty-type skip as for structures; the orgType mapping and
                    // label list "60" also match.
                    if (valeurNoeud.length() > 0 && !valeurNoeud.equals("0000")) {
                        if (FicheUnivHelper.getLibelle(laboratoire, "cdm_orgunitkind", laboratoire.getTypeStructure()).length() > 0) {
                            attsImpl.addAttribute("", "", "orgType", "orgUnitKindValueType", FicheUnivHelper.getLibelle(laboratoire, "cdm_orgunitkind", laboratoire.getTypeStructure()));
                        }
                        valeurNoeud = LabelUtils.getLibelle("60", valeurNoeud, LangueUtil.getLocale(laboratoire.getLangue()));
                        hd.startElement("", "", "orgUnitKind", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "orgUnitKind");

                        attsImpl.clear();
                    }

                    // Page link for the laboratory, built from its class, code and language.
                    ajouterUrlFiche(hd, laboratoire);

                    // contacts/contactData : on n'ouvre l'élément que si l'une des valeurs des éléments de "contactData" est non nulle
                    if (laboratoire.getAdresse().length() > 0 || laboratoire.getCodePostal().length() > 0 || laboratoire.getVille().length() > 0 || laboratoire.getTelephone().length() > 0 ||
                            laboratoire.getTelecopie().length() > 0 || laboratoire.getAdresseMail().length() > 0 || Formateur.estSaisi(laboratoire.getSiteWeb()) || laboratoire.getComplementCoordonnees().length() > 0) {

                        // Opened under the same any-field-filled condition as the children below,
                        // so contacts is never left empty.
                        hd.startElement("", "", "contacts", attsImpl);
                        hd.startElement("", "", "contactData", attsImpl);

                        // adresse : on n'ouvre l'élément que si l'une des valeurs des éléments de "adr" est non nulle
                        if (laboratoire.getAdresse().length() > 0 || laboratoire.getCodePostal().length() > 0 || laboratoire.getVille().length() > 0) {
                            hd.startElement("", "", "adr", attsImpl);

                            // street
                            valeurNoeud = laboratoire.getAdresse();
                            if (valeurNoeud.length() > 0) {
                                hd.startElement("", "", "street", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "street");
                            }

                            // locality
                            valeurNoeud = laboratoire.getVille();
                            if (valeurNoeud.length() > 0) {
                                hd.startElement("", "", "locality", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "locality");
                            }

                            // pcode (code postal)
                            valeurNoeud = laboratoire.getCodePostal();
                            if (valeurNoeud.length() > 0) {
                                hd.startElement("", "", "pcode", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "pcode");
                            }

                            hd.endElement("", "", "adr");
                        }

                        // telephone
                        valeurNoeud = laboratoire.getTelephone();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "telephone", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "telephone");
                        }

                        // fax
                        valeurNoeud = laboratoire.getTelecopie();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "fax", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "fax");
                        }

                        // email
                        valeurNoeud = laboratoire.getAdresseMail();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "email", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "email");
                        }

                        // webLink/href
                        valeurNoeud = laboratoire.getSiteWeb();
                        if (Formateur.estSaisi(valeurNoeud)) {
                            hd.startElement("", "", "webLink", attsImpl);
                            hd.startElement("", "", "href", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "href");
                            hd.endElement("", "", "webLink");
                        }
                        // infoBlock/subBlock/complement de coordonnées
                        valeurNoeud = formaterEnHtml(laboratoire.getComplementCoordonnees());
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "infoBlock", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "infoBlock");
                        }

                        hd.endElement("", "", "contactData");
                        hd.endElement("", "", "contacts");
                    }

                    // refPerson (les annuaires responsables référencés ici sont aussi exportés)
                    ajouterResponsables(hd, laboratoire.getCodeResponsable());

                    // refOrgUnit
                    ajouterStructuresRattachement(hd, laboratoire);

                    // searchword
                    valeurNoeud = laboratoire.getMetaKeywords();
                    // Keywords are written as one searchword, as for structures.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "searchword", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "searchword");
                    }

                    // Closes the laboratory's orgUnit.
                    hd.endElement("", "", "orgUnit");
                }
            }
        } catch (Exception e) {
            // Rethrown, so one failing laboratory aborts the export.
            LOG.error("Erreur à l'ajout des laboratoires dans l'export CDM", e);
            throw e;
        }
    }

    /**
     * Ajout des noeuds "program" dans l'export CDM.
     *
     * @param hd
     */
    private void ajouterNoeudsFormations(TransformerHandler hd) throws Exception {
        // Each online Formation becomes a program element. Writing its programStructure through
        // ajouterNoeudsParcours also records the UEUP codes that the UEUP section later needs.
        try {
            AttributesImpl attsImpl = new AttributesImpl();
            String valeurNoeud = "";
            StringTokenizer stValeursNoeud = null;

            // Created directly instead of through ReferentielObjets, and used as a cursor without
            // setCtx or init.
            Formation formation = new Formation();

            // Only online programs are queried; nextItem moves through them.
            if (formation.selectCodeLangueEtat("", "", EN_LIGNE) > 0) {
                while (formation.nextItem()) {
                    // program ID et langue
                    attsImpl.addAttribute("", "", "ident", "token", formation.getCode());
                    attsImpl.addAttribute("", "", "language", "language", getXsLanguage(formation.getLangue()));
                    hd.startElement("", "", "program", attsImpl);
                    attsImpl.clear();

                    // programID
                    valeurNoeud = formation.getCode();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "programID", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "programID");
                    }

                    // programName/text
                    valeurNoeud = formation.getLibelleLong();
                    // programName is always written, even when the long label is empty.
                    hd.startElement("", "", "programName", attsImpl);
                    hd.startElement("", "", "text", attsImpl);
                    hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                    hd.endElement("", "", "text");
                    hd.endElement("", "", "programName");

                    // programCode
                    valeurNoeud = formation.getCode();
                    if (valeurNoeud.length() > 0) {
                        // codeSet is added for programCode only and cleared inside the same
                        // branch.
                        attsImpl.addAttribute("", "", "codeSet", "programCodeValueSet", "userDefined");
                        hd.startElement("", "", "programCode", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "programCode");
                        attsImpl.clear();
                    }
                    // Adds the program's page link.
                    ajouterUrlFiche(hd, formation);

                    //programDescription/subBlock
                    valeurNoeud = formaterEnHtml(formation.getResume());
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "programDescription", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "programDescription");
                    }

                    // qualification
                    if (formation.getLibelleLong().length() > 0 || formation.getResume().length() > 0 || formation.getDebouches().length() > 0 || formation.getTypeDiplome().length() > 0) {
                        // qualification opens when any of label, summary, outlets or diploma type
                        // is filled. Each child is then tested on its own value, so qualification
                        // can hold any subset of them.
                        hd.startElement("", "", "qualification", attsImpl);

                        // qualificationName/text
                        valeurNoeud = formation.getLibelleLong();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "qualificationName", attsImpl);
                            hd.startElement("", "", "text", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "text");
                            hd.endElement("", "", "qualificationName");
                        }

                        // qualificationDescription/subBlock
                        valeurNoeud = formaterEnHtml(formation.getResume());
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "qualificationDescription", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "qualificationDescription");
                        }

                        // degree/subBlock
                        stValeursNoeud = new StringTokenizer(formation.getTypeDiplome(), ";");
                        // Only the first ";"-separated diploma type is used; a value holding two
                        // codes yields just the first. The degree attribute is taken from the
                        // "cdm_degreevaluetype" mapping and added only when that mapping is
                        // non-empty.
                        if (stValeursNoeud.hasMoreTokens()) {
                            valeurNoeud = stValeursNoeud.nextToken();
                            if (FicheUnivHelper.getLibelle(formation, "cdm_degreevaluetype", valeurNoeud).length() > 0) {
                                attsImpl.addAttribute("", "", "degree", "degreeValueType", FicheUnivHelper.getLibelle(formation, "cdm_degreevaluetype", valeurNoeud));
                            }
                            hd.startElement("", "", "degree", attsImpl);
                            // Cleared before subBlock so that the degree attribute is not copied
                            // onto it.
                            attsImpl.clear();

                            // The subBlock text is the label of the diploma code from label list
                            // "20", in the program's locale.
                            valeurNoeud = LabelUtils.getLibelle("20", valeurNoeud, LangueUtil.getLocale(formation.getLangue()));
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "degree");
                        }

                        // profession/subBlock
                        valeurNoeud = formaterEnHtml(formation.getDebouches());
                        // Outlets are formatted and written as profession, the last child of
                        // qualification.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "profession", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "profession");
                        }

                        hd.endElement("", "", "qualification");
                    }

                    //level/subBlock
                    valeurNoeud = formation.getLibelleGrade();
                    // level is written when the grade label is non-empty. Its attribute comes from
                    // mapping the grade code (not its label) through "cdm_levelvaluetype" and is
                    // added only when that mapping is non-empty.
                    if (valeurNoeud.length() > 0) {
                        if (FicheUnivHelper.getLibelle(formation, "cdm_levelvaluetype", formation.getGrade()).length() > 0) {
                            attsImpl.addAttribute("", "", "level", "levelValueType", FicheUnivHelper.getLibelle(formation, "cdm_levelvaluetype", formation.getGrade()));
                        }
                        hd.startElement("", "", "level", attsImpl);
                        // Cleared before subBlock, which then carries the grade label as text.
                        attsImpl.clear();

                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "level");
                    }

                    // learningObjectives/subBlock
                    valeurNoeud = formaterEnHtml(formation.getDescription());
                    // The program description (getDescription) is written as learningObjectives.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "learningObjectives", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "learningObjectives");
                    }

                    // admissionInfo/admissionDescription/subBlock
                    valeurNoeud = formaterEnHtml(formation.getConditionsAdmission());
                    // Admission conditions are nested three levels deep: admissionInfo,
                    // admissionDescription, then subBlock.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "admissionInfo", attsImpl);
                        hd.startElement("", "", "admissionDescription", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "admissionDescription");
                        hd.endElement("", "", "admissionInfo");
                    }

                    // formalPrerequisites/subBlock
                    valeurNoeud = formaterEnHtml(formation.getFormationsRequises());
                    // Required prior training is written as formalPrerequisites.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "formalPrerequisites", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "formalPrerequisites");
                    }

                    // programDuration/subBlock
                    valeurNoeud = formation.getDureeEtudes();
                    // The study duration is written raw, without HTML formatting.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "programDuration", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "programDuration");
                    }

                    // programStructure
                    ajouterNoeudsParcours(hd, formation);

                    // studyAbroad/subBlock
                    valeurNoeud = formaterEnHtml(formation.getEchangesInternationaux());
                    // studyAbroad follows the programStructure that ajouterNoeudsParcours has just
                    // written.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "studyAbroad", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "studyAbroad");
                    }

                    //expenses/subBlock
                    valeurNoeud = formation.getTarif();
                    // The fee is written raw, without formatting.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "expenses", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "expenses");
                    }

                    // contacts
                    valeurNoeud = formaterEnHtml(formation.getContacts());
                    // The free-text contacts go inside contacts/infoBlock/subBlock.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "contacts", attsImpl);
                        hd.startElement("", "", "infoBlock", attsImpl);
                        hd.startElement("", "", "subBlock", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "subBlock");
                        hd.endElement("", "", "infoBlock");
                        hd.endElement("", "", "contacts");
                    }

                    // infoBlock
                    if (formation.getCodeRattachement().length() > 0 || formation.getCodeRattachementAutres().length() > 0 || formation.getCodeResponsables().length() > 0) {
                        // The infoBlock opens when any attachment or responsable code is set. Its
                        // references are then filtered, so the block may end up with fewer
                        // references than codes.
                        hd.startElement("", "", "infoBlock", attsImpl);

                        // refOrgUnit
                        ajouterStructuresRattachement(hd, formation);

                        // refPerson (Attention les responsables doivent être aussi exportés dans le noeud person)
                        // Ajout de la langue et du rôle à chaque code responsable
                        stValeursNoeud = new StringTokenizer(formation.getCodeResponsables(), ";");
                        // Rebuilds each responsable code into the code,language,role form that
                        // ajouterResponsables parses. For codes "A;B" and language index L, the
                        // string becomes "A,L,responsable;B,L,responsable;".
                        valeurNoeud = "";
                        while (stValeursNoeud.hasMoreTokens()) {
                            valeurNoeud = valeurNoeud + stValeursNoeud.nextToken() + "," + formation.getLangue() + ",responsable;";
                        }
                        ajouterResponsables(hd, valeurNoeud);

                        hd.endElement("", "", "infoBlock");
                    }

                    // searchword
                    valeurNoeud = formation.getMetaKeywords();
                    // Keywords become one searchword element.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "searchword", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "searchword");
                    }

                    // Closes the program opened at the top of the iteration.
                    hd.endElement("", "", "program");
                }
            }
        } catch (Exception e) {
            // Rethrown, so a failing program aborts the export.
            LOG.error("Erreur à l'ajout des formations dans l'export CDM", e);
            throw e;
        }
    }

    /**
     * Turns the stored rich text into HTML using the current universe context; any exception
     * propagates to the calling section.
     */
    private String formaterEnHtml(String texte) throws Exception {
        return UnivWebFmt.formaterEnHTML(ContexteUtil.getContexteUniv(), texte);
    }

    /**
     * Ajoute les parcours rattachés à la formation <i>formation</i>. Les Parcours sont ajoutés sous forme d'éléments
     * subBlock (avec un élément header pour le libellé) contenant les références aux UEUP en ligne.
     *
     * @param hd
     *                     Flux transformation SAX
     * @param formation
     *                     Formation à laquelle sont rattachés les parcours
     */
    private void ajouterNoeudsParcours(TransformerHandler hd, Formation formation) throws Exception {
        // Writes programStructure: an optional header with the formatted programme text, then one
        // subBlock per parcours holding a refCourse for each online UEUP. Each referenced code is
        // recorded for the UEUP section.
        try {
            String introductionProgramme = formaterEnHtml(formation.getProgramme());

            // Parcours come back ordered, and their subBlocks keep that order.
            List<Parcours> listeParcours = ParcoursUtil.getListeParcoursOrdonnes(formation);

            // With no parcours and no introduction text, programStructure is omitted entirely.
            if (listeParcours.size() > 0 || introductionProgramme.length() > 0) {
                AttributesImpl attsImpl = new AttributesImpl();
                String valeurNoeud = "";

                ArrayList<ArrayList<Object>> listeListesUeup = null;
                ArrayList<Object> listeUeup = null;
                Ueup ueup = null;
                Parcours parcours = null;

                hd.startElement("", "", "programStructure", attsImpl);
                if (introductionProgramme.length() > 0) {
                    hd.startElement("", "", "header", attsImpl);
                    hd.characters(introductionProgramme.toCharArray(), 0, introductionProgramme.length());
                    hd.endElement("", "", "header");
                }
                // Each parcours becomes a subBlock with an optional header holding its label.
                for (int i = 0; i < listeParcours.size(); i++) {
                    parcours = listeParcours.get(i);
                    hd.startElement("", "", "subBlock", attsImpl);

                    valeurNoeud = parcours.getLibelle();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "header", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "header");
                    }

                    // Returns a list of lists; within each inner list, entries come in groups of
                    // four, and k % 4 == 0 picks indices 0, 4, 8 and so on. An inner list of 8
                    // entries therefore gives two UEUPs. The cast fails if that layout changes.
                    listeListesUeup = parcours.getListeUeups(this);
                    for (int j = 0; j < listeListesUeup.size(); j++) {
                        listeUeup = listeListesUeup.get(j);
                        for (int k = 0; k < listeUeup.size(); k++) {
                            // l'UEUP est au début de chaque groupe de 4 éléments
                            if (k % 4 == 0) {
                                ueup = (Ueup) listeUeup.get(k);
                                // Offline UEUPs are neither referenced nor recorded, so they never
                                // get a course element.
                                if (ueup.getEtatObjet().equals(EN_LIGNE)) {
                                    attsImpl.addAttribute("", "", "ref", "token", ueup.getCode());
                                    hd.startElement("", "", "refCourse", attsImpl);
                                    hd.endElement("", "", "refCourse");
                                    attsImpl.clear();

                                    // The set only filters the UEUP section. A UEUP placed in
                                    // several parcours is referenced each time, but its course
                                    // element is written once per online record.
                                    hsCodesUeupsDansParcours.add(ueup.getCode());
                                }
                            }
                        }
                    }
                    // Closes the parcours subBlock, even when it holds no reference.
                    hd.endElement("", "", "subBlock");
                }
                hd.endElement("", "", "programStructure");
            }
        } catch (Exception e) {
            // Rethrown to ajouterNoeudsFormations, which logs it and rethrows again.
            LOG.error("Erreur à l'ajout des parcours dans l'export CDM", e);
            throw e;
        }
    }

    /**
     * Ajout des noeuds "course" de type UEUP dans l'export CDM.
     *
     * @param hd
     */
    private void ajouterNoeudsUeups(TransformerHandler hd) throws Exception {
        // Walks every online UEUP but writes a course only for codes recorded in
        // hsCodesUeupsDansParcours. Inside, ajouterCoursRattaches records the course codes that
        // ajouterNoeudsCours needs.
        try {
            AttributesImpl attsImpl = new AttributesImpl();
            String valeurNoeud = "";
            StringTokenizer stValeursNoeud = null;

            Ueup ueup = new Ueup();

            // Queries all online UEUPs; membership in the set is tested per row.
            if (ueup.selectCodeLangueEtat("", "", EN_LIGNE) > 0) {
                while (ueup.nextItem()) {
                    // Skips any UEUP that no exported parcours references.
                    if (hsCodesUeupsDansParcours.contains(ueup.getCode())) {
                        // course ID et langue
                        attsImpl.addAttribute("", "", "ident", "token", ueup.getCode());
                        attsImpl.addAttribute("", "", "language", "language", getXsLanguage(ueup.getLangue()));
                        // ident and language are set on course and cleared just after it opens.
                        hd.startElement("", "", "course", attsImpl);
                        attsImpl.clear();

                        // courseID
                        valeurNoeud = ueup.getCode();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "courseID", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "courseID");
                        }

                        // courseName/text
                        valeurNoeud = ueup.getLibelleLong();
                        // courseName is always written, like the other name elements.
                        hd.startElement("", "", "courseName", attsImpl);
                        hd.startElement("", "", "text", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "text");
                        hd.endElement("", "", "courseName");

                        // courseCode
                        valeurNoeud = ueup.getCode();
                        if (valeurNoeud.length() > 0) {
                            // codeSet is added only on courseCode and cleared inside the branch.
                            attsImpl.addAttribute("", "", "codeSet", "courseCodeValueSet", "userDefined");
                            hd.startElement("", "", "courseCode", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "courseCode");
                            attsImpl.clear();
                        }
                        // Adds the UEUP's page link.
                        ajouterUrlFiche(hd, ueup);

                        //courseDescription
                        valeurNoeud = formaterEnHtml(ueup.getContenu());
                        // The content goes directly inside courseDescription, with no subBlock,
                        // unlike the other text fields.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "courseDescription", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "courseDescription");
                        }

                        // teachingTerm/subBlock
                        valeurNoeud = formaterEnHtml(ueup.getCalendrier());
                        // The calendar opens teachingTerm with term="userDefined"; the attribute
                        // is cleared before subBlock.
                        if (valeurNoeud.length() > 0) {
                            attsImpl.addAttribute("", "", "term", "teachingTermValueType", "userDefined");
                            hd.startElement("", "", "teachingTerm", attsImpl);
                            attsImpl.clear();
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "teachingTerm");
                        }

                        //credits/subBlock
                        valeurNoeud = ueup.getCreditEcts();
                        // The attribute takes the cleaned whole number, while the subBlock keeps
                        // the raw text: "4,5" gives ECTScredits="4" and text "4,5". A value that
                        // contains a comma or dot but is not a number makes parseFloat throw,
                        // which aborts the export through the rethrow.
                        if (valeurNoeud.length() > 0) {
                            attsImpl.addAttribute("", "", "ECTScredits", "nonNegativeInteger", nettoyerPourEcts(valeurNoeud));
                            hd.startElement("", "", "credits", attsImpl);
                            attsImpl.clear();
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "credits");
                        }

                        // learningObjectives/subBlock
                        valeurNoeud = formaterEnHtml(ueup.getObjectifs());
                        // Objectives are written as learningObjectives.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "learningObjectives", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "learningObjectives");
                        }

                        // formalPrerequisites/subBlock
                        valeurNoeud = formaterEnHtml(ueup.getPrerequis());
                        // Prerequisites are written as formalPrerequisites; the course section has
                        // no such element.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "formalPrerequisites", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "formalPrerequisites");
                        }

                        //instructionLanguage
                        valeurNoeud = ueup.getLibelleLanguesEnseignement();
                        // The language labels are split on ";", one subBlock per label inside a
                        // single instructionLanguage.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "instructionLanguage", attsImpl);
                            stValeursNoeud = new StringTokenizer(valeurNoeud, ";");
                            while (stValeursNoeud.hasMoreTokens()) {
                                valeurNoeud = stValeursNoeud.nextToken();
                                hd.startElement("", "", "subBlock", attsImpl);
                                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                                hd.endElement("", "", "subBlock");
                            }
                            hd.endElement("", "", "instructionLanguage");
                        }

                        // syllabus/subBlock
                        valeurNoeud = formaterEnHtml(ueup.getBibliographie());
                        // The bibliography is written as syllabus.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "syllabus", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "syllabus");
                        }

                        // exam/examKind/subBlock
                        valeurNoeud = formaterEnHtml(ueup.getControleConnaissances());
                        // The assessment text is nested as exam/examKind/subBlock.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "exam", attsImpl);
                            hd.startElement("", "", "examKind", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "examKind");
                            hd.endElement("", "", "exam");
                        }

                        // contacts/infoBlock/subBlock
                        valeurNoeud = formaterEnHtml(ueup.getCoordonnees());
                        // The coordinates go into contacts/infoBlock/subBlock.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "contacts", attsImpl);
                            hd.startElement("", "", "infoBlock", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "infoBlock");
                            hd.endElement("", "", "contacts");
                        }

                        // infoBlock/refCourse, refOrgUnit, refPerson

                        //NOTE : l'infoBlock n'est présent que si l'UEUP a au moins une structure de rattachement principale ou secondaire, une UEUP fille, un cours OU un responsable

                        if (ueup.getCodeRattachement().length() > 0 || ueup.getCodeRattachementAutres().length() > 0 || ueup.getCodeUeupfils().length() > 0 || ueup.getCodeCours().length() > 0 || ueup.getCodeResponsables().length() > 0) {
                            // Inside the infoBlock the references follow this order: refOrgUnit,
                            // refCourse for child UEUPs, refCourse for Cours, then refPerson.
                            hd.startElement("", "", "infoBlock", attsImpl);

                            ajouterStructuresRattachement(hd, ueup);
                            // Child UEUPs are referenced only when they are themselves in an
                            // exported parcours.
                            ajouterUeupsRattaches(hd, ueup);
                            // Also records the course codes; this is the only place they are
                            // gathered, so it must run before ajouterNoeudsCours.
                            ajouterCoursRattaches(hd, ueup);

                            // Same code,language,responsable rebuilding as for programs, using the
                            // UEUP's language index.
                            stValeursNoeud = new StringTokenizer(ueup.getCodeResponsables(), ";");
                            valeurNoeud = "";
                            while (stValeursNoeud.hasMoreTokens()) {
                                valeurNoeud = valeurNoeud + stValeursNoeud.nextToken() + "," + ueup.getLangue() + ",responsable;";
                            }
                            ajouterResponsables(hd, valeurNoeud);

                            // Closes the infoBlock; the references inside may all have been
                            // filtered out.
                            hd.endElement("", "", "infoBlock");

                        }

                        // searchword
                        valeurNoeud = ueup.getMetaKeywords();
                        // Keywords become one searchword element.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "searchword", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "searchword");
                        }

                        // Closes the UEUP's course element.
                        hd.endElement("", "", "course");
                    }
                }
            }
        } catch (Exception e) {
            // Rethrown, so a failing UEUP aborts the export.
            LOG.error("Erreur à l'ajout des UEUP dans l'export CDM", e);
            throw e;
        }
    }

    /**
     * Ajout des noeuds "course" de type Cours dans l'export CDM.
     *
     * @param hd
     */
    private void ajouterNoeudsCours(TransformerHandler hd) throws Exception {
        // Writes a course element for each online Cours whose code an exported UEUP referenced.
        // The layout follows the UEUP course, but without prerequisites, languages or child course
        // references, and the single getCodeResponsable is used.
        try {
            AttributesImpl attsImpl = new AttributesImpl();
            String valeurNoeud = "";
            StringTokenizer stValeursNoeud = null;

            // Created directly and used as a cursor over the online courses.
            Cours cours = new Cours();

            if (cours.selectCodeLangueEtat("", "", EN_LIGNE) > 0) {
                while (cours.nextItem()) {
                    // hsCodesCoursDansUeup is filled only when courses are ticked and the UEUP
                    // section ran on UEUPs placed in parcours, so programs and UEUPs must also be
                    // ticked for any course to appear.
                    if (hsCodesCoursDansUeup.contains(cours.getCode())) {
                        // course ID
                        attsImpl.addAttribute("", "", "ident", "token", cours.getCode());
                        attsImpl.addAttribute("", "", "language", "language", getXsLanguage(cours.getLangue()));
                        // Attributes are placed on course and cleared right after.
                        hd.startElement("", "", "course", attsImpl);
                        attsImpl.clear();

                        // courseID
                        valeurNoeud = cours.getCode();
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "courseID", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "courseID");
                        }

                        // courseName/text
                        valeurNoeud = cours.getLibelleLong();
                        // courseName is always written.
                        hd.startElement("", "", "courseName", attsImpl);
                        hd.startElement("", "", "text", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "text");
                        hd.endElement("", "", "courseName");

                        // courseCode
                        valeurNoeud = cours.getCode();
                        if (valeurNoeud.length() > 0) {
                            // codeSet only for courseCode.
                            attsImpl.addAttribute("", "", "codeSet", "courseCodeValueSet", "userDefined");
                            hd.startElement("", "", "courseCode", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "courseCode");
                            attsImpl.clear();
                        }
                        // Adds the course's page link.
                        ajouterUrlFiche(hd, cours);

                        //courseDescription
                        valeurNoeud = formaterEnHtml(cours.getContenu());
                        // Raw content goes directly in courseDescription with no subBlock, as for
                        // UEUPs.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "courseDescription", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "courseDescription");
                        }

                        // teachingTerm
                        valeurNoeud = formaterEnHtml(cours.getCalendrier());
                        if (valeurNoeud.length() > 0) {
                            // term="userDefined" for teachingTerm, cleared before subBlock.
                            attsImpl.addAttribute("", "", "term", "teachingTermValueType", "userDefined");
                            hd.startElement("", "", "teachingTerm", attsImpl);
                            attsImpl.clear();
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "teachingTerm");
                        }

                        // credits
                        valeurNoeud = cours.getCreditEcts();
                        if (valeurNoeud.length() > 0) {
                            // Same ECTS cleaning as for UEUPs: the attribute takes the truncated
                            // number and the subBlock keeps the raw text.
                            attsImpl.addAttribute("", "", "ECTScredits", "nonNegativeInteger", nettoyerPourEcts(valeurNoeud));
                            hd.startElement("", "", "credits", attsImpl);
                            attsImpl.clear();
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "credits");
                        }

                        // learningObjectives
                        valeurNoeud = formaterEnHtml(cours.getObjectifs());
                        // Objectives are written as learningObjectives.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "learningObjectives", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "learningObjectives");
                        }

                        // syllabus
                        valeurNoeud = formaterEnHtml(cours.getBibliographie());
                        // The bibliography is written as syllabus.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "syllabus", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "syllabus");
                        }

                        // exam
                        valeurNoeud = formaterEnHtml(cours.getControleConnaissances());
                        // Assessment is nested as exam/examKind/subBlock.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "exam", attsImpl);
                            hd.startElement("", "", "examKind", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "examKind");
                            hd.endElement("", "", "exam");
                        }

                        // contacts
                        valeurNoeud = formaterEnHtml(cours.getCoordonnees());
                        // Coordinates go into contacts/infoBlock/subBlock.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "contacts", attsImpl);
                            hd.startElement("", "", "infoBlock", attsImpl);
                            hd.startElement("", "", "subBlock", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "subBlock");
                            hd.endElement("", "", "infoBlock");
                            hd.endElement("", "", "contacts");
                        }

                        // infoBlock/refOrgUnit, refPerson

                        //NOTE : l'infoBlock n'est présent que si le cours a au moins une structure de rattachement principale ou secondaire OU un responsable

                        if (cours.getCodeRattachement().length() > 0 || cours.getCodeRattachementAutres().length() > 0 || cours.getCodeResponsable().length() > 0) {
                            // Opens when a main or secondary attachment, or a responsable, is set.
                            hd.startElement("", "", "infoBlock", attsImpl);

                            ajouterStructuresRattachement(hd, cours);

                            // Rebuilds the ";"-separated responsable codes into
                            // code,language,responsable entries.
                            stValeursNoeud = new StringTokenizer(cours.getCodeResponsable(), ";");
                            valeurNoeud = "";
                            while (stValeursNoeud.hasMoreTokens()) {
                                valeurNoeud = valeurNoeud + stValeursNoeud.nextToken() + "," + cours.getLangue() + ",responsable;";
                            }
                            ajouterResponsables(hd, valeurNoeud);

                            hd.endElement("", "", "infoBlock");
                        }

                        // searchword
                        valeurNoeud = cours.getMetaKeywords();
                        // Keywords become one searchword element.
                        if (valeurNoeud.length() > 0) {
                            hd.startElement("", "", "searchword", attsImpl);
                            hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                            hd.endElement("", "", "searchword");
                        }

                        // Closes the course element.
                        hd.endElement("", "", "course");
                    }
                }
            }
        } catch (Exception e) {
            // Rethrown, so a failing course aborts the export.
            LOG.error("Erreur à l'ajout des cours dans l'export CDM", e);
            throw e;
        }
    }

    /**
     * Ajout des éléments "person" dans l'export CDM.
     *
     * @param hd
     */
    private void ajouterNoeudsAnnuaires(TransformerHandler hd) throws Exception {
        // Runs no query. It writes one person element per record that ajouterResponsables
        // collected, so a directory record that nothing references is never exported. The
        // iteration order of the HashSet is unspecified.
        try {
            AttributesImpl attsImpl = new AttributesImpl();
            String valeurNoeud = "";

            // The set is complete here only because this section runs after all the others.
            Iterator<AnnuaireModele> itAnnuairesResponsables = hsAnnuairesResponsables.iterator();
            AnnuaireModele annuaireModele = null;

            while (itAnnuairesResponsables.hasNext()) {
                annuaireModele = itAnnuairesResponsables.next();

                // person ID et langue
                attsImpl.addAttribute("", "", "ident", "token", annuaireModele.getCode());
                attsImpl.addAttribute("", "", "language", "language", getXsLanguage(annuaireModele.getLangue()));
                hd.startElement("", "", "person", attsImpl);
                attsImpl.clear();

                // personID
                valeurNoeud = annuaireModele.getCode();
                // personID is written only for a non-empty code.
                if (valeurNoeud.length() > 0) {
                    hd.startElement("", "", "personID", attsImpl);
                    hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                    hd.endElement("", "", "personID");
                }

                // name
                hd.startElement("", "", "name", attsImpl);

                // given and family are always written, even when empty.
                valeurNoeud = annuaireModele.getPrenom();
                hd.startElement("", "", "given", attsImpl);
                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                hd.endElement("", "", "given");

                valeurNoeud = annuaireModele.getNom();
                hd.startElement("", "", "family", attsImpl);
                hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                hd.endElement("", "", "family");

                hd.endElement("", "", "name");

                // title/text
                valeurNoeud = LabelUtils.getLibelle("02", annuaireModele.getTypePopulation(), LangueUtil.getLocale(annuaireModele.getLangue()));
                // The title is the label of the population type from label list "02", in the
                // record's locale; it is omitted when that label is empty.
                if (valeurNoeud.length() > 0) {
                    hd.startElement("", "", "title", attsImpl);
                    hd.startElement("", "", "text", attsImpl);
                    hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                    hd.endElement("", "", "text");
                    hd.endElement("", "", "title");
                }

                // role/text
                valeurNoeud = annuaireModele.getCorps();
                // The role text is the value of getCorps.
                if (valeurNoeud.length() > 0) {
                    hd.startElement("", "", "role", attsImpl);
                    hd.startElement("", "", "text", attsImpl);
                    hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                    hd.endElement("", "", "text");
                    hd.endElement("", "", "role");
                }

                // contactData : on n'ouvre l'élément que si l'une des valeurs des éléments de "contactData" est non nulle

                if (annuaireModele.getAdresse().length() > 0 || annuaireModele.getTelephone1().length() > 0 || annuaireModele.getTelecopie1().length() > 0 || annuaireModele.getAdresseMail().length() > 0 || Formateur.estSaisi(annuaireModele.getAdresseSitePerso())) {
                    // Opens on address, first phone, first fax, email or personal site. A second
                    // phone alone does not open contactData.
                    hd.startElement("", "", "contactData", attsImpl);

                    // adresse
                    valeurNoeud = annuaireModele.getAdresse();
                    // adr holds only a street element here; no locality or postcode is written for
                    // persons.
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "adr", attsImpl);
                        hd.startElement("", "", "street", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "street");
                        hd.endElement("", "", "adr");
                    }

                    // telephone
                    valeurNoeud = annuaireModele.getTelephone1();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "telephone", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "telephone");
                    }

                    // The second phone, when filled, is written as a second telephone element.
                    valeurNoeud = annuaireModele.getTelephone2();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "telephone", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "telephone");
                    }

                    // fax
                    valeurNoeud = annuaireModele.getTelecopie1();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "fax", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "fax");
                    }

                    // email
                    valeurNoeud = annuaireModele.getAdresseMail();
                    if (valeurNoeud.length() > 0) {
                        hd.startElement("", "", "email", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "email");
                    }

                    // webLink/href
                    valeurNoeud = annuaireModele.getAdresseSitePerso();
                    // The personal site is checked with Formateur.estSaisi.
                    if (Formateur.estSaisi(valeurNoeud)) {
                        hd.startElement("", "", "webLink", attsImpl);
                        hd.startElement("", "", "href", attsImpl);
                        hd.characters(valeurNoeud.toCharArray(), 0, valeurNoeud.length());
                        hd.endElement("", "", "href");
                        hd.endElement("", "", "webLink");
                    }

                    hd.endElement("", "", "contactData");
                }

                // infoBlock/refOrgUnit
                if (annuaireModele.getCodeRattachement().length() > 0 || annuaireModele.getCodeRattachementAutres().length() > 0) {
                    // The infoBlock opens on any main or secondary attachment code;
                    // ajouterStructuresRattachement then keeps only the exported structures.
                    hd.startElement("", "", "infoBlock", attsImpl);
                    ajouterStructuresRattachement(hd, annuaireModele);
                    hd.endElement("", "", "infoBlock");
                }

                // Closes the person element.
                hd.endElement("", "", "person");
            }
        } catch (Exception e) {
            // Rethrown, so a failing person aborts the export.
            LOG.error("Erreur à l'ajout des fiches annuaire dans l'export CDM", e);
            throw e;
        }
    }

    /**
     * Ajoute un élément "webLink" (composants "href" (URL) et "linkName" (texte affichable par l'URL)), avec l'URL de la fiche <i>ficheUniv</i>, dans l'élément de flux
     * <i>hd</i>.
     *
     * @param hd
     *                     Flux transformation SAX
     * @param ficheUniv
     *                     Fiche dont il faut ajouter l'URL
     */
    private void ajouterUrlFiche(TransformerHandler hd, FicheUniv ficheUniv) {
        // The object name is derived from the record's class through ReferentielObjets,
        // lower-cased, and passed with the code and language to determinerUrlFiche. The result is
        // then made absolute. Only SAXException is caught and logged; other runtime exceptions
        // reach the section's handler.
        try {
            AttributesImpl attsImpl = new AttributesImpl();

            // The boolean argument is passed as true to determinerUrlFiche.
            String urlFiche = URLResolver.getAbsoluteUrl(
                    UnivWebFmt.determinerUrlFiche(this, ReferentielObjets.getNomObjet(ReferentielObjets.getCodeObjetParClasse(ficheUniv.getClass().getName())).toLowerCase(),
                            ficheUniv.getCode(), ficheUniv.getLangue(), true),
                    this
            );
            // An empty URL means no webLink at all.
            if (urlFiche.length() > 0) {
                hd.startElement("", "", "webLink", attsImpl);

                hd.startElement("", "", "href", attsImpl);
                hd.characters(urlFiche.toCharArray(), 0, urlFiche.length());
                hd.endElement("", "", "href");

                // linkName is added only when the record has a displayable label.
                String libelleFiche = ficheUniv.getLibelleAffichable();
                if (libelleFiche.length() > 0) {
                    hd.startElement("", "", "linkName", attsImpl);
                    hd.characters(libelleFiche.toCharArray(), 0, libelleFiche.length());
                    hd.endElement("", "", "linkName");
                }

                hd.endElement("", "", "webLink");
            }
        } catch (SAXException e) {
            LOG.error("Erreur à l'ajout de l'URL d'une fiche", e);
        }
    }

    /**
     * Ajout des éléments "refOrgUnit" (contenant chacun le code d'une structure, et correspondants à un rattachement - principal ou secondaire - à la
     * fiche <i>ficheUniv</i>) à l'élément de flux <i>hd</i>.<br/>
     * Seules les structures présentes dans l'export sont référencées.
     *
     * @param hd
     *                     Flux transformation SAX
     * @param ficheUniv
     *                     Fiche dont il faut ajouter les rattachements
     */
    private void ajouterStructuresRattachement(TransformerHandler hd, FicheUniv ficheUniv) {
        // Does nothing when no structure type is exported, since there would be no orgUnit to
        // point to. SAX errors are logged without stopping the caller.
        try {
            if (exporterDefaultstructureksup || exporterLaboratoire) {
                AttributesImpl attsImpl = new AttributesImpl();
                String valeurNoeud = "";
                StringTokenizer stValeursNoeud = null;

                // refOrgUnit
                // ajout des refOrgUnit pour les structures de rattachement
                valeurNoeud = ficheUniv.getCodeRattachement();
                // The main attachment is referenced only when its code is among the exported
                // structures.
                if (valeurNoeud.length() > 0 && hsCodesStructures.contains(valeurNoeud)) {
                    attsImpl.addAttribute("", "", "ref", "token", valeurNoeud);
                    hd.startElement("", "", "refOrgUnit", attsImpl);
                    hd.endElement("", "", "refOrgUnit");
                    attsImpl.clear();
                }
                // ajout des refOrgUnit pour les structures de rattachement secondaires
                if (ficheUniv instanceof FicheRattachementsSecondaires) {
                    // Only records that implement FicheRattachementsSecondaires have secondary
                    // codes. These are ";"-separated and filtered the same way: for "S1;S9" with
                    // only S1 exported, one refOrgUnit is written.
                    stValeursNoeud = new StringTokenizer(((FicheRattachementsSecondaires) ficheUniv).getCodeRattachementAutres(), ";");
                    while (stValeursNoeud.hasMoreTokens()) {
                        valeurNoeud = stValeursNoeud.nextToken();
                        if (hsCodesStructures.contains(valeurNoeud)) {
                            attsImpl.addAttribute("", "", "ref", "token", valeurNoeud);
                            hd.startElement("", "", "refOrgUnit", attsImpl);
                            hd.endElement("", "", "refOrgUnit");
                            attsImpl.clear();
                        }
                    }
                }
            }
        } catch (SAXException e) {
            // Logged only; the record continues without its remaining references.
            LOG.error("Erreur à l'ajout des rattachements structures dans l'export CDM : " + e);
        }
    }

    /**
     * Ajout des éléments "refPerson" (chacun correspondant à un annuaire responsable de la fiche) à l'élément de flux <i>hd</i>.
     *
     * @param hd
     * @param codesResponsables
     *                     Responsables séparés par ";", chacun sous la forme code,langue[,rôle]
     */
    private void ajouterResponsables(TransformerHandler hd, String codesResponsables) {
        // Parses entries separated by ";", each of the form code,language[,role]. For each code it
        // loads the directory record, and if the record is online, writes a refPerson and keeps
        // the record for the person section. Does nothing when the directory export is unticked.
        try {
            if (exporterAnnuaireksup) {
                AttributesImpl attsImpl = new AttributesImpl();
                String valeurNoeud = "";
                StringTokenizer stValeursNoeud = new StringTokenizer(codesResponsables, ";");
                StringTokenizer stValeursDansNoeud = null;
                String codeAnnuaire = "";
                String langueAnnuaire = "";

                AnnuaireModele annuaireModele = null;

                while (stValeursNoeud.hasMoreTokens()) {
                    // An entry with only a code keeps the language read for an earlier entry,
                    // since langueAnnuaire is not reset between entries.
                    stValeursDansNoeud = new StringTokenizer(stValeursNoeud.nextToken(), ",");
                    while (stValeursDansNoeud.hasMoreTokens()) {
                        codeAnnuaire = stValeursDansNoeud.nextToken();
                        if (stValeursDansNoeud.hasMoreTokens())
                            langueAnnuaire = stValeursDansNoeud.nextToken();

                        // A null result (no such record) or a record that is not online produces
                        // no reference and is not kept.
                        annuaireModele = FicheAnnuaire.getFicheAnnuaire(codeAnnuaire, langueAnnuaire);
                        if (annuaireModele != null && annuaireModele.getEtatObjet().equals(EN_LIGNE)) {
                            attsImpl.addAttribute("", "", "ref", "token", codeAnnuaire);
                            // role is added only when a third part exists. The value "responsable"
                            // is kept as is; any other value is replaced by its label.
                            if (stValeursDansNoeud.hasMoreTokens()) {
                                valeurNoeud = stValeursDansNoeud.nextToken();

                                if (!valeurNoeud.equals("responsable"))
                                    valeurNoeud = LabelUtils.getLibelle("64", valeurNoeud, LangueUtil.getLocale(new Integer(langueAnnuaire).intValue()));

                                attsImpl.addAttribute("", "", "role", "token", valeurNoeud);
                            }

                            hd.startElement("", "", "refPerson", attsImpl);
                            hd.endElement("", "", "refPerson");
                            attsImpl.clear();

                            // Keeping the record here is what lets ajouterNoeudsAnnuaires write
                            // its person element later.
                            hsAnnuairesResponsables.add(annuaireModele);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Logged only, so the calling record is still closed properly by its section.
            LOG.error("Erreur à l'ajout des responsables dans l'export CDM : " + e);
        }
    }

    /**
     * Writes a refCourse for each ";"-separated child UEUP code found in hsCodesUeupsDansParcours.
     * That set holds only online UEUPs placed in a parcours, so offline or unplaced children are
     * dropped. Errors are logged only.
     */
    private void ajouterUeupsRattaches(TransformerHandler hd, Ueup ueup) {
        try {
            AttributesImpl attsImpl = new AttributesImpl();
            StringTokenizer stValeursNoeud = new StringTokenizer(ueup.getCodeUeupfils(), ";");
            String valeurNoeud = "";

            while (stValeursNoeud.hasMoreTokens()) {
                valeurNoeud = stValeursNoeud.nextToken();
                if (hsCodesUeupsDansParcours.contains(valeurNoeud)) {
                    attsImpl.addAttribute("", "", "ref", "token", valeurNoeud);
                    hd.startElement("", "", "refCourse", attsImpl);
                    hd.endElement("", "", "refCourse");
                    attsImpl.clear();
                }
            }
        } catch (Exception e) {
            LOG.error("Erreur à l'ajout des cours rattachés à l'UEUP " + ueup.getLibelleAffichable() + " (" + ueup.getCode() + ") : " + e);
        }
    }

    /**
     * Runs only when courses are ticked. Each ";"-separated entry is either a bare code, which
     * takes the UEUP's language, or "code,LANGUE=language". The online courses found are
     * referenced and their codes recorded for ajouterNoeudsCours. Errors are logged, not rethrown.
     */
    private void ajouterCoursRattaches(TransformerHandler hd, Ueup ueup) throws Exception {
        try {
            if (exporterCours) {
                AttributesImpl attsImpl = new AttributesImpl();
                StringTokenizer stValeursNoeud = new StringTokenizer(ueup.getCodeCours(), ";");
                String valeurNoeud = "";

                Cours cours = null;

                while (stValeursNoeud.hasMoreTokens()) {
                    valeurNoeud = stValeursNoeud.nextToken();
                    String codeCours = valeurNoeud;
                    String langueCours = ueup.getLangue();
                    if (valeurNoeud.contains(",LANGUE=")) {
                        codeCours = valeurNoeud.substring(0, valeurNoeud.indexOf(",LANGUE="));
                        // 8 is the length of ",LANGUE=", so "C,LANGUE=L" splits into code "C" and
                        // language "L".
                        langueCours = valeurNoeud.substring(valeurNoeud.indexOf(",LANGUE=") + 8);
                    }

                    // A missing course (null) or one that is not online is skipped and not
                    // recorded.
                    cours = Cours.getFicheCours(codeCours, langueCours);
                    if (cours != null && cours.getEtatObjet().equals(EN_LIGNE)) {
                        attsImpl.addAttribute("", "", "ref", "token", codeCours);
                        hd.startElement("", "", "refCourse", attsImpl);
                        hd.endElement("", "", "refCourse");
                        attsImpl.clear();

                        // Recording the code here is what allows ajouterNoeudsCours to write this
                        // course later.
                        hsCodesCoursDansUeup.add(codeCours);
                    }
                }
            }
        } catch (Exception e) {
            LOG.error("Erreur à l'ajout des cours rattachés à l'UEUP " + ueup.getLibelleAffichable() + " (" + ueup.getCode() + ") : " + e);
        }
    }

    /**
     * Sends the file as an attachment to the address from the EMAIL field, with a fixed subject
     * and body. Failures are logged and rethrown, so traiterEXPORT reports them.
     */
    protected void envoyerFichierParEmail(String pieceJointe) throws Exception {
        try {
            JSBMailbox mailbox = new JSBMailbox(false);
            String corpsMail = "L'export CDM s'est correctement déroulé, vous trouverez le résultat de l'export en pièce jointe";
            mailbox.sendSystemMsgWithAttachedFiles(infoBean.getString("EMAIL"), "Export CDM", corpsMail, new String[] { pieceJointe });
        } catch (Exception e) {
            LOG.error("Erreur à l'envoi de l'export par email : " + e);
            throw e;
        }
    }

    /**
     * Formats the core extension's name as its first letter upper-cased, "-", its second letter
     * upper-cased, and the rest lower-cased, so "abcde" becomes "A-Bcde". Names of two characters
     * or fewer are dropped. A non-empty version V is appended after a space, giving a leading
     * space when the name was dropped.
     */
    protected String getApplicationName() {
        String res = "";
        String applicationName = ExtensionHelper.getCoreExtension().getApplicationName();
        if (applicationName != null && applicationName.length() > 2) {
            res = applicationName.substring(0, 1).toUpperCase() + "-" + applicationName.substring(1, 2).toUpperCase() + applicationName.substring(2).toLowerCase();
        }
        String applicationVersion = ExtensionHelper.getCoreExtension().getApplicationVersion();
        if (applicationVersion != null && applicationVersion.length() > 0)
            res = res + " " + applicationVersion;

        return res;
    }

    /**
     * Méthode permettant de formater une indiceLangue (code numérique renvoyé par la méthode getLangue() des fiches)
     * en une chaîne de caractères correspondant à une valeur possible de l'attribut xs:language en XML.
     *
     * @param indiceLangue
     * @return la locale correspondante, avec "-" comme séparateur
     */
    protected String getXsLanguage(String indiceLangue) {
        // Maps the numeric language index to a Locale and swaps "_" for "-" so that it fits
        // xs:language; for example fr_FR becomes fr-FR.
        return LangueUtil.getLocale(indiceLangue).toString().replaceAll("_", "-");
    }

    /**
     * Méthode permettant de nettoyer la valeur à mettre dans un attribut ECTScredits d'un élément credits et qui doit être
     * un nombre naturel : 1) on transforme les virgules éventuelles en points et 2) on enlève les éventuels décimaux.
     *
     * @param aNettoyer
     * @return la valeur nettoyée
     */
    protected String nettoyerPourEcts(String aNettoyer) {
        // Commas become dots, then any value containing a dot is parsed and truncated toward zero:
        // "4,5" becomes "4", "5.9" becomes "5", "3." becomes "3". Values without a comma or dot
        // are returned unchanged, even when they are not numbers.
        String res = aNettoyer;
        if (res.indexOf(',') != -1)
            res = res.replaceAll(",", "\\.");
        if (res.indexOf(".") != -1)
            res = String.valueOf((int) Float.parseFloat(res));

        return res;
    }

    protected boolean isExportActif() {
        // True only when "exportcdm.activation" equals "1"; needs moduleCDM to have been loaded by
        // traiterAction.
        return("1".equals(moduleCDM.getProperty(prefixeExportcdm + "activation")));
    }

    protected boolean isExportDefaultstructureksupActif() {
        // Reads "exportcdm." + type + ".actif" and returns true only when it equals "1"; each of
        // the readers below follows the same pattern for its own type.
        return("1".equals(moduleCDM.getProperty(prefixeExportcdm + "defaultstructureksup" + suffixeExportActif)));
    }

    protected boolean isExportLaboratoireActif() {
        return("1".equals(moduleCDM.getProperty(prefixeExportcdm + "laboratoire" + suffixeExportActif)));
    }

    protected boolean isExportFormationActif() {
        return("1".equals(moduleCDM.getProperty(prefixeExportcdm + "formation" + suffixeExportActif)));
    }

    protected boolean isExportUeupActif() {
        return("1".equals(moduleCDM.getProperty(prefixeExportcdm + "ueup" + suffixeExportActif)));
    }

    protected boolean isExportCoursActif() {
        return("1".equals(moduleCDM.getProperty(prefixeExportcdm + "cours" + suffixeExportActif)));
    }

    protected boolean isExportAnnuaireksupActif() {
        return("1".equals(moduleCDM.getProperty(prefixeExportcdm + "annuaireksup" + suffixeExportActif)));
    }
}

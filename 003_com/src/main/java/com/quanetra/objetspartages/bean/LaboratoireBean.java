/*
 * Holds one laboratory record as a mutable property set on top of AbstractRestrictionFicheBean,
 * with one plain getter and setter per field and no logic between them. String fields start as ""
 * and the three Long media id fields start as 0L, so a fresh instance reads back non-null values
 * until a setter stores something else. Setters store the argument as given, null included, with
 * no trimming or validation. Twelve String properties carry isToolbox annotations and the three
 * Long properties carry isIdMedia annotations on both accessors, which is how annotation-scanning
 * code can tell those fields apart from the rest.
 */
package com.quanetra.objetspartages.bean;

import com.kportal.cms.objetspartages.annotation.GetterAnnotation;
import com.kportal.cms.objetspartages.annotation.SetterAnnotation;
import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

/**
 * The fields stay private and are reached only through the accessors, because the annotations sit
 * on the getter and setter methods rather than on the fields.
 */
public class LaboratoireBean extends AbstractRestrictionFicheBean {
    /**
     * Every text field defaults to "", so a caller that concatenates or checks the length on a new
     * bean does not hit a null until a setter has stored one.
     */
    private String libelleCourt = "";
    private String libelleLong = "";
    private String typeLaboratoire = "";
    private String structureEnseignement = "";
    private String referenceUmr = "";
    private String reconnaissance = "";
    private String directionScientifique = "";
    /**
     * codeRattachementAutres and rattachementExterne are independent strings, and nothing here
     * keeps them consistent with each other or with structureEnseignement.
     */
    private String codeRattachementAutres = "";
    private String rattachementExterne = "";
    /**
     * Media ids are boxed Long set to 0L rather than null, so unboxing a fresh bean's value works,
     * but passing null to the setter makes any later unboxing throw NullPointerException.
     */
    private Long idBandeau = 0L;
    private String onglets = "";
    private String couleurTitre = "";
    private String couleurFond = "";
    /**
     * The address and contact fields, adresse through siteWeb, are free text, and no format check
     * is applied to the postal code, phone numbers, mail address or site value.
     */
    private String adresse = "";
    private String codePostal = "";
    private String ville = "";
    /**
     * ville and villes are separate fields with no link between them in this class, so setting one
     * leaves the other unchanged.
     */
    private String villes = "";
    private String telephone = "";
    private String telecopie = "";
    private String adresseMail = "";
    private String siteWeb = "";
    private String codeResponsable = "";
    private String composition = "";
    private String axeRechercheEtablissement = "";
    private String axesRecherche = "";
    private String domaineApplication = "";
    private String languesParlees = "";
    private String formations = "";
    private String publications = "";
    private String equipements = "";
    private String cooperationsInternationales = "";
    private String collaborationsUniversitaires = "";
    private String cooperationsIndustrielles = "";
    private String chiffresCles = "";
    private String complementCoordonnees = "";
    private String complements = "";
    /**
     * idPlanAcces and idPhoto share idBandeau's 0L default, and these three are the only fields
     * whose accessors are marked isIdMedia.
     */
    private Long idPlanAcces = 0L;
    private Long idPhoto = 0L;

    public String getLibelleCourt() {
        return libelleCourt;
    }

    public void setLibelleCourt(String libelleCourt) {
        this.libelleCourt = libelleCourt;
    }

    public String getLibelleLong() {
        return libelleLong;
    }

    public void setLibelleLong(String libelleLong) {
        this.libelleLong = libelleLong;
    }

    public String getTypeLaboratoire() {
        return typeLaboratoire;
    }

    public void setTypeLaboratoire(String typeLaboratoire) {
        this.typeLaboratoire = typeLaboratoire;
    }

    public String getStructureEnseignement() {
        return structureEnseignement;
    }

    public void setStructureEnseignement(String structureEnseignement) {
        this.structureEnseignement = structureEnseignement;
    }

    public String getReferenceUmr() {
        return referenceUmr;
    }

    public void setReferenceUmr(String referenceUmr) {
        this.referenceUmr = referenceUmr;
    }

    public String getReconnaissance() {
        return reconnaissance;
    }

    public void setReconnaissance(String reconnaissance) {
        this.reconnaissance = reconnaissance;
    }

    public String getDirectionScientifique() {
        return directionScientifique;
    }

    public void setDirectionScientifique(String directionScientifique) {
        this.directionScientifique = directionScientifique;
    }

    public String getCodeRattachementAutres() {
        return codeRattachementAutres;
    }

    public void setCodeRattachementAutres(String codeRattachementAutres) {
        this.codeRattachementAutres = codeRattachementAutres;
    }

    public String getRattachementExterne() {
        return rattachementExterne;
    }

    public void setRattachementExterne(String rattachementExterne) {
        this.rattachementExterne = rattachementExterne;
    }

    /**
     * isIdMedia is set on both the getter and the setter so code reading either method sees the
     * same marking, and a new media id field needs its pair annotated the same way.
     */
    @GetterAnnotation(isIdMedia = true)
    public Long getIdBandeau() {
        return idBandeau;
    }

    @SetterAnnotation(isIdMedia = true)
    public void setIdBandeau(Long idBandeau) {
        this.idBandeau = idBandeau;
    }

    /**
     * onglets is the first of the twelve isToolbox properties, and each carries the annotation on
     * both accessors; leaving it off one side would make getter and setter disagree for annotation
     * scanners.
     */
    @GetterAnnotation(isToolbox = true)
    public String getOnglets() {
        return onglets;
    }

    @SetterAnnotation(isToolbox = true)
    public void setOnglets(String onglets) {
        this.onglets = onglets;
    }

    public String getCouleurTitre() {
        return couleurTitre;
    }

    public void setCouleurTitre(String couleurTitre) {
        this.couleurTitre = couleurTitre;
    }

    public String getCouleurFond() {
        return couleurFond;
    }

    public void setCouleurFond(String couleurFond) {
        this.couleurFond = couleurFond;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getVilles() {
        return villes;
    }

    public void setVilles(String villes) {
        this.villes = villes;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getTelecopie() {
        return telecopie;
    }

    public void setTelecopie(String telecopie) {
        this.telecopie = telecopie;
    }

    public String getAdresseMail() {
        return adresseMail;
    }

    public void setAdresseMail(String adresseMail) {
        this.adresseMail = adresseMail;
    }

    public String getSiteWeb() {
        return siteWeb;
    }

    public void setSiteWeb(String siteWeb) {
        this.siteWeb = siteWeb;
    }

    public String getCodeResponsable() {
        return codeResponsable;
    }

    public void setCodeResponsable(String codeResponsable) {
        this.codeResponsable = codeResponsable;
    }

    @GetterAnnotation(isToolbox = true)
    public String getComposition() {
        return composition;
    }

    @SetterAnnotation(isToolbox = true)
    public void setComposition(String composition) {
        this.composition = composition;
    }

    /**
     * axeRechercheEtablissement has no annotation, unlike axesRecherche below it, so anything
     * filtering on isToolbox treats the two differently despite their similar names.
     */
    public String getAxeRechercheEtablissement() {
        return axeRechercheEtablissement;
    }

    public void setAxeRechercheEtablissement(String axeRechercheEtablissement) {
        this.axeRechercheEtablissement = axeRechercheEtablissement;
    }

    @GetterAnnotation(isToolbox = true)
    public String getAxesRecherche() {
        return axesRecherche;
    }

    @SetterAnnotation(isToolbox = true)
    public void setAxesRecherche(String axesRecherche) {
        this.axesRecherche = axesRecherche;
    }

    public String getDomaineApplication() {
        return domaineApplication;
    }

    public void setDomaineApplication(String domaineApplication) {
        this.domaineApplication = domaineApplication;
    }

    public String getLanguesParlees() {
        return languesParlees;
    }

    public void setLanguesParlees(String languesParlees) {
        this.languesParlees = languesParlees;
    }

    @GetterAnnotation(isToolbox = true)
    public String getFormations() {
        return formations;
    }

    @SetterAnnotation(isToolbox = true)
    public void setFormations(String formations) {
        this.formations = formations;
    }

    @GetterAnnotation(isToolbox = true)
    public String getPublications() {
        return publications;
    }

    @SetterAnnotation(isToolbox = true)
    public void setPublications(String publications) {
        this.publications = publications;
    }

    @GetterAnnotation(isToolbox = true)
    public String getEquipements() {
        return equipements;
    }

    @SetterAnnotation(isToolbox = true)
    public void setEquipements(String equipements) {
        this.equipements = equipements;
    }

    @GetterAnnotation(isToolbox = true)
    public String getCooperationsInternationales() {
        return cooperationsInternationales;
    }

    @SetterAnnotation(isToolbox = true)
    public void setCooperationsInternationales(String cooperationsInternationales) {
        this.cooperationsInternationales = cooperationsInternationales;
    }

    @GetterAnnotation(isToolbox = true)
    public String getCollaborationsUniversitaires() {
        return collaborationsUniversitaires;
    }

    @SetterAnnotation(isToolbox = true)
    public void setCollaborationsUniversitaires(String collaborationsUniversitaires) {
        this.collaborationsUniversitaires = collaborationsUniversitaires;
    }

    @GetterAnnotation(isToolbox = true)
    public String getCooperationsIndustrielles() {
        return cooperationsIndustrielles;
    }

    @SetterAnnotation(isToolbox = true)
    public void setCooperationsIndustrielles(String cooperationsIndustrielles) {
        this.cooperationsIndustrielles = cooperationsIndustrielles;
    }

    /**
     * chiffresCles is a String like the other toolbox fields, so any figures it holds stay text
     * and are not parsed or checked here.
     */
    @GetterAnnotation(isToolbox = true)
    public String getChiffresCles() {
        return chiffresCles;
    }

    @SetterAnnotation(isToolbox = true)
    public void setChiffresCles(String chiffresCles) {
        this.chiffresCles = chiffresCles;
    }

    @GetterAnnotation(isToolbox = true)
    public String getComplementCoordonnees() {
        return complementCoordonnees;
    }

    @SetterAnnotation(isToolbox = true)
    public void setComplementCoordonnees(String complementCoordonnees) {
        this.complementCoordonnees = complementCoordonnees;
    }

    @GetterAnnotation(isToolbox = true)
    public String getComplements() {
        return complements;
    }

    @SetterAnnotation(isToolbox = true)
    public void setComplements(String complements) {
        this.complements = complements;
    }

    @GetterAnnotation(isIdMedia = true)
    public Long getIdPlanAcces() {
        return idPlanAcces;
    }

    @SetterAnnotation(isIdMedia = true)
    public void setIdPlanAcces(Long idPlanAcces) {
        this.idPlanAcces = idPlanAcces;
    }

    @GetterAnnotation(isIdMedia = true)
    public Long getIdPhoto() {
        return idPhoto;
    }

    /**
     * setIdPhoto stores the given Long unchanged, so 0L, null and negative values are all accepted
     * at this level.
     */
    @SetterAnnotation(isIdMedia = true)
    public void setIdPhoto(Long idPhoto) {
        this.idPhoto = idPhoto;
    }
}

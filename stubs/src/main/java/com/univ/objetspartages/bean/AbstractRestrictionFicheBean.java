/*
 * Stand-in for the K-Sup host: the fields that every fiche shares.
 */
package com.univ.objetspartages.bean;

import java.util.Date;

public abstract class AbstractRestrictionFicheBean extends AbstractPersistenceBean {

    private static final long serialVersionUID = 1L;

    protected String code = "";

    protected String codeRubrique = "";

    protected String codeRattachement = "";

    protected String metaKeywords = "";

    protected String metaDescription = "";

    protected String titreEncadre = "";

    protected String contenuEncadre = "";

    protected String encadreRecherche = "";

    protected String encadreRechercheBis = "";

    protected Date dateAlerte;

    protected String messageAlerte = "";

    protected Date dateCreation;

    protected Date dateProposition;

    protected Date dateValidation;

    protected Date dateModification;

    protected String codeRedacteur = "";

    protected String codeValidation = "";

    protected String langue = "";

    protected String etatObjet = "";

    protected Long nbHits = 0L;

    protected String diffusionPublicVise = "";

    protected String diffusionModeRestriction = "";

    protected String diffusionPublicViseRestriction = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeRubrique() {
        return codeRubrique;
    }

    public void setCodeRubrique(String codeRubrique) {
        this.codeRubrique = codeRubrique;
    }

    public String getCodeRattachement() {
        return codeRattachement;
    }

    public void setCodeRattachement(String codeRattachement) {
        this.codeRattachement = codeRattachement;
    }

    public String getMetaKeywords() {
        return metaKeywords;
    }

    public void setMetaKeywords(String metaKeywords) {
        this.metaKeywords = metaKeywords;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public void setMetaDescription(String metaDescription) {
        this.metaDescription = metaDescription;
    }

    public String getTitreEncadre() {
        return titreEncadre;
    }

    public void setTitreEncadre(String titreEncadre) {
        this.titreEncadre = titreEncadre;
    }

    public String getContenuEncadre() {
        return contenuEncadre;
    }

    public void setContenuEncadre(String contenuEncadre) {
        this.contenuEncadre = contenuEncadre;
    }

    public String getEncadreRecherche() {
        return encadreRecherche;
    }

    public void setEncadreRecherche(String encadreRecherche) {
        this.encadreRecherche = encadreRecherche;
    }

    public String getEncadreRechercheBis() {
        return encadreRechercheBis;
    }

    public void setEncadreRechercheBis(String encadreRechercheBis) {
        this.encadreRechercheBis = encadreRechercheBis;
    }

    public Date getDateAlerte() {
        return dateAlerte;
    }

    public void setDateAlerte(Date dateAlerte) {
        this.dateAlerte = dateAlerte;
    }

    public String getMessageAlerte() {
        return messageAlerte;
    }

    public void setMessageAlerte(String messageAlerte) {
        this.messageAlerte = messageAlerte;
    }

    public Date getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(Date dateCreation) {
        this.dateCreation = dateCreation;
    }

    public Date getDateProposition() {
        return dateProposition;
    }

    public void setDateProposition(Date dateProposition) {
        this.dateProposition = dateProposition;
    }

    public Date getDateValidation() {
        return dateValidation;
    }

    public void setDateValidation(Date dateValidation) {
        this.dateValidation = dateValidation;
    }

    public Date getDateModification() {
        return dateModification;
    }

    public void setDateModification(Date dateModification) {
        this.dateModification = dateModification;
    }

    public String getCodeRedacteur() {
        return codeRedacteur;
    }

    public void setCodeRedacteur(String codeRedacteur) {
        this.codeRedacteur = codeRedacteur;
    }

    public String getCodeValidation() {
        return codeValidation;
    }

    public void setCodeValidation(String codeValidation) {
        this.codeValidation = codeValidation;
    }

    public String getLangue() {
        return langue;
    }

    public void setLangue(String langue) {
        this.langue = langue;
    }

    public String getEtatObjet() {
        return etatObjet;
    }

    public void setEtatObjet(String etatObjet) {
        this.etatObjet = etatObjet;
    }

    public Long getNbHits() {
        return nbHits;
    }

    public void setNbHits(Long nbHits) {
        this.nbHits = nbHits;
    }

    public String getDiffusionPublicVise() {
        return diffusionPublicVise;
    }

    public void setDiffusionPublicVise(String diffusionPublicVise) {
        this.diffusionPublicVise = diffusionPublicVise;
    }

    public String getDiffusionModeRestriction() {
        return diffusionModeRestriction;
    }

    public void setDiffusionModeRestriction(String diffusionModeRestriction) {
        this.diffusionModeRestriction = diffusionModeRestriction;
    }

    public String getDiffusionPublicViseRestriction() {
        return diffusionPublicViseRestriction;
    }

    public void setDiffusionPublicViseRestriction(String diffusionPublicViseRestriction) {
        this.diffusionPublicViseRestriction = diffusionPublicViseRestriction;
    }
}

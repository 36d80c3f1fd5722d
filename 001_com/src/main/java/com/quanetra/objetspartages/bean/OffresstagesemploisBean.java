/*
 * Holds one offer record as a plain serializable bean: text properties and two dates, each read or
 * written directly through a getter and setter with no validation or conversion. Text fields start
 * as an empty string and dates start as null. Other state comes from AbstractRestrictionFicheBean.
 * No accessor depends on another, so properties may be set in any order.
 */
package com.quanetra.objetspartages.bean;

import com.kportal.cms.objetspartages.annotation.GetterAnnotation;
import com.kportal.cms.objetspartages.annotation.SetterAnnotation;
import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

import java.io.Serializable;
import java.util.Date;

/**
 * Extending AbstractRestrictionFicheBean means an instance also carries whatever that parent
 * defines. Because Serializable is declared, every non-transient field added to this class must
 * itself be serializable for instances to serialize.
 */
public class OffresstagesemploisBean extends AbstractRestrictionFicheBean implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after recompiling. Changing the value makes
     * data serialized with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 3710162723279550084L;

    /**
     * Every String property begins as the empty string rather than null. A freshly built bean can
     * therefore be read and concatenated without null checks, until a setter stores null.
     */
    private String typeOffre = "";

    private String typeStage = "";

    private String typeEmploi = "";

    private String typeJob = "";

    private String codeRattachementAutres = "";

    private String secteursActivites = "";

    private String descriptif = "";

    private String duree = "";

    private String commentaireDuree = "";

    private String debut = "";

    private String commentaireDebut = "";

    private String lieu = "";

    private String pays = "";

    private String villes = "";

    private String remunerationStage = "";

    private String commentaireRemunerationStage = "";

    /**
     * Unlike the text properties, both Date fields default to null. Code reading dateLimiteOffre
     * or dateSuppression must handle an unset value.
     */
    private Date dateLimiteOffre = null;

    private String urlDetailOffre = "";

    private String filiere = "";

    private String niveauEtude = "";

    private String formationsRequises = "";

    private String competencesRequises = "";

    private String raisonSociale = "";

    private String activite = "";

    private String responsable = "";

    private String coordonnees = "";

    private String codePostal = "";

    private String ville = "";

    private String telephone = "";

    private String telecopie = "";

    private String emailResponsable = "";

    private String siteWeb = "";

    private String activationReponse = "";

    private String complements = "";

    private String theme = "";

    private Date dateSuppression = null;

    /**
     * Each getter returns the field as stored and substitutes no default, so a null stored earlier
     * comes back as null.
     */
    public String getTypeOffre() {
        return this.typeOffre;
    }

    /**
     * Each setter stores its argument as given, with no trimming or null check. Passing null
     * replaces the empty-string default, so readers cannot count on a non-null value once setters
     * have run.
     */
    public void setTypeOffre(final String typeOffre) {
        this.typeOffre = typeOffre;
    }

    public String getTypeStage() {
        return this.typeStage;
    }

    public void setTypeStage(final String typeStage) {
        this.typeStage = typeStage;
    }

    public String getTypeEmploi() {
        return this.typeEmploi;
    }

    public void setTypeEmploi(final String typeEmploi) {
        this.typeEmploi = typeEmploi;
    }

    public String getTypeJob() {
        return this.typeJob;
    }

    public void setTypeJob(final String typeJob) {
        this.typeJob = typeJob;
    }

    public String getCodeRattachementAutres() {
        return this.codeRattachementAutres;
    }

    public void setCodeRattachementAutres(final String codeRattachementAutres) {
        this.codeRattachementAutres = codeRattachementAutres;
    }

    public String getSecteursActivites() {
        return this.secteursActivites;
    }

    public void setSecteursActivites(final String secteursActivites) {
        this.secteursActivites = secteursActivites;
    }

    public String getDescriptif() {
        return this.descriptif;
    }

    public void setDescriptif(final String descriptif) {
        this.descriptif = descriptif;
    }

    public String getDuree() {
        return this.duree;
    }

    public void setDuree(final String duree) {
        this.duree = duree;
    }

    public String getCommentaireDuree() {
        return this.commentaireDuree;
    }

    public void setCommentaireDuree(final String commentaireDuree) {
        this.commentaireDuree = commentaireDuree;
    }

    public String getDebut() {
        return this.debut;
    }

    public void setDebut(final String debut) {
        this.debut = debut;
    }

    public String getCommentaireDebut() {
        return this.commentaireDebut;
    }

    public void setCommentaireDebut(final String commentaireDebut) {
        this.commentaireDebut = commentaireDebut;
    }

    public String getLieu() {
        return this.lieu;
    }

    public void setLieu(final String lieu) {
        this.lieu = lieu;
    }

    public String getPays() {
        return this.pays;
    }

    public void setPays(final String pays) {
        this.pays = pays;
    }

    public String getVilles() {
        return this.villes;
    }

    public void setVilles(final String villes) {
        this.villes = villes;
    }

    public String getRemunerationStage() {
        return this.remunerationStage;
    }

    public void setRemunerationStage(final String remunerationStage) {
        this.remunerationStage = remunerationStage;
    }

    public String getCommentaireRemunerationStage() {
        return this.commentaireRemunerationStage;
    }

    public void setCommentaireRemunerationStage(final String commentaireRemunerationStage) {
        this.commentaireRemunerationStage = commentaireRemunerationStage;
    }

    /**
     * Returns the stored Date object itself, not a copy. A caller that mutates the returned date
     * changes the bean's deadline too.
     */
    public Date getDateLimiteOffre() {
        return this.dateLimiteOffre;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that object show up
     * in the bean.
     */
    public void setDateLimiteOffre(final Date dateLimiteOffre) {
        this.dateLimiteOffre = dateLimiteOffre;
    }

    public String getUrlDetailOffre() {
        return this.urlDetailOffre;
    }

    public void setUrlDetailOffre(final String urlDetailOffre) {
        this.urlDetailOffre = urlDetailOffre;
    }

    public String getFiliere() {
        return this.filiere;
    }

    public void setFiliere(final String filiere) {
        this.filiere = filiere;
    }

    public String getNiveauEtude() {
        return this.niveauEtude;
    }

    public void setNiveauEtude(final String niveauEtude) {
        this.niveauEtude = niveauEtude;
    }

    public String getFormationsRequises() {
        return this.formationsRequises;
    }

    public void setFormationsRequises(final String formationsRequises) {
        this.formationsRequises = formationsRequises;
    }

    public String getCompetencesRequises() {
        return this.competencesRequises;
    }

    public void setCompetencesRequises(final String competencesRequises) {
        this.competencesRequises = competencesRequises;
    }

    public String getRaisonSociale() {
        return this.raisonSociale;
    }

    public void setRaisonSociale(final String raisonSociale) {
        this.raisonSociale = raisonSociale;
    }

    public String getActivite() {
        return this.activite;
    }

    public void setActivite(final String activite) {
        this.activite = activite;
    }

    public String getResponsable() {
        return this.responsable;
    }

    public void setResponsable(final String responsable) {
        this.responsable = responsable;
    }

    public String getCoordonnees() {
        return this.coordonnees;
    }

    public void setCoordonnees(final String coordonnees) {
        this.coordonnees = coordonnees;
    }

    public String getCodePostal() {
        return this.codePostal;
    }

    public void setCodePostal(final String codePostal) {
        this.codePostal = codePostal;
    }

    public String getVille() {
        return this.ville;
    }

    public void setVille(final String ville) {
        this.ville = ville;
    }

    public String getTelephone() {
        return this.telephone;
    }

    public void setTelephone(final String telephone) {
        this.telephone = telephone;
    }

    public String getTelecopie() {
        return this.telecopie;
    }

    public void setTelecopie(final String telecopie) {
        this.telecopie = telecopie;
    }

    public String getEmailResponsable() {
        return this.emailResponsable;
    }

    public void setEmailResponsable(final String emailResponsable) {
        this.emailResponsable = emailResponsable;
    }

    public String getSiteWeb() {
        return this.siteWeb;
    }

    public void setSiteWeb(final String siteWeb) {
        this.siteWeb = siteWeb;
    }

    public String getActivationReponse() {
        return this.activationReponse;
    }

    public void setActivationReponse(final String activationReponse) {
        this.activationReponse = activationReponse;
    }

    /**
     * Only this getter and setter pair carries the annotations with isToolbox set to true. No
     * other property here has them, so whatever the platform does for annotated accessors applies
     * to complements alone.
     */
    @GetterAnnotation(isToolbox = true)
    public String getComplements() {
        return this.complements;
    }

    @SetterAnnotation(isToolbox = true)
    public void setComplements(final String complements) {
        this.complements = complements;
    }

    public String getTheme() {
        return this.theme;
    }

    public void setTheme(final String theme) {
        this.theme = theme;
    }

    /**
     * As with the deadline date, the stored Date is returned as is, and null means no value has
     * been set.
     */
    public Date getDateSuppression() {
        return this.dateSuppression;
    }

    /**
     * Accepts null, which puts the field back in its initial unset state.
     */
    public void setDateSuppression(final Date dateSuppression) {
        this.dateSuppression = dateSuppression;
    }
}

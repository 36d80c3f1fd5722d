/*
 * Holds one former-student directory entry: identity, degrees, current position, contact details
 * and deletion date. It adds these fields to AbstractRestrictionFicheBean, which supplies the id
 * and code that toString prints. Accessors are plain and store whatever they receive without
 * checks, so null can be assigned to any field.
 */
package com.quanetra.objetspartages.bean;

import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

import java.util.Date;

public class AnnuaireanciensetudiantsBean extends AbstractRestrictionFicheBean {

    /**
     * Keeping this value fixed lets serialized instances be read back after compatible class
     * changes; altering it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -6034871195523704418L;

    /**
     * String fields start as empty strings, so a fresh bean returns "" rather than null until a
     * setter stores null.
     */
    private String civilite = "";
    private String nom = "";
    private String prenom = "";
    /**
     * Unlike the String fields, this date has no default and stays null until set.
     */
    private Date dateNaissance;
    private String codeRattachementAutres = "";
    private String diplomesObtenus = "";
    private String anneeDiplome = "";
    private String fonctionActuelle = "";
    private String adresseMail = "";
    private String contact = "";
    private String listeRouge = "";
    private String cv = "";
    private String secteursActivites = "";
    private String adresseSitePerso = "";
    private String complements = "";
    /**
     * Also null by default; callers reading it must handle the unset case.
     */
    private Date dateSuppression;

    public String getCivilite() {
        return civilite;
    }

    public void setCivilite(String civilite) {
        this.civilite = civilite;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public Date getDateNaissance() {
        return dateNaissance;
    }

    /**
     * Keeps the caller's Date object itself rather than a copy, so later changes to that object
     * show through getDateNaissance.
     */
    public void setDateNaissance(Date dateNaissance) {
        this.dateNaissance = dateNaissance;
    }

    public String getCodeRattachementAutres() {
        return codeRattachementAutres;
    }

    public void setCodeRattachementAutres(String codeRattachementAutres) {
        this.codeRattachementAutres = codeRattachementAutres;
    }

    public String getDiplomesObtenus() {
        return diplomesObtenus;
    }

    public void setDiplomesObtenus(String diplomesObtenus) {
        this.diplomesObtenus = diplomesObtenus;
    }

    public String getAnneeDiplome() {
        return anneeDiplome;
    }

    public void setAnneeDiplome(String anneeDiplome) {
        this.anneeDiplome = anneeDiplome;
    }

    public String getFonctionActuelle() {
        return fonctionActuelle;
    }

    public void setFonctionActuelle(String fonctionActuelle) {
        this.fonctionActuelle = fonctionActuelle;
    }

    public String getAdresseMail() {
        return adresseMail;
    }

    public void setAdresseMail(String adresseMail) {
        this.adresseMail = adresseMail;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getListeRouge() {
        return listeRouge;
    }

    public void setListeRouge(String listeRouge) {
        this.listeRouge = listeRouge;
    }

    public String getCv() {
        return cv;
    }

    public void setCv(String cv) {
        this.cv = cv;
    }

    public String getSecteursActivites() {
        return secteursActivites;
    }

    public void setSecteursActivites(String secteursActivites) {
        this.secteursActivites = secteursActivites;
    }

    public String getAdresseSitePerso() {
        return adresseSitePerso;
    }

    public void setAdresseSitePerso(String adresseSitePerso) {
        this.adresseSitePerso = adresseSitePerso;
    }

    public String getComplements() {
        return complements;
    }

    public void setComplements(String complements) {
        this.complements = complements;
    }

    public Date getDateSuppression() {
        return dateSuppression;
    }

    /**
     * Stores the given Date reference directly, with the same sharing as setDateNaissance.
     */
    public void setDateSuppression(Date dateSuppression) {
        this.dateSuppression = dateSuppression;
    }

    @Override
    public String toString() {
        // Prints only id, code, nom and prenom, leaving out the other fields. For example, a bean
        // with only id 5 and code A1 set gives "AnnuaireanciensetudiantsBean [id=5, code=A1, nom=,
        // prenom=]", because the name fields default to empty strings.
        return "AnnuaireanciensetudiantsBean [id=" + getId() + ", code=" + getCode() + ", nom=" + nom + ", prenom=" + prenom + "]";
    }
}

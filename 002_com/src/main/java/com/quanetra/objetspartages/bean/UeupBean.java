/*
 * Holds the data of one Ueup record as mutable String properties on top of
 * AbstractRestrictionFicheBean. Every field, including counts, credits, hours and the distance
 * properties, is a String set to "" at first, and each accessor reads or writes it directly with
 * no parsing or validation. Numeric meaning is left to callers, who must convert values themselves
 * and handle empty or non-numeric text. Setters may be called in any order, and the last call
 * wins.
 */
package com.quanetra.objetspartages.bean;

import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

/**
 * Declares no constructor, so instances come from the implicit no-argument constructor and are
 * filled only through setters.
 */
public class UeupBean extends AbstractRestrictionFicheBean {

    /**
     * Serialization version identifier, distinct from those of the other beans. When the class is
     * serializable, changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 5208713658870316694L;

    private String libelleCourt = "";
    private String libelleLong = "";
    /**
     * Kept as text, so a value like "6" must be parsed by the reader. The "" held by a new
     * instance makes Integer.parseInt throw NumberFormatException.
     */
    private String creditEcts = "";
    private String semestre = "";
    /**
     * type and nature are two separate Strings with no fixed set of allowed values in this class.
     */
    private String type = "";
    private String nature = "";
    /**
     * The maximum and minimum are independent Strings, and nothing here checks that the minimum is
     * not above the maximum. As text, "10".compareTo("9") is negative, so they must be compared
     * after parsing.
     */
    private String nbMaxiAchoix = "";
    private String nbMiniAchoix = "";
    /**
     * disciplines and domaines are plural in name but single Strings, which the bean neither
     * splits nor joins.
     */
    private String disciplines = "";
    private String codeRattachementAutres = "";
    private String ville = "";
    /**
     * The distance properties are Strings here, while FormationBean stores mixteDistance as a
     * boolean, so moving values between the two beans needs an explicit conversion.
     */
    private String aDistance = "";
    private String mixteDistance = "";
    private String codeResponsables = "";
    private String complementsResponsable = "";
    private String coordonnees = "";
    /**
     * volumeHoraireTotal is stored, not derived: setting the Cm, Td, Tp, Projet, Stage or Ds hours
     * leaves it unchanged. With "20", "10" and "6" set for Cm, Td and Tp, the total still reads ""
     * until it is set directly.
     */
    private String volumeHoraireTotal = "";
    private String volumeHoraireCm = "";
    private String volumeHoraireTd = "";
    private String volumeHoraireTp = "";
    private String volumeHoraireProjet = "";
    private String volumeHoraireStage = "";
    private String volumeHoraireDs = "";
    /**
     * The distance and presentiel hours are likewise independent of each other and of the total.
     */
    private String volumeHoraireFormationDistance = "";
    private String volumeHorairePresentiel = "";
    private String prerequis = "";
    /**
     * The code-prefixed fields, including codeUeupfils and codeCours below, are each one String
     * that the bean does not parse or resolve.
     */
    private String codeUeupsRequises = "";
    private String objectifs = "";
    private String calendrier = "";
    private String contenu = "";
    private String codeUeupfils = "";
    private String codeCours = "";
    private String bibliographie = "";
    private String controleConnaissances = "";
    private String domaines = "";
    private String domaineErasmus = "";
    private String grade = "";
    private String typeDiplome = "";
    private String languesEnseignement = "";
    private String complements = "";
    private String rattachementBandeau = "";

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

    public String getCreditEcts() {
        return creditEcts;
    }

    public void setCreditEcts(String creditEcts) {
        this.creditEcts = creditEcts;
    }

    public String getSemestre() {
        return semestre;
    }

    public void setSemestre(String semestre) {
        this.semestre = semestre;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getNbMaxiAchoix() {
        return nbMaxiAchoix;
    }

    public void setNbMaxiAchoix(String nbMaxiAchoix) {
        this.nbMaxiAchoix = nbMaxiAchoix;
    }

    public String getNbMiniAchoix() {
        return nbMiniAchoix;
    }

    public void setNbMiniAchoix(String nbMiniAchoix) {
        this.nbMiniAchoix = nbMiniAchoix;
    }

    public String getDisciplines() {
        return disciplines;
    }

    public void setDisciplines(String disciplines) {
        this.disciplines = disciplines;
    }

    public String getCodeRattachementAutres() {
        return codeRattachementAutres;
    }

    public void setCodeRattachementAutres(String codeRattachementAutres) {
        this.codeRattachementAutres = codeRattachementAutres;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    /**
     * Under JavaBeans introspection, a getter named getADistance yields the property name
     * ADistance, because a name whose first two letters are upper case is not decapitalized. Tools
     * that bind by property name must use ADistance, not aDistance.
     */
    public String getADistance() {
        return aDistance;
    }

    /**
     * Paired with getADistance, so the writable property is also ADistance for introspection-based
     * binding.
     */
    public void setADistance(String aDistance) {
        this.aDistance = aDistance;
    }

    /**
     * Returns the stored String, for example "" on a new instance, whereas
     * FormationBean.isMixteDistance returns false in the same state.
     */
    public String getMixteDistance() {
        return mixteDistance;
    }

    public void setMixteDistance(String mixteDistance) {
        this.mixteDistance = mixteDistance;
    }

    public String getCodeResponsables() {
        return codeResponsables;
    }

    public void setCodeResponsables(String codeResponsables) {
        this.codeResponsables = codeResponsables;
    }

    public String getComplementsResponsable() {
        return complementsResponsable;
    }

    public void setComplementsResponsable(String complementsResponsable) {
        this.complementsResponsable = complementsResponsable;
    }

    public String getCoordonnees() {
        return coordonnees;
    }

    public void setCoordonnees(String coordonnees) {
        this.coordonnees = coordonnees;
    }

    public String getVolumeHoraireTotal() {
        return volumeHoraireTotal;
    }

    /**
     * Accepts any text, including "" or a value lower than the sum of the detailed hours; no
     * arithmetic happens here.
     */
    public void setVolumeHoraireTotal(String volumeHoraireTotal) {
        this.volumeHoraireTotal = volumeHoraireTotal;
    }

    public String getVolumeHoraireCm() {
        return volumeHoraireCm;
    }

    public void setVolumeHoraireCm(String volumeHoraireCm) {
        this.volumeHoraireCm = volumeHoraireCm;
    }

    public String getVolumeHoraireTd() {
        return volumeHoraireTd;
    }

    public void setVolumeHoraireTd(String volumeHoraireTd) {
        this.volumeHoraireTd = volumeHoraireTd;
    }

    public String getVolumeHoraireTp() {
        return volumeHoraireTp;
    }

    public void setVolumeHoraireTp(String volumeHoraireTp) {
        this.volumeHoraireTp = volumeHoraireTp;
    }

    public String getVolumeHoraireProjet() {
        return volumeHoraireProjet;
    }

    public void setVolumeHoraireProjet(String volumeHoraireProjet) {
        this.volumeHoraireProjet = volumeHoraireProjet;
    }

    public String getVolumeHoraireStage() {
        return volumeHoraireStage;
    }

    public void setVolumeHoraireStage(String volumeHoraireStage) {
        this.volumeHoraireStage = volumeHoraireStage;
    }

    public String getVolumeHoraireDs() {
        return volumeHoraireDs;
    }

    public void setVolumeHoraireDs(String volumeHoraireDs) {
        this.volumeHoraireDs = volumeHoraireDs;
    }

    public String getVolumeHoraireFormationDistance() {
        return volumeHoraireFormationDistance;
    }

    public void setVolumeHoraireFormationDistance(String volumeHoraireFormationDistance) {
        this.volumeHoraireFormationDistance = volumeHoraireFormationDistance;
    }

    public String getVolumeHorairePresentiel() {
        return volumeHorairePresentiel;
    }

    public void setVolumeHorairePresentiel(String volumeHorairePresentiel) {
        this.volumeHorairePresentiel = volumeHorairePresentiel;
    }

    public String getPrerequis() {
        return prerequis;
    }

    public void setPrerequis(String prerequis) {
        this.prerequis = prerequis;
    }

    public String getCodeUeupsRequises() {
        return codeUeupsRequises;
    }

    public void setCodeUeupsRequises(String codeUeupsRequises) {
        this.codeUeupsRequises = codeUeupsRequises;
    }

    public String getObjectifs() {
        return objectifs;
    }

    public void setObjectifs(String objectifs) {
        this.objectifs = objectifs;
    }

    public String getCalendrier() {
        return calendrier;
    }

    public void setCalendrier(String calendrier) {
        this.calendrier = calendrier;
    }

    public String getContenu() {
        return contenu;
    }

    public void setContenu(String contenu) {
        this.contenu = contenu;
    }

    public String getCodeUeupfils() {
        return codeUeupfils;
    }

    public void setCodeUeupfils(String codeUeupfils) {
        this.codeUeupfils = codeUeupfils;
    }

    public String getCodeCours() {
        return codeCours;
    }

    public void setCodeCours(String codeCours) {
        this.codeCours = codeCours;
    }

    public String getBibliographie() {
        return bibliographie;
    }

    public void setBibliographie(String bibliographie) {
        this.bibliographie = bibliographie;
    }

    public String getControleConnaissances() {
        return controleConnaissances;
    }

    public void setControleConnaissances(String controleConnaissances) {
        this.controleConnaissances = controleConnaissances;
    }

    public String getDomaines() {
        return domaines;
    }

    public void setDomaines(String domaines) {
        this.domaines = domaines;
    }

    public String getDomaineErasmus() {
        return domaineErasmus;
    }

    public void setDomaineErasmus(String domaineErasmus) {
        this.domaineErasmus = domaineErasmus;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTypeDiplome() {
        return typeDiplome;
    }

    public void setTypeDiplome(String typeDiplome) {
        this.typeDiplome = typeDiplome;
    }

    /**
     * Same property name as in FormationBean, so the two can be copied with a matching getter and
     * setter call.
     */
    public String getLanguesEnseignement() {
        return languesEnseignement;
    }

    public void setLanguesEnseignement(String languesEnseignement) {
        this.languesEnseignement = languesEnseignement;
    }

    public String getComplements() {
        return complements;
    }

    public void setComplements(String complements) {
        this.complements = complements;
    }

    public String getRattachementBandeau() {
        return rattachementBandeau;
    }

    public void setRattachementBandeau(String rattachementBandeau) {
        this.rattachementBandeau = rattachementBandeau;
    }
}

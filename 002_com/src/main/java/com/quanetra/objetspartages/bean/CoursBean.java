/*
 * Holds the data of a course record as plain String properties, each null until set, with no
 * validation or conversion, so any text, empty or non-numeric included, is stored as given. The
 * record identifier has no field here: getIdCours and setIdCours forward to the id accessors
 * inherited from AbstractRestrictionFicheBean, so both naming styles read and write one value.
 * Several properties carry GetterAnnotation and SetterAnnotation with isToolbox = true, always
 * placed on both the getter and the setter of the same property.
 */
package com.quanetra.objetspartages.bean;

import com.kportal.cms.objetspartages.annotation.GetterAnnotation;
import com.kportal.cms.objetspartages.annotation.SetterAnnotation;
import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

import java.io.Serializable;

/**
 * Bean d'une fiche cours
 */

public class CoursBean extends AbstractRestrictionFicheBean implements Serializable {

	/**
	 * Fixed version for Java serialization; changing it makes instances serialized under the old
	 * value fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 4080560579749363432L;
	/**
	 * Every property below starts as null, so any getter whose setter was never called returns
	 * null and callers must allow for it.
	 */
	private String libelleCourt = null;
	private String libelleLong = null;
	/**
	 * Kept as text rather than a number, so nothing is parsed here; a caller doing arithmetic on
	 * it must handle null or non-numeric strings itself.
	 */
	private String creditEcts = null;
	private String discipline = null;
	private String codeRattachementAutres = null;
	private String codeResponsable = null;
	private String complementsResponsable = null;
	private String coordonnees = null;
	/**
	 * The hour volumes and the two coefficients that follow are also plain strings, stored exactly
	 * as given, with no unit or range check.
	 */
	private String volumeHoraireCm = null;
	private String volumeHoraireTd = null;
	private String volumeHoraireTp = null;
	private String volumeHoraireProjet = null;
	private String volumeHoraireStage = null;
	private String volumeHoraireDs = null;
	private String coefTp = null;
	private String coefDs = null;
	private String objectifs = null;
	private String calendrier = null;
	private String contenu = null;
	private String bibliographie = null;
	private String controleConnaissances = null;
	private String complements = null;
	private String rattachementBandeau = null;
	
	/**
	 * Constructeur de la classe
	 */
	public CoursBean() { 
		// Explicit call to the parent's no-argument constructor; this class adds no setup of its
		// own, so all its fields stay null.
		super();
	}
	
	/**
	 * Returns the inherited id, not a field of this class, so a value set through setId and one
	 * set through setIdCours are the same value.
	 */
	public Long getIdCours() {
		return getId();
	}

	/**
	 * Writes through the inherited setId, so whatever the parent does with the id also applies
	 * here.
	 */
	public void setIdCours(Long idCours) {
		setId(idCours);
	}

	public String getLibelleCourt() {
		return this.libelleCourt;
	}

	public void setLibelleCourt(final String libelleCourt) {
		this.libelleCourt = libelleCourt;
	}

	public String getLibelleLong() {
		return this.libelleLong;
	}

	public void setLibelleLong(final String libelleLong) {
		this.libelleLong = libelleLong;
	}

	public String getCreditEcts() {
		return this.creditEcts;
	}

	public void setCreditEcts(final String creditEcts) {
		this.creditEcts = creditEcts;
	}

	public String getDiscipline() {
		return this.discipline;
	}

	public void setDiscipline(final String discipline) {
		this.discipline = discipline;
	}

	public String getCodeRattachementAutres() {
		return this.codeRattachementAutres;
	}

	public void setCodeRattachementAutres(final String codeRattachementsAutres) {
		this.codeRattachementAutres = codeRattachementsAutres;
	}

	public String getCodeResponsable() {
		return this.codeResponsable;
	}

	public void setCodeResponsable(final String codeResponsable) {
		this.codeResponsable = codeResponsable;
	}
	
	/**
	 * Annotated with isToolbox = true, matching the setter below; keep the getter and setter
	 * annotations matched when editing this pair.
	 */
	@GetterAnnotation(isToolbox = true)
	public String getComplementsResponsable() {
		return complementsResponsable;
	}

	@SetterAnnotation(isToolbox = true)
	public void setComplementsResponsable(String complementsResponsable) {
		this.complementsResponsable = complementsResponsable;
	}

	@GetterAnnotation(isToolbox = true)
	public String getCoordonnees() {
		return coordonnees;
	}

	@SetterAnnotation(isToolbox = true)
	public void setCoordonnees(String coordonnees) {
		this.coordonnees = coordonnees;
	}

	public String getVolumeHoraireCm() {
		return this.volumeHoraireCm;
	}

	public void setVolumeHoraireCm(final String volumeHoraireCm) {
		this.volumeHoraireCm = volumeHoraireCm;
	}

	public String getVolumeHoraireTd() {
		return this.volumeHoraireTd;
	}

	public void setVolumeHoraireTd(final String volumeHoraireTd) {
		this.volumeHoraireTd = volumeHoraireTd;
	}

	public String getVolumeHoraireTp() {
		return this.volumeHoraireTp;
	}

	public void setVolumeHoraireTp(final String volumeHoraireTp) {
		this.volumeHoraireTp = volumeHoraireTp;
	}

	public String getVolumeHoraireProjet() {
		return this.volumeHoraireProjet;
	}

	public void setVolumeHoraireProjet(final String volumeHoraireProjet) {
		this.volumeHoraireProjet = volumeHoraireProjet;
	}

	public String getVolumeHoraireStage() {
		return this.volumeHoraireStage;
	}

	public void setVolumeHoraireStage(final String volumeHoraireStage) {
		this.volumeHoraireStage = volumeHoraireStage;
	}

	public String getVolumeHoraireDs() {
		return this.volumeHoraireDs;
	}

	public void setVolumeHoraireDs(final String volumeHoraireDs) {
		this.volumeHoraireDs = volumeHoraireDs;
	}

	public String getCoefTp() {
		return this.coefTp;
	}

	public void setCoefTp(final String coefTp) {
		this.coefTp = coefTp;
	}

	public String getCoefDs() {
		return this.coefDs;
	}

	public void setCoefDs(final String coefDs) {
		this.coefDs = coefDs;
	}

	/**
	 * From here through complements, each accessor pair carries the same isToolbox = true
	 * annotations on both getter and setter, unlike the plain accessors above.
	 */
	@GetterAnnotation(isToolbox = true)
	public String getObjectifs() {
		return this.objectifs;
	}

	@SetterAnnotation(isToolbox = true)
	public void setObjectifs(final String objectifs) {
		this.objectifs = objectifs;
	}

	@GetterAnnotation(isToolbox = true)
	public String getCalendrier() {
		return this.calendrier;
	}

	@SetterAnnotation(isToolbox = true)
	public void setCalendrier(final String calendrier) {
		this.calendrier = calendrier;
	}

	@GetterAnnotation(isToolbox = true)
	public String getContenu() {
		return this.contenu;
	}

	@SetterAnnotation(isToolbox = true)
	public void setContenu(final String contenu) {
		this.contenu = contenu;
	}

	@GetterAnnotation(isToolbox = true)
	public String getBibliographie() {
		return this.bibliographie;
	}

	@SetterAnnotation(isToolbox = true)
	public void setBibliographie(final String bibliographie) {
		this.bibliographie = bibliographie;
	}

	@GetterAnnotation(isToolbox = true)
	public String getControleConnaissances() {
		return this.controleConnaissances;
	}

	@SetterAnnotation(isToolbox = true)
	public void setControleConnaissances(final String controleConnaissances) {
		this.controleConnaissances = controleConnaissances;
	}

	@GetterAnnotation(isToolbox = true)
	public String getComplements() {
		return this.complements;
	}

	@SetterAnnotation(isToolbox = true)
	public void setComplements(final String complements) {
		this.complements = complements;
	}

	/**
	 * Plain accessor pair with no annotation, like the label, credit, hour volume and coefficient
	 * properties.
	 */
	public String getRattachementBandeau() {
		return this.rattachementBandeau;
	}

	public void setRattachementBandeau(final String rattachementBandeau) {
		this.rattachementBandeau = rattachementBandeau;
	}
}

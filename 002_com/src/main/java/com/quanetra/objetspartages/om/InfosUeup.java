/*
 * Holds a sortable summary of one UEUP record: its id, code, language, state, labels and the
 * semicolon-separated codes of its child UEUPs and courses. Ordering and TreeSet membership rest
 * on compareTo, which looks only at idUeup. getListeUeupFils and getListeCours turn those code
 * strings into objects through ChargementFormationUeupCours and keep only items whose state is
 * online. retrieve loads the full Ueup from the database and caches it in the OMContext data map
 * under "UEUP#" plus the id.
 */
package com.quanetra.objetspartages.om;

import com.jsbsoft.jtf.database.OMContext;
import com.univ.objetspartages.om.EtatFiche;

import java.io.Serializable;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Classe representant l'objet UEUP
 */
public class InfosUeup implements Comparable<InfosUeup>, Serializable {

    private static final long serialVersionUID = -1220310796748079199L;

    private static final Logger LOG = LoggerFactory.getLogger(InfosUeup.class);

    /**
     * Zero is the "no record" value: retrieve skips the database for it and returns null.
     */
    private Long idUeup = 0L;

    private TreeSet<InfosParcours> listeParcours = null;

    private TreeSet<InfosCours> listeCoursTousNiveaux = null;

    private TreeSet<InfosUeup> listeUeupFilsTousNiveaux = null;

    private TreeSet<InfosUeup> listeUeupParent = null;

    private String code = "";

    private String langue = "0";

    private String etatObjet = "";

    private String libelleCourt = "";

    private String libelleLong = "";

    private String codeCours = "";

    /**
     * Entries are separated by ';' and each may end with ",LANGUE=..."; getListeUeupFils splits on
     * ';' and strips that suffix before each lookup.
     */
    private String codeUeupFils = "";

    private InfosUeup ueupParent = null;

    /**
     * This constructor leaves idUeup at 0 and ueupParent null. Because ordering is by id, every
     * instance built this way compares equal to the others, so a TreeSet keeps only the first.
     */
    public InfosUeup(String code) {
        this.code = code;
        this.listeParcours = new TreeSet<InfosParcours>();
        this.listeCoursTousNiveaux = new TreeSet<InfosCours>();
        this.listeUeupFilsTousNiveaux = new TreeSet<InfosUeup>();
        this.listeUeupParent = new TreeSet<InfosUeup>();
    }
    
    public InfosUeup(Ueup ueup) {
    	this.libelleCourt = ueup.getLibelleCourt();
    	this.libelleLong = ueup.getLibelleLong();
    	this.idUeup = ueup.getIdFiche();
    	this.code = ueup.getCode();            	
    	this.langue = ueup.getLangue();
    	this.etatObjet = ueup.getEtatObjet();
    	this.codeCours = ueup.getCodeCours();
    	this.codeUeupFils = ueup.getCodeUeupfils();
    	this.listeCoursTousNiveaux = new TreeSet<InfosCours>();
        this.listeParcours = new TreeSet<InfosParcours>();
        this.listeUeupFilsTousNiveaux = new TreeSet<InfosUeup>();
        this.listeUeupParent = new TreeSet<InfosUeup>();
        // The parent is an empty-code placeholder that is not put in listeUeupParent;
        // setUeupParent replaces it.
        this.ueupParent = new InfosUeup("");
    }

    public String getCode() {
        return code;
    }

    public Long getIdUeup() {
        return idUeup;
    }

    public String getLangue() {
        return langue;
    }

    public TreeSet<InfosCours> getListeCoursTousNiveaux() {
        return listeCoursTousNiveaux;
    }

    public TreeSet<InfosParcours> getListeParcours() {
        return listeParcours;
    }

    public String getLibelleCourt() {
        return libelleCourt;
    }

    public String getLibelleLong() {
        return libelleLong;
    }

    public String getCodeCours() {
        return codeCours;
    }

    public String getCodeUeupFils() {
        return codeUeupFils;
    }

    /**
     * Returns true only when id, code, both labels, codeCours and codeUeupFils all match; langue
     * and etatObjet are ignored. TreeSet lookups use compareTo, not this method.
     */
    public boolean equals(InfosUeup infosUeup) {
        boolean res = true;
        if (!this.getIdUeup().equals(infosUeup.getIdUeup())) {
            res = false;
        }
        if (!this.getCode().equals(infosUeup.getCode())) {
            res = false;
        }
        if (!this.getLibelleCourt().equals(infosUeup.getLibelleCourt())) {
            res = false;
        }
        if (!this.getLibelleLong().equals(infosUeup.getLibelleLong())) {
            res = false;
        }
        if (!this.getCodeCours().equals(infosUeup.getCodeCours())) {
            res = false;
        }
        if (!this.getCodeUeupFils().equals(infosUeup.getCodeUeupFils())) {
            res = false;
        }
        return res;
    }

    public TreeSet<InfosUeup> getListeUeupFilsTousNiveaux() {
        return listeUeupFilsTousNiveaux;
    }

    public TreeSet<InfosUeup> getListeUeupFils() {
        TreeSet<InfosUeup> res = new TreeSet<InfosUeup>();
        // An empty code string gives an empty set without any lookup.
        if (this.codeUeupFils.length() > 0) {
            String[] allCodesValues = StringUtils.split(this.codeUeupFils, ";");
            for (String code : allCodesValues) {
                if (StringUtils.contains(code, ",LANGUE=")) {
                    // For example, "U12,LANGUE=0;U13" yields the lookup codes "U12" and "U13",
                    // each resolved in this object's langue.
                    code = code.substring(0, code.indexOf(",LANGUE="));
                }                
                InfosUeup infosUeup = ChargementFormationUeupCours.renvoyerItemUeup(code,langue);
                // Codes the lookup does not find, and items not online, are dropped. Items with
                // the same id collapse into one set entry.
                if ( infosUeup != null && infosUeup.getEtatObjet().equals(EtatFiche.EN_LIGNE.getEtat()))
                res.add(infosUeup);                
            }
        }
        return res;
    }

    public TreeSet<InfosCours> getListeCours() {
        TreeSet<InfosCours> res = new TreeSet<InfosCours>();
        // Same split, suffix stripping and online filter as getListeUeupFils, applied to course
        // codes.
        if (this.codeCours.length() > 0) {
            String[] allCodesValues = StringUtils.split(this.codeCours, ";");
            for (String code : allCodesValues) {
                if (StringUtils.contains(code, ",LANGUE=")) {
                    code = code.substring(0, code.indexOf(",LANGUE="));
                }                
                InfosCours infosCours = ChargementFormationUeupCours.renvoyerItemCours(code,langue);
                if (infosCours != null && infosCours.getEtatObjet().equals(EtatFiche.EN_LIGNE.getEtat()))
                res.add(infosCours);
            }
        }
        return res;
    }

    public InfosUeup getUeupParent() {
        return ueupParent;
    }

    public void setUeupParent(InfosUeup ueupParent) {
        this.ueupParent = ueupParent;
        // Each call also adds the parent to the accumulated set. A parent whose id is already
        // present is not added twice, though ueupParent still points to the latest one.
        listeUeupParent.add(ueupParent);
    }

    public TreeSet<InfosUeup> getListeUeupParent() {
        return listeUeupParent;
    }

    public int compareTo(InfosUeup o) {
        // Compares ids only, so two objects with equal ids sort as the same element even if their
        // codes or labels differ.
        return getIdUeup().compareTo(o.getIdUeup());
    }

    /**
     * Returns null when idUeup is 0 or loading fails. Within one context, repeated calls for the
     * same id return the same cached Ueup instance.
     */
    public Ueup retrieve(OMContext ctx) {
        Ueup ueup = null;
        if (!idUeup.equals(new Long(0))) {
            try {
                if (ctx.getDatas().get("UEUP#" + idUeup.toString()) != null)
                    ueup = (Ueup) ctx.getDatas().get("UEUP#" + idUeup.toString());
                else {
                    ueup = new Ueup();
                    ueup.init();
                    ueup.setIdFiche(idUeup);
                    ueup.retrieve();
                    // Caching happens only after retrieve succeeds, so later calls with this
                    // context skip the database.
                    ctx.getDatas().put("UEUP#" + idUeup.toString(), ueup);
                }                
            } catch (Exception e) {
              LOG.error("erreur lors de la récupération de l'ueup en bdd", e);
                // On any exception the error is logged and null is returned; nothing is cached, so
                // the next call tries the database again.
                ueup = null;
            }
        }
        return ueup;
    }

	public String getEtatObjet() {
		return etatObjet;
	}    
}

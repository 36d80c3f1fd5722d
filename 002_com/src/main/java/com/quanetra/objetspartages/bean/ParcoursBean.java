/*
 * Holds one parcours record as four text fields plus two boxed counters, each read and written
 * directly through its accessor pair, with the id coming from AbstractPersistenceBean. toString
 * lists every field except listeUeup.
 */
package com.quanetra.objetspartages.bean;

import com.univ.objetspartages.bean.AbstractPersistenceBean;

public class ParcoursBean extends AbstractPersistenceBean {

    private static final long serialVersionUID = 7425310964183527610L;

    private String libelle = "";
    private String type = "";
    private String listeUeup = "";
    private String codeFormation = "";
    /**
     * The boxed types default to 0 and 0L, but the setters accept null, after which auto-unboxing
     * by a caller, as in int n = getIncrement(), throws NullPointerException.
     */
    private Integer increment = 0;
    private Long idMeta = 0L;

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getListeUeup() {
        return listeUeup;
    }

    public void setListeUeup(String listeUeup) {
        this.listeUeup = listeUeup;
    }

    public String getCodeFormation() {
        return codeFormation;
    }

    public void setCodeFormation(String codeFormation) {
        this.codeFormation = codeFormation;
    }

    public Integer getIncrement() {
        return increment;
    }

    public void setIncrement(Integer increment) {
        this.increment = increment;
    }

    public Long getIdMeta() {
        return idMeta;
    }

    public void setIdMeta(Long idMeta) {
        this.idMeta = idMeta;
    }

    @Override
    public String toString() {
        return "ParcoursBean [id=" + getId() + ", libelle=" + libelle + ", type=" + type + ", codeFormation=" + codeFormation + ", increment=" + increment + ", idMeta=" + idMeta + "]";
    }
}

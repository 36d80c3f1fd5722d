/*
 * Stand-in for the K-Sup host: a fiche over a fiche bean B and its DAO D, with the fields every fiche shares.
 */
package com.univ.objetspartages.om;

import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;
import com.univ.objetspartages.dao.AbstractFicheDAO;

import java.util.Date;

public abstract class AbstractFiche<B extends AbstractRestrictionFicheBean, D extends AbstractFicheDAO<B>> extends AbstractOm<B, D> implements FicheUniv {

    public abstract String getLibelleAffichable();

    public void init() {
        persistenceBean = nouveauBean();
    }

    public Long getIdFiche() {
        return persistenceBean.getId();
    }

    public void setIdFiche(final Long idFiche) {
        persistenceBean.setId(idFiche);
    }

    public InfosRubriques getInfosRubrique() {
        return new InfosRubriques(getCodeRubrique());
    }

    public InfosStructure getInfosStructure() {
        return new InfosStructure(getCodeRattachement(), getLangue());
    }

    public String getCode() {
        return persistenceBean.getCode();
    }

    public void setCode(final String code) {
        persistenceBean.setCode(code);
    }

    public String getLangue() {
        return persistenceBean.getLangue();
    }

    public void setLangue(final String langue) {
        persistenceBean.setLangue(langue);
    }

    public String getEtatObjet() {
        return persistenceBean.getEtatObjet();
    }

    public void setEtatObjet(final String etatObjet) {
        persistenceBean.setEtatObjet(etatObjet);
    }

    public String getCodeRubrique() {
        return persistenceBean.getCodeRubrique();
    }

    public void setCodeRubrique(final String codeRubrique) {
        persistenceBean.setCodeRubrique(codeRubrique);
    }

    public String getCodeRattachement() {
        return persistenceBean.getCodeRattachement();
    }

    public void setCodeRattachement(final String codeRattachement) {
        persistenceBean.setCodeRattachement(codeRattachement);
    }

    public String getMetaKeywords() {
        return persistenceBean.getMetaKeywords();
    }

    public Date getDateCreation() {
        return persistenceBean.getDateCreation();
    }

    public void setDateCreation(final Date date) {
        persistenceBean.setDateCreation(date);
    }

    public void setDateModification(final Date date) {
        persistenceBean.setDateModification(date);
    }

    public void setCodeRedacteur(final String codeRedacteur) {
        persistenceBean.setCodeRedacteur(codeRedacteur);
    }
}

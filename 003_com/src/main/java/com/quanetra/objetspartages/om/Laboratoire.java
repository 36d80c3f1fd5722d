/*
 * Represents a research laboratory as a structure model, reading every value from the inherited
 * persistenceBean and loading records through the inherited dao. A lookup by code, language and
 * state must run first so that the bean holds the wanted record. The getters then map laboratory
 * fields onto the structure vocabulary: the laboratory type becomes the structure type, and the
 * research axes become the activity.
 */
package com.quanetra.objetspartages.om;

import com.jsbsoft.jtf.database.OMContext;
import com.quanetra.objetspartages.bean.LaboratoireBean;
import com.quanetra.objetspartages.dao.impl.LaboratoireDAO;
import com.univ.objetspartages.om.AbstractFiche;
import com.univ.objetspartages.om.FicheRattachementsSecondaires;
import com.univ.objetspartages.om.StructureModele;

/**
 * Classe representant l'objet Laboratoire, une structure de recherche
 */
public class Laboratoire extends AbstractFiche<LaboratoireBean, LaboratoireDAO> implements StructureModele, FicheRattachementsSecondaires {

    public void setCtx(final OMContext ctx) {
    }

    /**
     * Asks the DAO for the record matching this code, language and state, and passes the result to
     * the inherited parcourir, returning whatever int parcourir yields.
     */
    public int selectCodeLangueEtat(final String code, final String langue, final String etat) throws Exception {
        return parcourir(dao.selectCodeLangueEtat(code, langue, etat));
    }

    /**
     * The display label is the long label, so any change to getLibelleLong also changes what is
     * shown.
     */
    public String getLibelleAffichable() {
        return getLibelleLong();
    }

    public String getLibelleLong() {
        return persistenceBean.getLibelleLong();
    }

    public String getLibelleCourt() {
        return persistenceBean.getLibelleCourt();
    }

    /**
     * Le type de structure d'un laboratoire est son type de laboratoire
     */
    public String getTypeStructure() {
        return persistenceBean.getTypeLaboratoire();
    }

    /**
     * L'activité d'un laboratoire est la description de ses axes de recherche
     */
    public String getActivite() {
        return persistenceBean.getAxesRecherche();
    }

    public String getAdresse() {
        return persistenceBean.getAdresse();
    }

    public String getCodePostal() {
        return persistenceBean.getCodePostal();
    }

    public String getVille() {
        return persistenceBean.getVille();
    }

    public String getTelephone() {
        return persistenceBean.getTelephone();
    }

    public String getTelecopie() {
        return persistenceBean.getTelecopie();
    }

    public String getAdresseMail() {
        return persistenceBean.getAdresseMail();
    }

    public String getSiteWeb() {
        return persistenceBean.getSiteWeb();
    }

    public String getComplementCoordonnees() {
        return persistenceBean.getComplementCoordonnees();
    }

    public String getCodeResponsable() {
        return persistenceBean.getCodeResponsable();
    }

    /**
     * Returns the stored attachment codes as one unparsed string, exactly as held in the bean.
     */
    public String getCodeRattachementAutres() {
        return persistenceBean.getCodeRattachementAutres();
    }
}

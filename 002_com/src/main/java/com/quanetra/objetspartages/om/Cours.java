package com.quanetra.objetspartages.om;

import com.quanetra.objetspartages.bean.CoursBean;
import com.quanetra.objetspartages.dao.impl.CoursDAO;
import com.univ.objetspartages.om.AbstractFiche;
import com.univ.objetspartages.om.FicheRattachementsSecondaires;

/**
 * Classe representant l'objet Cours
 */
public class Cours extends AbstractFiche<CoursBean, CoursDAO> implements FicheRattachementsSecondaires {

    /**
     * Renvoie la fiche cours du code et de la langue donnés, quel que soit son état
     *
     * @param code   code de la fiche
     * @param langue langue de la fiche
     * @return la fiche, null si elle n'existe pas
     * @throws Exception
     */
    public static Cours getFicheCours(final String code, final String langue) throws Exception {
        final Cours cours = new Cours();
        cours.init();
        if (cours.selectCodeLangueEtat(code, langue, "0000") > 0 && cours.nextItem()) {
            return cours;
        }
        return null;
    }

    public int selectCodeLangueEtat(final String code, final String langue, final String etat) throws Exception {
        return parcourir(dao.selectCodeLangueEtat(code, langue, etat));
    }

    public String getLibelleAffichable() {
        return getLibelleLong();
    }

    public String getLibelleLong() {
        return persistenceBean.getLibelleLong();
    }

    public String getContenu() {
        return persistenceBean.getContenu();
    }

    public String getCalendrier() {
        return persistenceBean.getCalendrier();
    }

    public String getCreditEcts() {
        return persistenceBean.getCreditEcts();
    }

    public String getObjectifs() {
        return persistenceBean.getObjectifs();
    }

    public String getBibliographie() {
        return persistenceBean.getBibliographie();
    }

    public String getControleConnaissances() {
        return persistenceBean.getControleConnaissances();
    }

    public String getCoordonnees() {
        return persistenceBean.getCoordonnees();
    }

    public String getCodeRattachementAutres() {
        return persistenceBean.getCodeRattachementAutres();
    }

    public String getCodeResponsable() {
        return persistenceBean.getCodeResponsable();
    }
}

package com.ixtevo.offreformation.cdm.module;

import com.kportal.extension.module.composant.Composant;
import com.univ.objetspartages.om.AutorisationBean;
import com.univ.objetspartages.om.PermissionBean;

/**
 * Classe de définition du module CDM de l'extension offre de formation
 */

public class ModuleCDM extends Composant {
    /**
     * id
     */
    public static final String ID_BEAN = "offreformationCDM";

    /**
     * Renvoie true si l'utilisateur possède la permission "cdm" du module
     *
     * @param autorisation bean d'autorisation de l'utilisateur
     * @return true si l'utilisateur possède la permission, false sinon
     */
    @Override
    public boolean isVisible(final AutorisationBean autorisation) {
        return autorisation != null && autorisation.possedePermission(new PermissionBean(ID_BEAN.toUpperCase(), "cdm", ""));
    }
}

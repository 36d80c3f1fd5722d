/*
 * Stand-in for the K-Sup host: the SQL parameters of the fields every fiche shares.
 */
package com.univ.objetspartages.dao.mapper.utils;

import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;

public class FicheUnivParameterSourceUtils {

    public static MapSqlParameterSource getParamFromRestrictionFicheBean(final AbstractRestrictionFicheBean fiche) {
        final MapSqlParameterSource params = new MapSqlParameterSource("id", fiche.getId());
        params.addValue("code", fiche.getCode());
        params.addValue("codeRubrique", fiche.getCodeRubrique());
        params.addValue("codeRattachement", fiche.getCodeRattachement());
        params.addValue("metaKeywords", fiche.getMetaKeywords());
        params.addValue("metaDescription", fiche.getMetaDescription());
        params.addValue("titreEncadre", fiche.getTitreEncadre());
        params.addValue("contenuEncadre", fiche.getContenuEncadre());
        params.addValue("encadreRecherche", fiche.getEncadreRecherche());
        params.addValue("encadreRechercheBis", fiche.getEncadreRechercheBis());
        params.addValue("dateAlerte", fiche.getDateAlerte());
        params.addValue("messageAlerte", fiche.getMessageAlerte());
        params.addValue("dateCreation", fiche.getDateCreation());
        params.addValue("dateProposition", fiche.getDateProposition());
        params.addValue("dateValidation", fiche.getDateValidation());
        params.addValue("dateModification", fiche.getDateModification());
        params.addValue("codeRedacteur", fiche.getCodeRedacteur());
        params.addValue("codeValidation", fiche.getCodeValidation());
        params.addValue("langue", fiche.getLangue());
        params.addValue("etatObjet", fiche.getEtatObjet());
        params.addValue("nbHits", fiche.getNbHits());
        params.addValue("diffusionPublicVise", fiche.getDiffusionPublicVise());
        params.addValue("diffusionModeRestriction", fiche.getDiffusionModeRestriction());
        params.addValue("diffusionPublicViseRestriction", fiche.getDiffusionPublicViseRestriction());
        return params;
    }
}

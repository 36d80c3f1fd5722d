/*
 * Stand-in for the K-Sup host: a content that a plug-in attaches to a fiche through the fiche's meta.
 */
package com.kportal.extension.module.plugin.objetspartages.om;

import com.univ.objetspartages.om.FicheUniv;

public interface ObjetPluginContenu {

    Long getIdObjet();

    Long getIdMeta();

    FicheUniv renvoyerFicheParente() throws Exception;
}

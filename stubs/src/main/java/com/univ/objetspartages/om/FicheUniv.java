/*
 * Stand-in for the K-Sup host: a fiche (content object) of any kind.
 */
package com.univ.objetspartages.om;

public interface FicheUniv {

    String getCode();

    String getLangue();

    String getLibelleAffichable();

    String getCodeRattachement();

    String getEtatObjet();

    Long getIdFiche();

    void setIdFiche(Long idFiche);

    void init();

    void retrieve() throws Exception;

    int selectCodeLangueEtat(String code, String langue, String etat) throws Exception;

    boolean nextItem() throws Exception;
}

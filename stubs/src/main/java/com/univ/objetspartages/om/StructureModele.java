/*
 * Stand-in for the K-Sup host: a structure fiche.
 */
package com.univ.objetspartages.om;

import com.jsbsoft.jtf.database.OMContext;

public interface StructureModele extends FicheUniv {

    void setCtx(OMContext ctx);

    String getLibelleLong();

    String getLibelleCourt();

    String getTypeStructure();

    String getActivite();

    String getAdresse();

    String getCodePostal();

    String getVille();

    String getTelephone();

    String getTelecopie();

    String getAdresseMail();

    String getSiteWeb();

    String getComplementCoordonnees();

    String getCodeResponsable();

    String getMetaKeywords();
}

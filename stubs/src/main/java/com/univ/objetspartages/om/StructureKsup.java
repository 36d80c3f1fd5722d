/*
 * Stand-in for the K-Sup host: a structure (object DEFAULTSTRUCTUREKSUP), read from the stand-in's table.
 */
package com.univ.objetspartages.om;

import com.jsbsoft.jtf.database.OMContext;

public class StructureKsup extends AbstractFicheTable implements StructureModele {

    public StructureKsup() {
        super("DEFAULTSTRUCTUREKSUP");
    }

    public void setCtx(final OMContext ctx) {
    }

    public String getLibelleAffichable() {
        return getLibelleLong();
    }

    public String getLibelleLong() {
        return get("LIBELLE_LONG");
    }

    public String getLibelleCourt() {
        return get("LIBELLE_COURT");
    }

    public String getTypeStructure() {
        return get("TYPE_STRUCTURE");
    }

    public String getActivite() {
        return get("ACTIVITE");
    }

    public String getAdresse() {
        return get("ADRESSE");
    }

    public String getCodePostal() {
        return get("CODE_POSTAL");
    }

    public String getVille() {
        return get("VILLE");
    }

    public String getTelephone() {
        return get("TELEPHONE");
    }

    public String getTelecopie() {
        return get("TELECOPIE");
    }

    public String getAdresseMail() {
        return get("ADRESSE_MAIL");
    }

    public String getSiteWeb() {
        return get("SITE_WEB");
    }

    public String getComplementCoordonnees() {
        return get("COMPLEMENT_COORDONNEES");
    }

    public String getCodeResponsable() {
        return get("CODE_RESPONSABLE");
    }

    public String getMetaKeywords() {
        return get("META_KEYWORDS");
    }
}

package com.quanetra.objetspartages.om;

import com.ixtevo.offreformation.util.OffreFormationUtil;
import com.jsbsoft.jtf.core.LangueUtil;
import com.quanetra.objetspartages.sgbd.UeupDB;
import com.univ.objetspartages.om.FicheRattachementsSecondaires;
import com.univ.objetspartages.om.FicheUniv;
import com.univ.utils.ContexteUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Classe representant l'objet UEUP (unité d'enseignement ou unité pédagogique)
 */
public class Ueup extends UeupDB implements FicheUniv, FicheRattachementsSecondaires {

    private static final long serialVersionUID = 2715364825498134072L;

    /**
     * Constructeur : l'UEUP prend le contexte de la requête courante
     */
    public Ueup() {
        setCtx(ContexteUtil.getContexteUniv());
    }

    /**
     * Renvoie la fiche UEUP du code et de la langue donnés, quel que soit son état. Le code peut être un élément d'une
     * liste d'UEUP de parcours (code,langue,semestre,type,credit) : on en prend le code, et la langue si aucune n'est donnée.
     *
     * @param code   code de la fiche
     * @param langue langue de la fiche
     * @return la fiche, null si elle n'existe pas
     * @throws Exception
     */
    public static Ueup getFicheUeup(final String code, final String langue) throws Exception {
        final String[] elements = StringUtils.split(code, ",");
        final String langueFiche = StringUtils.isEmpty(langue) && elements.length > 1 ? elements[1] : langue;
        final Ueup ueup = new Ueup();
        ueup.init();
        if (elements.length > 0 && ueup.selectCodeLangueEtat(elements[0], langueFiche, "0000") > 0 && ueup.nextItem()) {
            return ueup;
        }
        return null;
    }

    /**
     * Renvoie le libellé de la fiche UEUP du code et de la langue donnés, "" si elle n'existe pas
     */
    public static String getLibelleAffichable(final String code, final String langue) throws Exception {
        final Ueup ueup = getFicheUeup(code, langue);
        return ueup == null ? "" : ueup.getLibelleAffichable();
    }

    public void init() {
        setId(0L);
        setCode("");
        setLangue("0");
        setEtatObjet("0001");
    }

    /**
     * Sélectionne les fiches du code, de la langue et de l'état donnés (vides : tous ; état "0000" : tous)
     */
    public int selectCodeLangueEtat(final String code, final String langue, final String etat) throws Exception {
        final StringBuilder where = new StringBuilder("WHERE 1 = 1");
        if (StringUtils.isNotEmpty(code)) {
            where.append(" AND T1.CODE = '").append(code.replace("'", "''")).append("'");
        }
        if (StringUtils.isNotEmpty(langue)) {
            where.append(" AND T1.LANGUE = '").append(langue.replace("'", "''")).append("'");
        }
        if (StringUtils.isNotEmpty(etat) && !"0000".equals(etat)) {
            where.append(" AND T1.ETAT_OBJET = '").append(etat.replace("'", "''")).append("'");
        }
        return select(where.append(" ORDER BY T1.CODE").toString());
    }

    public Long getIdFiche() {
        return getId();
    }

    public void setIdFiche(final Long idFiche) {
        setId(idFiche);
    }

    public String getLibelleAffichable() {
        return getLibelleLong();
    }

    /**
     * Renvoie les libellés des langues d'enseignement, séparés par ";"
     */
    public String getLibelleLanguesEnseignement() {
        return OffreFormationUtil.lireLibelle("langues_enseignement", LangueUtil.getLocale(getLangue()), getLanguesEnseignement());
    }
}

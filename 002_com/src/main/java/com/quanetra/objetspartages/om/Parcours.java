/*
 * Wraps a ParcoursBean persistence bean loaded through ParcoursDAO, and delegates every getter and
 * setter to that bean. Its main data is the listeUeup string: entries separated by ";", each
 * holding comma-separated fields in the order code, langue, semestre, type, credit. That string is
 * either formatted into a display label or resolved into Ueup objects. Sibling records of one
 * parent are selected by ID_META and ordered by INCREMENT.
 */
package com.quanetra.objetspartages.om;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.jsbsoft.jtf.core.LangueUtil;
import com.jsbsoft.jtf.database.OMContext;
import com.kportal.extension.module.plugin.objetspartages.om.ObjetPluginContenu;
import com.kportal.extension.module.plugin.objetspartages.om.ObjetPluginContenuHelper;
import com.kportal.extension.module.plugin.objetspartages.om.SousObjet;
import com.quanetra.objetspartages.bean.ParcoursBean;
import com.quanetra.objetspartages.dao.impl.ParcoursDAO;
import com.univ.objetspartages.om.AbstractOm;
import com.univ.objetspartages.om.EtatFiche;
import com.univ.objetspartages.om.FicheUniv;
import com.univ.objetspartages.util.LabelUtils;
import com.univ.utils.sql.RequeteSQL;
import com.univ.utils.sql.clause.ClauseOrderBy;
import com.univ.utils.sql.clause.ClauseWhere;
import com.univ.utils.sql.criterespecifique.ConditionHelper;
import com.univ.utils.sql.operande.TypeOperande;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;

import org.apache.commons.lang3.StringUtils;

/**
 * Classe representant l'objet Parcours
 */
public class Parcours extends AbstractOm<ParcoursBean,ParcoursDAO> implements ObjetPluginContenu
{
    /**
     * Fetches the DAO from the "offreformation" context and wraps the loaded bean; ctx is not
     * used, and a non-numeric idParcours makes new Long throw NumberFormatException.
     */
    public static Parcours getFicheParcours(OMContext ctx, String idParcours) throws Exception {
        ParcoursDAO parcoursDAO = ApplicationContextManager.getBean("offreformation",ParcoursDAO.ID_BEAN,ParcoursDAO.class);
        Parcours fiche = new Parcours();
        fiche.setPersistenceBean( parcoursDAO.getById(new Long(idParcours)) );
        return fiche ;
    }

    @Deprecated
    public void setCtx(OMContext ctx) {
    }

    @Deprecated
    public void retrieve() throws Exception { super.retrieve(); }

    /**
     * Resets every field to an empty string or zero through the bean setters, so persistenceBean
     * must already be set.
     */
    public void init() {
        this.setLibelle("");
        this.setType("");
        this.setListeUeup("");
        this.setCodeFormation("");
        this.setIncrement(0);
        this.setIdMeta(0L);
    }

    /**
     * Substitutes "-" for an empty label so display cells are never blank.
     */
    public String getLibelleAffichable() {
        String res = getLibelle();
        if (res.equals(""))
            res = "-";
        return res;
    }

    /**
     * Resolves the type code against label table "59" in the default locale, not the record's
     * language.
     */
    public String getLibelleType() {
        return LabelUtils.getLibelle("59", getType(), LangueUtil.getDefaultLocale());
    }

    /* (non-Javadoc)
      * @see com.kportal.extension.module.plugin.objetspartages.om.ObjetPluginContenu#getIdObjet()
      */
    public Long getIdObjet() {
        return persistenceBean.getId();
    }

    public void setIdObjet(Long idFiche) {
        persistenceBean.setId(idFiche);
    }

    /**
     * Builds a key from the formation code and increment, e.g. code "F12" with increment 3 gives
     * "F12|3".
     */
    public String getCle() {
        return getCodeFormation() + "|" + getIncrement();
    }

    /**
     * Builds one display string per entry, e.g. "U1,0,S1,0000,6" gives "S1 - (U1) <label> [6
     * ECTS]", with entries joined by ";". StringTokenizer drops empty fields, so a blank field
     * shifts the later ones left, and fields past the fifth are skipped.
     */
    public String getLibelleListeUeup() throws Exception {
        String listeLibelles = "";
        StringTokenizer stUe = new StringTokenizer(getListeUeup(), ";");
        int idxUe = 0;
        while (stUe.hasMoreTokens()) {
            String code = "";
            // Defaults to "0" so the Integer parse below still succeeds when the entry has no
            // language field.
            String langue = "0";
            String semestre = "";
            String type = "";
            String credit = "";

            StringTokenizer stUeCourant = new StringTokenizer(stUe.nextToken(), ",");
            int token = 0;
            while (stUeCourant.hasMoreTokens()) {
                switch (token) {
                    case 0: {
                        code = stUeCourant.nextToken();
                        break;
                    }
                    case 1: {
                        langue = stUeCourant.nextToken();
                        break;
                    }
                    case 2: {
                        semestre = stUeCourant.nextToken();
                        break;
                    }
                    case 3: {
                        type = stUeCourant.nextToken();
                        break;
                    }
                    case 4: {
                        credit = stUeCourant.nextToken();
                        break;
                    }
                    default: {
                        stUeCourant.nextToken();
                    }
                }
                token++;
            }
            // A non-numeric language field throws NumberFormatException here; the Locale only
            // affects the type label lookup.
            Locale lLangue = LangueUtil.getLocale(new Integer(langue).intValue());
            if (idxUe > 0)
                listeLibelles += ";";
            // "0000" marks an unset semester or type, and that part is then omitted.
            if (!semestre.equals("0000"))
                listeLibelles += semestre + " - ";
            if (!type.equals("0000"))
                listeLibelles += StringUtils.replace(LabelUtils.getLibelle("56", type, lLangue), ";", " - ") + " - ";
            if (!code.equals(""))
                listeLibelles +=
                        "(" + code + ") " + StringUtils.replace(Ueup.getLibelleAffichable(code, langue), ";", " - ");

            if (!credit.equals("")) listeLibelles += " [" + credit + " ECTS]";

            idxUe++;
        }

        // Backslash-escapes double and single quotes so the result can be embedded in a quoted
        // string.
        return listeLibelles.replace("\"", "\\\"").replace("'", "\\\'");
    }

    public List<Ueup> getFichesListeUeup() throws Exception {
        List<Ueup> listListeUeup = new ArrayList<Ueup>();
        StringTokenizer stListeUeup = new StringTokenizer(getListeUeup(), ";");

        // Passes each whole entry, commas included, to Ueup.getFicheUeup with an empty second
        // argument; the fields are not split here.
        while (stListeUeup.hasMoreTokens())
            listListeUeup.add(Ueup.getFicheUeup(stListeUeup.nextToken(), ""));

        return listListeUeup;
    }

    /**
     * Returns false for a null formation or a meta id of zero or less; otherwise it runs the
     * select and returns true even when no row matches.
     */
    public boolean selectParFormation(Formation _formation) throws Exception {
        if (_formation == null)
            return false;
        long meta = _formation.getMeta().getId();
        if (meta > 0) {
            select("WHERE T1.ID_META = " + meta + " ORDER BY INCREMENT");
            return true;
        }
        return false;

    }

    /**
     * Returns one four-element row per entry, as [Ueup, semestre, type, credit], and only for
     * entries whose code and language match an online Ueup; an empty or null list string yields an
     * empty list.
     */
    public ArrayList<ArrayList<Object>> getListeUeups(OMContext _ctx) throws Exception {
        ArrayList<ArrayList<Object>> listeUeups = new ArrayList<ArrayList<Object>>();
        String codes = getListeUeup();
        if (StringUtils.isEmpty(codes))
            return listeUeups;

        // Creation de la liste
        StringTokenizer stUeCourant;
        StringTokenizer st = new StringTokenizer(codes, ";");
        while (st.hasMoreTokens()) {
            String code = "";
            String type = "";
            String credit = "";
            String semestre = "";
            // Unlike getLibelleListeUeup, the language defaults to an empty string here and is
            // passed as-is to the select.
            String langue = "";
            stUeCourant = new StringTokenizer(st.nextToken(), ",");

            int token = 0;
            while (stUeCourant.hasMoreTokens()) {
                switch (token) {
                    case 0: {
                        // Code
                        code = stUeCourant.nextToken();
                        break;
                    }
                    case 1: {
                        // Langue
                        langue = stUeCourant.nextToken();
                        break;
                    }
                    case 2: {
                        // Semestre
                        semestre = stUeCourant.nextToken();
                        break;
                    }
                    case 3: {
                        // Type
                        type = stUeCourant.nextToken();
                        break;
                    }
                    case 4: {
                        // Credit
                        credit = stUeCourant.nextToken();
                        break;
                    }
                    default: {
                        // Unused
                        stUeCourant.nextToken();
                    }
                }
                token++;
            }

            // Recup des donnees
            Ueup ueup = new Ueup();
            ueup.init();
            // A positive count means at least one online match; nextItem then loads the first
            // match into ueup.
            if (ueup.selectCodeLangueEtat(code, langue, EtatFiche.EN_LIGNE.getEtat()) > 0) {

                ueup.nextItem();

                ArrayList<Object> ue = new ArrayList<Object>(4);
                ue.add(ueup);
                ue.add(semestre);
                ue.add(type);
                ue.add(credit);
                listeUeups.add(ue);
            }
        }
        return listeUeups;
    }

    /* (non-Javadoc)
      * @see com.kportal.extension.module.plugin.objetspartages.om.ObjetPluginContenu#renvoyerFicheParente()
      */
    public FicheUniv renvoyerFicheParente() throws Exception {
        return ObjetPluginContenuHelper.renvoyerFicheParente(this);
    }

    public ObjetPluginContenu cloneObjet() {
        try {
            // Uses Object.clone, so the clone shares persistenceBean with this object; null is
            // returned when cloning is refused.
            return (ObjetPluginContenu) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Same filter as selectParFormation but takes the meta id directly and builds the SQL through
     * typed clauses; it returns the count from select.
     */
    public int selectByMeta(Long idMetatag) throws Exception {
        final RequeteSQL requeteSelect = new RequeteSQL();

        // construction de la clause where
        final ClauseWhere where = new ClauseWhere();
        where.setPremiereCondition(ConditionHelper.egal("ID_META", idMetatag, TypeOperande.LONG));

        requeteSelect.where(where);
        requeteSelect.orderBy(new ClauseOrderBy("INCREMENT", ClauseOrderBy.SensDeTri.ASC));
        return select(requeteSelect.formaterRequete());
    }

    public Collection<SousObjet> getSousObjets() {
        // Returns null rather than an empty collection, so callers must check for null.
        return null;
    }

    /**
     * Reads the same bean id as getIdObjet.
     */
    public Long getIdParcours() {
        return persistenceBean.getId();
    }

    public void setIdParcours(Long id) {
        persistenceBean.setId(id);
    }

    public String getLibelle() {
        return persistenceBean.getLibelle();
    }

    public void setLibelle(String libelle) {
        persistenceBean.setLibelle(libelle);
    }

    public String getType() {
        return persistenceBean.getType();
    }

    public void setType(String type) {
        persistenceBean.setType(type);
    }

    public String getListeUeup() {
        return persistenceBean.getListeUeup();
    }

    public void setListeUeup(String listeUeup) {
        persistenceBean.setListeUeup(listeUeup);
    }

    public String getCodeFormation() {
        return persistenceBean.getCodeFormation();
    }

    public void setCodeFormation(String codeFormation) {
        persistenceBean.setCodeFormation(codeFormation);
    }

    public Integer getIncrement() {
        return persistenceBean.getIncrement();
    }

    public void setIncrement(Integer increment) {
        persistenceBean.setIncrement(increment);
    }

    public Long getIdMeta() {
        return persistenceBean.getIdMeta();
    }

    /**
     * Stores the argument as the meta id despite its parameter name.
     */
    public void setIdMeta(Long idFicheParent) {
        persistenceBean.setIdMeta(idFicheParent);
    }
}

/*
 * Stand-in for the K-Sup host: a fiche of the host read from the stand-in's own table (ID_<table>, CODE, LANGUE,
 * ETAT_OBJET, CODE_RATTACHEMENT and the columns its kind reads), a row at a time.
 */
package com.univ.objetspartages.om;

import com.jsbsoft.jtf.core.ApplicationContextManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedCaseInsensitiveMap;

public abstract class AbstractFicheTable implements FicheUniv {

    private final String table;

    private Map<String, Object> ligne = new LinkedCaseInsensitiveMap<>();

    private Iterator<Map<String, Object>> resultats;

    protected AbstractFicheTable(final String table) {
        this.table = table;
    }

    private JdbcTemplate getJdbcTemplate() {
        return new JdbcTemplate(ApplicationContextManager.getDataSource());
    }

    /** Valeur de la colonne donnée de la ligne courante, "" si elle est vide */
    protected String get(final String colonne) {
        return Objects.toString(ligne.get(colonne), "");
    }

    public String getCode() {
        return get("CODE");
    }

    public String getLangue() {
        return get("LANGUE");
    }

    public String getEtatObjet() {
        return get("ETAT_OBJET");
    }

    public String getCodeRattachement() {
        return get("CODE_RATTACHEMENT");
    }

    public Long getIdFiche() {
        final Object id = ligne.get("ID_" + table);
        return id == null ? null : ((Number) id).longValue();
    }

    public void setIdFiche(final Long idFiche) {
        ligne.put("ID_" + table, idFiche);
    }

    public void init() {
        ligne = new LinkedCaseInsensitiveMap<>();
    }

    public void retrieve() throws Exception {
        final List<Map<String, Object>> lignes = getJdbcTemplate().queryForList("select * from " + table + " where ID_" + table + " = ?", getIdFiche());
        if (lignes.isEmpty()) {
            throw new Exception("retrieve : METHOD_NO_RESULTS");
        }
        ligne = lignes.get(0);
    }

    public int selectCodeLangueEtat(final String code, final String langue, final String etat) {
        final StringBuilder requete = new StringBuilder("select * from " + table + " where 1 = 1");
        final List<Object> valeurs = new ArrayList<>();
        if (StringUtils.isNotEmpty(code)) {
            requete.append(" and CODE = ?");
            valeurs.add(code);
        }
        if (StringUtils.isNotEmpty(langue)) {
            requete.append(" and LANGUE = ?");
            valeurs.add(langue);
        }
        if (StringUtils.isNotEmpty(etat) && !"0000".equals(etat)) {
            requete.append(" and ETAT_OBJET = ?");
            valeurs.add(etat);
        }
        final List<Map<String, Object>> lignes = getJdbcTemplate().queryForList(requete.append(" order by CODE").toString(), valeurs.toArray());
        resultats = lignes.iterator();
        return lignes.size();
    }

    public boolean nextItem() {
        if (resultats == null || !resultats.hasNext()) {
            return false;
        }
        ligne = resultats.next();
        return true;
    }

    @Override
    public boolean equals(final Object o) {
        return o instanceof AbstractFicheTable && table.equals(((AbstractFicheTable) o).table)
                && getCode().equals(((AbstractFicheTable) o).getCode()) && getLangue().equals(((AbstractFicheTable) o).getLangue());
    }

    @Override
    public int hashCode() {
        return Objects.hash(table, getCode(), getLangue());
    }
}

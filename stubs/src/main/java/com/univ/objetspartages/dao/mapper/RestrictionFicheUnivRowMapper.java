/*
 * Stand-in for the K-Sup host: maps a fiche row, its own columns by mapRowFiche, then the columns every fiche shares.
 */
package com.univ.objetspartages.dao.mapper;

import com.ixtevo.datasource.sql.utils.SqlDateConverter;
import com.univ.objetspartages.bean.AbstractRestrictionFicheBean;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.springframework.jdbc.core.RowMapper;

public abstract class RestrictionFicheUnivRowMapper<T extends AbstractRestrictionFicheBean> implements RowMapper<T> {

    public abstract T mapRowFiche(ResultSet rs, int rowNum) throws SQLException;

    public T mapRow(final ResultSet rs, final int rowNum) throws SQLException {
        final T fiche = mapRowFiche(rs, rowNum);
        fiche.setCode(rs.getString("CODE"));
        fiche.setCodeRubrique(rs.getString("CODE_RUBRIQUE"));
        fiche.setCodeRattachement(rs.getString("CODE_RATTACHEMENT"));
        fiche.setMetaKeywords(rs.getString("META_KEYWORDS"));
        fiche.setMetaDescription(rs.getString("META_DESCRIPTION"));
        fiche.setTitreEncadre(rs.getString("TITRE_ENCADRE"));
        fiche.setContenuEncadre(rs.getString("CONTENU_ENCADRE"));
        fiche.setEncadreRecherche(rs.getString("ENCADRE_RECHERCHE"));
        fiche.setEncadreRechercheBis(rs.getString("ENCADRE_RECHERCHE_BIS"));
        fiche.setDateAlerte(SqlDateConverter.fromTimestamp(rs.getTimestamp("DATE_ALERTE")));
        fiche.setMessageAlerte(rs.getString("MESSAGE_ALERTE"));
        fiche.setDateCreation(SqlDateConverter.fromTimestamp(rs.getTimestamp("DATE_CREATION")));
        fiche.setDateProposition(SqlDateConverter.fromTimestamp(rs.getTimestamp("DATE_PROPOSITION")));
        fiche.setDateValidation(SqlDateConverter.fromTimestamp(rs.getTimestamp("DATE_VALIDATION")));
        fiche.setDateModification(SqlDateConverter.fromTimestamp(rs.getTimestamp("DATE_MODIFICATION")));
        fiche.setCodeRedacteur(rs.getString("CODE_REDACTEUR"));
        fiche.setCodeValidation(rs.getString("CODE_VALIDATION"));
        fiche.setLangue(rs.getString("LANGUE"));
        fiche.setEtatObjet(rs.getString("ETAT_OBJET"));
        fiche.setNbHits(rs.getLong("NB_HITS"));
        fiche.setDiffusionPublicVise(rs.getString("DIFFUSION_PUBLIC_VISE"));
        fiche.setDiffusionModeRestriction(rs.getString("DIFFUSION_MODE_RESTRICTION"));
        fiche.setDiffusionPublicViseRestriction(rs.getString("DIFFUSION_PUBLIC_VISE_RESTRICTION"));
        return fiche;
    }
}

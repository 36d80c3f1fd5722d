/*
 * Stand-in for the K-Sup host: the meta of a saved fiche (table META), which gives it an id across kinds.
 */
package com.univ.objetspartages.om;

import com.jsbsoft.jtf.core.ApplicationContextManager;

import java.util.List;

import org.springframework.jdbc.core.JdbcTemplate;

public class Metatag {

    private Long id = 0L;

    private String codeObjet = "";

    private Long idFiche = 0L;

    public Long getId() {
        return id;
    }

    public String getCodeObjet() {
        return codeObjet;
    }

    public Long getIdFiche() {
        return idFiche;
    }

    private static Metatag premier(final String requete, final Object... valeurs) {
        final List<Metatag> metas = new JdbcTemplate(ApplicationContextManager.getDataSource()).query(requete, (rs, i) -> {
            final Metatag meta = new Metatag();
            meta.id = rs.getLong("ID_META");
            meta.codeObjet = rs.getString("META_CODE_OBJET");
            meta.idFiche = rs.getLong("META_ID_FICHE");
            return meta;
        }, valeurs);
        return metas.isEmpty() ? new Metatag() : metas.get(0);
    }

    public static Metatag lire(final String codeObjet, final Long idFiche) {
        return premier("select * from META where META_CODE_OBJET = ? and META_ID_FICHE = ?", codeObjet, idFiche);
    }

    public static Metatag getById(final Long idMeta) {
        return premier("select * from META where ID_META = ?", idMeta);
    }

    /**
     * Crée ou met à jour la méta de la fiche donnée.
     */
    public static Metatag enregistrer(final FicheUniv fiche) {
        final String codeObjet = ReferentielObjets.getCodeObjetParClasse(fiche.getClass().getName());
        final JdbcTemplate jdbc = new JdbcTemplate(ApplicationContextManager.getDataSource());
        final Metatag meta = lire(codeObjet, fiche.getIdFiche());
        if (meta.id == 0L) {
            jdbc.update("insert into META (META_CODE_OBJET, META_ID_FICHE, META_CODE, META_LANGUE, META_ETAT_OBJET, META_LIBELLE_FICHE) values (?, ?, ?, ?, ?, ?)",
                    codeObjet, fiche.getIdFiche(), fiche.getCode(), fiche.getLangue(), fiche.getEtatObjet(), fiche.getLibelleAffichable());
        } else {
            jdbc.update("update META set META_CODE = ?, META_LANGUE = ?, META_ETAT_OBJET = ?, META_LIBELLE_FICHE = ? where ID_META = ?",
                    fiche.getCode(), fiche.getLangue(), fiche.getEtatObjet(), fiche.getLibelleAffichable(), meta.id);
        }
        return lire(codeObjet, fiche.getIdFiche());
    }
}

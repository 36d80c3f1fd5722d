/*
 * Maps one row of the UEUP table to a bean subclass with plain JDBC: add, update, delete and
 * retrieve work on the row whose ID_UEUP equals the bean's id, and select or selectNoCount open a
 * cursor that nextItem then walks one row at a time, refilling the same object on each step. Every
 * database call goes through the connection of the OMContext given to setCtx, so that context must
 * be set first. The ResultSet field is shared state between the select methods and nextItem. Two
 * keys in the context's data map, optimizedObject and optimizedSelect, switch both select and
 * nextItem to a three-column query and reader.
 */
package com.quanetra.objetspartages.sgbd;

import com.jsbsoft.jtf.database.OMContext;
import com.ixtevo.datasource.sql.utils.SqlDateConverter;
import com.quanetra.objetspartages.bean.UeupBean;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Each instance is both the data holder, through the inherited bean accessors, and its own data
 * access object. A search reuses this one instance as the current row instead of creating one
 * object per row.
 */
@Deprecated
public class UeupDB extends UeupBean
{
	private static final long serialVersionUID = -8000295590458921796L;
    /**
     * Every database method reaches the connection through this context, so setCtx must be called
     * before any of them. As a transient field it comes back null after deserialization and has to
     * be set again.
     */
    protected transient OMContext ctx = null;
    /**
     * Concatenated directly in front of the table name with nothing in between, so it must carry
     * its own separator: a qualifier of "base." gives "from base.UEUP T1". Null means no prefix.
     * Only the select queries use it.
     */
    protected transient String qualifier = null;
    /**
     * Open cursor left by select or selectNoCount and consumed by nextItem. It stays open between
     * calls and keeps its statement open until nextItem reaches the end or fails. retrieve also
     * assigns it.
     */
    private transient ResultSet rs = null;
	
	
	/**
	 * Uses a dot as the separator.
	 */
	public String toString() {
		return toString(".");
	}

	public String toString(String aSeparator) {
		// Joins the fields in the same order as the table columns in the SQL statements below.
		// Java string concatenation writes a null field as the text "null", so with separator "."
		// an id of 5, a null short label and a long label "X" begin as "5.null.X".
		String s =
			""
				+ getId()
				+ aSeparator
				+ getLibelleCourt()
				+ aSeparator
				+ getLibelleLong()
				+ aSeparator
				+ getCreditEcts()
				+ aSeparator
				+ getSemestre()
				+ aSeparator
				+ getType()
				+ aSeparator
				+ getNature()
				+ aSeparator
				+ getNbMaxiAchoix()
				+ aSeparator
				+ getNbMiniAchoix()
				+ aSeparator
				+ getDisciplines()
				+ aSeparator
				+ getCodeRattachementAutres()
				+ aSeparator
				+ getVille()
				+ aSeparator
				+ getADistance()
				+ aSeparator
				+ getMixteDistance()
				+ aSeparator
				+ getCodeResponsables()
				+ aSeparator
				+ getComplementsResponsable()
				+ aSeparator
				+ getCoordonnees()
				+ aSeparator
				+ getVolumeHoraireTotal()
				+ aSeparator
				+ getVolumeHoraireCm()
				+ aSeparator
				+ getVolumeHoraireTd()
				+ aSeparator
				+ getVolumeHoraireTp()
				+ aSeparator
				+ getVolumeHoraireProjet()
				+ aSeparator
				+ getVolumeHoraireStage()
				+ aSeparator
				+ getVolumeHoraireDs()
				+ aSeparator
				+ getVolumeHoraireFormationDistance()
				+ aSeparator
				+ getVolumeHorairePresentiel()
				+ aSeparator
				+ getPrerequis()
				+ aSeparator
				+ getCodeUeupsRequises()
				+ aSeparator
				+ getObjectifs()
				+ aSeparator
				+ getCalendrier()
				+ aSeparator
				+ getContenu()
				+ aSeparator
				+ getCodeUeupfils()
				+ aSeparator
				+ getCodeCours()
				+ aSeparator
				+ getBibliographie()
				+ aSeparator
				+ getControleConnaissances()
				+ aSeparator
				+ getDomaines()
				+ aSeparator
				+ getDomaineErasmus()
				+ aSeparator
				+ getGrade()
				+ aSeparator
				+ getTypeDiplome()
				+ aSeparator
				+ getLanguesEnseignement()
				+ aSeparator
				+ getComplements()
				+ aSeparator
				+ getRattachementBandeau()
				+ aSeparator
				+ getCode()
				+ aSeparator
				+ getCodeRubrique()
				+ aSeparator
				+ getCodeRattachement()
				+ aSeparator
				+ getMetaKeywords()
				+ aSeparator
				+ getMetaDescription()
				+ aSeparator
				+ getTitreEncadre()
				+ aSeparator
				+ getContenuEncadre()
				+ aSeparator
				+ getEncadreRecherche()
				+ aSeparator
				+ getEncadreRechercheBis()
				+ aSeparator
				+ getDateAlerte()
				+ aSeparator
				+ getMessageAlerte()
				+ aSeparator
				+ getDateCreation()
				+ aSeparator
				+ getDateProposition()
				+ aSeparator
				+ getDateValidation()
				+ aSeparator
				+ getDateModification()
				+ aSeparator
				+ getCodeRedacteur()
				+ aSeparator
				+ getCodeValidation()
				+ aSeparator
				+ getLangue()
				+ aSeparator
				+ getEtatObjet()
				+ aSeparator
				+ getNbHits()
				+ aSeparator
				+ getDiffusionPublicVise()
				+ aSeparator
				+ getDiffusionModeRestriction()
				+ aSeparator
				+ getDiffusionPublicViseRestriction();
		return s;
	}
	
/**
 * Stores the context that all later database calls go through. Nothing else in the class sets it.
 */
public void setCtx(OMContext _ctx) {
    ctx = _ctx;
  }
	
	/**
	 * Used by the base query, the optimized query and the count query; retrieve, add, update and
	 * delete name the table without it.
	 */
	public void setQualifier(String qualifier) {
		  this.qualifier = qualifier;
	}
	/**
	 * Asks the context for a connection on each call. No method here closes a connection; only
	 * statements and result sets are closed, so the context keeps ownership of the connection.
	 */
	private Connection getConnection() {
        return ctx.getConnection();
    }
	  /**
	   * Inserts all 65 columns, including the id taken from the bean. On success it replaces the
	   * bean's id with the first generated key the driver returns.
	   */
	  public void add()
	        throws Exception {
	        PreparedStatement stmt = null;
	        // This local variable hides the rs field, so an insert made while a search cursor is
	        // open does not replace or close that cursor.
	        java.sql.ResultSet rs = null;
	        try {
	            // The column list and the placeholders must stay in the same order as the
	            // setObject indexes below; adding a column means adding a placeholder and
	            // renumbering every later binding.
	            stmt = getConnection().prepareStatement("insert into UEUP (ID_UEUP , LIBELLE_COURT , LIBELLE_LONG , CREDIT_ECTS , SEMESTRE , TYPE , NATURE , NB_MAXI_ACHOIX , NB_MINI_ACHOIX , DISCIPLINES , CODE_RATTACHEMENT_AUTRES , VILLE , A_DISTANCE , MIXTE_DISTANCE , CODE_RESPONSABLES , COMPLEMENTS_RESPONSABLE , COORDONNEES , VOLUME_HORAIRE_TOTAL , VOLUME_HORAIRE_CM , VOLUME_HORAIRE_TD , VOLUME_HORAIRE_TP , VOLUME_HORAIRE_PROJET , VOLUME_HORAIRE_STAGE , VOLUME_HORAIRE_DS , VOLUME_HORAIRE_FORMATION_DISTANCE , VOLUME_HORAIRE_PRESENTIEL , PREREQUIS , CODE_UEUPS_REQUISES , OBJECTIFS , CALENDRIER , CONTENU , CODE_UEUPFILS , CODE_COURS , BIBLIOGRAPHIE , CONTROLE_CONNAISSANCES , DOMAINES , DOMAINE_ERASMUS , GRADE , TYPE_DIPLOME , LANGUES_ENSEIGNEMENT , COMPLEMENTS , RATTACHEMENT_BANDEAU , CODE , CODE_RUBRIQUE , CODE_RATTACHEMENT , META_KEYWORDS , META_DESCRIPTION , TITRE_ENCADRE , CONTENU_ENCADRE , ENCADRE_RECHERCHE , ENCADRE_RECHERCHE_BIS , DATE_ALERTE , MESSAGE_ALERTE , DATE_CREATION , DATE_PROPOSITION , DATE_VALIDATION , DATE_MODIFICATION , CODE_REDACTEUR , CODE_VALIDATION , LANGUE , ETAT_OBJET , NB_HITS , DIFFUSION_PUBLIC_VISE , DIFFUSION_MODE_RESTRICTION , DIFFUSION_PUBLIC_VISE_RESTRICTION) values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", java.sql.Statement.RETURN_GENERATED_KEYS);
	            // Binds with an explicit SQL type so that a null value is sent as a typed SQL
	            // NULL.
	            stmt.setObject(1, getId(), java.sql.Types.BIGINT);
	            stmt.setObject(2, getLibelleCourt(), java.sql.Types.VARCHAR);
	            stmt.setObject(3, getLibelleLong(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(4, getCreditEcts(), java.sql.Types.VARCHAR);
	            stmt.setObject(5, getSemestre(), java.sql.Types.VARCHAR);
	            stmt.setObject(6, getType(), java.sql.Types.VARCHAR);
	            stmt.setObject(7, getNature(), java.sql.Types.VARCHAR);
	            stmt.setObject(8, getNbMaxiAchoix(), java.sql.Types.VARCHAR);
	            stmt.setObject(9, getNbMiniAchoix(), java.sql.Types.VARCHAR);
	            stmt.setObject(10, getDisciplines(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(11, getCodeRattachementAutres(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(12, getVille(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(13, getADistance(), java.sql.Types.VARCHAR);
	            stmt.setObject(14, getMixteDistance(), java.sql.Types.VARCHAR);
	            stmt.setObject(15, getCodeResponsables(), java.sql.Types.VARCHAR);
	            stmt.setObject(16, getComplementsResponsable(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(17, getCoordonnees(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(18, getVolumeHoraireTotal(), java.sql.Types.VARCHAR);
	            stmt.setObject(19, getVolumeHoraireCm(), java.sql.Types.VARCHAR);
	            stmt.setObject(20, getVolumeHoraireTd(), java.sql.Types.VARCHAR);
	            stmt.setObject(21, getVolumeHoraireTp(), java.sql.Types.VARCHAR);
	            stmt.setObject(22, getVolumeHoraireProjet(), java.sql.Types.VARCHAR);
	            stmt.setObject(23, getVolumeHoraireStage(), java.sql.Types.VARCHAR);
	            stmt.setObject(24, getVolumeHoraireDs(), java.sql.Types.VARCHAR);
	            stmt.setObject(25, getVolumeHoraireFormationDistance(), java.sql.Types.VARCHAR);
	            stmt.setObject(26, getVolumeHorairePresentiel(), java.sql.Types.VARCHAR);
	            stmt.setObject(27, getPrerequis(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(28, getCodeUeupsRequises(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(29, getObjectifs(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(30, getCalendrier(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(31, getContenu(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(32, getCodeUeupfils(), java.sql.Types.VARCHAR);
	            stmt.setObject(33, getCodeCours(), java.sql.Types.VARCHAR);
	            stmt.setObject(34, getBibliographie(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(35, getControleConnaissances(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(36, getDomaines(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(37, getDomaineErasmus(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(38, getGrade(), java.sql.Types.VARCHAR);
	            stmt.setObject(39, getTypeDiplome(), java.sql.Types.VARCHAR);
	            stmt.setObject(40, getLanguesEnseignement(), java.sql.Types.VARCHAR);
	            stmt.setObject(41, getComplements(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(42, getRattachementBandeau(), java.sql.Types.VARCHAR);
	            stmt.setObject(43, getCode(), java.sql.Types.VARCHAR);
	            stmt.setObject(44, getCodeRubrique(), java.sql.Types.VARCHAR);
	            stmt.setObject(45, getCodeRattachement(), java.sql.Types.VARCHAR);
	            stmt.setObject(46, getMetaKeywords(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(47, getMetaDescription(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(48, getTitreEncadre(), java.sql.Types.VARCHAR);
	            stmt.setObject(49, getContenuEncadre(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(50, getEncadreRecherche(), java.sql.Types.VARCHAR);
	            stmt.setObject(51, getEncadreRechercheBis(), java.sql.Types.VARCHAR);
	            // DATE_ALERTE is the only column bound as a DATE. The other four dates are bound
	            // as TIMESTAMP, and both kinds are converted from the bean's values by
	            // SqlDateConverter.
	            stmt.setObject(52, com.ixtevo.datasource.sql.utils.SqlDateConverter.toDate(getDateAlerte()), java.sql.Types.DATE);
	            stmt.setObject(53, getMessageAlerte(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(54, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateCreation()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(55, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateProposition()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(56, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateValidation()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(57, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateModification()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(58, getCodeRedacteur(), java.sql.Types.VARCHAR);
	            stmt.setObject(59, getCodeValidation(), java.sql.Types.VARCHAR);
	            stmt.setObject(60, getLangue(), java.sql.Types.VARCHAR);
	            stmt.setObject(61, getEtatObjet(), java.sql.Types.VARCHAR);
	            stmt.setObject(62, getNbHits(), java.sql.Types.BIGINT);
	            stmt.setObject(63, getDiffusionPublicVise(), java.sql.Types.VARCHAR);
	            stmt.setObject(64, getDiffusionModeRestriction(), java.sql.Types.VARCHAR);
	            stmt.setObject(65, getDiffusionPublicViseRestriction(), java.sql.Types.VARCHAR);
	            // Exactly one row must be inserted. Zero rows and more than one row each raise a
	            // plain Exception with a message key.
	            int rowsAffected = stmt.executeUpdate();
	            if (rowsAffected == 0) {
	                throw new Exception("METHOD_AFFCTD_NOROWS");
	            }
	            if (rowsAffected > 1) {
	                throw new Exception("METHOD_AFFCTD_MULTROWS");
	            }
	            // Reads column 1 of the generated keys into the id, overwriting the value bound at
	            // index 1. The result of next() is not tested before the read.
	            rs = stmt.getGeneratedKeys();
	            rs.next();
	            this.setId(rs.getLong(1));
	        } catch (SQLException e) {
	            throw new Exception("ERROR_IN_METHOD add()", e);
	        } finally {
	            if (rs != null) {
	                rs.close();
	            }
	            if (stmt != null) {
	                stmt.close();
	            }
	        }
	    }

	    /**
	     * Deletes by id only. If no row has that id the update count is 0 and the method throws,
	     * so deleting a row twice fails the second time.
	     */
	    public void delete()
	        throws Exception {
	        PreparedStatement stmt = null;
	        try {
	            stmt = getConnection().prepareStatement("delete from UEUP where ID_UEUP = ?");
	            stmt.setObject(1, getId(), java.sql.Types.BIGINT);
	            int rowsAffected = stmt.executeUpdate();
	            if (rowsAffected == 0) {
	                throw new Exception("METHOD_AFFCTD_NOROWS");
	            }
	            if (rowsAffected > 1) {
	                throw new Exception("METHOD_AFFCTD_MULTROWS");
	            }
	        } catch (SQLException e) {
	            throw new Exception("ERROR_IN_METHOD delete()", e);
	        } finally {
	            if (stmt != null) {
	                stmt.close();
	            }
	        }
	    }

	    
	    /**
	     * Lists the 65 columns in the same order retrieveFromRS reads them by position. Callers
	     * append a WHERE or ORDER BY clause, which works because the text ends with the alias T1
	     * and a space. DISTINCT drops duplicate rows that a join in the appended suffix could
	     * produce.
	     */
	    public String getSQLBaseQuery()
	    {
	        String query = "select distinct T1.ID_UEUP, T1.LIBELLE_COURT, T1.LIBELLE_LONG, T1.CREDIT_ECTS, T1.SEMESTRE, T1.TYPE, T1.NATURE, T1.NB_MAXI_ACHOIX, T1.NB_MINI_ACHOIX, T1.DISCIPLINES, T1.CODE_RATTACHEMENT_AUTRES, T1.VILLE, T1.A_DISTANCE, T1.MIXTE_DISTANCE, T1.CODE_RESPONSABLES, T1.COMPLEMENTS_RESPONSABLE, T1.COORDONNEES, T1.VOLUME_HORAIRE_TOTAL, T1.VOLUME_HORAIRE_CM, T1.VOLUME_HORAIRE_TD, T1.VOLUME_HORAIRE_TP, T1.VOLUME_HORAIRE_PROJET, T1.VOLUME_HORAIRE_STAGE, T1.VOLUME_HORAIRE_DS, T1.VOLUME_HORAIRE_FORMATION_DISTANCE, T1.VOLUME_HORAIRE_PRESENTIEL, T1.PREREQUIS, T1.CODE_UEUPS_REQUISES, T1.OBJECTIFS, T1.CALENDRIER, T1.CONTENU, T1.CODE_UEUPFILS, T1.CODE_COURS, T1.BIBLIOGRAPHIE, T1.CONTROLE_CONNAISSANCES, T1.DOMAINES, T1.DOMAINE_ERASMUS, T1.GRADE, T1.TYPE_DIPLOME, T1.LANGUES_ENSEIGNEMENT, T1.COMPLEMENTS, T1.RATTACHEMENT_BANDEAU, T1.CODE, T1.CODE_RUBRIQUE, T1.CODE_RATTACHEMENT, T1.META_KEYWORDS, T1.META_DESCRIPTION, T1.TITRE_ENCADRE, T1.CONTENU_ENCADRE, T1.ENCADRE_RECHERCHE, T1.ENCADRE_RECHERCHE_BIS, T1.DATE_ALERTE, T1.MESSAGE_ALERTE, T1.DATE_CREATION, T1.DATE_PROPOSITION, T1.DATE_VALIDATION, T1.DATE_MODIFICATION, T1.CODE_REDACTEUR, T1.CODE_VALIDATION, T1.LANGUE, T1.ETAT_OBJET, T1.NB_HITS, T1.DIFFUSION_PUBLIC_VISE, T1.DIFFUSION_MODE_RESTRICTION, T1.DIFFUSION_PUBLIC_VISE_RESTRICTION from " + (qualifier == null ? "" : qualifier) + "UEUP T1 ";
	        return query;
	    }

	    // requete optimisée
	    public String getSQLBaseOptimizedQuery() {
	        // Its three columns match positions 1 to 3 read by retrieveFromOptimizedRS; changing
	        // either one means changing the other.
	        String query = "select T1.ID_UEUP, T1.CODE, T1.LANGUE from " + (qualifier == null ? "" : qualifier) + "UEUP T1 ";
	        return query;
	    }

	    /**
	     * Moves the shared cursor one row forward and loads that row into this object. It returns
	     * true while rows remain and false at the end. select or selectNoCount must have opened
	     * the cursor first.
	     */
	    public boolean nextItem()
	        throws Exception {
	        boolean res = false;

	        try {
	            if (rs.next()) {
	                // Checks the same two context keys that select uses to choose its query. If
	                // the keys change between select and nextItem, the reader will not match the
	                // columns of the open cursor.
	                if ((ctx.getDatas().get("optimizedObject") != null) && (ctx.getDatas().get("optimizedSelect") != null)) {
	                    retrieveFromOptimizedRS();
	                } else {
	                    retrieveFromRS();
	                }

	                res = true;
	            } else {
	                // At the end of the rows it closes the statement behind the cursor and then
	                // clears the field, even if the close fails. A call made after that finds a
	                // null cursor and ends in the catch block below.
	                try {
	                    rs.getStatement().close();
	                } finally {
	                    rs = null;
	                }
	            }

	            return res;
	        } catch (Exception e) {
	            // On any failure, including a null cursor, it closes the statement if a cursor is
	            // still held. The cause is then wrapped under one message key.
	            if (rs != null) {
	                rs.getStatement().close();
	                rs = null;
	            }
	            throw new Exception("ERROR_IN_METHOD nextItem()", e);
	        }
	    }

	    /**
	     * Loads every column of the row whose id equals the bean's id into this object. The table
	     * name has no qualifier here.
	     */
	    public void retrieve()
	        throws Exception {
	        PreparedStatement stmt = null;
	        try {
	            stmt = getConnection().prepareStatement("select T1.ID_UEUP, T1.LIBELLE_COURT, T1.LIBELLE_LONG, T1.CREDIT_ECTS, T1.SEMESTRE, T1.TYPE, T1.NATURE, T1.NB_MAXI_ACHOIX, T1.NB_MINI_ACHOIX, T1.DISCIPLINES, T1.CODE_RATTACHEMENT_AUTRES, T1.VILLE, T1.A_DISTANCE, T1.MIXTE_DISTANCE, T1.CODE_RESPONSABLES, T1.COMPLEMENTS_RESPONSABLE, T1.COORDONNEES, T1.VOLUME_HORAIRE_TOTAL, T1.VOLUME_HORAIRE_CM, T1.VOLUME_HORAIRE_TD, T1.VOLUME_HORAIRE_TP, T1.VOLUME_HORAIRE_PROJET, T1.VOLUME_HORAIRE_STAGE, T1.VOLUME_HORAIRE_DS, T1.VOLUME_HORAIRE_FORMATION_DISTANCE, T1.VOLUME_HORAIRE_PRESENTIEL, T1.PREREQUIS, T1.CODE_UEUPS_REQUISES, T1.OBJECTIFS, T1.CALENDRIER, T1.CONTENU, T1.CODE_UEUPFILS, T1.CODE_COURS, T1.BIBLIOGRAPHIE, T1.CONTROLE_CONNAISSANCES, T1.DOMAINES, T1.DOMAINE_ERASMUS, T1.GRADE, T1.TYPE_DIPLOME, T1.LANGUES_ENSEIGNEMENT, T1.COMPLEMENTS, T1.RATTACHEMENT_BANDEAU, T1.CODE, T1.CODE_RUBRIQUE, T1.CODE_RATTACHEMENT, T1.META_KEYWORDS, T1.META_DESCRIPTION, T1.TITRE_ENCADRE, T1.CONTENU_ENCADRE, T1.ENCADRE_RECHERCHE, T1.ENCADRE_RECHERCHE_BIS, T1.DATE_ALERTE, T1.MESSAGE_ALERTE, T1.DATE_CREATION, T1.DATE_PROPOSITION, T1.DATE_VALIDATION, T1.DATE_MODIFICATION, T1.CODE_REDACTEUR, T1.CODE_VALIDATION, T1.LANGUE, T1.ETAT_OBJET, T1.NB_HITS, T1.DIFFUSION_PUBLIC_VISE, T1.DIFFUSION_MODE_RESTRICTION, T1.DIFFUSION_PUBLIC_VISE_RESTRICTION from UEUP T1 where T1.ID_UEUP = ?");
	            stmt.setObject(1, getId(), java.sql.Types.BIGINT);
	            // Stores the result in the shared field, so calling retrieve while a search cursor
	            // is open replaces that cursor.
	            rs = stmt.executeQuery();
	            // A missing row raises an Exception with a message key instead of leaving the
	            // fields unchanged.
	            if (!rs.next()) {
	                throw new Exception("retrieve : METHOD_NO_RESULTS");
	            }
	            retrieveFromRS();
	        } catch (SQLException e) {
	            throw new Exception("ERROR_IN_METHOD retrieve()", e);
	        } finally {
	            if (rs != null) {
	                rs.close();
	            }
	            if (stmt != null) {
	                stmt.close();
	            }
	        }
	    }

	    /**
	     * Reads the 65 columns by position, so their order must match getSQLBaseQuery and the
	     * select list in retrieve. It must be called only when the cursor is on a row.
	     */
	    private void retrieveFromRS()
	        throws Exception {
	        try {
	            // The JDBC getLong returns 0 for SQL NULL, so a null ID_UEUP or NB_HITS comes back
	            // as 0, not null.
	            setId(rs.getLong(1));
	            setLibelleCourt(rs.getString(2));
	            setLibelleLong(rs.getString(3));
	            setCreditEcts(rs.getString(4));
	            setSemestre(rs.getString(5));
	            setType(rs.getString(6));
	            setNature(rs.getString(7));
	            setNbMaxiAchoix(rs.getString(8));
	            setNbMiniAchoix(rs.getString(9));
	            setDisciplines(rs.getString(10));
	            setCodeRattachementAutres(rs.getString(11));
	            setVille(rs.getString(12));
	            setADistance(rs.getString(13));
	            setMixteDistance(rs.getString(14));
	            setCodeResponsables(rs.getString(15));
	            setComplementsResponsable(rs.getString(16));
	            setCoordonnees(rs.getString(17));
	            setVolumeHoraireTotal(rs.getString(18));
	            setVolumeHoraireCm(rs.getString(19));
	            setVolumeHoraireTd(rs.getString(20));
	            setVolumeHoraireTp(rs.getString(21));
	            setVolumeHoraireProjet(rs.getString(22));
	            setVolumeHoraireStage(rs.getString(23));
	            setVolumeHoraireDs(rs.getString(24));
	            setVolumeHoraireFormationDistance(rs.getString(25));
	            setVolumeHorairePresentiel(rs.getString(26));
	            setPrerequis(rs.getString(27));
	            setCodeUeupsRequises(rs.getString(28));
	            setObjectifs(rs.getString(29));
	            setCalendrier(rs.getString(30));
	            setContenu(rs.getString(31));
	            setCodeUeupfils(rs.getString(32));
	            setCodeCours(rs.getString(33));
	            setBibliographie(rs.getString(34));
	            setControleConnaissances(rs.getString(35));
	            setDomaines(rs.getString(36));
	            setDomaineErasmus(rs.getString(37));
	            setGrade(rs.getString(38));
	            setTypeDiplome(rs.getString(39));
	            setLanguesEnseignement(rs.getString(40));
	            setComplements(rs.getString(41));
	            setRattachementBandeau(rs.getString(42));
	            setCode(rs.getString(43));
	            setCodeRubrique(rs.getString(44));
	            setCodeRattachement(rs.getString(45));
	            setMetaKeywords(rs.getString(46));
	            setMetaDescription(rs.getString(47));
	            setTitreEncadre(rs.getString(48));
	            setContenuEncadre(rs.getString(49));
	            setEncadreRecherche(rs.getString(50));
	            setEncadreRechercheBis(rs.getString(51));
	            // DATE_ALERTE is read as a DATE and the four other dates as TIMESTAMP, matching
	            // how add and update bind them.
	            setDateAlerte(com.ixtevo.datasource.sql.utils.SqlDateConverter.fromDate(rs.getDate(52)));
	            setMessageAlerte(rs.getString(53));
	            setDateCreation(com.ixtevo.datasource.sql.utils.SqlDateConverter.fromTimestamp(rs.getTimestamp(54)));
	            setDateProposition(com.ixtevo.datasource.sql.utils.SqlDateConverter.fromTimestamp(rs.getTimestamp(55)));
	            setDateValidation(com.ixtevo.datasource.sql.utils.SqlDateConverter.fromTimestamp(rs.getTimestamp(56)));
	            setDateModification(com.ixtevo.datasource.sql.utils.SqlDateConverter.fromTimestamp(rs.getTimestamp(57)));
	            setCodeRedacteur(rs.getString(58));
	            setCodeValidation(rs.getString(59));
	            setLangue(rs.getString(60));
	            setEtatObjet(rs.getString(61));
	            setNbHits(rs.getLong(62));
	            setDiffusionPublicVise(rs.getString(63));
	            setDiffusionModeRestriction(rs.getString(64));
	            setDiffusionPublicViseRestriction(rs.getString(65));
	        } catch (SQLException e) {
	            throw new Exception("ERROR_IN_METHOD retrieveFromRS()", e);
	        }
	    }

	    /**
	     * Fills only the id, code and language, so the other fields keep whatever they held
	     * before. A bean reused across rows therefore carries values left over from earlier reads.
	     */
	    private void retrieveFromOptimizedRS()
	        throws Exception {
	        try {
	            setId(rs.getLong(1));
	            setCode(rs.getString(2));
	            setLangue(rs.getString(3));
	        } catch (SQLException e) {
	            throw new Exception("ERROR_IN_METHOD retrieveFromOptimizedRS()", e);
	        }
	    }

	    /**
	     * Opens the full-column cursor for nextItem without counting rows. The statement stays
	     * open on purpose; nextItem closes it when the rows run out.
	     */
	    public void selectNoCount(String sqlSuffix)
	        throws Exception {
	        PreparedStatement stmt = null;

	        try {
	            String query = getSQLBaseQuery();
	            // A null suffix runs the base query unfiltered over the whole table. A non-null
	            // suffix is appended as raw SQL text.
	            if (sqlSuffix != null) {
	                query += sqlSuffix;
	            }
	            stmt = getConnection().prepareStatement(query);
	            rs = stmt.executeQuery();
	        } catch (SQLException e) {
	            throw new Exception("SELECT_FAILED", e);
	        }
	    }

	    /**
	     * Counts the matching rows and then opens the row cursor for nextItem. The same suffix is
	     * applied to both queries, so the count matches the rows that will be returned.
	     */
	    public int select(String sqlSuffix)
	        throws Exception {
	        int count = 0;

	        // test requete optimisée
	        if ((ctx.getDatas().get("optimizedObject") != null) && (ctx.getDatas().get("optimizedSelect") != null)) {
	            count = selectNoCountOptimized(sqlSuffix);
	        } else {
	            PreparedStatement stmt = null;
	            try {
	                // Counts distinct ids so that the number matches the DISTINCT rows returned by
	                // the base query.
	                String query = "select count(distinct T1.ID_UEUP) from " + (qualifier == null ? "" : qualifier) + "UEUP T1 ";
	                if (sqlSuffix != null) {
	                    query += sqlSuffix;
	                }
	                stmt = getConnection().prepareStatement(query);
	                rs = stmt.executeQuery();
	                // An aggregate count always returns one row, so the first next() lands on the
	                // value.
	                rs.next();
	                count = rs.getInt(1);
	                // Closes the count statement before the second query is opened into the same
	                // variable and field.
	                stmt.close();
	                query = getSQLBaseQuery();
	                if (sqlSuffix != null) {
	                    query += sqlSuffix;
	                }
	                stmt = getConnection().prepareStatement(query);
	                // The cursor stays open here; nextItem reads it and closes its statement at
	                // the end.
	                rs = stmt.executeQuery();
	            } catch (SQLException e) {
	                throw new Exception("SELECT_FAILED", e);
	            }
	        }
	        return count;
	    }

	    // requete optimisée
	    private int selectNoCountOptimized(String sqlSuffix)
	        throws Exception {
	        PreparedStatement stmt = null;
	        // This local variable is set to -1 and not changed again.
	        int count = -1;

	        try {
	            String query = getSQLBaseOptimizedQuery();
	            if (sqlSuffix != null) {
	                query += sqlSuffix;
	            }
	            // Adds a two-argument LIMIT clause with offset 0. The stored value is cast to
	            // String, so it must be stored as a String, and a zero is appended after it: a
	            // value of "5" gives " limit 0,50".
	            if (ctx.getDatas().get("optimizedLimit") != null) {
	                query += " limit 0,";
	                query += (String) ctx.getDatas().get("optimizedLimit");
	                query += "0";
	            }
	            stmt = getConnection().prepareStatement(query);
	            // Leaves the cursor open for nextItem, which reads it with retrieveFromOptimizedRS
	            // while the same context keys stay set.
	            rs = stmt.executeQuery();
	        } catch (SQLException e) {
	            throw new Exception("SELECT_FAILED", e);
	        }

	        // Returns -1 whatever the query matched.
	        return -1;
	    }

	    /**
	     * Writes all 65 columns back to the row whose id equals the bean's id. ID_UEUP is set to
	     * that same id, so the key does not change.
	     */
	    public void update()
	        throws Exception {
	        PreparedStatement stmt = null;
	        try {
	            // Placeholder 66 is the WHERE id. Placeholders 1 to 65 follow the column order
	            // used in add.
	            stmt = getConnection().prepareStatement("update UEUP set ID_UEUP = ?, LIBELLE_COURT = ?, LIBELLE_LONG = ?, CREDIT_ECTS = ?, SEMESTRE = ?, TYPE = ?, NATURE = ?, NB_MAXI_ACHOIX = ?, NB_MINI_ACHOIX = ?, DISCIPLINES = ?, CODE_RATTACHEMENT_AUTRES = ?, VILLE = ?, A_DISTANCE = ?, MIXTE_DISTANCE = ?, CODE_RESPONSABLES = ?, COMPLEMENTS_RESPONSABLE = ?, COORDONNEES = ?, VOLUME_HORAIRE_TOTAL = ?, VOLUME_HORAIRE_CM = ?, VOLUME_HORAIRE_TD = ?, VOLUME_HORAIRE_TP = ?, VOLUME_HORAIRE_PROJET = ?, VOLUME_HORAIRE_STAGE = ?, VOLUME_HORAIRE_DS = ?, VOLUME_HORAIRE_FORMATION_DISTANCE = ?, VOLUME_HORAIRE_PRESENTIEL = ?, PREREQUIS = ?, CODE_UEUPS_REQUISES = ?, OBJECTIFS = ?, CALENDRIER = ?, CONTENU = ?, CODE_UEUPFILS = ?, CODE_COURS = ?, BIBLIOGRAPHIE = ?, CONTROLE_CONNAISSANCES = ?, DOMAINES = ?, DOMAINE_ERASMUS = ?, GRADE = ?, TYPE_DIPLOME = ?, LANGUES_ENSEIGNEMENT = ?, COMPLEMENTS = ?, RATTACHEMENT_BANDEAU = ?, CODE = ?, CODE_RUBRIQUE = ?, CODE_RATTACHEMENT = ?, META_KEYWORDS = ?, META_DESCRIPTION = ?, TITRE_ENCADRE = ?, CONTENU_ENCADRE = ?, ENCADRE_RECHERCHE = ?, ENCADRE_RECHERCHE_BIS = ?, DATE_ALERTE = ?, MESSAGE_ALERTE = ?, DATE_CREATION = ?, DATE_PROPOSITION = ?, DATE_VALIDATION = ?, DATE_MODIFICATION = ?, CODE_REDACTEUR = ?, CODE_VALIDATION = ?, LANGUE = ?, ETAT_OBJET = ?, NB_HITS = ?, DIFFUSION_PUBLIC_VISE = ?, DIFFUSION_MODE_RESTRICTION = ?, DIFFUSION_PUBLIC_VISE_RESTRICTION = ? where ID_UEUP = ?");
	            stmt.setObject(1, getId(), java.sql.Types.BIGINT);
	            stmt.setObject(2, getLibelleCourt(), java.sql.Types.VARCHAR);
	            stmt.setObject(3, getLibelleLong(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(4, getCreditEcts(), java.sql.Types.VARCHAR);
	            stmt.setObject(5, getSemestre(), java.sql.Types.VARCHAR);
	            stmt.setObject(6, getType(), java.sql.Types.VARCHAR);
	            stmt.setObject(7, getNature(), java.sql.Types.VARCHAR);
	            stmt.setObject(8, getNbMaxiAchoix(), java.sql.Types.VARCHAR);
	            stmt.setObject(9, getNbMiniAchoix(), java.sql.Types.VARCHAR);
	            stmt.setObject(10, getDisciplines(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(11, getCodeRattachementAutres(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(12, getVille(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(13, getADistance(), java.sql.Types.VARCHAR);
	            stmt.setObject(14, getMixteDistance(), java.sql.Types.VARCHAR);
	            stmt.setObject(15, getCodeResponsables(), java.sql.Types.VARCHAR);
	            stmt.setObject(16, getComplementsResponsable(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(17, getCoordonnees(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(18, getVolumeHoraireTotal(), java.sql.Types.VARCHAR);
	            stmt.setObject(19, getVolumeHoraireCm(), java.sql.Types.VARCHAR);
	            stmt.setObject(20, getVolumeHoraireTd(), java.sql.Types.VARCHAR);
	            stmt.setObject(21, getVolumeHoraireTp(), java.sql.Types.VARCHAR);
	            stmt.setObject(22, getVolumeHoraireProjet(), java.sql.Types.VARCHAR);
	            stmt.setObject(23, getVolumeHoraireStage(), java.sql.Types.VARCHAR);
	            stmt.setObject(24, getVolumeHoraireDs(), java.sql.Types.VARCHAR);
	            stmt.setObject(25, getVolumeHoraireFormationDistance(), java.sql.Types.VARCHAR);
	            stmt.setObject(26, getVolumeHorairePresentiel(), java.sql.Types.VARCHAR);
	            stmt.setObject(27, getPrerequis(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(28, getCodeUeupsRequises(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(29, getObjectifs(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(30, getCalendrier(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(31, getContenu(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(32, getCodeUeupfils(), java.sql.Types.VARCHAR);
	            stmt.setObject(33, getCodeCours(), java.sql.Types.VARCHAR);
	            stmt.setObject(34, getBibliographie(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(35, getControleConnaissances(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(36, getDomaines(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(37, getDomaineErasmus(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(38, getGrade(), java.sql.Types.VARCHAR);
	            stmt.setObject(39, getTypeDiplome(), java.sql.Types.VARCHAR);
	            stmt.setObject(40, getLanguesEnseignement(), java.sql.Types.VARCHAR);
	            stmt.setObject(41, getComplements(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(42, getRattachementBandeau(), java.sql.Types.VARCHAR);
	            stmt.setObject(43, getCode(), java.sql.Types.VARCHAR);
	            stmt.setObject(44, getCodeRubrique(), java.sql.Types.VARCHAR);
	            stmt.setObject(45, getCodeRattachement(), java.sql.Types.VARCHAR);
	            stmt.setObject(46, getMetaKeywords(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(47, getMetaDescription(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(48, getTitreEncadre(), java.sql.Types.VARCHAR);
	            stmt.setObject(49, getContenuEncadre(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(50, getEncadreRecherche(), java.sql.Types.VARCHAR);
	            stmt.setObject(51, getEncadreRechercheBis(), java.sql.Types.VARCHAR);
	            stmt.setObject(52, com.ixtevo.datasource.sql.utils.SqlDateConverter.toDate(getDateAlerte()), java.sql.Types.DATE);
	            stmt.setObject(53, getMessageAlerte(), java.sql.Types.LONGVARCHAR);
	            stmt.setObject(54, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateCreation()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(55, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateProposition()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(56, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateValidation()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(57, com.ixtevo.datasource.sql.utils.SqlDateConverter.toTimestamp(getDateModification()), java.sql.Types.TIMESTAMP);
	            stmt.setObject(58, getCodeRedacteur(), java.sql.Types.VARCHAR);
	            stmt.setObject(59, getCodeValidation(), java.sql.Types.VARCHAR);
	            stmt.setObject(60, getLangue(), java.sql.Types.VARCHAR);
	            stmt.setObject(61, getEtatObjet(), java.sql.Types.VARCHAR);
	            stmt.setObject(62, getNbHits(), java.sql.Types.BIGINT);
	            stmt.setObject(63, getDiffusionPublicVise(), java.sql.Types.VARCHAR);
	            stmt.setObject(64, getDiffusionModeRestriction(), java.sql.Types.VARCHAR);
	            stmt.setObject(65, getDiffusionPublicViseRestriction(), java.sql.Types.VARCHAR);
	            // Binds the same id a second time, for the WHERE clause.
	            stmt.setObject(66, getId(), java.sql.Types.BIGINT);
	            // The update count is not checked, so updating an id that has no row completes
	            // without error, unlike add and delete.
	            stmt.executeUpdate();
	            stmt.close();
	        } catch (SQLException e) {
	            throw new Exception("ERROR_IN_METHOD update()", e);
	        } finally {
	            if (stmt != null) {
	                stmt.close();
	            }
	        }
	    }
	
}

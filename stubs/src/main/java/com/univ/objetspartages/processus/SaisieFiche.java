/*
 * Stand-in for the K-Sup host: the entry form of a fiche. With no screen yet, ACTION=AJOUTER prepares an empty
 * PRINCIPAL screen, MODIFIER the one of the fiche ID_FICHE, RECHERCHER the RECHERCHE screen. With
 * ECRAN_LOGIQUE=PRINCIPAL (ETAT_OBJET CREATION, or MODIFICATION of the fiche ID_FICHE) the form posts back the screen it shows: its fields that the request does not carry keep
 * the values prepared for that screen, then traiterPRINCIPAL() runs.
 */
package com.univ.objetspartages.processus;

import com.jsbsoft.jtf.core.InfoBean;
import com.jsbsoft.jtf.database.ProcessusBean;
import com.kportal.core.config.PropertyHelper;
import com.univ.objetspartages.om.AbstractFiche;
import com.univ.objetspartages.om.FicheUniv;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class SaisieFiche extends ProcessusBean {

    public SaisieFiche(final InfoBean infoBean) {
        super(infoBean);
    }

    protected abstract void preparerRECHERCHE() throws Exception;

    protected abstract void preparerPRINCIPAL() throws Exception;

    protected abstract void traiterPRINCIPAL() throws Exception;

    protected void traiterActionParDefaut(final FicheUniv fiche) throws Exception {
        ecranLogique = infoBean.getEcranLogique();
        action = infoBean.getActionUtilisateur();
        if (StringUtils.isEmpty(infoBean.getEtatObjet())) {
            infoBean.set("ETAT_OBJET", "0".equals(StringUtils.defaultIfEmpty(infoBean.getString("ID_FICHE"), "0")) ? "CREATION" : "MODIFICATION");
        }
        if (ecranLogique == null) {
            if ("AJOUTER".equals(action)) {
                infoBean.set("ETAT_OBJET", "CREATION");
                preparerPRINCIPAL();
            } else if ("MODIFIER".equals(action)) {
                charger(fiche);
                preparerPRINCIPAL();
            } else if ("RECHERCHER".equals(action)) {
                preparerRECHERCHE();
            }
        } else if ("PRINCIPAL".equals(ecranLogique)) {
            final Map<String, Object> postees = new HashMap<>(infoBean.getValeurs());
            if ("MODIFICATION".equals(infoBean.getEtatObjet())) {
                charger(fiche);
            }
            preparerPRINCIPAL();
            infoBean.getValeurs().putAll(postees);
            ecranLogique = "PRINCIPAL";
            traiterPRINCIPAL();
        }
        infoBean.setEcranLogique(ecranLogique);
    }

    private void charger(final FicheUniv fiche) throws Exception {
        infoBean.set("ETAT_OBJET", "MODIFICATION");
        fiche.setIdFiche(Long.valueOf(infoBean.getString("ID_FICHE")));
        fiche.retrieve();
    }

    /**
     * Renseigne le code (celui du formulaire, sinon un nouveau), la langue ("0" par défaut), les dates et le rédacteur.
     */
    protected void alimenteDonneesCreation(final FicheUniv fiche, final boolean saisieCode) throws Exception {
        final AbstractFiche<?, ?> saisie = (AbstractFiche<?, ?>) fiche;
        final String code = saisieCode ? infoBean.getString("CODE") : "";
        saisie.setCode(StringUtils.defaultIfEmpty(code, StringUtils.defaultIfEmpty(saisie.getCode(), String.valueOf(System.currentTimeMillis()))));
        saisie.setLangue(StringUtils.defaultIfEmpty(infoBean.getString("LANGUE"), StringUtils.defaultIfEmpty(saisie.getLangue(), "0")));
        final Date maintenant = new Date();
        if (saisie.getDateCreation() == null) {
            saisie.setDateCreation(maintenant);
        }
        saisie.setDateModification(maintenant);
        saisie.setCodeRedacteur(PropertyHelper.getCoreProperty("user.code"));
    }
}

package com.ixtevo.offreformation.util;

import com.jsbsoft.jtf.core.CodeLibelle;
import com.kportal.core.config.MessageHelper;
import com.kportal.core.config.PropertyHelper;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;
import com.kportal.extension.module.IModule;
import com.kportal.extension.module.ModuleHelper;

import java.util.Locale;

/**
 * Classe de fonctions utilitaires de l'extension ("offreformation")
 */
public class OffreFormationUtil {
    /**
     * Identifiant de l'extension
     */
    public static final String ID_EXTENSION = "offreformation";

    /**
     * Renvoie l'extension
     *
     * @return extension
     */
    public static IExtension getExtension() {
        return ExtensionHelper.getExtensionManager().getExtension(ID_EXTENSION);
    }

    /**
     * Renvoie la valeur de la propriété dont l'identifiant est passé en paramètre pour l'extension
     *
     * @param key identifiant de la propriété
     * @return valeur de la propriété
     */
    public static String getProperty(final String key) {
        return PropertyHelper.getProperty(ID_EXTENSION, key);
    }

    /**
     * Renvoie la valeur du message dont l'identifiant est passé en paramètre pour l'extension
     *
     * @param key identifiant du message
     * @return valeur du message
     */
    public static String getMessage(final String key) {
        return MessageHelper.getMessage(ID_EXTENSION, key);
    }

    /**
     * Renvoie le bean de module dont l'identifiant est passé en paramètre pour l'extension
     *
     * @param idBean identifiant (nom du bean) du module
     * @return bean de module
     */
    public static IModule getModule(String idBean) {
        return ModuleHelper.getModule(ID_EXTENSION, idBean);
    }

    /**
     * Renvoie le libelle correspondant au ou aux codes donnés dans la table ayant le nom donné
     *
     * @param nomTable nom de la table dans laquelle se trouve le code
     * @param codes    code ou liste de codes
     * @return libelle correspondant au code
     */
    public static String lireLibelle(final String nomTable, final String codes) {
        return lireLibelle(nomTable, null, codes);
    }

    /**
     * Renvoie le libelle correspondant au ou aux codes donnés dans la table ayant le nom donné et la locale donnée
     *
     * @param nomTable nom de la table dans laquelle se trouve le code
     * @param locale   locale pour laquelle on veut récupérer le libellé
     * @param codes    code ou liste de codes
     * @return libelle correspondant au code
     */
    public static String lireLibelle(final String nomTable, final Locale locale, final String codes) {
        return CodeLibelle.lireLibelle(ID_EXTENSION, nomTable, locale, codes);
    }
}

/*
 * Stand-in for the K-Sup host: its request servlet, as a command. One run is one form post:
 *   SG PROC=<name> KEY=VALUE ...
 * fills an InfoBean (a DATE_... value given as dd/MM/yyyy becomes a date), opens the request context, runs the
 * processus that an extension declares under PROC (processus.<PROC>=<class>), then prints the screen reached,
 * any redirection and error message, and the InfoBean's values.
 */
package com.jsbsoft.jtf.core;

import com.jsbsoft.jtf.database.ProcessusBean;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;
import com.univ.utils.ContexteUniv;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class SG {

    public static void main(final String[] args) throws Exception {
        final InfoBean infoBean = new InfoBean();
        for (String arg : args) {
            final String cle = StringUtils.substringBefore(arg, "=");
            final String valeur = StringUtils.substringAfter(arg, "=");
            if (cle.startsWith("DATE_") && valeur.matches("\\d{2}/\\d{2}/\\d{4}")) {
                infoBean.set(cle, new SimpleDateFormat("dd/MM/yyyy").parse(valeur));
            } else {
                infoBean.set(cle, valeur);
            }
        }
        traiter(infoBean);
        System.out.println("ECRAN_LOGIQUE : " + infoBean.getEcranLogique());
        if (infoBean.getEcranRedirection() != null) {
            System.out.println("REDIRECTION : " + infoBean.getEcranRedirection());
        }
        for (String message : infoBean.getMessagesErreur()) {
            System.out.println("ERREUR : " + message);
        }
        for (Map.Entry<String, Object> valeur : infoBean.getValeurs().entrySet()) {
            System.out.println(valeur.getKey() + " = " + valeur.getValue());
        }
    }

    /**
     * Exécute le processus PROC de la requête ; renvoie true quand il est fini.
     */
    public static boolean traiter(final InfoBean infoBean) throws Exception {
        final String proc = infoBean.getString("PROC");
        for (IExtension extension : ExtensionHelper.getExtensionManager().getExtensions()) {
            final String classe = extension.getDeclaration().getProperty("processus." + proc);
            if (classe != null) {
                infoBean.set("NOM_EXTENSION", extension.getId());
                try (ContexteUniv contexte = new ContexteUniv()) {
                    final ProcessusBean processus = (ProcessusBean) Class.forName(classe).getConstructor(InfoBean.class).newInstance(infoBean);
                    return processus.traiterAction();
                }
            }
        }
        throw new IllegalArgumentException("Processus inconnu : PROC=" + proc);
    }
}

/*
 * Stand-in for the K-Sup host: the values of one request of a processus, with its screen, redirection and errors.
 */
package com.jsbsoft.jtf.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class InfoBean {

    private final Map<String, Object> valeurs = new TreeMap<>();

    private final List<String> messagesErreur = new ArrayList<>();

    private String ecranRedirection;

    public void set(final String key, final Object value) {
        valeurs.put(key, value);
    }

    public Object get(final String key) {
        return valeurs.get(key);
    }

    /** La valeur sous forme de texte, "" si elle est absente */
    public String getString(final String key) {
        final Object valeur = valeurs.get(key);
        return valeur == null ? "" : valeur.toString();
    }

    public Map<String, Object> getValeurs() {
        return valeurs;
    }

    public String getEtatObjet() {
        return getString("ETAT_OBJET");
    }

    public String getNomExtension() {
        return getString("NOM_EXTENSION");
    }

    public String getEcranLogique() {
        return (String) valeurs.get("ECRAN_LOGIQUE");
    }

    public void setEcranLogique(final String ecranLogique) {
        valeurs.put("ECRAN_LOGIQUE", ecranLogique);
    }

    public String getActionUtilisateur() {
        return getString("ACTION");
    }

    public String getEcranRedirection() {
        return ecranRedirection;
    }

    public void setEcranRedirection(final String ecranRedirection) {
        this.ecranRedirection = ecranRedirection;
    }

    public List<String> getMessagesErreur() {
        return messagesErreur;
    }

    public void addMessageErreur(final String message) {
        messagesErreur.add(message);
    }
}

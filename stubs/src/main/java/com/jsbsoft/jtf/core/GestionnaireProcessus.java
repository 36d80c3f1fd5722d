/*
 * Stand-in for the K-Sup host: what runs the processus of a request, and its user's session.
 */
package com.jsbsoft.jtf.core;

public class GestionnaireProcessus {

    public SessionUtilisateur getSessionUtilisateur() {
        return new SessionUtilisateur();
    }
}

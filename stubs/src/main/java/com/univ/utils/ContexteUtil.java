/*
 * Stand-in for the K-Sup host: the context of the current request.
 */
package com.univ.utils;

public class ContexteUtil {

    private static final ThreadLocal<ContexteUniv> CONTEXTE = new ThreadLocal<>();

    public static ContexteUniv getContexteUniv() {
        return CONTEXTE.get();
    }

    static void setContexteUniv(final ContexteUniv contexte) {
        CONTEXTE.set(contexte);
    }
}

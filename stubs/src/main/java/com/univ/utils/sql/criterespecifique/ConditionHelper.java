/*
 * Stand-in for the K-Sup host: conditions of a where clause, as SQL text (numbers only).
 */
package com.univ.utils.sql.criterespecifique;

import com.univ.utils.sql.operande.TypeOperande;

public class ConditionHelper {

    public static String egal(final String colonne, final Object valeur, final TypeOperande type) {
        return colonne + " = " + Long.parseLong(String.valueOf(valeur));
    }
}

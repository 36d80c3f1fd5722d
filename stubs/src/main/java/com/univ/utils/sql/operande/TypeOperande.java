/*
 * Stand-in for the K-Sup host: the type of a value in a condition.
 */
package com.univ.utils.sql.operande;

public enum TypeOperande {
    LONG
}

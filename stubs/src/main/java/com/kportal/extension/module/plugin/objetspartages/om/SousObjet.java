/*
 * Stand-in for the K-Sup host: a sub-object of a plug-in content.
 */
package com.kportal.extension.module.plugin.objetspartages.om;

public interface SousObjet {
}

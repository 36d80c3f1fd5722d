/*
 * Stand-in for the K-Sup host: a module of an extension.
 */
package com.kportal.extension.module;

public interface IModule {

    String getProperty(String key);
}

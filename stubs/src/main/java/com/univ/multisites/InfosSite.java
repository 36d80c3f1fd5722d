/*
 * Stand-in for the K-Sup host: the site, its title from the setting site.intitule.
 */
package com.univ.multisites;

import com.kportal.core.config.PropertyHelper;

public class InfosSite {

    public String getIntitule() {
        return PropertyHelper.getCoreProperty("site.intitule");
    }
}

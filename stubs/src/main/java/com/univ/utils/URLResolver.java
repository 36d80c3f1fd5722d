/*
 * Stand-in for the K-Sup host: absolute URLs, from the setting site.url.
 */
package com.univ.utils;

import com.jsbsoft.jtf.database.OMContext;
import com.kportal.core.config.PropertyHelper;

public class URLResolver {

    public static String getAbsoluteUrl(final String url, final OMContext ctx) {
        if (url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        return PropertyHelper.getCoreProperty("site.url") + url;
    }
}

/*
 * Stand-in for the K-Sup host: the extensions loaded, the core first, then those listed in the setting "extensions".
 */
package com.kportal.extension;

import com.kportal.core.config.PropertyHelper;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ExtensionManager {

    private final Map<String, IExtension> extensions = new LinkedHashMap<>();

    ExtensionManager() {
        final IExtension core = new Extension(PropertyHelper.ID_CORE);
        extensions.put(core.getId(), core);
        final String liste = System.getProperty("extensions", core.getProperties().getProperty("extensions", ""));
        for (String id : StringUtils.split(liste, ", ")) {
            extensions.put(id, new Extension(id));
        }
    }

    public IExtension getExtension(final String id) {
        return extensions.get(id);
    }

    public Collection<IExtension> getExtensions() {
        return extensions.values();
    }
}

/*
 * Stand-in for the K-Sup host: the modules that the extensions declare (module.<id>=<class>), one instance each.
 */
package com.kportal.extension.module;

import com.jsbsoft.jtf.core.ApplicationContextManager;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;
import com.kportal.extension.module.composant.Composant;

import java.util.HashMap;
import java.util.Map;

public class ModuleHelper {

    private static final Map<String, IModule> MODULES = new HashMap<>();

    public static synchronized IModule getModule(final String idExtension, final String idBean) {
        final String cle = idExtension + "." + idBean;
        if (!MODULES.containsKey(cle)) {
            final IExtension extension = ExtensionHelper.getExtensionManager().getExtension(idExtension);
            final String classe = extension == null ? null : extension.getDeclaration().getProperty("module." + idBean);
            IModule module = null;
            if (classe != null) {
                module = (IModule) ApplicationContextManager.instancier(classe);
                if (module instanceof Composant) {
                    ((Composant) module).setIdExtension(idExtension);
                }
            }
            MODULES.put(cle, module);
        }
        return MODULES.get(cle);
    }
}

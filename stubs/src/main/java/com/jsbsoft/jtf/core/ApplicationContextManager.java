/*
 * Stand-in for the K-Sup host: the beans that the extensions declare (bean.<id>=<class> in their
 * extension.properties), one instance each, and the DataSource of the settings (jdbc.url, jdbc.user, jdbc.password).
 */
package com.jsbsoft.jtf.core;

import com.kportal.core.config.PropertyHelper;
import com.kportal.extension.ExtensionHelper;
import com.kportal.extension.IExtension;

import java.util.HashMap;
import java.util.Map;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.SingleConnectionDataSource;

public class ApplicationContextManager {

    private static final Map<String, Object> BEANS = new HashMap<>();

    private static DataSource dataSource;

    public static synchronized DataSource getDataSource() {
        if (dataSource == null) {
            dataSource = new SingleConnectionDataSource(PropertyHelper.getCoreProperty("jdbc.url"),
                    PropertyHelper.getCoreProperty("jdbc.user"), PropertyHelper.getCoreProperty("jdbc.password"), true);
        }
        return dataSource;
    }

    public static synchronized <T> T getBean(final String idExtension, final String idBean, final Class<T> c) {
        final String cle = idExtension + "." + idBean;
        if (!BEANS.containsKey(cle)) {
            final IExtension extension = ExtensionHelper.getExtensionManager().getExtension(idExtension);
            final String classe = extension == null ? null : extension.getDeclaration().getProperty("bean." + idBean);
            BEANS.put(cle, classe == null ? null : instancier(classe));
        }
        return c.cast(BEANS.get(cle));
    }

    /**
     * Renvoie le bean déclaré de la classe donnée, quelle que soit l'extension qui le déclare.
     */
    public static <T> T getBean(final Class<T> c) {
        for (IExtension extension : ExtensionHelper.getExtensionManager().getExtensions()) {
            for (String nom : extension.getDeclaration().stringPropertyNames()) {
                if (nom.startsWith("bean.") && c.getName().equals(extension.getDeclaration().getProperty(nom))) {
                    return getBean(extension.getId(), nom.substring(5), c);
                }
            }
        }
        throw new IllegalStateException("Aucun bean déclaré de la classe " + c.getName());
    }

    public static Object instancier(final String classe) {
        try {
            return Class.forName(classe).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Impossible d'instancier " + classe, e);
        }
    }
}

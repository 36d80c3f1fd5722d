/*
 * Exercises the database layer of Ueup records against the configured database, using the ueup
 * helper and the contexte field inherited from AbstractOffreFormationTest. One test takes a record
 * through creation, a change, a read-back by id, counting by code and deletion, and then checks
 * that deleting it again fails. The other test swaps in a context whose connections record every
 * statement they create, and checks that all of them are closed once a selection has been iterated
 * to its end.
 */
package com.quanetra.objetspartages.sgbd;

import com.jsbsoft.jtf.database.OMContext;
import com.quanetra.objetspartages.AbstractOffreFormationTest;
import com.quanetra.objetspartages.om.Ueup;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class UeupDBTest extends AbstractOffreFormationTest {

    @Test
    public void ueupAjouteeLueModifieeSupprimee() throws Exception {
        Ueup ueup = ueup("TEST-U1", "Algorithmique", "0003", "", "");
        // The credit is set after the helper returns, so the update call must persist it for the
        // read-back below to see "6".
        ueup.setCreditEcts("6");
        ueup.update();

        // A fresh object with only the id set shows that retrieve loads the fields from the
        // database, not from the instance that wrote them.
        Ueup lue = new Ueup();
        lue.setIdFiche(ueup.getIdFiche());
        lue.retrieve();
        assertEquals("Algorithmique", lue.getLibelleLong());
        assertEquals("6", lue.getCreditEcts());
        // select returns the number of matching rows, so 1 means the code TEST-U1 occurs exactly
        // once.
        assertEquals(1, new Ueup().select("WHERE T1.CODE = 'TEST-U1'"));

        lue.delete();
        assertEquals(0, new Ueup().select("WHERE T1.CODE = 'TEST-U1'"));
        try {
            lue.delete();
            // fail throws an AssertionError, which is an Error and not an Exception, so it escapes
            // the catch below and fails the test when the second delete does not throw.
            fail("la suppression d'une ligne absente doit échouer");
        } catch (Exception e) {
            assertEquals("METHOD_AFFCTD_NOROWS", e.getMessage());
        }
    }

    @Test
    public void requetesFermeesEnFinDeParcours() throws Exception {
        ueup("TEST-U1", "Algorithmique", "0003", "", "");
        // The real connection is captured before the context is replaced, so the proxy below has
        // something to delegate to.
        final Connection connexion = contexte.getConnection();
        final List<Statement> requetes = new ArrayList<>();
        Ueup liste = new Ueup();
        // The replacement context shares the data map of contexte but hands out a recording proxy
        // instead of the plain connection.
        liste.setCtx(new OMContext() {
            public Map<String, Object> getDatas() {
                return contexte.getDatas();
            }

            public Connection getConnection() {
                // Each Connection call is forwarded to the captured connection, and every
                // Statement it returns is recorded. PreparedStatement and CallableStatement are
                // subtypes of Statement, so they are recorded too. A new proxy is made on each
                // call, but all of them add to the same list.
                return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (proxy, methode, arguments) -> {
                    Object resultat = methode.invoke(connexion, arguments);
                    if (resultat instanceof Statement) {
                        requetes.add((Statement) resultat);
                    }
                    return resultat;
                });
            }
        });
        assertEquals(1, liste.select("WHERE T1.CODE = 'TEST-U1'"));
        while (liste.nextItem()) {
            assertEquals("Algorithmique", liste.getLibelleLong());
        }
        // The selection and its iteration must open exactly two statements through the context. A
        // different count fails the test, even if every statement is closed.
        assertEquals(2, requetes.size());
        for (Statement requete : requetes) {
            // The recorded objects are the real statements, because the proxy returns them
            // unwrapped, so isClosed asks them directly.
            assertTrue(requete.isClosed());
        }
    }
}

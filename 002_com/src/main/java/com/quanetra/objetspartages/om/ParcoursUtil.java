/*
 * Builds, for a formation, the list of its parcours and a flat string of the UEUP codes they
 * reference. Rows come from a cursor-style Parcours query: selectParFormation opens it and
 * nextItem steps through it. Each row is then reloaded into its own object by id. The two
 * deprecated overloads repeat the same steps; their OMContext parameter is never read.
 */
package com.quanetra.objetspartages.om;

import com.jsbsoft.jtf.database.OMContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import org.apache.commons.collections.CollectionUtils;

public class ParcoursUtil {

    /**
     * Keeps the order in which nextItem returns rows and gives an empty list when the query finds
     * nothing.
     */
    public static List<Parcours> getListeParcoursOrdonnes(Formation formation) throws Exception {
        Parcours p = new Parcours();
        List<Parcours> listeParcours = new ArrayList<Parcours>();
        p.init();
        if (p.selectParFormation(formation)) {
            while (p.nextItem()) {
                // A fresh instance per row is needed because p is the cursor, and its fields
                // change on the next nextItem call.
                Parcours pTmp = new Parcours();
                pTmp.init();
                pTmp.setIdObjet(p.getIdObjet());
                pTmp.retrieve();
                listeParcours.add(pTmp);
            }
        }
        return listeParcours;
    }

    /**
     * For example, parcours lists "U1,LANGUE=0;U2,LANGUE=0" and "U3,LANGUE=0" give "U1;U2;U3;".
     * The trailing ';' is kept and duplicates across parcours are not removed.
     */
    public static String getListeCodesUeup(Formation formation) throws Exception {
        List<Parcours> listeParcours = getListeParcoursOrdonnes(formation);
        if (CollectionUtils.isEmpty(listeParcours))
            return "";
        StringBuilder listeCodesUeups = new StringBuilder();
        for (Parcours p : listeParcours) {
            String ueupComplet = p.getListeUeup();
            StringTokenizer stUe = new StringTokenizer(ueupComplet, ";");
            while (stUe.hasMoreTokens()) {
                String ueupCourant = stUe.nextToken();
                // Each token must contain a comma: indexOf returns -1 otherwise and substring
                // throws StringIndexOutOfBoundsException.
                listeCodesUeups.append(ueupCourant.substring(0, ueupCourant.indexOf(","))).append(";");
            }
        }
        return listeCodesUeups.toString();
    }

    /**
     * Same query and reload as the single-argument version, with ctx ignored, but the result is
     * typed as ArrayList.
     */
    @Deprecated
    public static ArrayList<Parcours> getListeParcoursOrdonnes(
            OMContext ctx,
            Formation formation) throws Exception {
        Parcours p = new Parcours();
        p.init();
        ArrayList<Parcours> listeParcours = new ArrayList<Parcours>();
        if (p.selectParFormation(formation)) {
            while (p.nextItem()) {
                Parcours pTmp = new Parcours();
                pTmp.init();
                pTmp.setIdObjet(p.getIdObjet());
                pTmp.retrieve();
                listeParcours.add(pTmp);
            }
        }
        return listeParcours;
    }

    // todo faire appel à la version getListeParcoursOrdonnes qui n'a qu'un seul paramètre (le ctx n'est pas utile)
    @Deprecated
    public static String getListeCodesUeup(OMContext _ctx, Formation _formation) throws Exception {
        // Produces the same string as getListeCodesUeup(Formation), with the same comma
        // requirement on every token.
        ArrayList<Parcours> listeParcours = getListeParcoursOrdonnes(_ctx, _formation);
        if (listeParcours.size() == 0)
            return "";
        StringBuffer listeCodesUeups = new StringBuffer();
        Iterator<Parcours> i = listeParcours.iterator();
        while (i.hasNext()) {
            Parcours p = i.next();
            String ueupComplet = p.getListeUeup();
            StringTokenizer stUe = new StringTokenizer(ueupComplet, ";");
            while (stUe.hasMoreTokens()) {
                String ueupCourant = stUe.nextToken();
                listeCodesUeups.append(ueupCourant.substring(0, ueupCourant.indexOf(","))).append(";");
            }
        }
        return listeCodesUeups.toString();
    }

}

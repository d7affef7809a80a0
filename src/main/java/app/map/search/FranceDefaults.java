/*
 * Fixed coordinate that MapStateFactory uses as the starting camera target.
 */
package app.map.search;

import app.map.search.LatLng;

public abstract class FranceDefaults {

    public static final LatLng franceCenter = new LatLng(46.227638, 2.213749);

}

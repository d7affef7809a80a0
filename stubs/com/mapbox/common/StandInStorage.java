// Part of the Mapbox Common stand-in (Mapbox Common SDK, not served): the folder where the stand-in tile store and style packs
// keep their records. The first map view or tile store built with a Context sets it to the app's files folder.
package com.mapbox.common;

import android.content.Context;
import java.io.File;

public final class StandInStorage {
    private static volatile File root;

    private StandInStorage() {
    }

    public static void init(Context context) {
        if (root == null && context != null) {
            root = new File(context.getApplicationContext() != null ? context.getApplicationContext().getFilesDir() : context.getFilesDir(), "mapbox");
        }
    }

    public static File dir(String name) {
        File base = root != null ? root : new File(System.getProperty("java.io.tmpdir"), "mapbox");
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}

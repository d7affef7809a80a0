/*
 * Supplies the SharedPreferences store behind a preference property built from a key and an owning
 * object passed to the superclass. For every kind value it opens the store named "instabug" from
 * the application context through StorageFactory. It returns null while no application context is
 * available.
 */
package app.di.factories;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferenceProperty;
import com.instabug.library.Instabug;

public final class SharedPrefsProvider extends PreferenceProperty {
    public final Object vm;

    public final int kind;
    public SharedPrefsProvider(int apiLevel, Object thisRef, String key) {
        super(key, thisRef);
        this.kind = apiLevel;
        this.vm = thisRef;
    }



    @Override
    public final SharedPreferences getPreferences() {
        int i = this.kind;
        SharedPreferences sharedPreferences = null;
        switch (i) {
            case 0:
                Context context = Instabug.getApplicationContext();
                // Callers must handle a null result until an application context exists.
                if (context == null) {
                    return null;
                }
                sharedPreferences = StorageFactory.getPreferences(context, "instabug");
                break;
            default:
                Context context2 = Instabug.getApplicationContext();
                if (context2 == null) {
                    return null;
                }
                sharedPreferences = StorageFactory.getPreferences(context2, "instabug");
                break;
        }
        return sharedPreferences;
    }
}

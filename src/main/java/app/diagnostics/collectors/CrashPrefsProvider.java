/*
 * A preference property stored in the "instabug_crash" SharedPreferences file, which
 * StorageFactory opens with the SDK context; the name and default value go unchanged to
 * PreferenceProperty.
 */
package app.diagnostics.collectors;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.factories.StorageFactory;
import app.prefs.PreferenceProperty;
import common.Dispatcher;

import instabug.core.SdkCore;

public final class CrashPrefsProvider extends PreferenceProperty {

    @Override
    public final SharedPreferences getPreferences() {
        // Reading the field makes sure CrashServices is initialised first.
        Dispatcher service = CrashServices.collectorsLazy;
        Context context = SdkCore.getContext();
        // Returns null while SdkCore has no context, so callers must cope with having no
        // preferences.
        if (context == null) {
            return null;
        }
        return StorageFactory.getPrefs(context, "instabug_crash");
    }

    public CrashPrefsProvider(String name, Object defaultValue) {
        super(name, defaultValue);
    }
}

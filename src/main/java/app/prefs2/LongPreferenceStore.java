/*
 * Reads and writes long values in one fixed preferences file, fetching the preferences from
 * StorageFactory on every call instead of caching them.
 */
package app.prefs2;

import android.content.Context;

import app.di.factories.StorageFactory;

import app.prefs.PrefsEditor;
import app.prefs.PrefsReader;

public final class LongPreferenceStore {
    public final Context context;

    public LongPreferenceStore(Context context) {
        super();

        this.context = context;
    }

    public final long getLong(String key) {
        PrefsReader prefs = StorageFactory.getPreferences(context, "instabug");
        // Unavailable preferences read as 0, the same as a missing key, so a stored zero can't be
        // told from absence.
        if (prefs != null) {
            return prefs.getLong(key, 0L);
        }
        return 0L;
    }

    /**
     * The value comes before the key; when no preferences are available the write is dropped
     * without error.
     */
    public final void putLong(long l, String key) {
        PrefsReader prefs = StorageFactory.getPreferences(context, "instabug");
        if (prefs != null) {
            PrefsEditor editor = (PrefsEditor) prefs.edit();
            editor.putLong(key, l);
            editor.apply();
        }
    }
}

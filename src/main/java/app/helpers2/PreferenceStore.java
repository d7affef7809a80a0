/*
 * Wraps one of two named preference files: type 1 uses "instabug_announcements" and any other type
 * uses "instabug_feature_requests". Each has one lazily created static instance built from the
 * library's application context. setLastTimestamp writes through the shared editor.
 */
package app.helpers2;

import android.content.Context;
import android.content.SharedPreferences;

import app.di.factories.StorageFactory;

import app.prefs.PrefsReader;

import com.instabug.library.Instabug;

public final class PreferenceStore {
    public static PreferenceStore announcementsInstance;
    public static PreferenceStore featureRequestsInstance;
    public final PrefsReader prefs;
    public SharedPreferences.Editor editor;
    public final int type;

    /**
     * editor stays null when no prefs were created, and every write checks for that.
     */
    public PreferenceStore(Context context, int type) {
        this.type = type;
        if (type == 1) {
            prefs = StorageFactory.createPrefs(context, "instabug_announcements");
            if (prefs != null)
                editor = prefs.edit();
        } else {
            prefs = StorageFactory.createPrefs(context, "instabug_feature_requests");
            if (prefs != null)
                editor = prefs.edit();
        }
    }

    public static PreferenceStore getFeatureRequestsPrefs() {
        // Returns null until an application context exists.
        if (featureRequestsInstance == null && Instabug.getApplicationContext() != null) {
            featureRequestsInstance = new PreferenceStore(Instabug.getApplicationContext(), 0);
        }
        return featureRequestsInstance;
    }

    public static PreferenceStore getAnnouncementsPrefs() {
        if (announcementsInstance == null && Instabug.getApplicationContext() != null) {
            announcementsInstance = new PreferenceStore(Instabug.getApplicationContext(), 1);
        }
        return announcementsInstance;
    }

    /**
     * Type 0 writes "last_activity"; every other type writes the survey fetch key. apply() saves
     * asynchronously.
     */
    public final void setLastTimestamp(long timestamp) {
        switch (type) {
            case 0:
                if (editor != null) {
                    editor.putLong("last_activity", timestamp);
                    editor.apply();
                }
                break;
            default:
                if (editor != null) {
                    editor.putLong("survey_resolve_country_code_last_fetch", timestamp);
                    editor.apply();
                }
                break;
        }
    }
}

// Stand-in for the Batch SDK's com.batch.android.Batch (Batch is not served). It keeps what the
// app gives it in SharedPreferences ("com.batch.android.standin"): the API key, the opt-in, the
// push token handed over by BatchFirebaseMessagingService, the user identifier and attributes, and
// the last tracked events and location. Push messages are shown as plain notifications whose tap
// opens the app with the message's deep link as intent data. In-app campaigns: BatchMessaging.
package com.batch.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;

public final class Batch {
    static final String TAG = "Batch";
    static final String PREFS = "com.batch.android.standin";
    static final String KEY_API_KEY = "api_key";
    static final String KEY_OPT_IN = "opted_in";
    static final String KEY_TOKEN = "push_token";
    static final String KEY_IDENTIFIER = "custom_user_id";
    static final String KEY_LAST_OPENED = "last_opened_deeplink";
    static final String KEY_LAST_LOCATION = "last_location";
    static final String KEY_EVENTS = "events";
    static final String ATTRIBUTE_PREFIX = "attr.";
    /** Extra set on the intent of a tapped push; holds its deep link. */
    static final String EXTRA_OPENED_PUSH = "com.batch.push.opened";
    private static final int MAX_EVENTS = 50;

    private static Config config;
    private static Context appContext;

    private Batch() {
    }

    public static void setConfig(Config newConfig) {
        config = newConfig;
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(KEY_API_KEY, newConfig.apiKey).apply();
        }
    }

    static void attach(Context context) {
        if (context != null && appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            BatchMessaging.reset();
            if (config != null) {
                prefs().edit().putString(KEY_API_KEY, config.apiKey).apply();
            }
        }
    }

    static SharedPreferences prefs() {
        return appContext == null ? null : appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static boolean isOptedIn() {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.getBoolean(KEY_OPT_IN, false);
    }

    public static void optIn(Context context) {
        attach(context);
        prefs().edit().putBoolean(KEY_OPT_IN, true).apply();
        BatchMessaging.fetchOnce();
    }

    public static void onStart(Activity activity) {
        attach(activity);
        recordOpen(activity.getIntent());
        BatchMessaging.fetchOnce();
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        attach(activity);
        recordOpen(intent);
    }

    private static void recordOpen(Intent intent) {
        if (intent == null || !intent.hasExtra(EXTRA_OPENED_PUSH)) {
            return;
        }
        prefs().edit().putString(KEY_LAST_OPENED, intent.getStringExtra(EXTRA_OPENED_PUSH)).apply();
        // Counted once: a recreated activity keeps its intent.
        intent.removeExtra(EXTRA_OPENED_PUSH);
    }

    public static final class Push {
        static int smallIconResourceId;
        static int notificationsColor;

        private Push() {
        }

        public static void setSmallIconResourceId(int resId) {
            smallIconResourceId = resId;
        }

        public static void setNotificationsColor(int argb) {
            notificationsColor = argb;
        }

        /** The last token the messaging service handed over, or null. */
        public static String getLastKnownPushToken() {
            SharedPreferences prefs = prefs();
            return prefs == null ? null : prefs.getString(KEY_TOKEN, null);
        }

        static void onNewToken(Context context, String token) {
            attach(context);
            prefs().edit().putString(KEY_TOKEN, token).apply();
            Log.d(TAG, "Push token registered");
        }
    }

    public static final class User {
        private User() {
        }

        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static void trackLocation(Location location) {
            SharedPreferences prefs = prefs();
            if (prefs == null || location == null) {
                return;
            }
            prefs.edit().putString(KEY_LAST_LOCATION, location.getLatitude() + "," + location.getLongitude()).apply();
        }

        public static void trackEvent(String name, String label, BatchEventData data) {
            SharedPreferences prefs = prefs();
            if (prefs == null) {
                return;
            }
            String line = name + "|" + (label == null ? "" : label) + "|" + (data == null ? "{}" : data.toString());
            String previous = prefs.getString(KEY_EVENTS, "");
            String[] lines = previous.isEmpty() ? new String[0] : previous.split("\n");
            StringBuilder kept = new StringBuilder();
            // Only the most recent events are kept.
            for (int i = Math.max(0, lines.length - (MAX_EVENTS - 1)); i < lines.length; i++) {
                kept.append(lines[i]).append('\n');
            }
            kept.append(line);
            prefs.edit().putString(KEY_EVENTS, kept.toString()).apply();
            BatchMessaging.onEvent(name, label);
        }
    }
}

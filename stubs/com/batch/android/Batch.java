// Stand-in for the Batch push SDK's entry point (com.batch.android.Batch), which no registry
// serves. It keeps the configuration, the push notification look and the activity state the
// application hands it, so the app's own start-up and activity code run unchanged; nothing is
// sent anywhere.
package com.batch.android;

import android.app.Activity;
import android.content.Intent;

public final class Batch {
    private static volatile Config config;
    private static volatile Activity currentActivity;
    private static volatile Intent lastIntent;

    private Batch() {
    }

    /** Stores the configuration used from the next activity start on. */
    public static void setConfig(Config newConfig) {
        config = newConfig;
    }


    /** Called for each started activity; a configuration must have been set first. */
    public static void onStart(Activity activity) {
        if (config == null) {
            throw new IllegalStateException("Batch.setConfig must be called before Batch.onStart");
        }
        currentActivity = activity;
        lastIntent = activity.getIntent();
    }

    public static void onStop(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /** Keeps the new intent, as a push-open intent would be read from it. */
    public static void onNewIntent(Activity activity, Intent intent) {
        currentActivity = activity;
        lastIntent = intent;
    }


    public static final class Push {
        private static volatile int smallIconResourceId;
        private static volatile int notificationsColor;

        private Push() {
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }


        public static void setNotificationsColor(int argb) {
            notificationsColor = argb;
        }

    }
}

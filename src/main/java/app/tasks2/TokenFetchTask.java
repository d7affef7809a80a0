/*
 * Builds a SubscriptionManager when run as a Callable, sharing one TokenStore among tasks for as
 * long as that store is still reachable. The constructor captures a context, an executor, a
 * messaging client, metadata and a telemetry manager. call() first reuses the store from the
 * static weak reference, or creates one backed by a PreferencesQueue over a fixed private
 * preferences file. It then passes that store and the captured dependencies to the new
 * SubscriptionManager.
 */
package app.tasks2;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import metadata.MessagingMetadata;
import prefs.PreferencesQueue;
import app.telemetry.TelemetryManager;

public final class TokenFetchTask implements Callable {
    public final TelemetryManager appIdProvider;
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final MessagingMetadata tokenProvider;

    public TokenFetchTask(Context context, TelemetryManager telemetryManager, MessagingMetadata metadata, FirebaseMessaging firebaseMessaging, ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        this.context = context;
        this.executor = scheduledThreadPoolExecutor;
        this.messaging = firebaseMessaging;
        this.tokenProvider = metadata;
        this.appIdProvider = telemetryManager;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        MessagingMetadata metadata = this.tokenProvider;
        TelemetryManager telemetryManager = this.appIdProvider;
        TokenStore tokenStore;
        // Locking on the class makes the check and the creation one atomic step, so two concurrent
        // calls cannot each build a store over the same preferences file.
        synchronized (TokenStore.class) {
            Reference reference = TokenStore.cachedRef;
            if (reference != null) {
                tokenStore = (TokenStore) reference.get();
            } else {
                tokenStore = null;
            }
            if (tokenStore == null) {
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                tokenStore = new TokenStore();
                // The field is written under the store's own monitor, which is the lock that the
                // synchronized peekCurrentToken takes, so readers see the queue once it is
                // published.
                synchronized (tokenStore) {
                    tokenStore.store = PreferencesQueue.create(sharedPreferences, executor);
                }
                // Only a weak reference is kept, so the store can be collected once nothing else
                // holds it, and the next call then rebuilds it from preferences.
                TokenStore.cachedRef = new WeakReference(tokenStore);
            }
        }
        return new SubscriptionManager(messaging, metadata, tokenStore, telemetryManager, context, executor);
    }
}

/*
 * Watches Firebase Remote Config for real-time updates to one key. When that key changes, it
 * activates the fetched values and hands the outcome to a ValueResultListener bound to the same
 * producer scope, fetcher and key. The kind field is forwarded to that listener as 0 or 1;
 * otherwise both callbacks behave the same for every kind. Errors from the update stream are
 * logged through Timber and are not sent to the producer.
 */
package app.fetch;

import app.config2.RemoteConfigFetcher;
import app.config2.RemoteConfigKey;
import app.config2.RemoteConfigException;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Set;

import kotlinx.coroutines.channels.ProducerScope;

import timber.log.Timber;

public final class RemoteConfigListener implements ConfigUpdateListener {
    public final int kind;
    public final RemoteConfigKey property;
    public final RemoteConfigFetcher config;
    public final ProducerScope dispatcher;

    public RemoteConfigListener(RemoteConfigKey property, ProducerScope dispatcher, RemoteConfigFetcher config, int kind) {
        this.kind = kind;
        this.property = property;
        this.config = config;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onUpdate(ConfigUpdate update) {
        // Firebase reports the set of keys changed in this update. Updates that do not include
        // this property's key are ignored, so they trigger no activate.
        Set keys = update.getUpdatedKeys();
        int kind = this.kind;
        ProducerScope dispatcher = this.dispatcher;
        RemoteConfigFetcher config = this.config;
        RemoteConfigKey property = this.property;
        switch (kind) {
            case 0:
                if (keys.contains(property.key)) {
                    // Activation must finish before the new values take effect, so the follow-up
                    // work runs in the completion listener and not here.
                    FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(ValueResultListenerKt.ValueResultListener(dispatcher, config, property, 0));
                }
                return;
            default:
                // Any kind other than 0 is passed on as 1.
                if (keys.contains(property.key)) {
                    FirebaseRemoteConfig.getInstance().activate().addOnCompleteListener(ValueResultListenerKt.ValueResultListener(dispatcher, config, property, 1));
                }
                return;
        }
    }

    @Override
    public final void onError(FirebaseRemoteConfigException error) {
        switch (kind) {
            case 0:
                // The Firebase failure is wrapped as the cause of a RemoteConfigException and only
                // logged.
                Timber.Forest.e(new RemoteConfigException("Firebase remote config property update failed", error));
                return;
            default:
                Timber.Forest.e(new RemoteConfigException("Firebase remote config property update failed", error));
                return;
        }
    }
}

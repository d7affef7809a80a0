/*
 * Configures Firebase Remote Config with a one-hour minimum fetch interval and XML defaults. It
 * then suspends while fetchAndActivate completes and logs whether activation succeeded.
 * fetchConfig bridges the task to a coroutine through ActivationCompleteListener, and reset does
 * nothing.
 */
package app.config2

import app.listeners2.SuspendCallback
import com.torrodex.quechuafinder.R
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

class RemoteConfigFetcher : SuspendCallback {

    override fun reset() {
        // Do nothing
    }

    override suspend fun fetch() {
        val firebaseRemoteConfig = Firebase.remoteConfig

        firebaseRemoteConfig.setConfigSettingsAsync(
            remoteConfigSettings {
                // 3600 seconds means cached values younger than an hour are reused instead of
                // fetched again.
                minimumFetchIntervalInSeconds = 3600
            }
        )

        // Initialize default config parameters
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Failures come back as a failed Result rather than an exception, so fetch does not throw
        // for them.
        val activate = fetchConfig(firebaseRemoteConfig)

        // The success log runs only when exceptionOrNull is null, because the let block returns
        // Unit, which is non-null.
        activate.exceptionOrNull()?.let { error ->
            Timber.Forest.e(error, "Firebase remote config error when trying to activate")
        } ?: run {
            Timber.Forest.d("Firebase remote config successfully activated")
        }
    }

    // Fetches and activates the remote values, resuming once the task completes
    suspend fun fetchConfig(config: FirebaseRemoteConfig): Result<Unit> =
        runCatching { suspendCoroutine<Unit> { continuation ->
            config.fetchAndActivate()
                .addOnCompleteListener(ActivationCompleteListener(continuation))
        } }
}

/*
 * Runs as an androidx.startup initializer and prepares the SDK's shared state before the app uses
 * it, then returns the MemberSDKConfig singleton. It stores the application context under a lock
 * and registers the core and feature Koin modules. It then gives AuthStateHolder a preferences
 * store: encrypted when that can be built, plain private preferences when it cannot. It sets the
 * starting authentication state from that store. Last, it installs a context supplier in
 * ContextProvider.
 */
package com.torrodex.membersdk.common.startup

import android.content.Context
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import androidx.startup.Initializer
import auth.AuthStateHolder
import authstate.AuthenticationState
import authstorage.AuthStorage
import core.MemberSDKConfig
import coremodules.BaseModule
import coremodules.DataModule
import coremodules.DomainModule
import coremodules.PresentationModule
import encrypted.EncryptedPreferencesStorage
import featuremodules.MembershipModule
import featuremodules.PointsModule
import featuremodules.ProfileModule
import featuremodules.RewardsModule
import featuremodules.StoreModule
import holder.ContextHolder
import privateprefs.PrivatePreferencesStorage
import provider.ContextProvider
import sdkapp.SdkApplication
import storage.PreferencesStorage
import supplier.ContextSupplier
import timber.log.Timber

internal class MemberSDKInitializer : Initializer<MemberSDKConfig> {
    override fun create(context: Context): MemberSDKConfig {
        val memberSDKConfig = MemberSDKConfig
            .getInstance()
        // The context is written while holding SdkApplication.lock, so readers that take the same
        // lock see a finished value. This happens before the module registration below.
        synchronized(SdkApplication.lock) {
            SdkApplication.applicationContext = context.applicationContext
        }
        // Core modules are listed before feature modules. All are registered before the auth
        // setup, which follows.
        SdkApplication.get().scope.modules(
            listOf(
                BaseModule.module,
                DataModule.module,
                DomainModule.module,
                PresentationModule.module,
                MembershipModule.module,
                RewardsModule.module,
                PointsModule.module,
                ProfileModule.module,
                StoreModule.module,
            ),
        )
        AuthStateHolder.apply {
            // Encrypted storage may fail on some devices; plain private preferences are used instead
            val preferencesStorage: PreferencesStorage = try {
                val encryptedStorage = EncryptedPreferencesStorage()
                // The MasterKey is an AES-256-GCM key kept in the Android Keystore and used to
                // protect the preferences file.
                val keyBuilder = MasterKey.Builder(context)
                keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                // The "SecureAuthState" file encrypts keys with AES256-SIV, which is deterministic
                // so that lookups still work, and encrypts values with AES256-GCM.
                encryptedStorage.encryptedSharedPreferences = EncryptedSharedPreferences.create(
                    context,
                    "SecureAuthState",
                    keyBuilder.build(),
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
                )
                encryptedStorage
            } catch (e: Exception) {
                // Any Exception is caught here, whether from the Keystore or the file, and is
                // logged. Auth data is then kept unencrypted in private preferences.
                val logger = Timber.Forest
                logger.tag("MemberSDKLogin")
                logger.e(e, "Failed to create encrypted shared pref try using SharedPreferences Private")
                PrivatePreferencesStorage(context)
            }
            // The storage is assigned before the state is worked out on the next line, so the
            // check runs against the chosen store.
            sharedPreferences = AuthStorage(preferencesStorage)
            // The state becomes AUTHENTICATED only when isAuthenticated() returns true. Otherwise
            // it is UNAUTHENTICATED.
            currentAuthenticationState.value = if (isAuthenticated()) {
                AuthenticationState.AUTHENTICATED
            } else {
                AuthenticationState.UNAUTHENTICATED
            }
            packageName = context.packageName
        }

        // The supplier captures the context given to create, not the applicationContext stored
        // above.
        ContextProvider.contextHolder = ContextHolder(ContextSupplier { context })
        return memberSDKConfig
    }

    /**
     * With no dependencies, App Startup can run this initializer without running any other
     * initializer first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}

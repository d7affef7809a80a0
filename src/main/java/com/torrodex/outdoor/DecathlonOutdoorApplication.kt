/*
 * Sets up the app process when it starts: it reads the services injected by the base class, then
 * configures networking in AppHelpers, optional monitoring, locale, sign-in settings, Koin
 * modules, logging, bug reporting and push notifications, in that order. Everything runs in
 * onCreate after super.onCreate(), because the lateinit fields are only usable once the base class
 * has filled them. WorkManager takes its configuration from the property getter, which hands it
 * the injected worker factory.
 */
package com.torrodex.outdoor

import app.data.AppRepository
import authconfig.AuthSettings
import app.di2.DatabaseLogTree
import app.di2.OutdoorApplicationBase
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import com.torrodex.quechuafinder.R
import com.instabug.bug.BugReporting
import repository.RouteRepository
import localization.LocaleInitializer
import localization.LocaleProvider
import auth.LoginService
import modules.DataModules
import modules.DomainModules
import modules.UiModules
import app.ui.util.AppHelpers
import app.ui.util.CoreUtilsKt
import app.vitamin.ThemeColors
import androidx.work.Configuration
import android.util.Log
import androidx.compose.ui.graphics.toArgb
import androidx.hilt.work.HiltWorkerFactory
import app.fetch.Environment2
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.privacy.TrackingConsent
import com.instabug.crash.CrashReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.ReproConfigurations
import com.instabug.library.ui.onboarding.WelcomeMessage
import org.koin.core.context.loadKoinModules
import com.google.firebase.FirebaseApp
import timber.log.Timber
import com.datadog.android.core.configuration.Configuration as DatadogConfiguration
import java.util.Locale

class DecathlonOutdoorApplication : OutdoorApplicationBase(), Configuration.Provider {

    /**
     * Read only inside onCreate after super.onCreate(); reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var routeRepository: RouteRepository
    lateinit var dktLoginService: LoginService

    /**
     * Set by OutdoorApplicationBase.onCreate before super.onCreate(); WorkManager builds the
     * registered workers through it.
     */
    lateinit var startupLoader: HiltWorkerFactory

    /**
     * Builds a new Configuration on each read, so startupLoader must already be set when
     * WorkManager first asks for it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(startupLoader).build()

    override fun onCreate() {
        super.onCreate()

        // Throws ClassCastException if the injected service is not an AppRepository; its
        // application is the context used for the rest of setup.
        val loginService = dktLoginService as AppRepository

        Timber.d("init the DktLoginService")

        // Keys must match the lookups below exactly: a missing key makes the !! there throw
        // NullPointerException and stops startup.
        val authConfig = mapOf(
            "AUTH_CLIENT_ID" to "YOUR_AUTH_CLIENT_ID",
            "AUTH_REDIRECT_SCHEME" to "quechuahikefinder",
            "AUTH_REDIRECT_HOST_LOGIN" to "login",
            "AUTH_REDIRECT_HOST_LOGOUT" to "logout",
            "IDENTITY_API_KEY" to "YOUR_IDENTITY_API_KEY"
        )
        val context = loginService.application
        // valueOf throws IllegalArgumentException if Environment2 has no constant named PROD.
        val env = Environment2.valueOf("PROD")

        AppHelpers.environment = env
        // The monitoring block below reads this flag, so it runs only if the flag is true by then.
        AppHelpers.monitoringEnabled = false
        // Values are in milliseconds: 45 s for a whole request and 10 s each for write, connect
        // and read.
        AppHelpers.requestTimeoutMillis = 45000L
        AppHelpers.writeTimeoutMillis = 10000L
        AppHelpers.connectTimeoutMillis = 10000L
        AppHelpers.readTimeoutMillis = 10000L

        // Any exception from the task is caught and dropped unlogged, so startup carries on either
        // way.
        runCatching {
            CoreUtilsKt.runTask(androidx.navigation.compose.p_2(context, 1))
        }

        if (AppHelpers.monitoringEnabled) {
            val envName = env.name
            // The monitoring SDK checks the environment name and ignores a second initialisation
            // itself, so the application only hands it its configuration.
            val configuration = DatadogConfiguration.Builder(
                "YOUR_CLIENT_TOKEN",
                envName,
                "Member SDK Android",
                context.packageName
            )
                .useSite(DatadogSite.EU1)
                .setCrashReportsEnabled(true)
                .build()
            // Bit 0x2 of ApplicationInfo.flags is FLAG_DEBUGGABLE: debuggable builds log
            // verbosely.
            if ((context.applicationInfo.flags and 2) != 0) {
                Datadog.setVerbosity(Log.VERBOSE)
            }
            // PENDING consent makes the SDK hold collected data locally until consent is granted.
            Datadog.initialize(context, configuration, TrackingConsent.PENDING)
        }

        val localeProvider = LocaleProvider(androidx.navigation.compose.p_2(context, 4))
        LocaleInitializer(localeProvider)
        Locale.getDefault()

        AuthSettings.authClientId = authConfig["AUTH_CLIENT_ID"]!!
        AuthSettings.authRedirectScheme = authConfig["AUTH_REDIRECT_SCHEME"]!!
        AuthSettings.authRedirectHostLogin = authConfig["AUTH_REDIRECT_HOST_LOGIN"]!!
        AuthSettings.authRedirectHostLogout = authConfig["AUTH_REDIRECT_HOST_LOGOUT"]!!
        AuthSettings.identityApiKey = authConfig["IDENTITY_API_KEY"]!!

        // Koin loads the modules in this list order; Firebase is initialised just before they
        // load.
        val appModules = listOf(DataModules.module, UiModules.firstModule, DomainModules.module, UiModules.secondModule)
        FirebaseApp.initializeApp(this)
        loadKoinModules(appModules)


        val logger = Timber.Forest
        val logTree = DatabaseLogTree()
        // Refuses to plant the Forest into itself.
        if ((logTree as Any) === logger) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        // Timber keeps the tree list and its array snapshot under one lock, so readers always see
        // a copy that matches the list.
        Timber.plant(logTree)

        // A blank key becomes null and sends control to the error log instead of setting up the
        // SDK.
        val instabugKey: String? = "YOUR_INSTABUG_TOKEN".takeIf { !it.isBlank() }
        if (instabugKey != null) {
            val feedbackBuilder = Instabug.Builder(this, instabugKey)
            // The SDK builds at most once per process and runs the build on its own executor.
            val enabledState = Feature.State.ENABLED
            // The SDK is built with features enabled, and the calls that follow switch off ANR and
            // crash reporting, user-step tracking, bug reporting and the welcome message.
            feedbackBuilder.build(enabledState)
            val disabledState = Feature.State.DISABLED
            CrashReporting.setAnrState(disabledState)
            CrashReporting.setState(disabledState)
            Instabug.setTrackingUserStepsState(disabledState)
            val reproBuilder = ReproConfigurations.Builder()
            reproBuilder.setIssueMode(2, 0)
            val reproConfigurations = reproBuilder.build()
            Instabug.setReproConfigurations(reproConfigurations)
            BugReporting.setState(disabledState)
            val welcomeMessageState = WelcomeMessage.State.DISABLED
            Instabug.setWelcomeMessageState(welcomeMessageState)
        } else {
            logger.e("Failed to init Instabug (no API key found)")
        }

        logger.d("initBatch()")
        Batch.setConfig(Config("YOUR_BATCH_API_KEY"))
        Batch.Push.setSmallIconResourceId(R.drawable.ic_notif)
        // toArgb packs the theme's Compose color into the ARGB Int that the notification API
        // takes.
        Batch.Push.setNotificationsColor(ThemeColors.LightColorScheme.accentSolid.value.toArgb())
        // Registering this helper lets Batch follow activity lifecycle events from here on.
        registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
    }
}

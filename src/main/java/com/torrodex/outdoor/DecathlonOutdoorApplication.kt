package com.torrodex.outdoor

import app.data.AppRepository
import android.app.ActivityManager
import android.app.Application
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.graphics.toArgb
import appinfo.AppVersionHolder
import appinfo.DeviceStateReceiver
import appinfo.SystemInfoProvider
import authconfig.AuthSettings
import app.di2.DatabaseLogTree
import app.di2.OutdoorApplicationBase
import callables.ValueCallable
import clock.PreferenceSyncStore
import clock.SyncedClock
import clockdefaults.SyncDefaults
import clocksync.SntpClient
import clocksync.SntpHelper
import clocksync.SyncResponseCache
import clocksync.SyncService
import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper
import com.batch.android.Config
import com.torrodex.quechuafinder.R
import com.instabug.bug.BugReporting
import consent.ConsentProvider
import crashfeature.CrashReportsFeature
import crashlogs.CrashLogBuilder
import data.RouteRepository
import defaults.DefaultComponent
import app.flow.GlobalDi
import dicore.DiApplication
import dirs.StorageDirs
import environment.BuilderAction
import environment.HashCombiner
import executors.PoolProvider
import instabug.core.FeatureState
import feedback.FeedbackBuilder
import feedback.FeedbackSettings
import feedback.SharedUiState
import files.SingleFileOrchestrator
import filesystem.FileMover
import gestures.GestureTracking
import http.ConnectionSettings
import http.ConnectionSettingsBuilder
import http.HttpClient
import http.HttpClientBuilder
import http.HttpProtocol
import http.TlsVersion
import httputil.HttpUtils
import interactions.ViewAttributesProvider
import internallog.InternalLogger
import lifecycle.LifecycleCallbacks
import lifecycle.ProcessLifecycleMonitor
import localization.LocaleInitializer
import localization.LocaleProvider
import timber.log.Timber
import login.LoginService
import logsfeature.LogsFeature
import modules.DataModules
import modules.DomainModules
import modules.UiModules
import ndk.NdkCrashHandler
import ndk.NdkEventDeserializer
import ndk.NdkFileOrchestrator
import netinfo.BroadcastNetworkInfoProvider
import netinfo.NetworkInfoDeserializer
import netinterceptors.RequestInterceptor
import parsers.NetworkInfoParser
import reporting.ReportingSettings
import rumfeature.RumFeature
import rumglobal.GlobalMonitor
import rumglobal.Monitor
import rumglobal.NoOpMonitor
import rummonitor.RumMonitorImpl
import rumsource.SourceProvider
import sampling.RateSampler
import app.ui.util.AppHelpers
import app.ui.util.CoreUtilsKt
import sdklog.Loggers
import sdklogging.SdkLog
import steps.StepsStateTask
import storage.DataMigrator
import storage.StoragePersistence
import storage.UserInfoPersistence
import tasks.BuildTask
import telemetry.TelemetryHandler
import app.vitamin.ThemeColors
import timeprov.SyncedTimeProvider
import timing.StartupTimes
import tracefeature.TracingFeature
import tracking.Endpoints
import tracking.TrackingSdk
import trackingconfig.Configuration
import trackingconfig.ConfigurationBuilder
import trackingconfig.CoreConfig
import trackingconfig.CrashReportConfig
import trackingconfig.LogsConfig
import trackingconfig.LongTaskAction
import trackingconfig.RumConfig
import trackingconfig.TracesConfig
import trackingcore.CoreFeature
import userinfo.UserInfoDeserializer
import userinfo.UserInfoHolder
import users.UserInfo
import webrum.WebRumFeature
import weblogs.WebLogsFeature
import welcome.WelcomeMessageState
import work.WorkConfigurationInterface
import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class DecathlonOutdoorApplication : OutdoorApplicationBase(), WorkConfigurationInterface {

    lateinit var routeRepository: RouteRepository
    lateinit var dktLoginService: LoginService

    /**
     * Steps run in a fixed order: super.onCreate() first, then tracking setup, locale, auth
     * settings, dependency modules, logging, feedback SDK and push. Later steps read state that
     * earlier ones write.
     */
    override fun onCreate() {
        super.onCreate()

        // dktLoginService must already be assigned here, or reading it throws
        // UninitializedPropertyAccessException. The cast throws ClassCastException if the instance
        // is not an AppRepository.
        val loginService = dktLoginService as AppRepository

        Timber.d("init the DktLoginService")

        val authConfig = mapOf(
            "AUTH_CLIENT_ID" to "YOUR_AUTH_CLIENT_ID",
            "AUTH_REDIRECT_SCHEME" to "quechuahikefinder",
            "AUTH_REDIRECT_HOST_LOGIN" to "login",
            "AUTH_REDIRECT_HOST_LOGOUT" to "logout",
            "IDENTITY_API_KEY" to "YOUR_IDENTITY_API_KEY"
        )
        val context = loginService.context
        val env = HashCombiner.fromName("PROD")

        AppHelpers.environment = env
        AppHelpers.monitoringEnabled = false
        AppHelpers.requestTimeoutMillis = 45000L
        AppHelpers.writeTimeoutMillis = 10000L
        AppHelpers.connectTimeoutMillis = 10000L
        AppHelpers.readTimeoutMillis = 10000L

        // runCatching swallows any exception from this task, so a failure here never aborts
        // application startup.
        runCatching {
            CoreUtilsKt.runTask(androidx.navigation.compose.p_2(context, 1))
        }

        // Everything inside this block runs only when monitoringEnabled is true at this point.
        if (AppHelpers.monitoringEnabled) {
            val builder = ConfigurationBuilder()
            val attributesProviders = arrayOf<ViewAttributesProvider>()
            val interactionPredicate = DefaultComponent()
            val gesturesTracker = GestureTracking.createTracker(
                Configuration.defaultRumConfig,
                attributesProviders,
                interactionPredicate
            )
            builder.configure("trackInteractions", BuilderAction(20, builder, gesturesTracker))
            builder.configure("trackLongTasks", LongTaskAction(builder, 100L, 0))
            builder.configure("useViewTrackingStrategy", BuilderAction(21, builder, null))

            val logsConfig = builder.logsConfig as LogsConfig
            builder.logsConfig = LogsConfig(Endpoints.urlFor(5), logsConfig.plugins, logsConfig.logsEventMapper)
            val tracesConfig = builder.tracesConfig as TracesConfig
            builder.tracesConfig = TracesConfig(
                "https:/public-trace-http-intake.logs.datadoghq.eu",
                tracesConfig.plugins,
                tracesConfig.spanEventMapper
            )
            val crashReportConfig = builder.crashReportConfig as CrashReportConfig
            builder.crashReportConfig = CrashReportConfig(Endpoints.urlFor(5), crashReportConfig.plugins)
            builder.rumConfig = RumConfig.copyWith(
                builder.rumConfig as RumConfig,
                "https://rum-http-intake.logs.datadoghq.eu",
                0.0f,
                null,
                null,
                null,
                1022
            )
            builder.coreConfig = CoreConfig.copyWith(builder.coreConfig as CoreConfig, 0, 0, 510)
            var configuration = Configuration(
                builder.coreConfig as CoreConfig,
                builder.logsConfig as LogsConfig,
                builder.tracesConfig as TracesConfig,
                builder.crashReportConfig as CrashReportConfig,
                builder.rumConfig as RumConfig,
                builder.additionalConfig as Map<String, Any?>
            )

            val envName = HashCombiner.nameOf(env)
            val sdkInitialized = TrackingSdk.initialized
            if (sdkInitialized.get()) {
                InternalLogger.warn(Loggers.devLogger, "The Datadog library has already been initialized.", null, 6)
            } else {
                val appContext = context.applicationContext
                // Bit 0x2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, so isDebug is true only for
                // debuggable builds.
                TrackingSdk.isDebug = (context.applicationInfo.flags and 2) != 0
                // Up to 195 allowed characters followed by one final character from the same set
                // minus ':'. That gives 1 to 196 characters that cannot end in a colon. "PROD"
                // matches; "prod:" and the empty string do not.
                val pattern = Pattern.compile("[a-zA-Z0-9_:./-]{0,195}[a-zA-Z0-9_./-]")
                if (!pattern.matcher(envName).matches()) {
                    // An invalid environment name throws in debuggable builds. Otherwise it is
                    // only logged, and the whole SDK setup below is skipped, leaving
                    // sdkInitialized false.
                    if (TrackingSdk.isDebug) {
                        throw IllegalArgumentException(
                            "The environment name should contain maximum 196 of the following allowed characters [a-zA-Z0-9_:./-] and should never finish with a semicolon.In this case the Datadog SDK will not be initialised."
                        )
                    }
                    InternalLogger.error(
                        Loggers.devLogger,
                        "The environment name should contain maximum 196 of the following allowed characters [a-zA-Z0-9_:./-] and should never finish with a semicolon.In this case the Datadog SDK will not be initialised.",
                        null,
                        6
                    )
                } else {
                    val currentCoreConfig = configuration.coreConfig
                    // Both operands are always evaluated because `and` does not short-circuit. The
                    // rebuilt configuration raises the RUM sample rate to 100 only when both flags
                    // hold.
                    if (TrackingSdk.isDebug and currentCoreConfig.developerModeEnabled) {
                        val debugCoreConfig = CoreConfig.copyWith(currentCoreConfig, 1, 1, 487)
                        val currentRumConfig = configuration.rumConfig
                        // A null RUM config stays null, so RUM remains disabled in the debug
                        // configuration too.
                        val debugRumConfig = if (currentRumConfig == null) {
                            null
                        } else {
                            RumConfig.copyWith(currentRumConfig, null, 100.0f, null, null, null, 1019)
                        }
                        configuration = Configuration(
                            debugCoreConfig,
                            configuration.logsConfig,
                            configuration.tracesConfig,
                            configuration.crashReportConfig,
                            debugRumConfig,
                            configuration.additionalConfig
                        )
                        TrackingSdk.verbosity = 2
                    }

                    val coreConfig = configuration.coreConfig
                    val coreInitialized = CoreFeature.initialized
                    // Core setup runs at most once. coreInitialized is set only at the very end,
                    // so an exception partway through leaves it false.
                    if (!coreInitialized.get()) {
                        CoreFeature.batchSize = coreConfig.batchSize
                        CoreFeature.packageName = appContext.packageName

                        val packageInfo: PackageInfo? = try {
                            appContext.packageManager.getPackageInfo(CoreFeature.packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            InternalLogger.error(Loggers.devLogger, "Unable to read your application's version name", e, 4)
                            null
                        }
                        // Falls back to versionCode when versionName is null, and to "?" when the
                        // package lookup failed.
                        val appVersion = if (packageInfo != null) {
                            packageInfo.versionName ?: packageInfo.versionCode.toString()
                        } else {
                            "?"
                        }
                        CoreFeature.appVersionProvider = AppVersionHolder(appVersion)
                        CoreFeature.clientToken = "YOUR_CLIENT_TOKEN"
                        CoreFeature.serviceName = appContext.packageName
                        CoreFeature.rumApplicationId = "YOUR_RUM_APPLICATION_ID"
                        CoreFeature.envName = envName
                        CoreFeature.variant = "Member SDK Android"
                        // The context is held weakly so this static field does not keep it
                        // reachable.
                        CoreFeature.contextRef = WeakReference(appContext)

                        // Only the main process of the app handles the native crash reports
                        val myPid = android.os.Process.myPid()
                        // When the current pid is not found among the running processes, this is
                        // treated as the main process with importance 100 (IMPORTANCE_FOREGROUND).
                        // Otherwise it is the main process only if its name equals the package
                        // name.
                        val activityManager = appContext.getSystemService("activity") as? ActivityManager
                        val processInfo = activityManager?.runningAppProcesses?.firstOrNull { it.pid == myPid }
                        if (processInfo == null) {
                            CoreFeature.isMainProcess = true
                            CoreFeature.processImportance = 100
                        } else {
                            CoreFeature.isMainProcess = appContext.packageName == processInfo.processName
                            CoreFeature.processImportance = processInfo.importance
                        }

                        // Clock synchronised over NTP
                        val ntpHosts = listOf(
                            "0.datadog.pool.ntp.org",
                            "1.datadog.pool.ntp.org",
                            "2.datadog.pool.ntp.org",
                            "3.datadog.pool.ntp.org"
                        )
                        // Cache entries expire after 30 min (1,800,000 ms). Syncs are spaced at
                        // least 5 min (300,000 ms) apart.
                        val unit = TimeUnit.MINUTES
                        val cacheExpirationMillis = unit.toMillis(30L)
                        val minWaitBetweenSyncMillis = unit.toMillis(5L)
                        val sntpResolver = com.instabug.survey.e_2()
                        val defaultMinWaitMillis = SyncDefaults.defaultMinWaitMillis
                        val defaultTimeoutMillis = SyncDefaults.defaultTimeoutMillis
                        val localClock = DefaultComponent()
                        val sharedPreferences = appContext.getSharedPreferences("com.lyft.kronos.shared_preferences", 0)
                        val syncStore = PreferenceSyncStore(sharedPreferences)
                        // The local clock must be a plain clock. Passing a synced clock would make
                        // the sync service read time from itself, so that case throws.
                        if ((localClock as Any) is SyncedClock) {
                            throw IllegalArgumentException("Local clock should implement Clock instead of KronosClock")
                        }
                        val firstHelper = SntpHelper()
                        val secondHelper = SntpHelper()
                        val sntpClient = SntpClient(localClock, firstHelper, secondHelper)
                        val responseCache = SyncResponseCache(syncStore, localClock)
                        val syncService = SyncService(
                            sntpClient,
                            localClock,
                            responseCache,
                            sntpResolver,
                            ntpHosts,
                            defaultMinWaitMillis,
                            minWaitBetweenSyncMillis,
                            cacheExpirationMillis,
                            defaultTimeoutMillis
                        )
                        val syncedClock = SyncedClock(syncService, localClock)
                        // If the background sync cannot start, the error is only logged. The
                        // synced clock is still installed below.
                        try {
                            syncService.syncInBackground()
                        } catch (e: IllegalStateException) {
                            InternalLogger.error(Loggers.sdkLogger, "Cannot launch time sync", e, 4)
                        }
                        CoreFeature.kronosClock = syncedClock

                        // Clear-text HTTP is used only when the core config asks for it. Otherwise
                        // connections are limited to TLS 1.2/1.3 with the restricted cipher
                        // suites.
                        val connectionSettings = if (coreConfig.clearTextHttp) {
                            ConnectionSettings.CLEARTEXT
                        } else {
                            val settingsBuilder = ConnectionSettingsBuilder(ConnectionSettings.MODERN_TLS)
                            settingsBuilder.tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                            settingsBuilder.enableTlsExtensions()
                            settingsBuilder.cipherSuites(*CoreFeature.restrictedCipherSuites)
                            settingsBuilder.build()
                        }
                        val clientBuilder = HttpClientBuilder()
                        val timeoutUnit = TimeUnit.MILLISECONDS
                        val networkTimeout = CoreFeature.networkTimeoutMillis
                        // Call and write timeouts share the same network timeout value.
                        clientBuilder.callTimeout = HttpUtils.durationToMillis(networkTimeout, timeoutUnit)
                        clientBuilder.writeTimeout = HttpUtils.durationToMillis(networkTimeout, timeoutUnit)
                        // HTTP/2 is listed first so it is preferred, with HTTP/1.1 as the
                        // fallback.
                        clientBuilder.protocols(listOf(HttpProtocol.HTTP_2, HttpProtocol.HTTP_1_1))
                        clientBuilder.connectionSpecs = HttpUtils.toImmutableList(listOf(connectionSettings))
                        clientBuilder.interceptors.add(RequestInterceptor())
                        val proxy = coreConfig.proxy
                        if (proxy != null) {
                            clientBuilder.proxy = proxy
                            clientBuilder.proxyAuthenticator = coreConfig.proxyAuthenticator
                        }
                        CoreFeature.httpClient = HttpClient(clientBuilder)

                        val hostDetector = CoreFeature.firstPartyHostDetector
                        // Hosts are lowercased with Locale.US so matching does not depend on the
                        // device locale. New hosts are placed ahead of the ones already known.
                        val lowercaseHosts = coreConfig.firstPartyHosts.map { it.lowercase(Locale.US) }
                        hostDetector.knownHosts = lowercaseHosts + hostDetector.knownHosts

                        CoreFeature.systemInfoProvider = SystemInfoProvider(appContext)
                        CoreFeature.uploadExecutor = ScheduledThreadPoolExecutor(1)
                        CoreFeature.persistenceExecutor = ThreadPoolExecutor(
                            1,
                            Runtime.getRuntime().availableProcessors(),
                            CoreFeature.threadKeepAliveMillis,
                            TimeUnit.MILLISECONDS,
                            LinkedBlockingDeque<Runnable>()
                        )
                        // Must come after kronosClock is assigned above, since the time provider
                        // wraps it.
                        CoreFeature.timeProvider = SyncedTimeProvider(CoreFeature.kronosClock)

                        // Only the main process handles native crash reports. prepareData() runs
                        // here so that handleNdkCrash() further down has its data ready.
                        if (CoreFeature.isMainProcess) {
                            val executorService = CoreFeature.persistenceExecutorService()
                            val crashLogBuilder = CrashLogBuilder(
                                CoreFeature.serviceName,
                                "ndk_crash",
                                CoreFeature.networkInfoProvider,
                                CoreFeature.userInfoProvider,
                                CoreFeature.timeProvider,
                                CoreFeature.sdkVersion,
                                CoreFeature.envName,
                                CoreFeature.variant,
                                CoreFeature.appVersionProvider
                            )
                            val sdkLogger = Loggers.sdkLogger
                            val ndkCrashHandler = NdkCrashHandler(
                                appContext,
                                executorService,
                                crashLogBuilder,
                                NdkEventDeserializer(sdkLogger),
                                NetworkInfoParser(),
                                NetworkInfoDeserializer(sdkLogger),
                                UserInfoDeserializer(sdkLogger),
                                sdkLogger,
                                CoreFeature.timeProvider,
                                FileMover(sdkLogger),
                                CoreFeature.deviceInfo()
                            )
                            CoreFeature.ndkCrashHandler = ndkCrashHandler
                            ndkCrashHandler.prepareData()
                        }

                        // The consent provider has to be set before the orchestrators below read
                        // it through CoreFeature.trackingConsentProvider.
                        CoreFeature.trackingConsentProvider = ConsentProvider()
                        val deviceStateReceiver = DeviceStateReceiver()
                        CoreFeature.deviceStateReceiver = deviceStateReceiver
                        deviceStateReceiver.register(appContext)

                        val consentProvider = CoreFeature.trackingConsentProvider
                        val executorService = CoreFeature.persistenceExecutorService()
                        val sdkLogger = Loggers.sdkLogger
                        val fileOrchestrator = NdkFileOrchestrator(
                            appContext,
                            consentProvider,
                            executorService,
                            FileMover(sdkLogger),
                            sdkLogger
                        )
                        val persistence = StoragePersistence(
                            fileOrchestrator,
                            CoreFeature.persistenceExecutorService(),
                            sdkLogger
                        )
                        val networkInfoProvider = BroadcastNetworkInfoProvider(persistence)
                        CoreFeature.networkInfoProvider = networkInfoProvider
                        // The provider is stored on CoreFeature before registering, so anything
                        // reading networkInfoProvider after this point gets the registered
                        // instance.
                        networkInfoProvider.register(appContext)

                        val userInfoConsentProvider = CoreFeature.trackingConsentProvider
                        val userInfoExecutorService = CoreFeature.persistenceExecutorService()
                        val fileMover = FileMover(sdkLogger)
                        UserInfoPersistence(
                            userInfoConsentProvider,
                            SingleFileOrchestrator(File(StorageDirs.pendingFolder(appContext), "user_information")),
                            SingleFileOrchestrator(File(StorageDirs.grantedFolder(appContext), "user_information")),
                            DataMigrator(fileMover, userInfoExecutorService, sdkLogger)
                        )
                        CoreFeature.persistenceExecutorService()

                        val userInfoHolder = UserInfoHolder()
                        userInfoHolder.userInfo = UserInfo()
                        CoreFeature.userInfoProvider = userInfoHolder
                        // Marks core setup complete only after every CoreFeature field above is
                        // assigned.
                        coreInitialized.set(true)
                    }

                    val additionalConfig = configuration.additionalConfig
                    // Each override applies only when the value is a non-blank String. Any other
                    // type, or a blank value, keeps the current setting.
                    val source = additionalConfig["_dd.source"]
                    if (source is String && !source.isBlank()) {
                        CoreFeature.sourceName = source
                    }
                    val sdkVersion = additionalConfig["_dd.sdk_version"]
                    if (sdkVersion is String && !sdkVersion.isBlank()) {
                        CoreFeature.sdkVersion = sdkVersion
                    }
                    val version = additionalConfig["_dd.version"]
                    if (version is String && !version.isBlank()) {
                        CoreFeature.appVersionProvider.setVersion(version)
                    }

                    // A feature is initialized only when its config is non-null. Logs and web logs
                    // share one config, as do RUM and web RUM.
                    val logsFeatureConfig = configuration.logsConfig
                    if (logsFeatureConfig != null) {
                        LogsFeature.feature.initialize(appContext, logsFeatureConfig)
                        WebLogsFeature.feature.initialize(appContext, logsFeatureConfig)
                    }
                    val tracesFeatureConfig = configuration.tracesConfig
                    if (tracesFeatureConfig != null) {
                        TracingFeature.feature.initialize(appContext, tracesFeatureConfig)
                    }
                    val rumFeatureConfig = configuration.rumConfig
                    if (rumFeatureConfig != null) {
                        val applicationId = CoreFeature.rumApplicationId
                        // A missing RUM application id only produces a warning. The RUM feature is
                        // still initialized.
                        if (applicationId == null || applicationId.isBlank()) {
                            InternalLogger.warn(
                                Loggers.devLogger,
                                "You're trying to enable RUM but no Application Id was provided. Please pass this value into the Datadog Credentials:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);",
                                null,
                                6
                            )
                        }
                        RumFeature.feature.initialize(appContext, rumFeatureConfig)
                        WebRumFeature.feature.initialize(appContext, rumFeatureConfig)
                    }
                    val crashFeatureConfig = configuration.crashReportConfig
                    if (crashFeatureConfig != null) {
                        CrashReportsFeature.feature.initialize(appContext, crashFeatureConfig)
                    }

                    // Runs after the Logs and RUM features are initialized, so their persistence
                    // writers are available to receive the native crash data.
                    CoreFeature.ndkCrashHandler.handleNdkCrash(
                        LogsFeature.feature.persistenceStrategy.getWriter(),
                        RumFeature.feature.persistenceStrategy.getWriter()
                    )

                    // Lifecycle callbacks can only be registered when the application context is
                    // an Application.
                    if (appContext is Application) {
                        val lifecycleMonitor = ProcessLifecycleMonitor(CoreFeature.networkInfoProvider, appContext)
                        appContext.registerActivityLifecycleCallbacks(LifecycleCallbacks(lifecycleMonitor))
                    }

                    // Set only on the fully successful path. The earlier "already initialized"
                    // check relies on this flag.
                    sdkInitialized.set(true)

                    try {
                        // An IllegalStateException here means the runtime is already shutting
                        // down, so the SDK is stopped right away. The other two failures are only
                        // logged.
                        val shutdownHook = Thread(com.batch.android.m0.t_2(2), "datadog_shutdown")
                        Runtime.getRuntime().addShutdownHook(shutdownHook)
                    } catch (e: IllegalStateException) {
                        InternalLogger.error(
                            Loggers.sdkLogger,
                            "Unable to add shutdown hook, Runtime is already shutting down",
                            e,
                            4
                        )
                        TrackingSdk.stop()
                    } catch (e: IllegalArgumentException) {
                        InternalLogger.error(Loggers.sdkLogger, "Shutdown hook was rejected", e, 4)
                    } catch (e: SecurityException) {
                        InternalLogger.error(Loggers.sdkLogger, "Security Manager denied adding shutdown hook ", e, 4)
                    }
                }
            }

            // Applies even when initialization was skipped above.
            TrackingSdk.verbosity = 2

            val rumFeature = RumFeature.feature
            val samplingRate = RumFeature.samplingRate
            val rumApplicationId = CoreFeature.rumApplicationId
            val monitor: Any
            // A no-op monitor is used when RUM is not initialized or has no application id, so
            // callers always get a Monitor.
            if (!rumFeature.initialized.get()) {
                InternalLogger.error(
                    Loggers.devLogger,
                    "You're trying to create a RumMonitor instance, but the SDK was not initialized or RUM feature was disabled in your Configuration. No RUM data will be sent.\nPlease add the following code in your application's onCreate() method:\nval credentials = Credentials(\"<CLIENT_TOKEN>\", \"<ENVIRONMENT>\", \"<VARIANT>\", \"<APPLICATION_ID>\")\nDatadog.initialize(context, credentials, configuration, trackingConsent);",
                    null,
                    6
                )
                monitor = NoOpMonitor()
            } else if (rumApplicationId != null && !rumApplicationId.isBlank()) {
                val writer = rumFeature.persistenceStrategy.getWriter()
                val handler = Handler(Looper.getMainLooper())
                val sdkVersion = CoreFeature.sdkVersion
                val sourceProvider = SourceProvider(CoreFeature.sourceName)
                val timeProvider = CoreFeature.timeProvider
                // The telemetry sampling rate is divided by 100 before being handed to the
                // sampler.
                val telemetrySampler = RateSampler(RumFeature.telemetrySamplingRate / 100)
                val telemetryHandler = TelemetryHandler(sdkVersion, sourceProvider, timeProvider, telemetrySampler)
                monitor = RumMonitorImpl(
                    rumApplicationId,
                    samplingRate,
                    RumFeature.backgroundEventTracking,
                    writer,
                    handler,
                    telemetryHandler,
                    CoreFeature.firstPartyHostDetector,
                    RumFeature.cpuVitalMonitor,
                    RumFeature.memoryVitalMonitor,
                    RumFeature.frameRateVitalMonitor,
                    CoreFeature.timeProvider,
                    CoreFeature.deviceInfo()
                )
            } else {
                InternalLogger.error(
                    Loggers.devLogger,
                    "You're trying to create a RumMonitor instance, but the RUM application id was null or empty. No RUM data will be sent.",
                    null,
                    6
                )
                monitor = NoOpMonitor()
            }

            val monitorProvider = ValueCallable(1, monitor)
            val monitorRegistered = GlobalMonitor.registered
            // compareAndSet ensures only the first registration installs its monitor, even if two
            // threads get past the get() check together.
            if (monitorRegistered.get()) {
                InternalLogger.warn(Loggers.devLogger, "RumMonitor has already been registered", null, 6)
            } else if (monitorRegistered.compareAndSet(false, true)) {
                GlobalMonitor.monitor = monitorProvider.call() as Monitor
            }
        }

        val localeProvider = LocaleProvider(androidx.navigation.compose.p_2(context, 4))
        LocaleInitializer(localeProvider)
        Locale.getDefault()

        // `!!` throws NullPointerException if a key is absent from authConfig. All five keys are
        // defined at the top of this method.
        AuthSettings.authClientId = authConfig["AUTH_CLIENT_ID"]!!
        AuthSettings.authRedirectScheme = authConfig["AUTH_REDIRECT_SCHEME"]!!
        AuthSettings.authRedirectHostLogin = authConfig["AUTH_REDIRECT_HOST_LOGIN"]!!
        AuthSettings.authRedirectHostLogout = authConfig["AUTH_REDIRECT_HOST_LOGOUT"]!!
        AuthSettings.identityApiKey = authConfig["IDENTITY_API_KEY"]!!

        val appModules = listOf(DataModules.module, UiModules.firstModule, DomainModules.module, UiModules.secondModule)
        // Modules are loaded under the global DI lock. If no DI application has been started yet,
        // this throws IllegalStateException.
        synchronized(GlobalDi.lock) {
            val diApplication = GlobalDi.application
                ?: throw IllegalStateException("KoinApplication has not been started")
            DiApplication.loadModules(diApplication, appModules)
        }

        // Must follow the AuthSettings assignments above, since it reads authClientId.
        GlobalMonitor.attributes.put("clientID", AuthSettings.authClientId)

        val logger = Timber.Forest
        val logTree = DatabaseLogTree()
        // Planting the logger into itself is rejected with IllegalArgumentException.
        if ((logTree as Any) === logger) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        // Timber keeps the tree list and its array snapshot under one lock, so readers always see
        // a copy that matches the list.
        Timber.plant(logTree)

        // A blank key becomes null, and the else branch then only logs an error without
        // initializing the feedback SDK.
        val instabugKey: String? = "YOUR_INSTABUG_TOKEN".takeIf { !it.isBlank() }
        if (instabugKey != null) {
            val feedbackBuilder = FeedbackBuilder(this, instabugKey)
            StartupTimes.buildStartedAt = System.currentTimeMillis()
            FeedbackSettings.appToken = feedbackBuilder.token
            SdkLog.debug("IBG-Core", "building sdk with default state ")
            // The build runs at most once per process. The flag is set before the task is
            // submitted, so a second call returns early even while the first build is still
            // running.
            if (FeedbackBuilder.buildCalled) {
                SdkLog.verbose("IBG-Core", "isBuildCalled true returning..")
            } else {
                FeedbackBuilder.buildCalled = true
                val enabledState = FeatureState.ENABLED
                // The build runs asynchronously on the "API-executor" pool. buildFinishedAt
                // therefore records when the task was submitted, not when it finished.
                PoolProvider.namedExecutor("API-executor").execute(BuildTask(15, feedbackBuilder, enabledState))
                StartupTimes.buildFinishedAt = System.currentTimeMillis()
            }
            // These DISABLED states are applied right after the build is queued and are not
            // ordered against it.
            val disabledState = FeatureState.DISABLED
            CoreUtilsKt.runApi(com.instabug.bug.f_2(disabledState, 1), "CrashReporting.setAnrState")
            ReportingSettings.applyState(disabledState)
            CoreUtilsKt.runApi(StepsStateTask(disabledState, 1), "Instabug.setTrackingUserStepsState")
            val reproBuilder = androidx.activity.result.k_2(20)
            reproBuilder.r(2, 0)
            val reproConfigurations = SharedUiState(reproBuilder.b as Map<*, *>)
            CoreUtilsKt.runApi(
                com.mapbox.common.battery.a_2(23, reproConfigurations),
                "Instabug.setReproConfigurations"
            )
            BugReporting.setState(disabledState)
            val welcomeMessageState = WelcomeMessageState.DISABLED
            CoreUtilsKt.runApi(
                com.mapbox.common.battery.a_2(22, welcomeMessageState),
                "Instabug.setWelcomeMessageState"
            )
        } else {
            logger.error("Failed to init Instabug (no API key found)")
        }

        logger.debug("initBatch()")
        // The push configuration is set before the lifecycle helper is registered, so activity
        // callbacks see the configured instance.
        Batch.setConfig(Config("YOUR_BATCH_API_KEY"))
        Batch.Push.setSmallIconResourceId(R.drawable.ic_notif)
        // The notification accent color follows the theme's primary color.
        Batch.Push.setNotificationsColor(ThemeColors.palette.primaryColor().toArgb())
        registerActivityLifecycleCallbacks(BatchActivityLifecycleHelper())
    }
}

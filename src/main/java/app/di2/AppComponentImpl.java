package app.di2;

import app.analytics2.AmplitudeTracker;

import analytics.ActivityAnalytics;
import analytics.AmplitudeInitializer;
import analytics.CreationAnalytics;
import analytics.FavoritesAnalytics;
import analytics.HomeAndFilterAnalytics;
import analytics.LaunchScreenAnalytics;
import analytics.LoginAnalytics;
import analytics.OnboardingAnalytics;
import analytics.PushPromptAnalytics;
import analytics.ReviewAnalytics;
import analytics.RouteAnalytics;
import analytics.RouteDownloadAnalytics;
import analytics.SearchAnalytics;
import analytics.SettingsAnalytics;

import android.app.Application;
import android.content.Context;

import profile.api.ProfileApiHolder;

import billing.BillingRepository;

import app.listeners2.SuspendCallback;

import app.batch.AnalyticsClient;

import app.util3.StringSetBuilder;

import app.provider.ComponentScope;

import app.config2.LocalConfig;
import app.config2.PhotoLimitConfig;
import app.config2.RemoteConfigFetcher;

import contexts.ContextUtils;

import download2.DownloadRepositoryImpl;

import analytics3.AppLaunchTracker;
import analytics3.ExternalGpsEventTracker;
import analytics3.FavoritesEventTracker;
import analytics3.HomeEventTracker;
import analytics3.MenuEventTracker;
import analytics3.NameEventTracker;
import analytics3.OnboardingEventTracker;
import analytics3.PushPromptTracker;
import analytics3.RecordingEventTracker;
import events.ReviewEventTracker;
import events.RouteDownloadEventTracker;
import analytics3.RouteEventTracker;
import analytics3.RouteScreenTracker;

import execution.TaskExecutor;

import factory.ProviderFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.analytics.AdjustInitializer;
import app.analytics.CreationRecordingAnalyticsListener;
import app.analytics.LoginAnalyticsListener;
import app.analytics.NoOpRecordingListener;
import app.analytics.RouteDownloadAnalyticsListener;
import app.analytics.RouteSavedAnalyticsListener;
import app.analytics.RouteTrackingAnalyticsListener;

import login.LoginService;

import mainscope.MainScopeSource;

import app.network3.NetworkMonitor;

import app.profile4.ProfileRepository;

import provider.Provider2;

import app.reporting2.ErrorReporter;
import app.reporting2.WarningReporter;

import reporting.ReporterRegistry;

import app.routes.api.RouteApiModule;

import onboarding.data.RouteSyncRepository;

import scope.BackgroundScope;

import scoping.LazyProvider;
import scoping.ProviderWrapper;

import app.flow2.PlanInitializer;

import storage.AppEventBus;
import storage.PreferencesStore;

import sync.SyncManager;
import app.sync.TrackingController;

import app.tagging.TaggingPlanDispatcher;

import tracking2.AccountTracker;
import tracking2.ActivityTracker;
import tracking2.CreationTracker;
import tracking2.FavoritesTracker;
import tracking2.HomeLocationTracker;
import tracking2.NoOpTracker;
import tracking2.OnboardingTracker;
import trackers.ReviewTracker;
import trackers.RouteDownloadTracker;
import tracking2.RouteTracker;
import tracking2.SettingsTracker;

import app.utils.SharedUtils;

import utils.AppUtils;

/**
 * Root component that builds every shared dependency. Each binding is reached through a Provider2
 * field keyed by an integer id. The field names do not tell you what a provider yields; the casts
 * at each get() call do. For example, analyticsProvider is read as a RouteApiModule.
 */
public final class AppComponentImpl implements AppComponent, dagger.hilt.android.internal.managers.c_2,
        dagger.hilt.android.internal.managers.i_2, ComponentScope {
   public final com.google.android.gms.common.i_2 contextModule;
   public final AppComponentImpl appComponentImpl;
   public final Provider2 retrofitProvider;
   public final Provider2 okHttpProvider;
   public final Provider2 cacheProvider;
   public final Provider2 dispatcherProvider;
   public final Provider2 storeProvider;
   public final Provider2 authProvider;
   public final Provider2 sessionProvider;
   public final Provider2 tokenProvider;
   public final Provider2 profileProvider;
   public final Provider2 analyticsProvider;
   public final Provider2 loggerProvider;
   public final Provider2 interceptorsProvider;
   public final Provider2 headersProvider;
   public final Provider2 repositoryProvider;
   public final Provider2 clientProvider;
   public final Provider2 configProvider;
   public final Provider2 networkProvider;
   public final Provider2 settingsProvider;
   public final Provider2 userProvider;
   public final Provider2 messageProvider;
   public final Provider2 notificationProvider;
   public final Provider2 pushProvider;
   public final Provider2 wrapperProvider;
   public final ServiceProvider singletonSwitch;
   public final Provider2 mapperProvider;
   public final Provider2 databaseProvider;
   public final Provider2 serializerProvider;
   public final Provider2 executorProvider;
   public final Provider2 resourceProvider;
   public final Provider2 preferencesProvider;
   public final Provider2 validatorProvider;
   public final Provider2 factoryProvider;
   public final Provider2 crashReporterProvider;
   public final Provider2 streamProvider;
   public final Provider2 schedulerProvider;
   public final Provider2 formatterProvider;
   public final Provider2 geoProvider;
   public final Provider2 uploadProvider;
   public final Provider2 downloadProvider;
   public final Provider2 sharingProvider;
   public final Provider2 eventBusProvider;
   public final Provider2 localConfigProvider;
   public final Provider2 bannerProvider;
   public final Provider2 billingProvider;
   public final Provider2 cameraProvider;
   public final Provider2 mediaProvider;
   public final Provider2 locationProvider;
   public final Provider2 searchProvider;
   public final Provider2 wifiProvider;
   public final Provider2 adsProvider;
   public final Provider2 shareProvider;
   public final Provider2 sensorProvider;
   public final Provider2 vibrationProvider;
   public final Provider2 audioProvider;
   public final Provider2 videoProvider;
   public final Provider2 textProvider;
   public final Provider2 imageProvider;
   public final Provider2 fileProvider;
   public final Provider2 cryptoProvider;
   public final Provider2 hashProvider;
   public final Provider2 clockProvider;
   public final Provider2 timerProvider;
   public final Provider2 reminderProvider;
   public final Provider2 appCacheProvider;
   public final Provider2 pagerProvider;
   public final Provider2 launcherProvider;
   public final Provider2 routerProvider;

   /**
    * Ids 0 to 63 are each used exactly once, except 18, which is shared through singletonSwitch.
    * Reusing an id makes two fields resolve the same binding. Changing an id changes the type
    * every cast of that field receives, and a mismatch fails with ClassCastException only when
    * get() is first called.
    */
   public AppComponentImpl(final com.google.android.gms.common.i_2 contextModule) {
      // The component passes itself to each provider before its remaining fields are set. No
      // provider may be resolved until this constructor returns, or it would see null fields.
      this.appComponentImpl = this;
      this.contextModule = contextModule;
      this.retrofitProvider = ProviderFactory.create(this.appComponentImpl, 3);
      this.okHttpProvider = ProviderFactory.create(this.appComponentImpl, 2);
      this.cacheProvider = ProviderFactory.create(this.appComponentImpl, 4);
      this.dispatcherProvider = ProviderFactory.create(this.appComponentImpl, 5);
      this.storeProvider = ProviderFactory.create(this.appComponentImpl, 8);
      this.authProvider = ProviderFactory.create(this.appComponentImpl, 9);
      this.sessionProvider = ProviderFactory.create(this.appComponentImpl, 7);
      this.tokenProvider = ProviderFactory.create(this.appComponentImpl, 6);
      this.profileProvider = ProviderFactory.create(this.appComponentImpl, 11);
      this.analyticsProvider = ProviderFactory.create(this.appComponentImpl, 10);
      this.loggerProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 1));
      this.interceptorsProvider = ProviderFactory.create(this.appComponentImpl, 12);
      this.headersProvider = ProviderFactory.create(this.appComponentImpl, 13);
      this.repositoryProvider = LazyProvider.wrap(new ServiceProvider(this.appComponentImpl, 0));
      this.clientProvider = LazyProvider.wrap(new ServiceProvider(this.appComponentImpl, 14));
      this.configProvider = ProviderFactory.create(this.appComponentImpl, 17);
      this.networkProvider = ProviderFactory.create(this.appComponentImpl, 16);
      this.settingsProvider = ProviderFactory.create(this.appComponentImpl, 21);
      this.userProvider = ProviderFactory.create(this.appComponentImpl, 20);
      this.messageProvider = ProviderFactory.create(this.appComponentImpl, 22);
      this.notificationProvider = ProviderFactory.create(this.appComponentImpl, 23);
      this.pushProvider = ProviderFactory.create(this.appComponentImpl, 24);
      this.wrapperProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 19));
      // mapperProvider, executorProvider and sensorProvider all wrap this one id-18 provider. They
      // all resolve the same binding, which executorProvider casts to TaskExecutor.
      this.singletonSwitch = new ServiceProvider(this.appComponentImpl, 18);
      this.mapperProvider = ProviderWrapper.wrap(this.singletonSwitch);
      this.databaseProvider = ProviderFactory.create(this.appComponentImpl, 25);
      this.serializerProvider = LazyProvider.wrap(new ServiceProvider(this.appComponentImpl, 15));
      this.executorProvider = ProviderWrapper.wrap(this.singletonSwitch);
      this.resourceProvider = ProviderFactory.create(this.appComponentImpl, 28);
      this.preferencesProvider = ProviderFactory.create(this.appComponentImpl, 27);
      this.validatorProvider = ProviderFactory.create(this.appComponentImpl, 30);
      this.factoryProvider = ProviderFactory.create(this.appComponentImpl, 29);
      this.crashReporterProvider = ProviderFactory.create(this.appComponentImpl, 32);
      this.streamProvider = ProviderFactory.create(this.appComponentImpl, 33);
      this.schedulerProvider = ProviderFactory.create(this.appComponentImpl, 34);
      this.formatterProvider = ProviderFactory.create(this.appComponentImpl, 31);
      this.geoProvider = LazyProvider.wrap(new ServiceProvider(this.appComponentImpl, 26));
      this.uploadProvider = LazyProvider.wrap(new ServiceProvider(this.appComponentImpl, 35));
      this.downloadProvider = LazyProvider.wrap(new ServiceProvider(this.appComponentImpl, 36));
      this.sharingProvider = LazyProvider.wrap(new ServiceProvider(this.appComponentImpl, 37));
      this.eventBusProvider = ProviderFactory.create(this.appComponentImpl, 38);
      this.localConfigProvider = ProviderFactory.create(this.appComponentImpl, 39);
      this.bannerProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 41));
      this.billingProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 40));
      this.cameraProvider = ProviderFactory.create(this.appComponentImpl, 42);
      this.mediaProvider = ProviderFactory.create(this.appComponentImpl, 44);
      this.locationProvider = ProviderFactory.create(this.appComponentImpl, 43);
      this.searchProvider = ProviderFactory.create(this.appComponentImpl, 46);
      this.wifiProvider = ProviderFactory.create(this.appComponentImpl, 47);
      this.adsProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 45));
      this.shareProvider = ProviderFactory.create(this.appComponentImpl, 48);
      this.sensorProvider = ProviderWrapper.wrap(this.singletonSwitch);
      this.vibrationProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 50));
      this.audioProvider = ProviderFactory.create(this.appComponentImpl, 51);
      this.videoProvider = ProviderFactory.create(this.appComponentImpl, 49);
      this.textProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 52));
      this.imageProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 53));
      this.fileProvider = ProviderFactory.create(this.appComponentImpl, 57);
      this.cryptoProvider = ProviderFactory.create(this.appComponentImpl, 56);
      this.hashProvider = ProviderFactory.create(this.appComponentImpl, 55);
      this.clockProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 54));
      this.timerProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 58));
      this.reminderProvider = ProviderFactory.create(this.appComponentImpl, 61);
      this.appCacheProvider = ProviderFactory.create(this.appComponentImpl, 60);
      this.pagerProvider = ProviderWrapper.wrap(new ServiceProvider(this.appComponentImpl, 59));
      this.launcherProvider = ProviderFactory.create(this.appComponentImpl, 62);
      this.routerProvider = ProviderFactory.create(this.appComponentImpl, 63);
   }

   /**
    * Returns a new wrapper around the module's context on every call. The four listeners built in
    * getInterceptors therefore each get their own instance over the same Context.
    */
   public final com.google.android.gms.common.i_2 getGmsCommon() {
      com.google.android.gms.common.i_2 module = this.contextModule;
      Context context = module.a;
      SharedUtils.checkProvidesNotNull(context);
      return new com.google.android.gms.common.i_2(context);
   }

   /**
    * Builds a new dispatcher with new listener objects on every call. provideProfileRepository and
    * provideTrackingController each get their own copy. One call makes 13
    * interceptorsProvider.get() calls and 10 headersProvider.get() calls.
    */
   public final TaggingPlanDispatcher getInterceptors() {
      // Each builder's capacity matches the number of add calls that follow: 3 here, 4 for login,
      // route-saved, launch, activity, download and creation.
      StringSetBuilder favoritesBuilder = new StringSetBuilder(3);
      AmplitudeTracker favoritesAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      favoritesBuilder.add(new FavoritesAnalytics(favoritesAmplitude));
      AnalyticsClient favoritesClient = (AnalyticsClient)this.headersProvider.get();
      favoritesBuilder.add(new FavoritesTracker(favoritesClient));
      AppUtils favoritesUtils = new AppUtils();
      favoritesBuilder.add(new FavoritesEventTracker(favoritesUtils));
      Set favoritesSet = favoritesBuilder.build();
      StringSetBuilder settingsBuilder = new StringSetBuilder(3);
      AmplitudeTracker settingsAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      settingsBuilder.add(new SettingsAnalytics(settingsAmplitude));
      AnalyticsClient settingsClient = (AnalyticsClient)this.headersProvider.get();
      settingsBuilder.add(new SettingsTracker(settingsClient));
      AppUtils settingsUtils = new AppUtils();
      settingsBuilder.add(new MenuEventTracker(settingsUtils));
      Set settingsSet = settingsBuilder.build();
      StringSetBuilder loginBuilder = new StringSetBuilder(4);
      com.google.android.gms.common.i_2 loginModule = this.getGmsCommon();
      loginBuilder.add(new LoginAnalyticsListener(loginModule));
      AmplitudeTracker loginAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      loginBuilder.add(new LoginAnalytics(loginAmplitude));
      AnalyticsClient loginClient = (AnalyticsClient)this.headersProvider.get();
      loginBuilder.add(new AccountTracker(loginClient));
      AppUtils loginUtils = new AppUtils();
      loginBuilder.add(new NameEventTracker(loginUtils));
      Set loginSet = loginBuilder.build();
      // Unlike the other groups, this one is collected in a list and then turned into a set by
      // size.
      ArrayList pushPromptList = new ArrayList(2);
      AmplitudeTracker pushPromptAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      pushPromptList.add(new PushPromptAnalytics(pushPromptAmplitude));
      AppUtils pushPromptUtils = new AppUtils();
      pushPromptList.add(new PushPromptTracker(pushPromptUtils));
      Set pushPromptSet;
      // With the two entries added above, only the HashSet branch is taken. The empty and
      // singleton branches are never reached here. A HashSet keeps just one of any elements that
      // are equal.
      if(pushPromptList.isEmpty()) {
         pushPromptSet = Collections.emptySet();
      } else if(pushPromptList.size() != 1) {
         pushPromptSet = Collections.unmodifiableSet(new HashSet(pushPromptList));
      } else {
         pushPromptSet = Collections.singleton(pushPromptList.get(0));
      }
      StringSetBuilder onboardingBuilder = new StringSetBuilder(3);
      AmplitudeTracker onboardingAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      onboardingBuilder.add(new OnboardingAnalytics(onboardingAmplitude));
      AnalyticsClient onboardingClient = (AnalyticsClient)this.headersProvider.get();
      onboardingBuilder.add(new OnboardingTracker(onboardingClient));
      AppUtils onboardingUtils = new AppUtils();
      onboardingBuilder.add(new OnboardingEventTracker(onboardingUtils));
      Set onboardingSet = onboardingBuilder.build();
      StringSetBuilder homeBuilder = new StringSetBuilder(3);
      AmplitudeTracker homeAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      homeBuilder.add(new HomeAndFilterAnalytics(homeAmplitude));
      AnalyticsClient homeClient = (AnalyticsClient)this.headersProvider.get();
      homeBuilder.add(new HomeLocationTracker(homeClient));
      AppUtils homeUtils = new AppUtils();
      homeBuilder.add(new HomeEventTracker(homeUtils));
      Set homeSet = homeBuilder.build();
      StringSetBuilder routeSavedBuilder = new StringSetBuilder(4);
      com.google.android.gms.common.i_2 routeSavedModule = this.getGmsCommon();
      routeSavedBuilder.add(new RouteSavedAnalyticsListener(routeSavedModule));
      AmplitudeTracker routeSavedAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      routeSavedBuilder.add(new RouteAnalytics(routeSavedAmplitude));
      AnalyticsClient routeSavedClient = (AnalyticsClient)this.headersProvider.get();
      routeSavedBuilder.add(new RouteTracker(routeSavedClient));
      AppUtils routeSavedUtils = new AppUtils();
      routeSavedBuilder.add(new RouteScreenTracker(routeSavedUtils));
      Set routeSavedSet = routeSavedBuilder.build();
      // The launch group keeps four entries. A no-op recording listener and NoOpTracker fill the
      // slots that other groups give to a context-based listener and a client-based tracker.
      StringSetBuilder launchBuilder = new StringSetBuilder(4);
      launchBuilder.add(new NoOpRecordingListener());
      AmplitudeTracker launchAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      launchBuilder.add(new LaunchScreenAnalytics(launchAmplitude));
      launchBuilder.add(new NoOpTracker());
      AppUtils launchUtils = new AppUtils();
      launchBuilder.add(new ExternalGpsEventTracker(launchUtils));
      Set launchSet = launchBuilder.build();
      StringSetBuilder activityBuilder = new StringSetBuilder(4);
      com.google.android.gms.common.i_2 activityModule = this.getGmsCommon();
      activityBuilder.add(new RouteTrackingAnalyticsListener(activityModule));
      AmplitudeTracker activityAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      // ActivityAnalytics and CreationAnalytics receive the raw Context as well as the tracker.
      // The context is checked on each read, just as getGmsCommon checks it.
      Context activityContext = this.contextModule.a;
      SharedUtils.checkProvidesNotNull(activityContext);
      activityBuilder.add(new ActivityAnalytics(activityAmplitude, activityContext));
      AnalyticsClient activityClient = (AnalyticsClient)this.headersProvider.get();
      activityBuilder.add(new ActivityTracker(activityClient));
      AppUtils activityUtils = new AppUtils();
      activityBuilder.add(new RouteEventTracker(activityUtils));
      Set activitySet = activityBuilder.build();
      StringSetBuilder reviewBuilder = new StringSetBuilder(3);
      AmplitudeTracker reviewAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      reviewBuilder.add(new ReviewAnalytics(reviewAmplitude));
      AnalyticsClient reviewClient = (AnalyticsClient)this.headersProvider.get();
      reviewBuilder.add(new ReviewTracker(reviewClient));
      AppUtils reviewUtils = new AppUtils();
      reviewBuilder.add(new ReviewEventTracker(reviewUtils));
      Set reviewSet = reviewBuilder.build();
      StringSetBuilder downloadBuilder = new StringSetBuilder(4);
      com.google.android.gms.common.i_2 downloadModule = this.getGmsCommon();
      downloadBuilder.add(new RouteDownloadAnalyticsListener(downloadModule));
      AmplitudeTracker downloadAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      downloadBuilder.add(new RouteDownloadAnalytics(downloadAmplitude));
      AnalyticsClient downloadClient = (AnalyticsClient)this.headersProvider.get();
      downloadBuilder.add(new RouteDownloadTracker(downloadClient));
      AppUtils downloadUtils = new AppUtils();
      downloadBuilder.add(new RouteDownloadEventTracker(downloadUtils));
      Set downloadSet = downloadBuilder.build();
      StringSetBuilder creationBuilder = new StringSetBuilder(4);
      com.google.android.gms.common.i_2 creationModule = this.getGmsCommon();
      creationBuilder.add(new CreationRecordingAnalyticsListener(creationModule));
      AmplitudeTracker creationAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      Context creationContext = this.contextModule.a;
      SharedUtils.checkProvidesNotNull(creationContext);
      creationBuilder.add(new CreationAnalytics(creationAmplitude, creationContext));
      AnalyticsClient creationClient = (AnalyticsClient)this.headersProvider.get();
      creationBuilder.add(new CreationTracker(creationClient));
      AppUtils creationUtils = new AppUtils();
      creationBuilder.add(new RecordingEventTracker(creationUtils));
      Set creationSet = creationBuilder.build();
      AmplitudeTracker searchAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      // Search has only the Amplitude-side entry, so a singleton set is used.
      Set searchSet = Collections.singleton(new SearchAnalytics(searchAmplitude));
      // All thirteen arguments are raw Sets, so the compiler cannot catch two of them being
      // swapped. The order must match TaggingPlanDispatcher's parameters, or events are routed to
      // the wrong feature's listeners.
      TaggingPlanDispatcher dispatcher = new TaggingPlanDispatcher(favoritesSet, settingsSet, loginSet, pushPromptSet, onboardingSet, homeSet, routeSavedSet, launchSet, activitySet, reviewSet, downloadSet, creationSet, searchSet);
      return dispatcher;
   }

   /**
    * The static entry points below forward to the private factory of the same name. The component
    * is passed explicitly, and every call yields a new instance.
    */
   public static PhotoLimitConfig providePhotoLimitConfig(final AppComponentImpl component) {
      PhotoLimitConfig config = component.providePhotoLimitConfig();
      return config;
   }

   public static SyncManager provideSyncManager(final AppComponentImpl component) {
      SyncManager manager = component.provideSyncManager();
      return manager;
   }

   public static PlanInitializer providePlanInitializer(final AppComponentImpl component) {
      PlanInitializer initializer = component.providePlanInitializer();
      return initializer;
   }

   public static ProfileRepository provideProfileRepository(final AppComponentImpl component) {
      ProfileRepository repository = component.provideProfileRepository();
      return repository;
   }

   public static ReporterRegistry provideReporterRegistry(final AppComponentImpl component) {
      ReporterRegistry registry = component.provideReporterRegistry();
      return registry;
   }

   public static RouteSyncRepository provideRouteSyncRepository(final AppComponentImpl component) {
      RouteSyncRepository repository = component.provideRouteSyncRepository();
      return repository;
   }

   public static TrackingController provideTrackingController(final AppComponentImpl component) {
      TrackingController controller = component.provideTrackingController();
      return controller;
   }

   /**
    * crashReporterProvider is read as a NetworkMonitor here and in provideTrackingController. Both
    * must stay the same binding type.
    */
   private RouteSyncRepository provideRouteSyncRepository() {
      RouteApiModule routeApi = (RouteApiModule)this.analyticsProvider.get();
      DownloadRepositoryImpl downloads = (DownloadRepositoryImpl)this.databaseProvider.get();
      NetworkMonitor networkMonitor = (NetworkMonitor)this.crashReporterProvider.get();
      RouteSyncRepository repository = new RouteSyncRepository(routeApi, downloads, networkMonitor);
      return repository;
   }

   private SyncManager provideSyncManager() {
      // The module context and MainScopeSource.background are read each time this runs. The
      // manager gets whatever scope is set at that moment, so the static field must be assigned
      // before the first call.
      Context context = this.contextModule.a;
      SharedUtils.checkProvidesNotNull(context);
      PreferencesStore preferences = (PreferencesStore)this.preferencesProvider.get();
      AppEventBus eventBus = (AppEventBus)this.eventBusProvider.get();
      TaskExecutor executor = (TaskExecutor)this.executorProvider.get();
      BackgroundScope scope = MainScopeSource.background;
      SharedUtils.checkProvidesNotNull(scope);
      SyncManager manager = new SyncManager(context, preferences, eventBus, executor, scope);
      return manager;
   }

   /**
    * authProvider is read as a RemoteConfigFetcher here and as a SuspendCallback in
    * providePlanInitializer. Whatever it yields must implement both.
    */
   private PhotoLimitConfig providePhotoLimitConfig() {
      LocalConfig localConfig = (LocalConfig)this.localConfigProvider.get();
      RemoteConfigFetcher remoteConfig = (RemoteConfigFetcher)this.authProvider.get();
      PhotoLimitConfig config = new PhotoLimitConfig(localConfig, remoteConfig);
      return config;
   }

   /**
    * Collects exactly five startup initializers, matching the builder capacity. Adding or removing
    * one means updating the capacity.
    */
   private PlanInitializer providePlanInitializer() {
      StringSetBuilder builder = new StringSetBuilder(5);
      com.google.android.gms.common.i_2 module = this.contextModule;
      Context context = module.a;
      // The Application is looked up from the module context rather than used directly. Adjust
      // setup receives it only after the null check.
      Application application = ContextUtils.findApplication(context);
      SharedUtils.checkProvidesNotNull(application);
      AdjustInitializer adjustInitializer = new AdjustInitializer(application);
      builder.add(adjustInitializer);
      AmplitudeTracker tracker = (AmplitudeTracker)this.interceptorsProvider.get();
      AmplitudeInitializer amplitudeInitializer = new AmplitudeInitializer(tracker);
      builder.add(amplitudeInitializer);
      // These two bindings are added without a typed get. Their objects must implement
      // SuspendCallback, or the cast fails when the initializer set is built.
      Object remoteConfig = this.authProvider.get();
      builder.add((SuspendCallback)remoteConfig);
      Object appCache = this.appCacheProvider.get();
      builder.add((SuspendCallback)appCache);
      AppLaunchTracker launchTracker = new AppLaunchTracker();
      builder.add(launchTracker);
      Set initializers = builder.build();
      PlanInitializer initializer = new PlanInitializer(initializers);
      return initializer;
   }

   private ProfileRepository provideProfileRepository() {
      ProfileApiHolder apiHolder = (ProfileApiHolder)this.locationProvider.get();
      LoginService loginService = (LoginService)this.streamProvider.get();
      // The repository gets its own freshly built dispatcher. It does not share one with
      // TrackingController.
      TaggingPlanDispatcher dispatcher = this.getInterceptors();
      ProfileRepository repository = new ProfileRepository(apiHolder, loginService, dispatcher);
      return repository;
   }

   /**
    * Each reporter gets its own AppUtils instance, and each kind is passed as a one-element set.
    */
   private ReporterRegistry provideReporterRegistry() {
      AppUtils errorUtils = new AppUtils();
      ErrorReporter errorReporter = new ErrorReporter(errorUtils);
      Set errorReporters = Collections.singleton(errorReporter);
      AppUtils warningUtils = new AppUtils();
      WarningReporter warningReporter = new WarningReporter(warningUtils);
      Set warningReporters = Collections.singleton(warningReporter);
      ReporterRegistry registry = new ReporterRegistry(errorReporters, warningReporters);
      return registry;
   }

   private TrackingController provideTrackingController() {
      BillingRepository billing = (BillingRepository)this.billingProvider.get();
      // This resolves through the shared id-18 provider, the same one behind mapperProvider and
      // sensorProvider.
      TaskExecutor executor = (TaskExecutor)this.executorProvider.get();
      TaggingPlanDispatcher dispatcher = this.getInterceptors();
      NetworkMonitor networkMonitor = (NetworkMonitor)this.crashReporterProvider.get();
      TrackingController controller = new TrackingController(billing, executor, dispatcher, networkMonitor);
      return controller;
   }
}

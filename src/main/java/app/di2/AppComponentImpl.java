/*
 * Builds and holds the application-wide dependency graph for Dagger Hilt. The constructor wraps
 * one ServiceProvider per integer id in a memoizing DoubleCheck or SingleCheck provider, so
 * nothing is created until a get() call, and several fields then alias those same wrappers.
 * Private factory methods read the providers, cast each result to the type a constructor needs,
 * and assemble repositories, controllers, an analytics dispatcher, a reporter registry and a
 * startup initializer set. Public static methods expose these factories and build a fresh object
 * on each call. createInterceptors groups per-feature trackers into thirteen sets for one
 * TaggingPlanDispatcher, and two factories call it. DownloadWorker reads its store through
 * downloadRepository, and the two builder methods create child components tied to this instance.
 */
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

import app.session4.TrackerInteractor;

import app.listeners2.SuspendCallback;

import app.batch.AnalyticsClient;

import dagger.internal.SetBuilder;

import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import app.config2.LocalConfig;
import app.config2.PhotoLimitConfig;
import app.config2.RemoteConfigFetcher;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import download2.DownloadRepositoryImpl;

import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker;

import analytics3.AppLaunchTracker;
import analytics3.ExternalGpsEventTracker;
import analytics3.FavoritesEventTracker;
import analytics3.HomeEventTracker;
import analytics3.MenuEventTracker;
import analytics3.NameEventTracker;
import analytics3.OnboardingEventTracker;
import analytics3.PushPromptTracker;
import analytics3.RecordingEventTracker;
import analytics3.RouteEventTracker;
import analytics3.RouteScreenTracker;

import app.session4.SessionInteractor;

import dagger.internal.DoubleCheck;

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
import app.analytics.AdjustEventTracker;

import auth.LoginService;

import app.profile.settings.CoroutineScopes;

import app.network3.NetworkMonitor;

import app.profile4.ProfileRepository;

import javax.inject.Provider;

import app.reporting2.ErrorReporter;
import app.reporting2.WarningReporter;

import reporting.ReporterRegistry;

import app.routes.api.RouteApiModule;

import onboarding.data.RouteSyncRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.SingleCheck;

import app.flow2.PlanInitializer;

import app.creation.CompletionPhotoDao;
import app.creation.CreationDataSource;

import app.sync.SolriZoRepository;
import app.sync.TrackingController;
import app.session.SessionApi;
import domain.StateHolderField;
import navigation.GoToNavigationRepository;
import privacy.ConsentProvider;

import app.tagging.TaggingPlanDispatcher;

import tracking2.AccountTracker;
import tracking2.ActivityTracker;
import tracking2.CreationTracker;
import tracking2.FavoritesTracker;
import tracking2.HomeLocationTracker;
import tracking2.NoOpTracker;
import tracking2.OnboardingTracker;
import tracking2.ReviewTracker;
import tracking2.RouteDownloadTracker;
import tracking2.RouteTracker;
import tracking2.SettingsTracker;

import dagger.internal.Preconditions;

import support.AppUtils;

/**
 * Root component that builds every shared dependency. Each binding is reached through a Provider
 * field keyed by an integer id. The field names do not tell you what a provider yields; the casts
 * at each get() call do. For example, analyticsProvider is read as a RouteApiModule.
 */
public final class AppComponentImpl implements SingletonComponent,
        GeneratedComponent, DownloadWorker.DownloadWorkerEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint {
   /**
    * Supplies the application Context; every factory that needs a Context asks it again through
    * ApplicationContextModule_ProvideContextFactory instead of keeping one in a field.
    */
   public final ApplicationContextModule contextModule;
   /**
    * Always this same object; every ServiceProvider built in the constructor receives it as its
    * first argument.
    */
   public final AppComponentImpl appComponentImpl;
   /**
    * Each field from here through routerProvider holds one memoized wrapper around a
    * ServiceProvider, except executorProvider and sensorProvider, which reuse mapperProvider's
    * wrapper. The raw Provider type means every get() returns Object and the reader must cast it;
    * a wrong cast fails only at run time with ClassCastException.
    */
   public final Provider retrofitProvider;
   public final Provider okHttpProvider;
   public final Provider cacheProvider;
   public final Provider dispatcherProvider;
   public final Provider storeProvider;
   public final Provider authProvider;
   public final Provider sessionProvider;
   public final Provider tokenProvider;
   public final Provider profileProvider;
   public final Provider analyticsProvider;
   public final Provider loggerProvider;
   public final Provider interceptorsProvider;
   public final Provider headersProvider;
   public final Provider repositoryProvider;
   public final Provider clientProvider;
   public final Provider configProvider;
   public final Provider networkProvider;
   public final Provider settingsProvider;
   public final Provider userProvider;
   public final Provider messageProvider;
   public final Provider notificationProvider;
   public final Provider pushProvider;
   public final Provider wrapperProvider;
   /**
    * The unwrapped id-18 ServiceProvider. Reads meant to share the memoized instance go through
    * mapperProvider or its aliases, since only those pass through the DoubleCheck.
    */
   public final ServiceProvider singletonSwitch;
   public final Provider mapperProvider;
   public final Provider databaseProvider;
   public final Provider serializerProvider;
   public final Provider executorProvider;
   public final Provider resourceProvider;
   public final Provider preferencesProvider;
   public final Provider validatorProvider;
   public final Provider factoryProvider;
   public final Provider crashReporterProvider;
   public final Provider streamProvider;
   public final Provider schedulerProvider;
   public final Provider formatterProvider;
   public final Provider geoProvider;
   public final Provider uploadProvider;
   public final Provider downloadProvider;
   public final Provider sharingProvider;
   public final Provider eventBusProvider;
   public final Provider localConfigProvider;
   public final Provider bannerProvider;
   public final Provider billingProvider;
   public final Provider cameraProvider;
   public final Provider mediaProvider;
   public final Provider locationProvider;
   public final Provider searchProvider;
   public final Provider wifiProvider;
   public final Provider adsProvider;
   public final Provider shareProvider;
   public final Provider sensorProvider;
   public final Provider vibrationProvider;
   public final Provider audioProvider;
   public final Provider videoProvider;
   public final Provider textProvider;
   public final Provider imageProvider;
   public final Provider fileProvider;
   public final Provider cryptoProvider;
   public final Provider hashProvider;
   public final Provider clockProvider;
   public final Provider timerProvider;
   public final Provider reminderProvider;
   public final Provider appCacheProvider;
   public final Provider pagerProvider;
   public final Provider launcherProvider;
   public final Provider routerProvider;
   // The names the view-model switch reads; each is one of the providers above (see the
   // constructor), so a binding has one instance whichever name reads it. Where the switch
   // passes the value straight to a constructor, the field is typed with that parameter's type.
   public final Provider activityApiProvider;
   /**
    * Same wrapper as authProvider, whose value providePhotoLimitConfig casts to
    * RemoteConfigFetcher and providePlanInitializer casts to SuspendCallback.
    */
   public final Provider<RemoteConfigFetcher> configStoreProvider;
   public final Provider<ConsentProvider> consentProvider;
   public final Provider<GoToNavigationRepository> goToNavigationRepositoryProvider;
   /**
    * mapsNavigationProvider and navigationSessionProvider are both vibrationProvider, so the two
    * names yield one instance.
    */
   public final Provider mapsNavigationProvider;
   public final Provider navigationRepositoryProvider;
   public final Provider navigationSessionProvider;
   /**
    * Same wrapper as mapperProvider, so the StateHolderField read here is the id-18 instance that
    * other readers cast to SessionApi and SessionInteractor.
    */
   public final Provider<StateHolderField> navigationStateHolderProvider;
   public final Provider navigationStatusProvider;
   public final Provider norleRaRepositoryProvider;
   public final Provider onboardingRepositoryProvider;
   public final Provider searchRepositoryProvider;
   public final Provider tutorialConfigProvider;

   /**
    * DoubleCheck.provider and SingleCheck.provider only wrap; no ServiceProvider is asked for a
    * value here, so each binding is built on its first get(). DoubleCheck memoizes under a lock,
    * while SingleCheck memoizes without one and may build its value more than once if two threads
    * race on the first call. Ids 0 to 63 each appear exactly once, and id order does not follow
    * field order: retrofitProvider is id 3 and okHttpProvider id 2.
    */
   public AppComponentImpl(final ApplicationContextModule contextModule) {
      // Set before any ServiceProvider is created so each one receives a non-null component.
      this.appComponentImpl = this;
      this.contextModule = contextModule;
      this.retrofitProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 3));
      this.okHttpProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 2));
      this.cacheProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 4));
      this.dispatcherProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 5));
      this.storeProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 8));
      this.authProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 9));
      this.sessionProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 7));
      this.tokenProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 6));
      this.profileProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 11));
      this.analyticsProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 10));
      this.loggerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 1));
      this.interceptorsProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 12));
      this.headersProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 13));
      // SingleCheck wraps ids 0, 14, 15, 26, 35, 36 and 37; every other id goes through
      // DoubleCheck.
      this.repositoryProvider = SingleCheck.provider(new ServiceProvider(this.appComponentImpl, 0));
      this.clientProvider = SingleCheck.provider(new ServiceProvider(this.appComponentImpl, 14));
      this.configProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 17));
      this.networkProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 16));
      this.settingsProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 21));
      this.userProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 20));
      this.messageProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 22));
      this.notificationProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 23));
      this.pushProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 24));
      this.wrapperProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 19));
      // mapperProvider, executorProvider and sensorProvider all share one wrapper of this id-18 provider. They
      // all resolve the same binding, which executorProvider casts to TaskExecutor.
      this.singletonSwitch = new ServiceProvider(this.appComponentImpl, 18);
      // The one memoizing wrapper for id 18. The later aliases copy this reference instead of
      // wrapping singletonSwitch again, which would keep a separate memo per wrapper.
      this.mapperProvider = DoubleCheck.provider(this.singletonSwitch);
      this.databaseProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 25));
      this.serializerProvider = SingleCheck.provider(new ServiceProvider(this.appComponentImpl, 15));
      // Aliases only copy references, so each must follow the line that assigns its source field.
      this.executorProvider = this.mapperProvider;
      this.resourceProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 28));
      this.preferencesProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 27));
      this.validatorProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 30));
      this.factoryProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 29));
      this.crashReporterProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 32));
      this.streamProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 33));
      this.schedulerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 34));
      this.formatterProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 31));
      this.geoProvider = SingleCheck.provider(new ServiceProvider(this.appComponentImpl, 26));
      this.uploadProvider = SingleCheck.provider(new ServiceProvider(this.appComponentImpl, 35));
      this.downloadProvider = SingleCheck.provider(new ServiceProvider(this.appComponentImpl, 36));
      this.sharingProvider = SingleCheck.provider(new ServiceProvider(this.appComponentImpl, 37));
      this.eventBusProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 38));
      this.localConfigProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 39));
      this.bannerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 41));
      this.billingProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 40));
      this.cameraProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 42));
      this.mediaProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 44));
      this.locationProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 43));
      this.searchProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 46));
      this.wifiProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 47));
      this.adsProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 45));
      this.shareProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 48));
      // Third name for the id-18 wrapper.
      this.sensorProvider = this.mapperProvider;
      this.vibrationProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 50));
      this.audioProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 51));
      this.videoProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 49));
      this.textProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 52));
      this.imageProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 53));
      this.fileProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 57));
      this.cryptoProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 56));
      this.hashProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 55));
      this.clockProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 54));
      this.timerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 58));
      this.reminderProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 61));
      this.appCacheProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 60));
      this.pagerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 59));
      this.launcherProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 62));
      this.routerProvider = DoubleCheck.provider(new ServiceProvider(this.appComponentImpl, 63));
      // The names from here on only copy references, so each pair reads one memoized instance. For
      // example, activityApiProvider and networkProvider yield the same id-16 object, and
      // consentProvider is the id-58 timerProvider wrapper typed as ConsentProvider.
      this.activityApiProvider = this.networkProvider;
      this.configStoreProvider = this.authProvider;
      this.consentProvider = this.timerProvider;
      this.goToNavigationRepositoryProvider = this.adsProvider;
      this.mapsNavigationProvider = this.vibrationProvider;
      this.navigationRepositoryProvider = this.videoProvider;
      this.navigationSessionProvider = this.vibrationProvider;
      this.navigationStateHolderProvider = this.mapperProvider;
      this.navigationStatusProvider = this.executorProvider;
      // norleRaRepositoryProvider is analyticsProvider, which provideRouteSyncRepository casts to
      // RouteApiModule.
      this.norleRaRepositoryProvider = this.analyticsProvider;
      this.onboardingRepositoryProvider = this.pagerProvider;
      this.searchRepositoryProvider = this.clockProvider;
      this.tutorialConfigProvider = this.launcherProvider;
   }

   /**
    * Builds a fresh AdjustEventTracker on every call from the module's Context;
    * checkNotNullFromProvides throws NullPointerException if the module returns null.
    * createInterceptors calls it five times, so one dispatcher holds five separate
    * AdjustEventTracker objects.
    */
   public final AdjustEventTracker getGmsCommon() {
      ApplicationContextModule module = this.contextModule;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
      Preconditions.checkNotNullFromProvides(context);
      return new AdjustEventTracker(context);
   }

   public final TaggingPlanDispatcher createInterceptors() {
      // The first of thirteen feature sets, passed to TaggingPlanDispatcher in this same order.
      // Most sets follow one pattern: a class fed the shared AmplitudeTracker from
      // interceptorsProvider, one fed the shared AnalyticsClient from headersProvider, and one fed
      // its own new AppUtils. The SetBuilder argument is only the expected size.
      SetBuilder favoritesBuilder = SetBuilder.newSetBuilder(3);
      // interceptorsProvider is a DoubleCheck, so every get() in this method returns the one
      // AmplitudeTracker; likewise headersProvider yields one AnalyticsClient.
      AmplitudeTracker favoritesAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      favoritesBuilder.add(new FavoritesAnalytics(favoritesAmplitude));
      AnalyticsClient favoritesClient = (AnalyticsClient)this.headersProvider.get();
      favoritesBuilder.add(new FavoritesTracker(favoritesClient));
      AppUtils favoritesUtils = new AppUtils();
      favoritesBuilder.add(new FavoritesEventTracker(favoritesUtils));
      // build() returns an unmodifiable HashSet-backed set when it holds two or more items, so
      // iteration order need not match the order of the adds.
      Set favoritesSet = favoritesBuilder.build();
      SetBuilder settingsBuilder = SetBuilder.newSetBuilder(3);
      AmplitudeTracker settingsAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      settingsBuilder.add(new SettingsAnalytics(settingsAmplitude));
      AnalyticsClient settingsClient = (AnalyticsClient)this.headersProvider.get();
      settingsBuilder.add(new SettingsTracker(settingsClient));
      AppUtils settingsUtils = new AppUtils();
      settingsBuilder.add(new MenuEventTracker(settingsUtils));
      Set settingsSet = settingsBuilder.build();
      // The login, route-saved, route-tracking, route-download and creation sets expect four
      // members because each adds a listener built from getGmsCommon ahead of the usual three.
      SetBuilder loginBuilder = SetBuilder.newSetBuilder(4);
      AdjustEventTracker loginModule = this.getGmsCommon();
      loginBuilder.add(new LoginAnalyticsListener(loginModule));
      AmplitudeTracker loginAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      loginBuilder.add(new LoginAnalytics(loginAmplitude));
      AnalyticsClient loginClient = (AnalyticsClient)this.headersProvider.get();
      loginBuilder.add(new AccountTracker(loginClient));
      AppUtils loginUtils = new AppUtils();
      loginBuilder.add(new NameEventTracker(loginUtils));
      Set loginSet = loginBuilder.build();
      // Built by hand with an ArrayList instead of a SetBuilder; the branches below choose an
      // empty, singleton or copied-HashSet form by size.
      ArrayList pushPromptList = new ArrayList(2);
      AmplitudeTracker pushPromptAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      pushPromptList.add(new PushPromptAnalytics(pushPromptAmplitude));
      AppUtils pushPromptUtils = new AppUtils();
      pushPromptList.add(new PushPromptTracker(pushPromptUtils));
      Set pushPromptSet;
      // Worked case: two trackers were added, so size is 2, the empty test fails, 2 != 1 holds,
      // and the result is an unmodifiable HashSet copy; the other two branches are reached only if
      // the adds above change.
      if(pushPromptList.isEmpty()) {
         pushPromptSet = Collections.emptySet();
      } else if(pushPromptList.size() != 1) {
         pushPromptSet = Collections.unmodifiableSet(new HashSet(pushPromptList));
      } else {
         pushPromptSet = Collections.singleton(pushPromptList.get(0));
      }
      SetBuilder onboardingBuilder = SetBuilder.newSetBuilder(3);
      AmplitudeTracker onboardingAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      onboardingBuilder.add(new OnboardingAnalytics(onboardingAmplitude));
      AnalyticsClient onboardingClient = (AnalyticsClient)this.headersProvider.get();
      onboardingBuilder.add(new OnboardingTracker(onboardingClient));
      AppUtils onboardingUtils = new AppUtils();
      onboardingBuilder.add(new OnboardingEventTracker(onboardingUtils));
      Set onboardingSet = onboardingBuilder.build();
      SetBuilder homeBuilder = SetBuilder.newSetBuilder(3);
      AmplitudeTracker homeAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      homeBuilder.add(new HomeAndFilterAnalytics(homeAmplitude));
      AnalyticsClient homeClient = (AnalyticsClient)this.headersProvider.get();
      homeBuilder.add(new HomeLocationTracker(homeClient));
      AppUtils homeUtils = new AppUtils();
      homeBuilder.add(new HomeEventTracker(homeUtils));
      Set homeSet = homeBuilder.build();
      SetBuilder routeSavedBuilder = SetBuilder.newSetBuilder(4);
      AdjustEventTracker routeSavedModule = this.getGmsCommon();
      routeSavedBuilder.add(new RouteSavedAnalyticsListener(routeSavedModule));
      AmplitudeTracker routeSavedAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      routeSavedBuilder.add(new RouteAnalytics(routeSavedAmplitude));
      AnalyticsClient routeSavedClient = (AnalyticsClient)this.headersProvider.get();
      routeSavedBuilder.add(new RouteTracker(routeSavedClient));
      AppUtils routeSavedUtils = new AppUtils();
      routeSavedBuilder.add(new RouteScreenTracker(routeSavedUtils));
      Set routeSavedSet = routeSavedBuilder.build();
      // The launch set keeps four slots but fills two with NoOpRecordingListener and NoOpTracker,
      // built with no arguments, where other sets use a getGmsCommon listener and an
      // AnalyticsClient tracker; its AppUtils member is ExternalGpsEventTracker.
      SetBuilder launchBuilder = SetBuilder.newSetBuilder(4);
      launchBuilder.add(new NoOpRecordingListener());
      AmplitudeTracker launchAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      launchBuilder.add(new LaunchScreenAnalytics(launchAmplitude));
      launchBuilder.add(new NoOpTracker());
      AppUtils launchUtils = new AppUtils();
      launchBuilder.add(new ExternalGpsEventTracker(launchUtils));
      Set launchSet = launchBuilder.build();
      SetBuilder activityBuilder = SetBuilder.newSetBuilder(4);
      AdjustEventTracker activityModule = this.getGmsCommon();
      activityBuilder.add(new RouteTrackingAnalyticsListener(activityModule));
      AmplitudeTracker activityAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      // ActivityAnalytics, and later CreationAnalytics, also take the application Context, fetched
      // and null-checked again at each site.
      Context activityContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
      Preconditions.checkNotNullFromProvides(activityContext);
      activityBuilder.add(new ActivityAnalytics(activityAmplitude, activityContext));
      AnalyticsClient activityClient = (AnalyticsClient)this.headersProvider.get();
      activityBuilder.add(new ActivityTracker(activityClient));
      AppUtils activityUtils = new AppUtils();
      activityBuilder.add(new RouteEventTracker(activityUtils));
      Set activitySet = activityBuilder.build();
      SetBuilder reviewBuilder = SetBuilder.newSetBuilder(3);
      AmplitudeTracker reviewAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      reviewBuilder.add(new ReviewAnalytics(reviewAmplitude));
      AnalyticsClient reviewClient = (AnalyticsClient)this.headersProvider.get();
      reviewBuilder.add(new ReviewTracker(reviewClient));
      AppUtils reviewUtils = new AppUtils();
      // Fully qualified because the ReviewTracker two lines up is the imported tracking2 class;
      // the two classes share a simple name, and the same holds for the two RouteDownloadTracker
      // classes below.
      reviewBuilder.add(new analytics3.ReviewTracker(reviewUtils));
      Set reviewSet = reviewBuilder.build();
      SetBuilder downloadBuilder = SetBuilder.newSetBuilder(4);
      AdjustEventTracker downloadModule = this.getGmsCommon();
      downloadBuilder.add(new RouteDownloadAnalyticsListener(downloadModule));
      AmplitudeTracker downloadAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      downloadBuilder.add(new RouteDownloadAnalytics(downloadAmplitude));
      AnalyticsClient downloadClient = (AnalyticsClient)this.headersProvider.get();
      downloadBuilder.add(new RouteDownloadTracker(downloadClient));
      AppUtils downloadUtils = new AppUtils();
      downloadBuilder.add(new analytics3.RouteDownloadTracker(downloadUtils));
      Set downloadSet = downloadBuilder.build();
      SetBuilder creationBuilder = SetBuilder.newSetBuilder(4);
      AdjustEventTracker creationModule = this.getGmsCommon();
      creationBuilder.add(new CreationRecordingAnalyticsListener(creationModule));
      AmplitudeTracker creationAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      Context creationContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
      Preconditions.checkNotNullFromProvides(creationContext);
      creationBuilder.add(new CreationAnalytics(creationAmplitude, creationContext));
      AnalyticsClient creationClient = (AnalyticsClient)this.headersProvider.get();
      creationBuilder.add(new CreationTracker(creationClient));
      AppUtils creationUtils = new AppUtils();
      creationBuilder.add(new RecordingEventTracker(creationUtils));
      Set creationSet = creationBuilder.build();
      // Search has a single member, so Collections.singleton gives an immutable one-element set
      // without a builder.
      AmplitudeTracker searchAmplitude = (AmplitudeTracker)this.interceptorsProvider.get();
      Set searchSet = Collections.singleton(new SearchAnalytics(searchAmplitude));
      // The thirteen arguments are raw Set values, so the compiler can't catch two swapped ones;
      // their order must match the TaggingPlanDispatcher constructor. Each call builds a new
      // dispatcher with new tracker objects, while the AmplitudeTracker and AnalyticsClient inside
      // them are shared.
      TaggingPlanDispatcher dispatcher = new TaggingPlanDispatcher(favoritesSet, settingsSet, loginSet, pushPromptSet, onboardingSet, homeSet, routeSavedSet, launchSet, activitySet, reviewSet, downloadSet, creationSet, searchSet);
      return dispatcher;
   }

   /**
    * Each static entry point delegates to the private instance method of the same name; none
    * caches, so every call returns a newly built object.
    */
   public static PhotoLimitConfig providePhotoLimitConfig(final AppComponentImpl component) {
      PhotoLimitConfig config = component.providePhotoLimitConfig();
      return config;
   }

   public static SolriZoRepository provideSyncManager(final AppComponentImpl component) {
      SolriZoRepository manager = component.provideSyncManager();
      return manager;
   }

   public static PlanInitializer providePlanInitializer(final AppComponentImpl component) {
      PlanInitializer initializer = component.providePlanInitializer();
      return initializer;
   }

   /**
    * Each call also builds a new TaggingPlanDispatcher through createInterceptors.
    */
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

   /**
    * Like provideProfileRepository, each call builds its own dispatcher through
    * createInterceptors.
    */
   public static TrackingController provideTrackingController(final AppComponentImpl component) {
      TrackingController controller = component.provideTrackingController();
      return controller;
   }

   /**
    * The names the view-model switch calls, each forwarding to the factory that builds that type.
    */
   public static SolriZoRepository provideCreationController(final AppComponentImpl component) {
      return provideSyncManager(component);
   }

   public static TrackingController provideWorker(final AppComponentImpl component) {
      return provideTrackingController(component);
   }

   public static RouteSyncRepository provideUiController(final AppComponentImpl component) {
      return provideRouteSyncRepository(component);
   }

   /**
    * provideAccountFactory and provideHomeConfig both return ProfileRepository, but as separate
    * objects, each with its own dispatcher.
    */
   public static ProfileRepository provideAccountFactory(final AppComponentImpl component) {
      return provideProfileRepository(component);
   }

   public static ProfileRepository provideHomeConfig(final AppComponentImpl component) {
      return provideProfileRepository(component);
   }

   public static PlanInitializer provideLaunchConfig(final AppComponentImpl component) {
      return providePlanInitializer(component);
   }

   /**
    * The download store DownloadWorker reads through its entry point: the binding of
    * databaseProvider.
    */
   @Override
   public final DownloadRepositoryImpl downloadRepository() {
      // databaseProvider is a DoubleCheck, so the worker gets the same DownloadRepositoryImpl that
      // provideRouteSyncRepository passes to each RouteSyncRepository.
      return (DownloadRepositoryImpl)this.databaseProvider.get();
   }

   /**
    * Combines the route API from analyticsProvider, the shared download store and the
    * NetworkMonitor from crashReporterProvider, which is the same monitor
    * provideTrackingController uses.
    */
   private RouteSyncRepository provideRouteSyncRepository() {
      RouteApiModule routeApi = (RouteApiModule)this.analyticsProvider.get();
      DownloadRepositoryImpl downloads = (DownloadRepositoryImpl)this.databaseProvider.get();
      NetworkMonitor networkMonitor = (NetworkMonitor)this.crashReporterProvider.get();
      RouteSyncRepository repository = new RouteSyncRepository(routeApi, downloads, networkMonitor);
      return repository;
   }

   private SolriZoRepository provideSyncManager() {
      // The module context is read each time this runs; the repository works on the IO
      // dispatcher.
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
      Preconditions.checkNotNullFromProvides(context);
      // preferencesProvider, eventBusProvider and executorProvider are read as CreationDataSource,
      // CompletionPhotoDao and SessionApi; a binding not of that type fails here with
      // ClassCastException.
      CreationDataSource preferences = (CreationDataSource)this.preferencesProvider.get();
      CompletionPhotoDao eventBus = (CompletionPhotoDao)this.eventBusProvider.get();
      // executorProvider is the id-18 wrapper; provideTrackingController casts the same instance
      // to SessionInteractor, so that object must be of both types.
      SessionApi executor = (SessionApi)this.executorProvider.get();
      CoroutineDispatcher scope = CoroutineScopes.io;
      // Throws NullPointerException if CoroutineScopes.io is null when this runs.
      Preconditions.checkNotNullFromProvides(scope);
      SolriZoRepository manager = new SolriZoRepository(context, preferences, eventBus, executor, scope);
      return manager;
   }

   /**
    * Pairs the LocalConfig from localConfigProvider with the authProvider binding read as
    * RemoteConfigFetcher; each call builds a new PhotoLimitConfig over the same two shared
    * objects.
    */
   private PhotoLimitConfig providePhotoLimitConfig() {
      LocalConfig localConfig = (LocalConfig)this.localConfigProvider.get();
      RemoteConfigFetcher remoteConfig = (RemoteConfigFetcher)this.authProvider.get();
      PhotoLimitConfig config = new PhotoLimitConfig(localConfig, remoteConfig);
      return config;
   }

   private PlanInitializer providePlanInitializer() {
      // Collects five startup tasks into one set for PlanInitializer. Because a built set of this
      // size is HashSet-backed, it carries no ordering among the tasks.
      SetBuilder builder = SetBuilder.newSetBuilder(5);
      ApplicationContextModule module = this.contextModule;
      Context context = ApplicationContextModule_ProvideContextFactory.provideContext(module);
      // Contexts.getApplication derives the Application from the module Context; the null check
      // turns a missing one into a NullPointerException before AdjustInitializer receives it.
      Application application = Contexts.getApplication(context);
      Preconditions.checkNotNullFromProvides(application);
      AdjustInitializer adjustInitializer = new AdjustInitializer(application);
      builder.add(adjustInitializer);
      AmplitudeTracker tracker = (AmplitudeTracker)this.interceptorsProvider.get();
      AmplitudeInitializer amplitudeInitializer = new AmplitudeInitializer(tracker);
      builder.add(amplitudeInitializer);
      // The authProvider binding is the same object providePhotoLimitConfig reads as
      // RemoteConfigFetcher; here it must also be a SuspendCallback or the cast on the next line
      // throws.
      Object remoteConfig = this.authProvider.get();
      builder.add((SuspendCallback)remoteConfig);
      // appCacheProvider, id 60, is likewise cast to SuspendCallback.
      Object appCache = this.appCacheProvider.get();
      builder.add((SuspendCallback)appCache);
      AppLaunchTracker launchTracker = new AppLaunchTracker();
      builder.add(launchTracker);
      Set initializers = builder.build();
      // PlanInitializer receives the set as is; this method runs none of the initializers.
      PlanInitializer initializer = new PlanInitializer(initializers);
      return initializer;
   }

   /**
    * Reads the ProfileApiHolder from locationProvider and the LoginService from streamProvider,
    * then builds a fresh analytics dispatcher just for this repository.
    */
   private ProfileRepository provideProfileRepository() {
      ProfileApiHolder apiHolder = (ProfileApiHolder)this.locationProvider.get();
      LoginService loginService = (LoginService)this.streamProvider.get();
      TaggingPlanDispatcher dispatcher = this.createInterceptors();
      ProfileRepository repository = new ProfileRepository(apiHolder, loginService, dispatcher);
      return repository;
   }

   /**
    * Reads no provider, so it builds nothing else in the graph; each reporter gets its own
    * AppUtils and sits alone in an immutable singleton set.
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

   /**
    * Builds a new TrackingController from the billingProvider binding read as TrackerInteractor,
    * the id-18 object read as SessionInteractor, a fresh dispatcher and the shared NetworkMonitor.
    */
   private TrackingController provideTrackingController() {
      TrackerInteractor billing = (TrackerInteractor)this.billingProvider.get();
      SessionInteractor executor = (SessionInteractor)this.executorProvider.get();
      TaggingPlanDispatcher dispatcher = this.createInterceptors();
      NetworkMonitor networkMonitor = (NetworkMonitor)this.crashReporterProvider.get();
      TrackingController controller = new TrackingController(billing, executor, dispatcher, networkMonitor);
      return controller;
   }

   /** Hilt's activity-retained manager asks for this: each build gives a new ComponentImpl. */
   @Override
   public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new anonymous builder that holds no fields of its own.
      return new dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder() {
         @Override
         public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder savedStateHandleHolder(
                 dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
            // Returns the same builder so calls can chain; build() below reads only the enclosing
            // component.
            return this;
         }

         @Override
         public dagger.hilt.android.components.ActivityRetainedComponent build() {
            // AppComponentImpl.this names the enclosing component; a bare this here would be the
            // anonymous builder.
            return new ComponentImpl(AppComponentImpl.this);
         }
      };
   }

   /** Hilt's service manager asks for this: each build gives a new ServiceComponentImpl. */
   @Override
   public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
      return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
         @Override
         public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
            // Likewise returns this builder; build() uses only the enclosing component.
            return this;
         }

         @Override
         public dagger.hilt.android.components.ServiceComponent build() {
            // AppComponentImpl.this is needed for the same reason as in the retained builder
            // above.
            return new ServiceComponentImpl(AppComponentImpl.this);
         }
      };
   }
}

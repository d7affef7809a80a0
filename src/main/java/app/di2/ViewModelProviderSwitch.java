/*
 * Builds, on each get(), the object selected by a fixed index. Cases 0 to 37 each construct one
 * view model, except case 10, which builds a RouteFetcher. Dependencies come from two places: the
 * application component (its provide methods, provider fields and createInterceptors) and the
 * owning ViewModelComponent (savedStateHandle, repositoryProvider and createContextHelper).
 * Nothing is cached here, so two get() calls on one switch yield two distinct view models, each
 * with its own helpers. Sharing happens only where a passed-in provider returns the same object,
 * as the DoubleCheck-wrapped repositoryProvider does.
 */
package app.di2;

import com.torrodex.maps.navigation.NavigationViewModel;
import com.torrodex.outdoor.base.ui.HomeViewModel;
import com.torrodex.outdoor.core.ui.browsertab.BrowserTabViewModel;
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel;
import com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel;
import com.torrodex.outdoor.create.ui.home.CreationsViewModel;
import com.torrodex.outdoor.create.ui.home.component.ModerationInProgressAlertDialogViewModel;
import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel;
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel;
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel;
import com.torrodex.outdoor.explore.ui.ExploreViewModel;
import com.torrodex.outdoor.favorites.ui.FavoritesViewModel;
import com.torrodex.outdoor.favorites.ui.delete.DeleteDownloadViewModel;
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel;
import com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel;
import com.torrodex.outdoor.login.ui.login.LoginViewModel;
import com.torrodex.outdoor.login.ui.logout.LogoutViewModel;
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel;
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel;
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel;
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel;
import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel;
import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel;
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel;
import com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel;
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel;
import com.torrodex.outdoor.profile.ui.newsletter.NewsletterBottomSheetViewModel;
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel;
import com.torrodex.outdoor.profile.ui.remove.ActivityRemoveAlertViewModel;
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel;
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel;
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel;
import com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel;
import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel;
import com.torrodex.outdoor.search.ui.SearchViewModel;

import app.dispatch2.DispatchDelegate;

import kotlinx.coroutines.Dispatchers;

import app.anr2.ZoneIdConverter;
import app.anr2.LruCache2;

import app.dispatch4.MultiRoleHandler;
import app.dispatch3.TaggedDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;
import app.config2.PhotoLimitConfig;
import app.config2.ConfigProviderAdapter;
import app.config2.VariantProviderAdapter;
import app.config2.RemoteConfigHolder;
import app.config2.AbTestClientAdapter;
import app.config2.LocalConfig;
import app.completion.sync.CompletionSubmitter;
import app.completion.sync.SolriZoScheduler;
import core.config.SyncContext;
import app.session.AnrLogHandler;
import app.instabug.data.RouteDataHandler;
import app.navigation.flow.RouteFetcher;
import app.navigation.NavigationStarter;
import app.navigation8.NavigationManager;
import app.navigation8.ActivitySyncScheduler;
import app.navigation.RepositoryBundle;
import app.location6.GoToNavigationHandler;
import app.login2.SessionBootstrap;
import app.login2.LoginServiceHolder;
import app.login2.LogoutUseCase;
import exploredata.RouteFilters;
import app.catalog.ProductsHolder;
import app.catalog.OffersHolder;
import app.usecase.UseCaseWrapper;
import app.flow.NewsletterOptInChecker;
import app.reviews.ReviewsFetcher;
import app.trace.TraceStore;
import app.abtest.AbTestClient;
import app.coroutine.state.SplashInteractor;
import steps.UserStepsManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Raw Provider, so one class can serve every view model type; the result is cast by its callers or
 * stored in the typed map.
 */
public final class ViewModelProviderSwitch implements Provider {

    public final AppComponentImpl appComponent;
    /**
     * Holds the same application component as appComponent, because ViewModelComponent passes its
     * own appComponent to each switch. The cases below use both paths interchangeably.
     */
    public final ViewModelComponent viewModelComponent;
    /**
     * Set once in the constructor; it alone decides which case get() runs, and an unknown value
     * fails only at get().
     */
    public final int index;

    public ViewModelProviderSwitch(
            AppComponentImpl appComponent, ViewModelComponent viewModelComponent, int index) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = index;
    }

    /**
     * The component's providers are raw, so each value is read back as the type of the parameter
     * it is passed to.
     */
    @SuppressWarnings("unchecked")
    private static <T> T provided(Provider provider) {
        // The cast is unchecked because of erasure. The real type check happens at each call site
        // where T is inferred, so a provider yielding the wrong type throws ClassCastException
        // there rather than here.
        return (T) provider.get();
    }

    @Override
    public final Object get() {
        // Each case evaluates its helpers in argument order. If a provide method or provider
        // throws, the view model is not created and get() passes the exception on.
        switch (index) {
            case 0:
                {
                    // Case 1 uses the same interceptors call but no handle.
                    return new ActivityBottomSheetViewModel(
                            appComponent.createInterceptors(), viewModelComponent.savedStateHandle);
                }
            case 1:
                {
                    return new ActivityRemoveAlertViewModel(appComponent.createInterceptors());
                }
            case 2:
                {
                    // Needs only the handle, so building it reads nothing from the application
                    // component.
                    return new BrowserTabViewModel(viewModelComponent.savedStateHandle);
                }
            // The same provideSyncManager and providePhotoLimitConfig pairing appears again in
            // case 4's TaggedDispatcher.
            case 3:
                {
                    // The creation controller is requested separately for each helper. Whether the
                    // helpers end up sharing one controller depends on provideSyncManager,
                    // not on this code.
                    return new CompletionSportBottomSheetViewModel(
                            new MultiRoleHandler(
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent)),
                            new TaggedDispatcher(
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent),
                                    AppComponentImpl.providePhotoLimitConfig(
                                            viewModelComponent.appComponent)),
                            viewModelComponent.savedStateHandle);
                }
            case 4:
                {
                    // provideSyncManager is called four times for one CompletionViewModel, once
                    // per helper, and providePhotoLimitConfig twice, once through each path to the
                    // same component. The fully qualified app.diagnostics4.TaggedDispatcher is a
                    // different class from the imported TaggedDispatcher, which takes the photo
                    // limit config as a second argument.
                    return new CompletionViewModel(
                            new MultiRoleHandler(
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent)),
                            new app.diagnostics4.TaggedDispatcher(
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent)),
                            new TaggedDispatcher(
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent),
                                    AppComponentImpl.providePhotoLimitConfig(
                                            viewModelComponent.appComponent)),
                            new LruCache2(14),
                            new com.instabug.survey.e_2(),
                            new CompletionSubmitter(
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent),
                                    AppComponentImpl.provideTrackingController(
                                            viewModelComponent.appComponent),
                                    viewModelComponent.appComponent.createInterceptors()),
                            AppComponentImpl.providePhotoLimitConfig(appComponent),
                            viewModelComponent.savedStateHandle);
                }
            case 5:
                {
                    // Each get() builds a new SyncContext, pairing the formatter provider's value
                    // with the creation controller, plus a new AnrLogHandler over the wrapper
                    // provider's value.
                    return new CreationsViewModel(
                            appComponent.createInterceptors(),
                            AppComponentImpl.providePhotoLimitConfig(appComponent),
                            new SyncContext(
                                    provided(viewModelComponent.appComponent.formatterProvider),
                                    AppComponentImpl.provideCreationController(
                                            viewModelComponent.appComponent)),
                            new AnrLogHandler(
                                    viewModelComponent.appComponent.wrapperProvider.get()));
                }
            case 6:
                {
                    // Takes no dependencies, yet each get() still yields a new instance; case 34
                    // is the same.
                    return new DecathlonAccountViewModel();
                }
            case 7:
                {
                    // The camera provider's value is handed to AnrLogHandler here, while case 11
                    // casts values from the same provider to RouteDownloadRepository.
                    return new DeleteDownloadViewModel(
                            viewModelComponent.savedStateHandle,
                            new AnrLogHandler(
                                    viewModelComponent.appComponent.cameraProvider.get()));
                }
            case 8:
                {
                    // RouteDataHandler pairs the route sync repository with the database
                    // provider's value; case 30 builds the same pairing.
                    return new DownloadBottomSheetViewModel(
                            new RouteDataHandler(
                                    AppComponentImpl.provideRouteSyncRepository(
                                            viewModelComponent.appComponent),
                                    provided(viewModelComponent.appComponent.databaseProvider)),
                            appComponent.createInterceptors());
                }
            case 9:
                {
                    // The three createContextHelper calls give UserStepsManager, OffersHolder and
                    // ProductsHolder separate SettingsRepository objects. repositoryProvider is
                    // memoized, so every ExploreViewModel from one ViewModelComponent receives the
                    // same RouteFetcher. The cast is needed because that field is a raw Provider
                    // returning Object.
                    return new ExploreViewModel(
                            appComponent.createInterceptors(),
                            new UserStepsManager(viewModelComponent.createContextHelper()),
                            new MultiRoleHandler(
                                    (RouteFetcher) viewModelComponent.repositoryProvider.get()),
                            new RouteFilters(),
                            new OffersHolder(viewModelComponent.createContextHelper()),
                            new ProductsHolder(viewModelComponent.createContextHelper()));
                }
            case 10:
                {
                    // Reached only through the DoubleCheck wrapper in ViewModelComponent, so this
                    // runs at most once per component, and no map entry leads here.
                    // Dispatchers.getIO() is the Java accessor for Kotlin's Dispatchers.IO.
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // the provided dispatcher must not be null
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    // Same three-argument shape as the ReviewsFetcher in case 28, which by
                    // contrast is rebuilt for every view model.
                    return new RouteFetcher(
                            provided(appComponent.analyticsProvider),
                            provided(appComponent.crashReporterProvider),
                            dispatcher);
                }
            case 11:
                {
                    // cameraProvider.get() is called twice, once per helper, so whether
                    // DispatchDelegate and TaggedDispatcher share an object depends on that
                    // provider. PhotoLimitConfig is constructed directly from the local config
                    // here rather than through providePhotoLimitConfig as in cases 4, 5 and 18.
                    return new FavoritesViewModel(
                            appComponent.createInterceptors(),
                            new DispatchDelegate(
                                    (app.flow.emit.RouteDownloadRepository) viewModelComponent.appComponent.cameraProvider.get()),
                            new app.diagnostics4.TaggedDispatcher(
                                    (app.flow.emit.RouteDownloadRepository) viewModelComponent.appComponent.cameraProvider.get()),
                            new PhotoLimitConfig((LocalConfig) appComponent.localConfigProvider.get()));
                }
            case 12:
                {
                    // provideProfileRepository backs the UseCaseWrapper; case 16 calls the same
                    // method twice.
                    return new FirstnameViewModel(
                            new UseCaseWrapper(
                                    AppComponentImpl.provideProfileRepository(
                                            viewModelComponent.appComponent)),
                            appComponent.createInterceptors());
                }
            case 13:
                {
                    // goToNavigationRepositoryProvider is read only by this case.
                    return new GoToNavigationViewModel(
                            new MultiRoleHandler(null),
                            new ZoneIdConverter(16),
                            new GoToNavigationHandler(
                                    provided(viewModelComponent.appComponent.goToNavigationRepositoryProvider)),
                            provided(appComponent.databaseProvider),
                            appComponent.createInterceptors(),
                            viewModelComponent.savedStateHandle);
                }
            case 14:
                {
                    // createContextHelper is called twice, so NewsletterOptInChecker and the
                    // MultiRoleHandler hold separate SettingsRepository objects. The local config
                    // value is cast explicitly because its provider is raw.
                    return new HomeViewModel(
                            new NewsletterOptInChecker(
                                    viewModelComponent.createContextHelper(),
                                    provided(viewModelComponent.appComponent.shareProvider),
                                    provided(viewModelComponent.appComponent.streamProvider),
                                    new ConfigProviderAdapter(
                                            (LocalConfig) viewModelComponent.appComponent.localConfigProvider.get())),
                            new MultiRoleHandler(viewModelComponent.createContextHelper()),
                            provided(appComponent.navigationStatusProvider),
                            AppComponentImpl.provideReporterRegistry(appComponent));
                }
            case 15:
                {
                    return new LoginBottomSheetViewModel(
                            viewModelComponent.savedStateHandle, appComponent.createInterceptors());
                }
            case 16:
                {
                    // provideProfileRepository is called twice and createContextHelper once.
                    // LoginServiceHolder gets 0 as its second argument, as in case 17, while cases
                    // 29 and 30 pass 1.
                    return new LoginViewModel(
                            new SessionBootstrap(
                                    AppComponentImpl.provideProfileRepository(
                                            viewModelComponent.appComponent),
                                    viewModelComponent.createContextHelper()),
                            new MultiRoleHandler(
                                    AppComponentImpl.provideProfileRepository(
                                            viewModelComponent.appComponent)),
                            new LoginServiceHolder(
                                    provided(viewModelComponent.appComponent.streamProvider), 0));
                }
            case 17:
                {
                    // streamProvider is read twice, once for LogoutUseCase and once for
                    // LoginServiceHolder. The interceptors come from
                    // viewModelComponent.appComponent, which is the same component as
                    // appComponent.
                    return new LogoutViewModel(
                            new LogoutUseCase(
                                    provided(viewModelComponent.appComponent.streamProvider),
                                    viewModelComponent.appComponent.createInterceptors()),
                            new LoginServiceHolder(
                                    provided(viewModelComponent.appComponent.streamProvider), 0));
                }
            case 18:
                {
                    // Its only dependency is the photo limit config.
                    return new ModerationInProgressAlertDialogViewModel(
                            AppComponentImpl.providePhotoLimitConfig(appComponent));
                }
            case 19:
                {
                    return new NavigationEndBottomSheetViewModel(
                            new MultiRoleHandler(null), viewModelComponent.savedStateHandle);
                }
            case 20:
                {
                    // navigationRepositoryProvider is read five times, once through provided() and
                    // four times through a bare get(), so whether the helpers share one object
                    // depends on that provider. Two separate MultiRoleHandler objects are built
                    // over it.
                    return new NavigationScreenViewModel(
                            new NavigationStarter(
                                    provided(viewModelComponent.appComponent.navigationRepositoryProvider)),
                            new DispatchDelegate(2,
                                    viewModelComponent.appComponent.navigationRepositoryProvider.get()),
                            new UserStepsManager(
                                    viewModelComponent.appComponent.navigationRepositoryProvider.get()),
                            new MultiRoleHandler(
                                    (NavigationManager) viewModelComponent.appComponent.navigationRepositoryProvider.get()),
                            appComponent.createInterceptors(),
                            provided(appComponent.navigationStateHolderProvider),
                            provided(appComponent.databaseProvider),
                            new MultiRoleHandler(
                                    (NavigationManager) viewModelComponent.appComponent.navigationRepositoryProvider.get()));
                }
            case 21:
                {
                    // Shares navigationStateHolderProvider and databaseProvider with case 22, and
                    // adds the handle plus a RepositoryBundle that pairs an ActivitySyncScheduler
                    // over the application context with the navigation repository.
                    return new NavigationSharedViewModel(
                            viewModelComponent.savedStateHandle,
                            provided(appComponent.navigationStateHolderProvider),
                            new RepositoryBundle(
                                    new ActivitySyncScheduler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule)),
                                    provided(viewModelComponent.appComponent.navigationRepositoryProvider)),
                            provided(appComponent.databaseProvider),
                            appComponent.createInterceptors());
                }
            case 22:
                {
                    return new NavigationSummaryViewModel(
                            provided(appComponent.navigationStateHolderProvider),
                            provided(appComponent.databaseProvider),
                            appComponent.createInterceptors());
                }
            case 23:
                {
                    // The only case that reads mapsNavigationProvider.
                    return new NavigationViewModel(provided(appComponent.mapsNavigationProvider));
                }
            case 24:
                {
                    // The share provider's value backs the MultiRoleHandler, and a new
                    // SettingsRepository backs the diagnostics TaggedDispatcher.
                    return new NewsletterBottomSheetViewModel(
                            new MultiRoleHandler(
                                    viewModelComponent.appComponent.shareProvider.get()),
                            appComponent.createInterceptors(),
                            new app.diagnostics4.TaggedDispatcher(viewModelComponent.createContextHelper()));
                }
            case 25:
                {
                    // The fully qualified name selects NotificationManager from package
                    // notification, which is built over a new SettingsRepository.
                    return new NotificationRequestViewModel(
                            appComponent.createInterceptors(),
                            new notification.NotificationManager(viewModelComponent.createContextHelper()),
                            viewModelComponent.savedStateHandle);
                }
            case 26:
                {
                    // shareProvider.get() is called three times, once per helper, so sharing
                    // between the three depends on that provider.
                    return new ProfileViewModel(
                            new MultiRoleHandler(viewModelComponent.appComponent.shareProvider.get()),
                            new MultiRoleHandler(viewModelComponent.appComponent.shareProvider.get()),
                            new UserStepsManager(viewModelComponent.appComponent.shareProvider.get()),
                            provided(appComponent.crashReporterProvider),
                            provided(appComponent.streamProvider),
                            appComponent.createInterceptors());
                }
            case 27:
                {
                    // DispatchDelegate receives 27 together with a RouteReviewWorkScheduler here;
                    // case 20 passes it 2 with the navigation repository. The numbers are passed
                    // through as given.
                    return new NorleRaViewModel(
                            viewModelComponent.savedStateHandle,
                            new DispatchDelegate(
                                    27, new scheduling.RouteReviewWorkScheduler(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule))),
                            appComponent.createInterceptors());
                }
            case 28:
                {
                    // A new ReviewsFetcher is built for each RouteReviewsViewModel, unlike the
                    // single memoized RouteFetcher of case 10.
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // the provided dispatcher must not be null
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    return new RouteReviewsViewModel(
                            new MultiRoleHandler(
                                    new ReviewsFetcher(
                                            provided(viewModelComponent.appComponent.analyticsProvider),
                                            provided(viewModelComponent.appComponent.crashReporterProvider),
                                            dispatcher)),
                            appComponent.createInterceptors(),
                            viewModelComponent.savedStateHandle);
                }
            case 29:
                {
                    // databaseProvider is read three times and provideRouteSyncRepository twice,
                    // one call for each argument that needs it.
                    return new LorreRenSharedViewModel(
                            provided(appComponent.databaseProvider),
                            provided(appComponent.databaseProvider),
                            new LoginServiceHolder(
                                    provided(viewModelComponent.appComponent.streamProvider), 1),
                            appComponent.createInterceptors(),
                            viewModelComponent.savedStateHandle,
                            new AnrLogHandler(
                                    AppComponentImpl.provideRouteSyncRepository(
                                            viewModelComponent.appComponent)),
                            new session.RouteSession(
                                    AppComponentImpl.provideRouteSyncRepository(
                                            viewModelComponent.appComponent)),
                            provided(appComponent.databaseProvider));
                }
            case 30:
                {
                    // Shares the RouteDataHandler pairing with case 8 and the LoginServiceHolder
                    // value 1 with case 29, and adds a variant adapter over the local config.
                    return new LorreRenViewModel(
                            new app.diagnostics4.TaggedDispatcher(
                                    AppComponentImpl.provideRouteSyncRepository(
                                            viewModelComponent.appComponent)),
                            provided(appComponent.databaseProvider),
                            provided(appComponent.crashReporterProvider),
                            new LoginServiceHolder(
                                    provided(viewModelComponent.appComponent.streamProvider), 1),
                            new RouteDataHandler(
                                    AppComponentImpl.provideRouteSyncRepository(
                                            viewModelComponent.appComponent),
                                    provided(viewModelComponent.appComponent.databaseProvider)),
                            appComponent.createInterceptors(),
                            new VariantProviderAdapter((LocalConfig) appComponent.localConfigProvider.get()),
                            viewModelComponent.savedStateHandle);
                }
            case 31:
                {
                    // The only case that reads searchRepositoryProvider; its raw value is cast to
                    // PlaceSearcher.
                    return new SearchViewModel(
                            appComponent.createInterceptors(),
                            (app.continuations.PlaceSearcher) viewModelComponent.appComponent.searchRepositoryProvider.get(),
                            viewModelComponent.savedStateHandle);
                }
            case 32:
                {
                    // consentProvider is also read by case 33, while configStoreProvider is read
                    // only here.
                    return new SettingsViewModel(
                            provided(appComponent.streamProvider),
                            appComponent.createInterceptors(),
                            provided(appComponent.consentProvider),
                            new RemoteConfigHolder(provided(appComponent.configStoreProvider)));
                }
            case 33:
                {
                    // AnrLogHandler here takes a SettingsRepository, while cases 5, 7 and 29 give
                    // it values from other providers.
                    return new SplashViewModel(
                            provided(appComponent.consentProvider),
                            new AnrLogHandler(
                                    viewModelComponent.createContextHelper()),
                            new SplashInteractor(
                                    provided(viewModelComponent.appComponent.onboardingRepositoryProvider)),
                            AppComponentImpl.providePlanInitializer(appComponent));
                }
            case 34:
                {
                    return new ThanksBottomSheetViewModel();
                }
            case 35:
                {
                    // Pairs the tracking controller with the sync manager in a SolriZoScheduler,
                    // the same pairing case 36 builds for one of its helpers.
                    return new TrackingEndBottomSheetViewModel(
                            new SolriZoScheduler(
                                    AppComponentImpl.provideTrackingController(viewModelComponent.appComponent),
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent)),
                            viewModelComponent.savedStateHandle);
                }
            case 36:
                {
                    // provideTrackingController is called five times for a single TrackingViewModel, once per
                    // helper. Sharing between the helpers depends on what it returns.
                    return new TrackingViewModel(
                            new TraceStore(
                                    AppComponentImpl.provideTrackingController(viewModelComponent.appComponent),
                                    viewModelComponent.appComponent.createInterceptors()),
                            new androidx.activity.result.k_2(
                                    AppComponentImpl.provideTrackingController(viewModelComponent.appComponent)),
                            new app.provider.SessionWrapper(
                                    AppComponentImpl.provideTrackingController(viewModelComponent.appComponent)),
                            new SolriZoScheduler(
                                    AppComponentImpl.provideTrackingController(viewModelComponent.appComponent),
                                    AppComponentImpl.provideSyncManager(
                                            viewModelComponent.appComponent)),
                            new MultiRoleHandler(
                                    AppComponentImpl.provideTrackingController(viewModelComponent.appComponent)),
                            appComponent.createInterceptors(),
                            AppComponentImpl.providePhotoLimitConfig(appComponent),
                            viewModelComponent.savedStateHandle);
                }
            case 37:
                {
                    // The tutorial config value is wrapped in AbTestClientAdapter before
                    // AbTestClient pairs it with the stream provider's value.
                    AbTestClient contentLoader =
                            new AbTestClient(
                                    new AbTestClientAdapter(
                                            provided(viewModelComponent.appComponent.tutorialConfigProvider)),
                                    provided(viewModelComponent.appComponent.streamProvider));
                    Object interceptors = null;
                    // Same IO dispatcher lookup and null check as cases 10 and 28.
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    // the provided dispatcher must not be null
                    Preconditions.checkNotNullFromProvides(dispatcher);
                    return new TutorialViewModel(
                            contentLoader, appComponent.createInterceptors(), dispatcher);
                }
            default:
                // Any index with no case, such as 38 or -1, throws AssertionError carrying that
                // index; ViewModelComponent only builds switches with 0 to 37.
                throw new AssertionError(index);
        }
    }
}

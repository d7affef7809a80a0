/*
 * Builds the app's dependencies one at a time: a single Provider holds an integer id, and get()
 * switches on it to construct the matching object. Each branch reads what it needs from the owning
 * component: the application context from its context module, other objects from its provider
 * fields, and static coroutine dispatchers and scopes. Many branches cast another provider's
 * result, so a field's declared purpose is visible only through the cast type used here. Several
 * branches build Room databases, and others pull DAOs out of a database obtained from another
 * provider field. Ids 0 to 63 produce a value; any other id throws from get().
 */
package app.di2;

import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.media.AudioManager;

import app.activity.UserActivityApiHolder;

import retrofit2.Converter;

import app.analytics2.AmplitudeAnalytics;
import app.analytics2.AmplitudeTracker;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import app.auth2.AuthInterceptor;
import app.auth2.Interceptors;

import app.batch.AnalyticsClient;
import app.batch.BatchConsentHandler;

import app.cache.store.GpxExporter;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.config2.AbTestClient;
import app.config2.LocalConfig;
import app.config2.RemoteConfigFetcher;

import app.consent.ConsentFlowHandler;
import consent.DidomiConsentManager;

import privacy.ConsentProvider;

import app.context.ContextHolder;

import app.continuations.PlaceSearcher;

import app.network.RouteResultCallAdapterFactory;

import kotlinx.coroutines.CoroutineDispatcher;
import app.coroutines.MainScopeHolder;

import app.creation.CompletionPhotoDao;
import app.creation.CreationDataSource;

import creation2.SolriZoHolder;

import app.data.AppRepository;

import download2.DownloadRepository;

import app.dependency.ContextDependency;

import app.dispatch2.DispatchDelegate;
import app.dispatch4.MultiRoleHandler;

import download2.DownloadRepositoryImpl;

import app.fetch.AssetStreamOpener;
import app.fetch.BffServiceProvider;
import app.fetch.ErrorLoggingInterceptor;
import app.fetch.RemoteConfigScopes;
import app.singleton.RemoteConfigAccessKt;
import app.fetch.RetrofitProvider;
import app.fetch.UserAgentInterceptor;

import app.filestore.FileStoreAdapter;


import app.flow2.LoginController;
import app.flow2.PlanInitializer;

import app.flow6.UserRepository;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import analytics2.InstabugConsentHandler;

import kotlinx.serialization.json.Json;

import support.AppUtils;


import auth.LoginService;

import co.infinum.retromock.Retromock;
import retrofit2.Retrofit;

import app.navigation.session.NavigationSession;
import app.navigation.session.SessionSource;

import app.navigation8.NavigationManager;
import app.navigation8.ReadMessage;

import app.network3.NetworkMonitor;

import app.notification.NotificationHelper;

import app.prefs3.SettingsRepository;

import profile.api.ProfileApiHolder;

import app.profile.settings.CoroutineScopes;

import kotlin.jvm.functions.Function0;

import app.route.download.RouteDownloadRepository;
import app.route.download.RouteDownloadSource;

import app.route2.RouteDownloadDao;
import app.route2.LorreRenDao;
import app.route2.LorreRenDatabaseHelper;

import app.routes.api.RouteApiModule;

import app.util.unwrap.GeocodingApi;

import app.session.store.EventDao;
import app.session.store.SessionDao;
import app.session.store.SessionDao2;

import app.session4.SessionInteractor;
import app.session4.TrackerInteractor;

import app.session.SessionApi;
import domain.StateHolderField;

import api.UserStepsManager;

import reporting.ReporterRegistry;

import kotlin.jvm.internal.Intrinsics;

import com.jakewharton.retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory;

import app.sync.CreationSyncRepository;

import app.tagging.TaggingPlanDispatcher;

import app.text.TextComposables;

import app.tracker.migration.TrackerMigrations;

import dagger.internal.SetBuilder;

import dagger.internal.Preconditions;

import com.torrodex.outdoor.base.ui.HomeActivity;
import com.torrodex.outdoor.create.data.db.CreationDatabase;
import com.torrodex.outdoor.lib.route.download.impl.db.RouteDownloadDatabase;
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase;

import app.analytics.AdjustEventTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import location.LocationUpdates;

/** Creates the dependency selected by {@link #id} each time {@link #get()} is called. */
public final class ServiceProvider implements Provider {
    /**
     * The component every case reads from: its contextModule and its many provider fields. A
     * field's name does not tell what it supplies; the cast at each use does, and a provider that
     * returns another type fails there with a ClassCastException.
     */
    public final AppComponentImpl component;
    /**
     * Picks the switch case in get(). The constructor accepts any int, so an out-of-range id is
     * only detected when get() runs and reaches the default branch.
     */
    public final int id;

    public ServiceProvider(AppComponentImpl appComponentImpl, int i) {
        this.component = appComponentImpl;
        this.id = i;
    }

    @Override
    public final Object get() {
        AppComponentImpl appComponentImpl = this.component;
        int i = this.id;
        // Branches fall into repeated shapes: seven return an IndexedFactory (0, 14, 15, 26, 35,
        // 36, 37), three build Room databases (3, 21, 28), eight extract DAOs (2, 4, 5, 20, 22,
        // 23, 27, 38), and seven wrap the RetrofitProvider in a BffServiceProvider.
        switch (i) {
            case 0:
                // The IndexedFactory index is a separate numbering from this id: id 0 passes 0, id
                // 14 passes 1, id 15 passes 2, id 26 passes 3, and ids 35, 36 and 37 pass 4, 5 and
                // 6.
                return new IndexedFactory(this, 0);
            case 1:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                // Dagger's checkNotNullFromProvides throws a NullPointerException at this point if
                // the context module yields null, so the failure names the providing step instead
                // of surfacing later inside a constructor.
                Preconditions.checkNotNullFromProvides(context);
                // CoroutineScopes.main is a static field read on every call; the check right after
                // it makes an unset value fail here rather than inside the repository.
                CoroutineDispatcher mainCoroutineScopeSingleton = CoroutineScopes.main;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton);
                // Three of the repository's dependencies come through fields named for other
                // things (okHttpProvider, cacheProvider, dispatcherProvider); the casts fix them
                // as the route-download DAO, the database helper and the second DAO.
                RouteDownloadDao routeDownloadDaoSingleton = (RouteDownloadDao) appComponentImpl.okHttpProvider.get();
                LorreRenDatabaseHelper lorreRenDatabaseHelperSingleton = (LorreRenDatabaseHelper) appComponentImpl.cacheProvider.get();
                LorreRenDao lorreRenDaoSingleton = (LorreRenDao) appComponentImpl.dispatcherProvider.get();
                // A new DispatchDelegate is built on every call around the Function0 that
                // tokenProvider returns; only that Function0 can be shared between repositories.
                DispatchDelegate dispatchDelegate = new DispatchDelegate((Function0) appComponentImpl.tokenProvider.get());
                RouteApiModule routeApiModuleSingleton = (RouteApiModule) appComponentImpl.analyticsProvider.get();
                // The context is read a second time for the AdjustEventTracker argument, and that read gets its
                // own null check.
                Context fileStoreContext = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(fileStoreContext);
                // The constructor takes eight arguments in a fixed order; the last is a tracker
                // object built here from the second context read.
                return new RouteDownloadRepository(context, mainCoroutineScopeSingleton, routeDownloadDaoSingleton, lorreRenDatabaseHelperSingleton, lorreRenDaoSingleton, dispatchDelegate, routeApiModuleSingleton, new AdjustEventTracker(fileStoreContext));
            case 2:
                // The route-download database comes from retrofitProvider; cases 2, 4 and 5 all
                // read it and each returns one accessor from it.
                RouteDownloadDatabase routeDownloadDatabase = (RouteDownloadDatabase) appComponentImpl.retrofitProvider.get();
                // Kotlin's checkNotNullParameter throws a NullPointerException naming
                // "routeDownloadDatabase" if the provider returned null, before any accessor is
                // called on it.
                Intrinsics.checkNotNullParameter(routeDownloadDatabase, "routeDownloadDatabase");
                RouteDownloadDao routeDownloadDao = routeDownloadDatabase.routeDownloadDao();
                Preconditions.checkNotNullFromProvides(routeDownloadDao);
                return routeDownloadDao;
            case 3:
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context2);
                // Room opens a database file with this name in the app's database directory;
                // another builder using the same name would share the file.
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context2, RouteDownloadDatabase.class, "example-outdoor-navigation-download");
                // Room normally throws an IllegalStateException for queries on the main thread;
                // this builder turns that check off for this database.
                databaseBuilder.allowMainThreadQueries();
                // With no migration path between schema versions, Room drops and recreates every
                // table in this database, so stored downloads are lost instead of the open
                // failing.
                databaseBuilder.fallbackToDestructiveMigration();
                // Version 1 is listed explicitly, so upgrading from version 1 always takes the
                // destructive path even if a migration exists for it.
                databaseBuilder.fallbackToDestructiveMigrationFrom(1);
                // Every get() with id 3 builds a new database object; whether callers share one
                // depends on how the component wraps this provider.
                return (RouteDownloadDatabase) databaseBuilder.build();
            case 4:
                RouteDownloadDatabase routeDownloadDatabase2 = (RouteDownloadDatabase) appComponentImpl.retrofitProvider.get();
                Intrinsics.checkNotNullParameter(routeDownloadDatabase2, "routeDownloadDatabase");
                LorreRenDatabaseHelper lorreRenDatabaseHelper = routeDownloadDatabase2.lorreRenDatabaseHelper();
                Preconditions.checkNotNullFromProvides(lorreRenDatabaseHelper);
                return lorreRenDatabaseHelper;
            case 5:
                RouteDownloadDatabase routeDownloadDatabase3 = (RouteDownloadDatabase) appComponentImpl.retrofitProvider.get();
                Intrinsics.checkNotNullParameter(routeDownloadDatabase3, "routeDownloadDatabase");
                LorreRenDao lorreRenDao = routeDownloadDatabase3.lorreRenDao();
                Preconditions.checkNotNullFromProvides(lorreRenDao);
                return lorreRenDao;
            case 6:
                RetrofitProvider sessionApiProvider = (RetrofitProvider) appComponentImpl.sessionProvider.get();
                Intrinsics.checkNotNullParameter(sessionApiProvider, "apiProvider");
                // The second argument tells the seven BffServiceProvider variants apart: id 61
                // passes 0, 34 passes 1, 30 passes 2, 6 passes 3, 44 passes 4, 11 passes 5 and 17
                // passes 6.
                return new BffServiceProvider(sessionApiProvider, 3);
            case 7:
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context3);
                // The HttpClient comes from storeProvider, which is a separate provider from
                // fileProvider used in case 56.
                OkHttpClient httpClient = (OkHttpClient) appComponentImpl.storeProvider.get();
                CoroutineDispatcher mainCoroutineScopeSingleton2 = CoroutineScopes.main;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton2);
                // The RemoteConfigFetcher comes from authProvider, while case 9 constructs a bare
                // RemoteConfigFetcher; the two are distinct objects unless the component scopes
                // them.
                return new RetrofitProvider(context3, httpClient, mainCoroutineScopeSingleton2, (RemoteConfigFetcher) appComponentImpl.authProvider.get());
            case 8:
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context4);
                // Application interceptors in OkHttp run in list order on each request, so the
                // order of the adds below is the order requests pass through them.
                AppUtils noOpLoggerSingleton = new AppUtils();
                ErrorLoggingInterceptor errorLoggingInterceptor = new ErrorLoggingInterceptor(noOpLoggerSingleton);
                OkHttpClient.Builder addInterceptor = new OkHttpClient.Builder();
                AuthInterceptor oAuthHeaderInterceptorSingleton = Interceptors.authInterceptor;
                List mutableInterceptors = addInterceptor.interceptors();
                // The interceptor added first is the static instance shared through
                // Interceptors.authInterceptor, not a new one, so every client built here uses the
                // same object.
                mutableInterceptors.add(oAuthHeaderInterceptorSingleton);
                mutableInterceptors.add(new UserAgentInterceptor(context4));
                // The helper runs between the user-agent and error-logging adds; anything it
                // appends to the interceptor list therefore sits between those two.
                TextComposables.addAuthorizationHeaderExclusion(addInterceptor, context4);
                mutableInterceptors.add(errorLoggingInterceptor);
                // Only the read timeout is raised, to two minutes; connect and write timeouts stay
                // at OkHttp's defaults of ten seconds.
                addInterceptor.readTimeout(2L, TimeUnit.MINUTES);
                return addInterceptor.build();
            case 9:
                return new RemoteConfigFetcher();
            case 10:
                // The Function0 from profileProvider is handed to RouteApiModule as is; this
                // method never invokes it. Cases 16, 29 and 43 do the same with their own
                // factories.
                Function0 routeApiFactory = (Function0) appComponentImpl.profileProvider.get();
                return new RouteApiModule(routeApiFactory);
            case 11:
                RetrofitProvider sessionApiProvider2 = (RetrofitProvider) appComponentImpl.sessionProvider.get();
                Intrinsics.checkNotNullParameter(sessionApiProvider2, "apiProvider");
                return new BffServiceProvider(sessionApiProvider2, 5);
            case 12:
                // Contexts.getApplication derives the Application from the application context;
                // the following check rejects a null result.
                Application application = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
                Preconditions.checkNotNullFromProvides(application);
                return new AmplitudeTracker(application);
            case 13:
                return new AnalyticsClient();
            case 14:
                return new IndexedFactory(this, 1);
            case 15:
                return new IndexedFactory(this, 2);
            case 16:
                Function0 userActivityApiFactory = (Function0) appComponentImpl.configProvider.get();
                return new UserActivityApiHolder(userActivityApiFactory);
            case 17:
                RetrofitProvider sessionApiProvider3 = (RetrofitProvider) appComponentImpl.sessionProvider.get();
                Intrinsics.checkNotNullParameter(sessionApiProvider3, "apiProvider");
                return new BffServiceProvider(sessionApiProvider3, 6);
            case 18:
                // The GpxExporter comes from wrapperProvider; case 19 is where a GpxExporter is
                // constructed.
                GpxExporter storeSingleton = (GpxExporter) appComponentImpl.wrapperProvider.get();
                return new SessionInteractor(storeSingleton);
            case 19:
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context5);
                // The tracker store's dispatcher runs its blocking database writes, which Room refuses on the main thread.
                CoroutineDispatcher mainCoroutineScopeSingleton3 = CoroutineScopes.io;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton3);
                // Unlike most cases here, this one passes CoroutineScopes.io, held in a variable
                // named for main. The three DAOs come from userProvider, messageProvider and
                // notificationProvider, in the order EventDao, SessionDao2, SessionDao.
                return new GpxExporter(context5, mainCoroutineScopeSingleton3, (EventDao) appComponentImpl.userProvider.get(), (SessionDao2) appComponentImpl.messageProvider.get(), (SessionDao) appComponentImpl.notificationProvider.get(), (ContextHolder) appComponentImpl.pushProvider.get());
            case 20:
                TrackerDatabase trackerDatabase = (TrackerDatabase) appComponentImpl.settingsProvider.get();
                Intrinsics.checkNotNullParameter(trackerDatabase, "trackerDatabase");
                // Cases 20, 22 and 23 each read the tracker database from settingsProvider and
                // return one of its three DAOs.
                EventDao eventDao = trackerDatabase.eventDao();
                Preconditions.checkNotNullFromProvides(eventDao);
                return eventDao;
            case 21:
                Context context6 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context6);
                RoomDatabase.Builder databaseBuilder2 = Room.databaseBuilder(context6, TrackerDatabase.class, "example-outdoor-tracker");
                // This database has an explicit migration and no destructive fallback, so a schema
                // change without a matching migration makes Room throw on open instead of wiping
                // tracked data.
                databaseBuilder2.addMigrations(TrackerMigrations.MIGRATION);
                // Main-thread queries are not allowed on this database, so Room throws an
                // IllegalStateException for any query run on the main thread.
                return (TrackerDatabase) databaseBuilder2.build();
            case 22:
                TrackerDatabase trackerDatabase2 = (TrackerDatabase) appComponentImpl.settingsProvider.get();
                Intrinsics.checkNotNullParameter(trackerDatabase2, "trackerDatabase");
                SessionDao2 sessionDao2 = trackerDatabase2.sessionDao2();
                Preconditions.checkNotNullFromProvides(sessionDao2);
                return sessionDao2;
            case 23:
                TrackerDatabase trackerDatabase3 = (TrackerDatabase) appComponentImpl.settingsProvider.get();
                Intrinsics.checkNotNullParameter(trackerDatabase3, "trackerDatabase");
                SessionDao sessionDao = trackerDatabase3.sessionDao();
                Preconditions.checkNotNullFromProvides(sessionDao);
                return sessionDao;
            case 24:
                Context context7 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context7);
                return new ContextHolder(context7);
            case 25:
                CoroutineDispatcher mainCoroutineScopeSingleton4 = CoroutineScopes.main;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton4);
                RouteDownloadSource registryOwnerSingleton = (RouteDownloadSource) appComponentImpl.loggerProvider.get();
                // The RouteDownloadSource from loggerProvider is the same provider that case 49
                // casts to RouteDownloadRepository, so the object it supplies must satisfy both
                // casts.
                return new DownloadRepositoryImpl(mainCoroutineScopeSingleton4, registryOwnerSingleton);
            case 26:
                return new IndexedFactory(this, 3);
            case 27:
                CreationDatabase creationDatabase = (CreationDatabase) appComponentImpl.resourceProvider.get();
                Intrinsics.checkNotNullParameter(creationDatabase, "creationDatabase");
                // Cases 27 and 38 both take the creation database from resourceProvider; case 28
                // builds a database of that type.
                CreationDataSource creationDataSource = creationDatabase.creationDataSource();
                Preconditions.checkNotNullFromProvides(creationDataSource);
                return creationDataSource;
            case 28:
                Context context8 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context8);
                // The creation database uses the same builder options as the route-download
                // database in case 3: main-thread queries allowed and destructive fallback,
                // version 1 included.
                RoomDatabase.Builder databaseBuilder3 = Room.databaseBuilder(context8, CreationDatabase.class, "example-outdoor-creation");
                databaseBuilder3.allowMainThreadQueries();
                databaseBuilder3.fallbackToDestructiveMigration();
                databaseBuilder3.fallbackToDestructiveMigrationFrom(1);
                return (CreationDatabase) databaseBuilder3.build();
            case 29:
                Function0 completeDelegate = (Function0) appComponentImpl.validatorProvider.get();
                return new SolriZoHolder(completeDelegate);
            case 30:
                RetrofitProvider sessionApiProvider4 = (RetrofitProvider) appComponentImpl.sessionProvider.get();
                Intrinsics.checkNotNullParameter(sessionApiProvider4, "apiProvider");
                return new BffServiceProvider(sessionApiProvider4, 2);
            case 31:
                NetworkMonitor networkMonitor = (NetworkMonitor) appComponentImpl.crashReporterProvider.get();
                LoginService loginService = (LoginService) appComponentImpl.streamProvider.get();
                Function0 paramProvider = (Function0) appComponentImpl.schedulerProvider.get();
                SessionApi apiDelegate = (SessionApi) appComponentImpl.executorProvider.get();
                CreationDataSource dataSource = (CreationDataSource) appComponentImpl.preferencesProvider.get();
                // This repository gets the MainScopeHolder from CoroutineScopes.scope instead of a
                // dispatcher; the same scope goes to LoginController in case 60.
                MainScopeHolder mainCoroutineScopeSingleton5 = CoroutineScopes.scope;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton5);
                return new CreationSyncRepository(networkMonitor, loginService, paramProvider, apiDelegate, dataSource, mainCoroutineScopeSingleton5);
            case 32:
                Context context9 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context9);
                return new NetworkMonitor(context9);
            case 33:
                Application application2 = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
                Preconditions.checkNotNullFromProvides(application2);
                return new AppRepository(application2);
            case 34:
                RetrofitProvider sessionApiProvider5 = (RetrofitProvider) appComponentImpl.sessionProvider.get();
                Intrinsics.checkNotNullParameter(sessionApiProvider5, "apiProvider");
                return new BffServiceProvider(sessionApiProvider5, 1);
            case 35:
                return new IndexedFactory(this, 4);
            case 36:
                return new IndexedFactory(this, 5);
            case 37:
                return new IndexedFactory(this, 6);
            case 38:
                CreationDatabase creationDatabase2 = (CreationDatabase) appComponentImpl.resourceProvider.get();
                Intrinsics.checkNotNullParameter(creationDatabase2, "creationDatabase");
                CompletionPhotoDao completionPhotoDao = creationDatabase2.completionPhotoDao();
                Preconditions.checkNotNullFromProvides(completionPhotoDao);
                return completionPhotoDao;
            case 39:
                Context context10 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context10);
                return new LocalConfig(context10);
            case 40:
                // This is the ContextHolder from app.cache.store, a different class from the
                // app.context.ContextHolder built in case 24; the full name keeps the two apart.
                // Case 41 builds this one.
                app.cache.store.ContextHolder trackerStore = (app.cache.store.ContextHolder) appComponentImpl.bannerProvider.get();
                return new TrackerInteractor(trackerStore);
            case 41:
                Context context11 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context11);
                return new app.cache.store.ContextHolder(context11);
            case 42:
                DownloadRepositoryImpl loggerSingleton = (DownloadRepositoryImpl) appComponentImpl.databaseProvider.get();
                // databaseProvider is read twice and fills the first two constructor parameters;
                // both get the same object only if that provider is scoped.
                DownloadRepositoryImpl dataRepositorySingleton = (DownloadRepositoryImpl) appComponentImpl.databaseProvider.get();
                RouteApiModule api = (RouteApiModule) appComponentImpl.analyticsProvider.get();
                NetworkMonitor connectivityMonitorSingleton = (NetworkMonitor) appComponentImpl.crashReporterProvider.get();
                LoginService tokenRepositorySingleton = (LoginService) appComponentImpl.streamProvider.get();
                // This RouteDownloadRepository is the class in app.flow.emit, not the
                // app.route.download class built in case 1.
                return new app.flow.emit.RouteDownloadRepository(loggerSingleton, dataRepositorySingleton, api, connectivityMonitorSingleton, tokenRepositorySingleton);
            case 43:
                Function0 profileApiFactory = (Function0) appComponentImpl.mediaProvider.get();
                return new ProfileApiHolder(profileApiFactory);
            case 44:
                RetrofitProvider sessionApiProvider6 = (RetrofitProvider) appComponentImpl.sessionProvider.get();
                Intrinsics.checkNotNullParameter(sessionApiProvider6, "apiProvider");
                return new BffServiceProvider(sessionApiProvider6, 4);
            case 45:
                Context context12 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context12);
                NotificationManager notificationManager = (NotificationManager) appComponentImpl.searchProvider.get();
                PendingIntent wifiStateReceiver = (PendingIntent) appComponentImpl.wifiProvider.get();
                // The notification manager comes from searchProvider and the pending intent from
                // wifiProvider; cases 46 and 47 build objects of exactly those two types.
                return new NotificationHelper(context12, notificationManager, wifiStateReceiver);
            case 46:
                Context context13 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context13);
                // getSystemService(Class) returns null when no such service exists; the check
                // right after it then throws a NullPointerException labelled
                // "getSystemService(...)".
                Object systemService = context13.getSystemService(NotificationManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(...)");
                return (NotificationManager) systemService;
            case 47:
                Context context14 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context14);
                Intent intent = new Intent(context14, HomeActivity.class);
                intent.setFlags(536870912);
                // Request code 0 and an intent for HomeActivity: PendingIntent.getActivity matches
                // any existing pending intent with the same request code and an equal intent, so
                // repeated calls refer to the same system record.
                PendingIntent activity = PendingIntent.getActivity(context14, 0, intent, 201326592);
                Intrinsics.checkNotNullExpressionValue(activity, "let(...)");
                return activity;
            case 48:
                ProfileApiHolder profileApiHolderSingleton = (ProfileApiHolder) appComponentImpl.locationProvider.get();
                UserActivityApiHolder userActivityApiHolderSingleton = (UserActivityApiHolder) appComponentImpl.activityApiProvider.get();
                StateHolderField tokenManagerSingleton = (StateHolderField) appComponentImpl.mapperProvider.get();
                DownloadRepositoryImpl dataRepositorySingleton2 = (DownloadRepositoryImpl) appComponentImpl.databaseProvider.get();
                return new UserRepository(profileApiHolderSingleton, userActivityApiHolderSingleton, tokenManagerSingleton, dataRepositorySingleton2);
            case 49:
                Context context15 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context15);
                SessionSource locationSessionSingleton = (SessionSource) appComponentImpl.vibrationProvider.get();
                StateHolderField tokenManagerSingleton2 = (StateHolderField) appComponentImpl.mapperProvider.get();
                // createInterceptors() is called on every get() with id 49, so each
                // NavigationManager receives the dispatcher object that call returns rather than
                // one taken from a provider field.
                TaggingPlanDispatcher interceptors = appComponentImpl.createInterceptors();
                // The manager reads and opens route files through the case-1 route-download
                // repository (loggerProvider), under both of its types.
                RouteDownloadRepository dataRepositorySingleton3 = (RouteDownloadRepository) appComponentImpl.loggerProvider.get();
                // loggerProvider is read twice, once for each of two separate constructor
                // parameters of the same type.
                RouteDownloadRepository databaseInitializerSingleton = (RouteDownloadRepository) appComponentImpl.loggerProvider.get();
                // The reporter registry comes from a static helper on the component rather than a
                // provider field.
                ReporterRegistry niInitializerSingleton = AppComponentImpl.provideReporterRegistry(appComponentImpl);
                AudioManager audioManagerSingleton = (AudioManager) appComponentImpl.audioProvider.get();
                CoroutineDispatcher mainCoroutineScopeSingleton6 = CoroutineScopes.main;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton6);
                // The nine arguments are positional and two share a type, so swapping the two
                // repository arguments would still compile.
                return new NavigationManager(context15, locationSessionSingleton, tokenManagerSingleton2, interceptors, dataRepositorySingleton3, databaseInitializerSingleton, niInitializerSingleton, audioManagerSingleton, mainCoroutineScopeSingleton6);
            case 50:
                Context context16 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context16);
                return new NavigationSession(context16);
            case 51:
                Context context17 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context17);
                // Same pattern as case 46: a null AudioManager from getSystemService is rejected
                // by the check that follows.
                Object systemService2 = context17.getSystemService(AudioManager.class);
                Intrinsics.checkNotNullExpressionValue(systemService2, "getSystemService(...)");
                return (AudioManager) systemService2;
            case 52:
                Context context18 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context18);
                ReadMessage nonMaskingContextSingleton = new ReadMessage(context18);
                return nonMaskingContextSingleton;
            case 53:
                Context context19 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context19);
                return new ContextDependency(context19);
            case 54:
                GeocodingApi cacheStorageSingleton = (GeocodingApi) appComponentImpl.hashProvider.get();
                // A new UserStepsManager wraps the GeocodingApi from hashProvider on every call.
                // Only the GeocodingApi can be shared.
                UserStepsManager vendorClientSingleton = new UserStepsManager(cacheStorageSingleton);
                // PlaceSearcher wraps the new UserStepsManager; case 55 builds a GeocodingApi of
                // the type read here.
                return new PlaceSearcher(vendorClientSingleton);
            case 55:
                // The Retromock instance comes from cryptoProvider; case 56 builds a Retromock.
                Retromock tokenUtilitySingleton = (Retromock) appComponentImpl.cryptoProvider.get();
                Json scope = RemoteConfigScopes.scope;
                Intrinsics.checkNotNullParameter(tokenUtilitySingleton, "retromock");
                // create() may return null, so the result is checked before the cast to
                // GeocodingApi.
                Object create = tokenUtilitySingleton.create(GeocodingApi.class);
                Intrinsics.checkNotNullExpressionValue(create, "create(...)");
                return (GeocodingApi) create;
            case 56:
                OkHttpClient httpClient2 = (OkHttpClient) appComponentImpl.fileProvider.get();
                Context context20 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context20);
                Json scope2 = RemoteConfigScopes.scope;
                Intrinsics.checkNotNullParameter(httpClient2, "okHttpClient");
                // The Retromock builder wraps a fully configured Retrofit instance, so every
                // option on the Retrofit builder below must be set before build() on the
                // next-to-last step.
                Retromock.Builder apiBuilder = new Retromock.Builder();
                Retrofit.Builder baseUrl = new Retrofit.Builder();
                // A default base URL is set first, so the client still works when the remote value
                // below is empty.
                baseUrl.baseUrl("https://api.mapbox.com/");
                // The remote config key places_base_url, when set, points the place search at another
                // host (the local backend's geocoding), as bff_base_url does for the backend.
                String placesBaseUrl = RemoteConfigAccessKt.getCrashReporter().getValue("places_base_url").asString();
                // Only a non-empty string replaces the default. Retrofit rejects a base URL whose
                // path does not end in "/" with an IllegalArgumentException, and that applies to
                // the remote value too.
                if (!placesBaseUrl.isEmpty()) {
                    baseUrl.baseUrl(placesBaseUrl);
                }
                baseUrl.client(httpClient2);
                Json scope3 = RemoteConfigScopes.scope;
                // Responses are decoded with kotlinx serialization using the shared Json instance
                // from RemoteConfigScopes.scope, registered for the "application/json" media type.
                Converter.Factory baseSerializersModuleSingleton = KotlinSerializationConverterFactory.create(scope3, MediaType.get("application/json"));
                baseUrl.addConverterFactory(baseSerializersModuleSingleton);
                RouteResultCallAdapterFactory coordinatesFromStringSerializerSingleton = new RouteResultCallAdapterFactory();
                // Retrofit consults call adapter factories in the order they were added; this is
                // the only one added here.
                baseUrl.addCallAdapterFactory(coordinatesFromStringSerializerSingleton);
                apiBuilder.retrofit(baseUrl.build());
                AssetManager assets = context20.getAssets();
                // Retromock asks this body factory for mock response bodies; it gets the app's
                // AssetManager.
                apiBuilder.defaultBodyFactory(new AssetStreamOpener(assets, 1));
                return apiBuilder.build();
            case 57:
                Context context21 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context21);
                AppUtils noOpLoggerSingleton2 = new AppUtils();
                ErrorLoggingInterceptor errorLoggingInterceptor2 = new ErrorLoggingInterceptor(noOpLoggerSingleton2);
                Json baseUrlSingleton = RemoteConfigScopes.scope;
                OkHttpClient.Builder addInterceptor2 = new OkHttpClient.Builder();
                // Unlike case 8, the helper runs before any interceptor is added, so anything it
                // appends comes first. There is no user-agent interceptor, and a new
                // AuthInterceptor(3) goes in after error logging instead of the shared static one.
                TextComposables.addAuthorizationHeaderExclusion(addInterceptor2, context21);
                List mutableInterceptors2 = addInterceptor2.interceptors();
                mutableInterceptors2.add(errorLoggingInterceptor2);
                mutableInterceptors2.add(new AuthInterceptor(3));
                addInterceptor2.readTimeout(2L, TimeUnit.MINUTES);
                return addInterceptor2.build();
            case 58:
                Application application3 = Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule));
                Preconditions.checkNotNullFromProvides(application3);
                AppUtils noOpLoggerSingleton3 = new AppUtils();
                NetworkMonitor connectivityMonitorSingleton2 = (NetworkMonitor) appComponentImpl.crashReporterProvider.get();
                // The expected size 4 matches the four add calls that follow; the resulting Set is
                // handed to the consent manager in one piece.
                SetBuilder builder = SetBuilder.newSetBuilder(4);
                AdjustEventTracker createGmsCommon = appComponentImpl.getGmsCommon();
                builder.add(new FileStoreAdapter(createGmsCommon));
                AmplitudeTracker tracker = (AmplitudeTracker) appComponentImpl.interceptorsProvider.get();
                // streamProvider is read once for each of two handlers, and again in cases 31, 42
                // and 60, so they share one LoginService only if that provider is scoped.
                LoginService noOp2 = (LoginService) appComponentImpl.streamProvider.get();
                builder.add(new AmplitudeAnalytics(tracker, noOp2));
                AnalyticsClient tracker2 = (AnalyticsClient) appComponentImpl.headersProvider.get();
                LoginService noOp3 = (LoginService) appComponentImpl.streamProvider.get();
                builder.add(new BatchConsentHandler(tracker2, noOp3));
                AppUtils noOpLoggerSingleton4 = new AppUtils();
                builder.add(new InstabugConsentHandler(noOpLoggerSingleton4));
                Set build = builder.build();
                CoroutineDispatcher ioCoroutineScopeSingleton = CoroutineScopes.io;
                Preconditions.checkNotNullFromProvides(ioCoroutineScopeSingleton);
                CoroutineDispatcher mainCoroutineScopeSingleton7 = CoroutineScopes.main;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton7);
                // The consent manager gets both the io and the main dispatcher, in that order,
                // after the Application, a logger, the network monitor and the handler set.
                return new DidomiConsentManager(application3, noOpLoggerSingleton3, connectivityMonitorSingleton2, build, ioCoroutineScopeSingleton, mainCoroutineScopeSingleton7);
            case 59:
                ConsentProvider consentInitializerSingleton = (ConsentProvider) appComponentImpl.timerProvider.get();
                Context context22 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context22);
                SettingsRepository settingsRepositorySingleton = new SettingsRepository(context22);
                // The PlanInitializer comes from a static helper on the component, called again on
                // each get() with id 59.
                PlanInitializer launchFeedbackBoardSingleton = AppComponentImpl.providePlanInitializer(appComponentImpl);
                return new ConsentFlowHandler(consentInitializerSingleton, settingsRepositorySingleton, launchFeedbackBoardSingleton);
            case 60:
                Function0 everestInitiatorSingleton = (Function0) appComponentImpl.reminderProvider.get();
                // The MultiTaskHandler is always created here around the Function0 from
                // reminderProvider and is not taken from a component provider.
                MultiRoleHandler lfModuleSingleton = new MultiRoleHandler(everestInitiatorSingleton);
                Context context23 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context23);
                // SettingsRepository is constructed directly from the context here and in case 59,
                // so each get() creates a separate instance rather than sharing one.
                SettingsRepository repositorySingleton = new SettingsRepository(context23);
                LoginService tokenRepositorySingleton2 = (LoginService) appComponentImpl.streamProvider.get();
                MainScopeHolder mainCoroutineScopeSingleton8 = CoroutineScopes.scope;
                Preconditions.checkNotNullFromProvides(mainCoroutineScopeSingleton8);
                return new LoginController(lfModuleSingleton, repositorySingleton, tokenRepositorySingleton2, mainCoroutineScopeSingleton8);
            case 61:
                RetrofitProvider sessionApiProvider7 = (RetrofitProvider) appComponentImpl.sessionProvider.get();
                Intrinsics.checkNotNullParameter(sessionApiProvider7, "apiProvider");
                return new BffServiceProvider(sessionApiProvider7, 0);
            case 62:
                return new AbTestClient();
            case 63:
                Context context24 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.contextModule);
                Preconditions.checkNotNullFromProvides(context24);
                LocationUpdates sessionInterceptorSingleton = new LocationUpdates(context24);
                return sessionInterceptorSingleton;
            default:
                // AssertionError takes the id as its detail, so an id of 64 fails with the message
                // "64".
                throw new AssertionError(i);
        }
    }
}

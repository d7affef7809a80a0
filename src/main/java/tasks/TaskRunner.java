/*
 * Runs one of many small jobs, chosen by an integer task id, and each job reads its inputs from
 * two untyped slots that run() casts to the types that job expects. The jobs include saving UI
 * performance traces, building the SDK on a background thread, writing state files and running
 * SQL. Others react to image and asset downloads, refresh feature-request and chat views, lay out
 * the floating and recording buttons, and launch announcements. Only the id selects the branch, so
 * the id and the objects given to the constructor must agree, or a cast fails with
 * ClassCastException. Several branches pass this same instance on to dispatchers, adapters or
 * listeners, which later call back with it.
 */
package tasks;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.k_2;
import androidx.compose.ui.platform.x1_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.instabug.chat.R;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.core.plugin.d_2;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import actions.SdkAction;

import adapters.TimelineAdapter;

import announcementcache.AnnouncementAssetsDbHelper;

import announcementmanagers.AnnouncementManager;

import announcementpresenters.AnnouncementItemView;

import announcements.Announcement;
import announcements.AnnouncementAsset;

import announcementui.AssetListener;

import apichecker.ApiChecker;

import apmcache.UiTracesDbHelper;

import apmconfig.ApmConfigurationProvider;

import apmlog.ApmLogger;

import apmmodel.ApmSession;
import apmmodel.UiLoadingMetric;
import apmmodel.UiTrace;

import apmtraces.UiTraceHandler;

import appviews.ClickAction;
import appviews.ImageBinder;
import appviews.PagingState;

import avatars.CallbackAdapter;

import basefragments.BaseFragment;

import binding.ViewBindingHolder;

import bugreport.BugReportFragment;
import app.bugreport.BugReportView;
import bugreport.CaptureController;
import bugreport.StateMappings;

import callbacks.OperationCallback;

import chatviews.AttachmentLoader;
import chatviews.AttachmentViewHolder;
import chatviews.ImagePreviewFragment;
import chatviews.MessagesAdapter;

import collections.ArrayUtils;
import collections.CollectionUtils;

import colors.ColorCompat;

import core.ColorTheme;
import core.CoreFacade;
import instabug.core.FeatureState;
import core.FeaturesRegistry;
import core.SdkBuilder;
import core.SdkOptions;
import core.SdkState;
import core.SdkStateHolder;
import core.SdkStateManager;
import core.SqlDatabaseWrapper;

import coreevents.OptionsUpdate;

import database.DatabaseManager;

import datastore.AssetEntity;
import datastore.SessionDescriptor;
import datastore.SessionRecord;

import deferred.CallbackTask;

import dispatch.DispatchedCall;

import diskops.DiskOperation;

import display.DisplayUtils;

import drawables.DrawableTinter;

import enums.EnumOrdinals;

import errors.ExceptionReporter;

import eventhandlers.EventConsumer;

import events.EventBus;

import fabposition.ButtonEdge;

import app.di.factories.StorageFactory;

import feature.requests.ui.AssetDownloadCallback;
import feature.requests.ui.FeatureDetailsContract;
import feature.requests.ui.FeatureDetailsFragment;
import featuredetails.FeatureDetailsPresenter;

import featurelist.FeaturesListContract;
import featurelist.FeaturesListFragment;
import featurelist.FeaturesListPresenter;

import featurerequests.CommentItem;
import featurerequests.FeatureRequest;
import featurerequests.FeatureRequestsPage;
import featurerequests.StatusChangeItem;
import featurerequests.TimelineItem;
import featurerequests.TimelineResponse;

import fetchers.RemoteFetcher;

import flags.RuntimeFlags;

import floatingbutton.ButtonContainer;
import floatingbutton.FloatingButtonManager;
import floatingbutton.FloatingButtonView;
import floatingbutton.RecordingButtonManager;
import floatingbutton.ScreenshotCaptor;

import handlers.PresenterBase;
import handlers.TaskDispatcher;

import interactions.InteractionEvent;
import interactions.InteractionType;
import interactions.UserInteraction;

import invocation.FloatingButtonController;
import invocation.InvocationManager;
import invocation.ScreenshotListener;
import invocation.ScreenshotListenerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import listeners.EventListener;

import loadingcache.LoadingStageStore;

import locator.ApmServiceLocator;

import logformat.ExceptionLogger;

import logginghub.LoggingCoordinator;

import logutils.ErrorLogHelper;

import metadata.SessionMetaDataHandler;

import nonfatal.NonFatalReporter;

import pagination.Paginator;

import paging.PageCallback;

import prefs.PreferencesStore;

import presenters.BasePresenter;

import reports.ReportRequest;

import rows.MessageRow;

import runnables.DispatchTask;

import runtime.CurrentActivityHolder;
import runtime.ResultProducer;
import runtime.StorageMonitor;

import sessionlogs.SessionLogCache;

import sessions.SessionProvider;

import settings.SettingsData;
import settings.SettingsManager;
import settings.SettingsPreferences;

import settingsaccess.SettingsDataProvider;

import sqlite.DatabaseConnection;

import statefile.StateFileRequest;

import subscriptions.CoreSubscriptions;

import threading.PoolProvider;

import timing.BuilderTrace;

import traces.TraceLists;

import app.hiking.ui.CallKitHelper;

import uiutils.ListViewHelper;
import uiutils.SdkActions;

import uris.UriUtils;

import utils.SdkLogger;
import utils.SettingsHelper;

import viewholders.MessageViewHolder;

import workspace.ReproConfigurator;

/**
 * The three fields are final and set once in a constructor, so the same inputs stay attached to
 * the instance wherever it is posted or wrapped.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(): ids 0 to 28 each have their own case, and any other value falls
     * to the default branch, which treats obj2 as an Announcement to show.
     */
    public final int taskId;

    /**
     * First input, cast according to taskId: for example a UiTraceHandler for id 1, an SdkBuilder
     * for id 15 and a DatabaseConnection for id 16.
     */
    public final Object obj1;
    /**
     * Second input, cast according to taskId: for id 15 it is compared by identity with
     * FeatureState.ENABLED, for id 16 it is the SQL text, and ids 17, 18 and 19 treat it as an
     * OperationCallback that may be null.
     */
    public final Object obj2;

    /**
     * General constructor; nothing here checks that the two objects match what run() will cast
     * them to for the given id.
     */
    public TaskRunner(int taskId, Object obj1, Object obj2) {
        this.taskId = taskId;
        this.obj1 = obj1;
        this.obj2 = obj2;
    }

    /**
     * Builds task 3, which repositions a view and then passes both objects to x1_2.a; the id 3
     * branch of writeStateFile makes the same x1_2.a call.
     */
    public TaskRunner(x1_2 owner, SqlDatabaseWrapper database) {
        this.taskId = 3;
        this.obj1 = owner;
        this.obj2 = database;
    }

    /**
     * Builds task 6, keeping the context only through a WeakReference so that a queued task does
     * not keep the context reachable; task 5 creates one of these as the presenter's pending task.
     */
    public TaskRunner(PresenterBase presenter, Context context) {
        this.taskId = 6;
        this.obj1 = presenter;
        this.obj2 = new WeakReference<>(context);
    }

    /**
     * Task 1: inserts the UiTrace in obj2 into apm_ui_traces under the current APM session, then
     * its loading metric and stages, then updates per-session counters and trims old rows. When
     * there is no current session nothing is written and an error is logged. When the trace row id
     * ends up -1, because the insert failed or the database manager is missing, only an error is
     * logged.
     */
    private void saveUiTrace() {
        UiTracesDbHelper uiTracesDbHelper = ApmServiceLocator.getUiTracesDbHelper();
        UiTraceHandler traceHandler = (UiTraceHandler) obj1;
        ApmSessionHandler apmSessionHandler = (ApmSessionHandler) traceHandler.sessionHandler;
        ApmSession apmSession = apmSessionHandler.getCurrentSession();
        // The session id is stamped onto the trace before insertion, so a trace is stored only
        // while a session exists.
        String sessionId = apmSession != null ? apmSession.id : null;

        if (sessionId != null) {
            UiTrace uiTrace = (UiTrace) obj2;
            uiTrace.sessionId = sessionId;
            long traceRowId;
            if (uiTracesDbHelper.databaseManager != null) {
                SqlDatabaseWrapper database = uiTracesDbHelper.databaseManager.openDatabase();
                ContentValues values = new ContentValues();
                // Nullable string columns are put only when set, so unset values are left out of
                // the insert rather than written as explicit nulls.
                if (uiTrace.traceName != null) {
                    values.put("trace_name", uiTrace.traceName);
                }
                if (uiTrace.sessionId != null) {
                    values.put("session_id", uiTrace.sessionId);
                }
                // Numeric and boolean metrics are always written, so a trace that never recorded
                // them stores zero or false.
                values.put("duration", Long.valueOf(uiTrace.duration));
                values.put("small_drops_duration", Long.valueOf(uiTrace.smallDropsDuration));
                values.put("large_drop_duration", Long.valueOf(uiTrace.largeDropDuration));
                values.put("batter_level", Integer.valueOf(uiTrace.batteryLevel));
                values.put("user_defined", Boolean.valueOf(uiTrace.userDefined));
                values.put("display_refresh_rate", Integer.valueOf(uiTrace.refreshRate));
                values.put("start_time", Long.valueOf(uiTrace.startTime));
                if (uiTrace.screenTitle != null) {
                    values.put("screen_title", uiTrace.screenTitle);
                }
                // The power-save flag is a nullable Boolean, so an unknown value is omitted
                // instead of being stored as false.
                Boolean powerSaveModeEnabled = uiTrace.powerSaveModeEnabled;
                if (powerSaveModeEnabled != null) {
                    values.put("power_save_more_enabled", powerSaveModeEnabled);
                }
                if (uiTrace.containerName != null) {
                    values.put("container_name", uiTrace.containerName);
                }
                if (uiTrace.moduleName != null) {
                    values.put("module_name", uiTrace.moduleName);
                }
                if (uiTrace.orientation != null) {
                    values.put("orientation", uiTrace.orientation);
                }
                // The returned row id, with -1 treated as failure, becomes the foreign key of the
                // loading row and gates every later step of this method.
                traceRowId = database.insert("apm_ui_traces", values);
                // Waits for any operation still holding the database lock
                synchronized (database) {}
                UiLoadingMetric uiLoading = uiTrace.uiLoading;
                // The loading metric is stored only for a trace that was inserted, because its
                // ui_trace_id must point at that new row.
                if (uiLoading != null && traceRowId != -1L) {
                    LoadingStageStore loadingStageStore = uiTracesDbHelper.loadingStageStore;
                    if (loadingStageStore != null) {
                        DatabaseManager loadingDatabaseManager = (DatabaseManager) loadingStageStore.databaseManager;
                        if (loadingDatabaseManager != null) {
                            SqlDatabaseWrapper loadingDatabase = loadingDatabaseManager.openDatabase();
                            ContentValues loadingValues = new ContentValues();
                            loadingValues.put("ui_trace_id", Long.valueOf(traceRowId));
                            loadingValues.put("duration_micro", Long.valueOf(uiLoading.durationMicro));
                            loadingValues.put("start_timestamp", Long.valueOf(uiLoading.startTimestamp));
                            loadingValues.put("type", uiLoading.type);
                            try {
                                long loadingRowId = loadingDatabase.insert("apm_ui_loading", loadingValues);
                                Map stages = uiLoading.stages;
                                // Stages are written only when the map has entries and the loading
                                // row was created, and they receive the loading row id so each
                                // stage links back to it.
                                if (stages != null && !stages.isEmpty() && loadingRowId != -1L) {
                                    LoadingStageStore.insertStages(loadingDatabase, stages, loadingRowId);
                                }
                            } finally {
                                synchronized (loadingDatabase) {}
                            }
                        }
                    }
                }
            } else {
                traceRowId = -1L;
            }
            // Counters and trimming run only after a trace row exists; a -1 skips to the error log
            // below.
            if (traceRowId != -1) {
                SessionMetaDataHandler sessionApmMetaDataHandler = traceHandler.metaDataHandler;
                if (sessionApmMetaDataHandler != null) {
                    DatabaseManager metaDataDbManager = ApmServiceLocator.getDatabaseManager();
                    if (metaDataDbManager != null) {
                        // Holding the handler's lock stops other code that locks the same object
                        // from interleaving its counter updates with this pair of calls.
                        synchronized (sessionApmMetaDataHandler.lock) {
                            SqlDatabaseWrapper database = metaDataDbManager.openDatabase();
                            SessionMetaDataHandler.ensureSessionExists(database, sessionId);
                            sessionApmMetaDataHandler.incrementCounter(database, sessionId, "ui_traces_total_count", 1);
                            synchronized (database) {}
                        }
                    }
                    ApmConfigurationProvider apmController = traceHandler.apmConfiguration;
                    PreferencesStore preferences = apmController.preferences;
                    // Per-session cap: the stored KEY_UI_TRACE_LIMIT_PER_REQUEST value, or 200
                    // when it is absent or there is no preference store, then passed through
                    // limitsResolver.resolveLimit.
                    long requestLimit = preferences != null
                            ? preferences.getLong("KEY_UI_TRACE_LIMIT_PER_REQUEST", 200L) : 200L;
                    long uiTraceLimit = apmController.limitsResolver.resolveLimit(requestLimit);
                    int numberOfDeletedUITraces;
                    if (uiTracesDbHelper.databaseManager != null) {
                        // The session id is bound twice: once to choose this session's rows and
                        // once in the subquery that keeps its newest uiTraceLimit ids. Example:
                        // with a limit of 200 and 230 rows for the session, the 30 rows with the
                        // lowest ids are deleted.
                        String[] whereArgs = {sessionId, sessionId, String.valueOf(uiTraceLimit)};
                        SqlDatabaseWrapper database = uiTracesDbHelper.databaseManager.openDatabase();
                        numberOfDeletedUITraces = database.delete("apm_ui_traces",
                                "session_id = ? AND id NOT IN (SELECT id FROM apm_ui_traces where session_id = ? ORDER BY id DESC LIMIT ?)",
                                whereArgs);
                        synchronized (database) {}
                    } else {
                        // -1 marks that no delete ran; only a positive count is recorded as
                        // dropped.
                        numberOfDeletedUITraces = -1;
                    }
                    // Example: trimming 30 rows adds 30 to ui_traces_dropped_count for this
                    // session.
                    if (numberOfDeletedUITraces > 0) {
                        SessionMetaDataHandler droppedCountHandler = traceHandler.metaDataHandler;
                        DatabaseManager droppedCountDbManager = ApmServiceLocator.getDatabaseManager();
                        if (droppedCountDbManager != null) {
                            synchronized (droppedCountHandler.lock) {
                                SqlDatabaseWrapper database = droppedCountDbManager.openDatabase();
                                droppedCountHandler.incrementCounter(database, sessionId, "ui_traces_dropped_count",
                                        numberOfDeletedUITraces);
                                synchronized (database) {}
                            }
                        }
                    }
                }
                // The global cap applies whenever the trace was inserted, even without a metadata
                // handler. It uses KEY_UI_TRACE_STORE_LIMIT, 1000 by default, resolved the same
                // way, and the rows it deletes are not added to any dropped counter.
                ApmConfigurationProvider apmController = traceHandler.apmConfiguration;
                PreferencesStore preferences = apmController.preferences;
                long storeLimit = preferences != null
                        ? preferences.getLong("KEY_UI_TRACE_STORE_LIMIT", 1000L) : 1000L;
                long uiTraceStoreLimit = apmController.limitsResolver.resolveLimit(storeLimit);
                if (uiTracesDbHelper.databaseManager != null) {
                    String[] whereArgs = {String.valueOf(uiTraceStoreLimit)};
                    SqlDatabaseWrapper database = uiTracesDbHelper.databaseManager.openDatabase();
                    // Failures of this trim are logged and reported as non-fatal instead of
                    // propagating, unlike the earlier database calls in this method.
                    try {
                        database.delete("apm_ui_traces",
                                "id NOT IN ( SELECT id FROM apm_ui_traces ORDER BY id DESC LIMIT ?)", whereArgs);
                    } catch (Exception e) {
                        uiTracesDbHelper.logger.logError("DB execution a sql failed: " + e.getMessage(), e);
                        NonFatalReporter.report(0, "DB execution a sql failed: " + e.getMessage(), e);
                    } finally {
                        if (database != null) {
                            synchronized (database) {}
                        }
                    }
                }
                // Returning here skips the error log below, which is reached only when traceRowId
                // is -1.
                return;
            }
            ApmLogger.logError("Session meta data was not updated. Failed to save UITrace");
        } else {
            ApmLogger.logError("UITrace was not inserted. APM session is null");
        }
    }

    /**
     * Task 15: builds the SDK from the SdkBuilder in obj1 on the calling thread, with obj2 giving
     * the initial enabled state, then reports the build time as the builder-bg trace. It returns
     * silently when no application is set, and it only logs a warning when the token is null or
     * blank. The core state manager, the facade and the logger are set up before plugins and
     * settings. The state is moved to BUILDING before initialization and to ENABLED or DISABLED
     * after it.
     */
    private void buildSdk() {
        // The start time is taken before any checks, in milliseconds; it is converted to
        // microseconds only when the trace is reported.
        BuilderTrace.startTime = System.currentTimeMillis();
        SdkBuilder builder = (SdkBuilder) obj1;
        if (builder.application == null) {
            return;
        }
        String token = builder.applicationToken;
        if (token == null || token.trim().isEmpty()) {
            SdkLogger.logWarning("IBG-Core", "Invalid application token. Abort building the SDK");
        } else {
            // The core events subscription is kept in a static field and created only when that
            // field is null, so a second build does not subscribe twice.
            if (CoreSubscriptions.coreEventsSubscription == null) {
                CoreSubscriptions.coreEventsSubscription = EventBus.getInstance().subscribe(new EventListener(3));
            }

            SdkLogger.logDebug("IBG-Core", "Building Instabug From BG thread, thread name: " + Thread.currentThread().getName());
            SdkStateManager coreServiceLocator = SdkStateManager.create(builder.application);

            // The facade is replaced on every build and must be set before anything below calls
            // CoreFacade.isBuilt, isEnabled or getApplicationContext.
            CoreFacade.instance = new CoreFacade(coreServiceLocator);

            // Setting up the logger
            Context applicationContext = builder.applicationContext;
            // The logging coordinator is created once; later builds keep the existing executor,
            // session log cache and session provider.
            if (SdkLogger.loggingCoordinator == null) {
                LoggingCoordinator loggingCoordinator = new LoggingCoordinator();
                loggingCoordinator.executor = PoolProvider.createExecutor("LoggingExecutor");
                loggingCoordinator.sessionLogCache = new SessionLogCache(applicationContext);
                loggingCoordinator.sessionProvider = SessionProvider.getInstance();
                SdkLogger.loggingCoordinator = loggingCoordinator;
            }
            // Identity comparison: any obj2 other than FeatureState.ENABLED, including null,
            // builds the SDK in the disabled state.
            boolean isReproEnabled = obj2 == FeatureState.ENABLED;

            // Setting up the USR features state for the SDK
            FeaturesRegistry.getInstance().setState("INSTABUG", isReproEnabled ? FeatureState.ENABLED : FeatureState.DISABLED);

            coreServiceLocator.setState(SdkState.BUILDING);

            // ApiChecker.instance is created lazily inside this loop, so a builder with an empty
            // usedApis list leaves it null.
            for (Integer api : (ArrayList<Integer>) builder.usedApis) {
                if (ApiChecker.instance == null) {
                    ApiChecker.instance = new ApiChecker();
                }
                int apiId = api;
                if (CoreFacade.isBuilt() && CoreFacade.isEnabled()) {
                    Context context = CoreFacade.getApplicationContext();
                    // Debuggable builds only; the built link is not used
                    if (context != null && (2 & context.getApplicationInfo().flags) != 0
                            && (apiId == 19 || apiId == 18)) {
                        "https://docs.instabug.com/docs/android-sdk-8-6-migration-guide#section-"
                                .concat(apiId != 18 ? apiId != 19 ? "" : "setstate" : "show");
                    }
                }
            }

            SettingsManager.getInstance();
            // The token has already been checked to be non-null and not blank by this point.
            SettingsData.getInstance().appToken = builder.applicationToken;

            // Plugins are initialized after the facade and the token are in place, and before the
            // last enabled state is saved and the database wrapper is created.
            initPlugins(builder.applicationContext);

            // Storing last state for the SDK
            Object editor = new SettingsPreferences(builder.applicationContext).editorLazy.getValue();
            ((SharedPreferences.Editor) editor).putBoolean("sdk_last_state_enabled", isReproEnabled).apply();

            SettingsManager settingsManager = SettingsManager.getInstance();
            // The check runs under the class lock, so two threads building at the same time cannot
            // both create an instance.
            synchronized (SqlDatabaseWrapper.class) {
                if (SqlDatabaseWrapper.instance == null) {
                    SqlDatabaseWrapper.instance = new SqlDatabaseWrapper(settingsManager);
                }
            }

            // An exception anywhere in this block stops the remaining configuration steps, is
            // logged at severe level and does not propagate, so the trace timing below still runs.
            try {
                // Reading the field makes sure the factory is initialised
                LoadingStageStore defaultStore = StorageFactory.defaultStore;
                ReproConfigurator.instance.configure(builder.reproConfigs);
                SdkOptions sdkOptions = builder.sdkOptions;
                if (SettingsManager.getInstance() != null) {
                    SettingsData.getInstance().sdkOptions = sdkOptions;
                }
                // The options are stored in SettingsData and also applied through an
                // OptionsUpdate. sdkOptions must be non-null here, or reading its values throws
                // into the catch below.
                CallKitHelper.apply(new OptionsUpdate(CollectionUtils.toSet(sdkOptions.values)));
                // initialize runs while the state is still BUILDING; only afterwards is the final
                // state set and dispatchState called.
                coreServiceLocator.initialize();
                coreServiceLocator.setState(isReproEnabled ? SdkState.ENABLED : SdkState.DISABLED);
                coreServiceLocator.dispatchState();

                FloatingButtonController buttonController = InvocationManager.getInstance().floatingButtonController;
                ButtonEdge floatingButtonEdge = builder.floatingButtonEdge;
                // The builder's button edge is applied only when the SDK ended up enabled, and the
                // refresh is skipped while invocation is locked.
                if (CoreFacade.isEnabled()) {
                    buttonController.position.edge = floatingButtonEdge;
                    if (!SettingsHelper.isInvocationLocked()) {
                        FloatingButtonController.refresh();
                    }
                }
                InvocationManager.getInstance().applySettings();
                InvocationManager.getInstance().setInvocationEvents(builder.invocationEvents);

                // -1 means the builder set no offset; any other value overrides the vertical
                // offset and triggers a refresh whether or not the SDK is enabled.
                if (builder.floatingButtonOffset != -1) {
                    FloatingButtonController offsetController = InvocationManager.getInstance().floatingButtonController;
                    offsetController.position.offsetY = builder.floatingButtonOffset;
                    FloatingButtonController.refresh();
                }

                // The remaining builder configuration and the built hook run last, after
                // invocation events and button placement are configured.
                SdkBuilder.applyConfigurations(builder);
                SdkBuilder.onSdkBuilt(builder, isReproEnabled);

                SdkLogger.logDebug("IBG-Core", "SDK Built");
            } catch (Exception e) {
                SdkLogger.logSevere("IBG-Core", "Error while building the sdk: ");
            }

            long currentTimeMillis = System.currentTimeMillis();
            BuilderTrace trace = BuilderTrace.instance;
            // The lock on the shared trace is held while the static times are read, converted and
            // reset.
            synchronized (trace) {
                BuilderTrace.endTime = currentTimeMillis;
                // The trace is reported only while the SDK is enabled. If builder-bg is a core
                // trace name, the core flag decides. Otherwise the trace is allowed, unless
                // builder-bg is a feature trace name and feature traces are off.
                if (CoreFacade.isEnabled() && (ArrayUtils.contains(TraceLists.coreTraceNames, "builder-bg")
                        ? RuntimeFlags.getInstance().coreTracesEnabled
                        : !ArrayUtils.contains(TraceLists.featureTraceNames, "builder-bg")
                                || RuntimeFlags.getInstance().featureTracesEnabled)) {
                    // Convert milliseconds to microseconds
                    BuilderTrace.startTime = BuilderTrace.startTime * 1000;
                    // Example: a start of 1000 ms and an end of 1250 ms become 1000000 and 1250000
                    // microseconds and are logged as 250000 microseconds.
                    BuilderTrace.endTime = BuilderTrace.endTime * 1000;
                    ApmServiceLocator.reportTrace("builder-bg", BuilderTrace.startTime, BuilderTrace.endTime);
                    SdkLogger.logApmDebug("builder-bg trace executed in " + (BuilderTrace.endTime - BuilderTrace.startTime) + " microseconds");
                    // The end time is cleared and the trace reset only on the reported path; when
                    // reporting is not allowed, the millisecond values stay set.
                    BuilderTrace.endTime = 0L;
                    trace.reset();
                }
            }
        }
    }

    /**
     * Instantiates the listed plugin classes by reflection through their no-argument constructors,
     * calls init with the context and adds each one to the static d_2.b list. The list is created
     * under the d_2.a lock and only when it is null, so later calls do nothing. A class missing
     * from the classpath, one that cannot be instantiated and one that is not accessible are
     * logged and skipped. Any other exception, including one thrown by init, propagates, and the
     * plugins after it in the list are not loaded on later calls because the list already exists.
     */
    private void initPlugins(Context context) {
        SdkLogger.logVerbose("IBG-Core", "Initializing plugins");
        synchronized (d_2.a) {
            if (d_2.b == null) {
                d_2.b = new ArrayList<>();
                String[] pluginClassPaths = {"com.instabug.crash.CrashPlugin", "com.instabug.ndkcrash.NDKCrashPlugin", "com.instabug.survey.SurveyPlugin", "com.instabug.chat.ChatPlugin", "com.instabug.bug.BugPlugin", "com.instabug.featuresrequest.FeaturesRequestPlugin", "com.instabug.apm.APMPlugin"};
                for (String pluginClassPath : pluginClassPaths) {
                    a_2 plugin;
                    try {
                        plugin = (a_2) Class
                                .forName(pluginClassPath)
                                .newInstance();
                        plugin.init(context);
                        d_2.b.add(plugin);
                        SdkLogger.logDebug("IBG-Core", "pluginClassPath: " + pluginClassPath);

                    } catch (ClassNotFoundException e) {
                        // A missing NDK plugin gets its own message; any other missing class is
                        // logged with its full class path.
                        if (pluginClassPath.equals("com.instabug.ndkcrash.NDKCrashPlugin")) {
                            SdkLogger.logError("IBG-Core", "NDK Plugin wasn't loaded");
                        } else {
                            SdkLogger.logError("IBG-Core", "ClassNotFoundException Can't get: " + pluginClassPath);
                        }
                    } catch (InstantiationException e) {
                        SdkLogger.logError("IBG-Core", "InstantiationException Can't get: " + pluginClassPath);
                    } catch (IllegalAccessException e) {
                        SdkLogger.logError("IBG-Core", "IllegalAccessException Can't get: " + pluginClassPath);
                    }
                }
            }
        }
    }

    /**
     * Called by task 19 and wrapped so that any Throwable is rethrown unchecked. The id 3 branch
     * passes both objects to x1_2.a. Every other id treats obj1 as a StateFileRequest, creates its
     * file if needed and overwrites the file with the request content as UTF-8.
     */
    public final void writeStateFile() {
        try {
            switch (taskId) {
                case 3:
                    x1_2.a((x1_2) obj1, (SqlDatabaseWrapper) obj2);
                    return;
                default:
                    StateFileRequest request = (StateFileRequest) obj1;
                    // createNewFile returns false when the file already exists; that is only
                    // logged, because the stream below opens it in non-append mode and truncates
                    // it.
                    if (!((File) request.file).createNewFile()) {
                        SdkLogger.logVerbose("IBG-Core", "State file" + ((File) request.file).getAbsolutePath() + "already exists");
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream((File) request.file, false);
                    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fileOutputStream, Charset.forName("UTF8"));
                    // Closing the writer in finally also closes the underlying FileOutputStream
                    // and flushes the buffered characters; a write or close failure reaches the
                    // caller through sneakyThrow.
                    try {
                        outputStreamWriter.write((String) request.content);
                    } finally {
                        outputStreamWriter.close();
                    }
                    return;
            }
        } catch (Throwable th) {
            // Rethrowing this way lets an IOException leave a method without a throws clause; task
            // 19 catches it and passes it to its callback.
            throw sneakyThrow(th);
        }
    }

    /**
     * Task 3: reads obj1's d field as a WeakReference to a View and, when the view is still
     * reachable and a current activity exists, sets its Y position to that activity's top inset.
     * x1_2.a is then called with both objects whether or not the view was moved.
     */
    public final void repositionView() {
        Object viewReference = ((x1_2) obj1).d;
        View view;
        if (viewReference != null) {
            view = (View) ((WeakReference) viewReference).get();
        } else {
            view = null;
        }

        if (view != null) {
            if (CurrentActivityHolder.instance.getCurrentActivity() != null) {
                view.setY(SdkLogger.computeTopInset(CurrentActivityHolder.instance.getCurrentActivity()));
            }
        }
        x1_2.a((x1_2) obj1, (SqlDatabaseWrapper) obj2);
    }

    /**
     * Dispatches on taskId; every case ends in a return, so no case falls through into the next.
     */
    @Override
    public final void run() {
        int i = taskId;
        // Used only by task 26. It starts at -1, so a size that cannot be measured counts as below
        // the 50 MB threshold.
        long availableMegabytes = -1;
        switch (i) {
            case 0:
                // Task 0: runs a DispatchedCall with id 14 that wraps this task; an Exception from
                // it goes to the ExceptionReporter in exceptionHandling.b instead of reaching the
                // thread.
                k_2 exceptionHandling = ((ApmSessionHandler) obj1).exceptionHandling;
                DispatchedCall dispatchedCall = new DispatchedCall(14, this);
                try {
                    dispatchedCall.execute();
                    return;
                } catch (Exception e) {
                    ((ExceptionReporter) exceptionHandling.b).report(e);
                    return;
                }
            case 1:
                saveUiTrace();
                return;
            case 2:
                // Task 2: returns early while the capture is in state 2 with pending actions.
                // Otherwise it calls touchHelper.a() when touchHelper.d() is true, then acts on
                // the capture according to its mapped state.
                CaptureController captureController = (CaptureController) obj1;
                if (captureController.state == 2 && captureController.pendingActions != 0) {
                    return;
                }
                BugReportFragment bugReportFragment = (BugReportFragment) ((BugReportView) obj2);
                androidx.recyclerview.widget.n_2 touchHelper = bugReportFragment.touchHelper;
                if (touchHelper != null && touchHelper.d()) {
                    bugReportFragment.touchHelper.a();
                }
                // The state is mapped through StateMappings.stateOrdinals: mapped value 1 resumes,
                // 2 restarts, 3 completes, and any other value does nothing.
                switch (StateMappings.stateOrdinals[EnumOrdinals.ordinalOf(captureController.state)]) {
                    case 1:
                        captureController.resume();
                        return;
                    case 2:
                        captureController.restart();
                        return;
                    case 3:
                        captureController.complete();
                        return;
                    default:
                        return;
                }
            case 3:
                repositionView();
                return;
            case 4:
                // Task 4: a non-null bitmap in obj2 clears the avatar's background resource and
                // becomes its image, while a null bitmap keeps the current avatar. Then, depending
                // on the adapter's a flag, either x1_2.i is called or the content view is made
                // visible (0 is View.VISIBLE).
                CallbackAdapter callbackAdapter = (CallbackAdapter) obj1;
                if (((Bitmap) obj2) != null) {
                    ((CircularImageView) ((MessageViewHolder) callbackAdapter.delegate).avatarView).setBackgroundResource(0);
                    ((CircularImageView) ((MessageViewHolder) callbackAdapter.delegate).avatarView).setImageBitmap((Bitmap) obj2);
                }
                if (!((x1_2) ((MessageViewHolder) callbackAdapter.delegate).adapter).a) {
                    x1_2.i((x1_2) ((MessageViewHolder) callbackAdapter.delegate).adapter);
                    return;
                } else if (((View) ((MessageViewHolder) callbackAdapter.delegate).contentView).getVisibility() != 0) {
                    ((View) ((MessageViewHolder) callbackAdapter.delegate).contentView).setVisibility(0);
                    return;
                } else {
                    return;
                }
            case 5:
                // Task 5: new Handler() binds to the Looper of the thread running this task, so
                // this task must run on a thread that has one. It also stores a task 6 as the
                // presenter's pending task and subscribes the presenter's consumer to the shared
                // EventBus, creating the bus on first use.
                PresenterBase presenterBase = (PresenterBase) obj1;
                presenterBase.handler = new Handler();
                presenterBase.pendingTask = new TaskRunner(presenterBase, (Context) obj2);
                if (EventBus.instance == null) {
                    EventBus.instance = new EventBus(7);
                }
                presenterBase.subscription = EventBus.instance.subscribeConsumer((EventConsumer) presenterBase.eventConsumer);
                return;
            case 6:
                // Task 6: does nothing unless CallKitHelper.isActive() is true; otherwise it posts
                // a TaskDispatcher with id 0 that wraps this task to the main thread.
                if (!CallKitHelper.isActive()) {
                    return;
                }
                PoolProvider.postToMain(new TaskDispatcher(0, this));
                return;
            case 7:
                // Task 7: shows the loaded bitmap, or a short toast (0 is Toast.LENGTH_SHORT) when
                // the bitmap is null and the fragment still has an activity. In both cases it
                // hides a visible progress bar (8 is View.GONE), but all of this happens only
                // while the image view exists.
                ImagePreviewFragment previewFragment = (ImagePreviewFragment) ((TaskDispatcher) ((k_2) obj1).b).target;
                if (previewFragment.imageView != null) {
                    Bitmap bitmap = (Bitmap) obj2;
                    if (bitmap != null) {
                        previewFragment.imageView.setImageBitmap(bitmap);
                    } else if (previewFragment.getActivity() != null) {
                        Toast.makeText(previewFragment.getActivity(), R.string.instabug_str_image_loading_error, 0).show();
                    }
                    if (previewFragment.progressBar.getVisibility() == 0) {
                        previewFragment.progressBar.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                // Task 8: hides the loading view and shows the image view. It then passes the
                // attachment's file path to a DispatchTask with id 29 on the pool, with a
                // CallbackTask 23 wrapping this task as the callback, and gives the click target a
                // ClickAction 9 that wraps this task.
                AttachmentLoader attachmentLoader = (AttachmentLoader) obj1;
                View loadingView = ((AttachmentViewHolder) ((ViewBindingHolder) attachmentLoader.bindingHolder).viewHolder).loadingView;
                if (loadingView != null) {
                    loadingView.setVisibility(8);
                }
                ImageView imageView = ((AttachmentViewHolder) ((ViewBindingHolder) attachmentLoader.bindingHolder).viewHolder).imageView;
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
                AssetEntity assetEntity = (AssetEntity) obj2;
                String path = assetEntity.file.getPath();
                CallbackTask callbackTask = new CallbackTask(23, this);
                PoolProvider.execute(new DispatchTask(29, path, callbackTask));

                View clickTarget = ((AttachmentViewHolder) ((ViewBindingHolder) attachmentLoader.bindingHolder).viewHolder).clickTarget;
                if (clickTarget != null) {
                    clickTarget.setOnClickListener(new ClickAction(9, this));
                    return;
                }
                return;
            case 9:
                // Task 9: sets the bitmap on the row. If this row is the last item and the adapter
                // is waiting to scroll to the end, the list jumps to the last message and the flag
                // is cleared, so the jump happens once.
                ImageBinder imageBinder = (ImageBinder) obj1;
                ((ImageView) ((MessageRow) imageBinder.binding).imageView).setImageBitmap((Bitmap) obj2);
                if (((MessageRow) imageBinder.binding).isLastItem && ((MessagesAdapter) ((MessageRow) imageBinder.binding).adapter).scrollToEndPending) {
                    ((MessagesAdapter) ((MessageRow) imageBinder.binding).adapter).listView.setSelection(((MessagesAdapter) ((MessageRow) imageBinder.binding).adapter).messages.size() - 1);
                    ((MessagesAdapter) ((MessageRow) imageBinder.binding).adapter).scrollToEndPending = false;
                    return;
                }
                return;
            case 10:
                // Task 10: merges a loaded page of feature requests into the paginator, then
                // refreshes the list fragment if it is still added and has a context. A null or
                // empty page leaves the paging state unchanged, so only the refresh happens.
                List pageItems = ((FeatureRequestsPage) obj2).items;
                if (pageItems != null && pageItems.size() > 0) {
                    PageCallback pageCallback = (PageCallback) obj1;
                    // A refresh clears the old items and resets to page 1 before adding, so it
                    // replaces the list instead of appending. Example: after pages 1 to 3, a
                    // refresh whose page reports hasNextPage leaves currentPage at 2.
                    if (pageCallback.isRefresh) {
                        ((Paginator) ((PagingState) pageCallback.pagingState).paginator).clear();
                        ((Paginator) ((PagingState) pageCallback.pagingState).paginator).currentPage = 1;
                    }
                    ((Paginator) ((PagingState) pageCallback.pagingState).paginator).addItems(((FeatureRequestsPage) obj2).items);
                    // currentPage advances only when the page reports another page after it;
                    // otherwise hasMore is cleared, and the branch below then hides the load-more
                    // bar.
                    if (((FeatureRequestsPage) obj2).hasNextPage) {
                        ((Paginator) ((PagingState) pageCallback.pagingState).paginator).currentPage++;
                    } else {
                        ((PagingState) pageCallback.pagingState).hasMore = false;
                    }
                }
                FeaturesListPresenter listPresenter = (FeaturesListPresenter) ((PageCallback) obj1).presenter;
                FeaturesListContract contractView = listPresenter.view;
                if (contractView != null && ((BaseFragment) contractView).isAdded() && ((BaseFragment) contractView).getContext() != null) {
                    FeaturesListFragment listFragment = (FeaturesListFragment) contractView;
                    SwipeRefreshLayout swipeRefreshLayout = listFragment.swipeRefreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // With no items, the fragment shows the empty view when the device is online
                    // and the no-network view when it is offline.
                    if (listPresenter.dataSource.getCount() == 0) {
                        if (NetworkManager.isOnline()) {
                            listFragment.showEmptyView();
                            return;
                        } else {
                            listFragment.showNoNetworkView();
                            return;
                        }
                    } else {
                        if (listFragment.featuresListView != null) {
                            listFragment.hideEmptyViews();
                            BaseAdapter baseAdapter = listFragment.adapter;
                            if (baseAdapter != null) {
                                baseAdapter.notifyDataSetChanged();
                            }
                        }
                        ProgressBar progressBar = listFragment.loadMoreProgressBar;
                        BasePresenter basePresenter = listFragment.presenter;
                        // The load-more bar is shown while dataSource.hasMore is true; on the last
                        // page the list's scroll listener is removed and the bar is hidden (8 is
                        // View.GONE).
                        if (!(basePresenter == null || progressBar == null)) {
                            if (((FeaturesListPresenter) basePresenter).dataSource.hasMore) {
                                progressBar.setVisibility(0);
                            } else {
                                AbsListView absListView = listFragment.featuresListView;
                                if (absListView != null) {
                                    absListView.setOnScrollListener(null);
                                }
                                progressBar.setVisibility(8);
                            }
                        }
                        listFragment.loadMoreProgressBar = progressBar;
                        listFragment.isLoading = false;
                        return;
                    }
                } else {
                    return;
                }
            case 11:
                // Task 11: restyles the voting card for the FeatureRequest in obj2, only while the
                // fragment is added, not being removed, has a context and has a card. In the light
                // theme, a liked request gets a white card with primary-coloured text and arrow,
                // and an unliked one a stroked transparent card with white text. In other themes,
                // an unliked request gets a primary stroke on transparent with primary text and
                // arrow, and a liked one a primary-filled card with white text and arrow.
                FeatureDetailsFragment detailsFragment = (FeatureDetailsFragment) obj1;
                if (detailsFragment.isAdded() && !detailsFragment.isRemoving() && detailsFragment.getContext() != null && detailsFragment.votingCard != null) {
                    TextView votesCountView = detailsFragment.votesCountView;
                    ImageView upIconView = detailsFragment.upIconView;
                    if (upIconView != null && votesCountView != null) {
                        upIconView.setImageResource(com.instabug.featuresrequest.R.drawable.ibg_fr_ic_vote_arrow_white);
                        // The card's background is cast to GradientDrawable, changed in place and
                        // set back on the card at the end.
                        GradientDrawable votingCardShape = (GradientDrawable) detailsFragment.votingCard.getBackground();
                        votesCountView.setText(detailsFragment.getLocalizedString(com.instabug.featuresrequest.R.string.feature_request_votes_count, Integer.valueOf(((FeatureRequest) obj2).votesCount)));
                        if (CoreFacade.getTheme() == ColorTheme.InstabugColorThemeLight) {
                            if (((FeatureRequest) obj2).isLiked) {
                                // The stroke is 2 dp converted to pixels for the current display,
                                // for example 4 px at density 2.0.
                                votingCardShape.setStroke(DisplayUtils.dpToPx(detailsFragment.getContext(), 2.0f), ColorCompat.getColor(detailsFragment.getContext(), android.R.color.white));
                                votingCardShape.setColor(ColorCompat.getColor(detailsFragment.getContext(), android.R.color.white));
                                SettingsManager.getInstance();
                                votesCountView.setTextColor(SettingsData.getInstance().primaryColor);
                                Drawable upArrow = detailsFragment.upIconView.getDrawable();
                                SettingsData instabugCoreTheme = SettingsDataProvider.getSettings();
                                DrawableTinter.setTint(upArrow, instabugCoreTheme.primaryColor);
                            } else {
                                votingCardShape.setStroke(DisplayUtils.dpToPx(detailsFragment.getContext(), 2.0f), ColorCompat.getColor(detailsFragment.getContext(), com.instabug.featuresrequest.R.color.ib_fr_toolbar_vote_btn_stroke_color));
                                votingCardShape.setColor(ColorCompat.getColor(detailsFragment.getContext(), android.R.color.transparent));
                                votesCountView.setTextColor(ColorCompat.getColor(detailsFragment.getContext(), android.R.color.white));
                                Drawable upArrow = detailsFragment.upIconView.getDrawable();
                                DrawableTinter.setTint(upArrow, ColorCompat.getColor(detailsFragment.getContext(), android.R.color.white));
                            }
                        } else if (!((FeatureRequest) obj2).isLiked) {
                            votingCardShape.setStroke(DisplayUtils.dpToPx(detailsFragment.getContext(), 2.0f), SettingsDataProvider.getSettings().primaryColor);
                            votingCardShape.setColor(ColorCompat.getColor(detailsFragment.getContext(), android.R.color.transparent));
                            SettingsManager.getInstance();
                            votesCountView.setTextColor(SettingsData.getInstance().primaryColor);
                            Drawable upArrow = detailsFragment.upIconView.getDrawable();
                            DrawableTinter.setTint(upArrow, SettingsDataProvider.getSettings().primaryColor);
                        } else {
                            votingCardShape.setStroke(DisplayUtils.dpToPx(detailsFragment.getContext(), 2.0f), SettingsDataProvider.getSettings().primaryColor);
                            SettingsManager.getInstance();
                            votingCardShape.setColor(SettingsData.getInstance().primaryColor);
                            votesCountView.setTextColor(ColorCompat.getColor(detailsFragment.getContext(), android.R.color.white));
                            Drawable upArrow = detailsFragment.upIconView.getDrawable();
                            DrawableTinter.setTint(upArrow, ColorCompat.getColor(detailsFragment.getContext(), android.R.color.white));
                        }

                        detailsFragment.votesCountView = votesCountView;
                        if (detailsFragment.votingCard != null) {
                            detailsFragment.votingCard.setBackground(votingCardShape);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 12:
                // Task 12: while the presenter still has a view, fills the comments list from the
                // timeline response, hides the no-comments view and resizes the list to its
                // content. A null or empty response shows the no-comments view instead.
                FeatureDetailsPresenter detailsPresenter = (FeatureDetailsPresenter) obj1;
                if (detailsPresenter.view != null) {
                    ArrayList timelineItems = ((TimelineResponse) obj2).items;
                    if (timelineItems != null && timelineItems.size() > 0) {
                        FeatureDetailsContract detailsView = detailsPresenter.view;
                        TimelineResponse timelineResponse = (TimelineResponse) obj2;
                        FeatureDetailsFragment timelineFragment = (FeatureDetailsFragment) detailsView;
                        ListView timelineListView = timelineFragment.commentsListView;
                        if (timelineListView != null) {
                            timelineFragment.comments = new ArrayList<>();
                            timelineFragment.commentsAdapter = null;
                            // A new list and adapter are created on each load, so items from an
                            // earlier response are not kept.
                            timelineFragment.commentsAdapter = new TimelineAdapter(timelineFragment.comments, timelineFragment);
                            timelineListView.setAdapter(timelineFragment.commentsAdapter);
                            timelineFragment.comments.addAll(timelineResponse.items);
                            timelineFragment.commentsAdapter.notifyDataSetChanged();
                            View noCommentsView = timelineFragment.noCommentsView;
                            if (noCommentsView != null) {
                                noCommentsView.setVisibility(8);
                            }
                            timelineListView.invalidate();
                            // Resizing comes after notifyDataSetChanged, so the new items are
                            // already in the adapter when the list is sized.
                            ListViewHelper.resizeToContent(timelineListView);
                        }
                        timelineFragment.commentsListView = timelineListView;
                        FeatureDetailsFragment listFragment = (FeatureDetailsFragment) detailsPresenter.view;
                        if (listFragment.comments.size() > 0) {
                            // Scans the loaded comments for a StatusChangeItem while both views
                            // exist. Status 4 hides the add-comment view and disables voting; any
                            // other status shows and enables them. Both outcomes return, so only
                            // the first status change found decides.
                            for (int index = 0; index < listFragment.comments.size() - 1; index++) {
                                TimelineItem iListItem = (TimelineItem) listFragment.comments.get(index);
                                if (iListItem instanceof StatusChangeItem) {
                                    View addFeatureRequestView = listFragment.addCommentView;
                                    if (!(addFeatureRequestView == null || listFragment.votingCard == null)) {
                                        if (((StatusChangeItem) iListItem).newStatus == 4) {
                                            addFeatureRequestView.setVisibility(8);
                                            listFragment.votingCard.setEnabled(false);
                                            return;
                                        }
                                        addFeatureRequestView.setVisibility(0);
                                        listFragment.votingCard.setEnabled(true);
                                        return;
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    }
                    View emptyView = ((FeatureDetailsFragment) detailsPresenter.view).noCommentsView;
                    if (emptyView != null) {
                        emptyView.setVisibility(0);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                ((CommentItem) obj2).isExpanded = !((CommentItem) obj2).isExpanded;
                ListViewHelper.resizeToContent(((FeatureDetailsFragment) ((TimelineAdapter) obj1).view).commentsListView);
                return;
            case 14:
                // Task 14: stores the file's absolute path on the comment even when the file does
                // not exist, logging an error in that case, and then refreshes the timeline
                // adapter.
                AssetDownloadCallback downloadCallback = (AssetDownloadCallback) obj1;
                ((CommentItem) downloadCallback.callbackTarget).attachmentPath = ((AssetEntity) obj2).file.getAbsolutePath();
                if (!((AssetEntity) obj2).file.exists()) {
                    SdkLogger.logError("IBG-FR", "Asset Entity downloading got FileNotFoundException error");
                }
                ((TimelineAdapter) downloadCallback.dataSource).notifyDataSetChanged();
                return;
            case 15:
                buildSdk();
                return;
            case 16:
            {
                // Task 16: runs the SQL text in obj2 after opening the connection if needed. A
                // closed connection, or an Exception or OutOfMemoryError from execSQL, is logged
                // and reported as non-fatal instead of being thrown.
                DatabaseConnection dbManager = (DatabaseConnection) obj1;
                dbManager.openIfNeeded();

                try {
                    if (dbManager.isOpen()) {
                        ((DatabaseConnection) obj1).database.execSQL((String) obj2);
                    } else {
                        dbManager.logOperationFailure("DB execution a sql failed");
                    }
                } catch (Exception e) {
                    NonFatalReporter.report(0, "DB execution a sql failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    dbManager.logOperationFailure("DB execution a sql failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                } catch (OutOfMemoryError e) {
                    NonFatalReporter.report(0, "DB execution a sql failed: " + e.getMessage() + Arrays.toString(e.getStackTrace()), e);
                    dbManager.logOperationFailure("DB execution a sql failed due to: " + e.getMessage() + Arrays.toString(e.getStackTrace()));
                }
                return;
            }
            case 17:
                // Task 17: passes the boolean result of the disk operation to the optional
                // callback, and any Throwable goes to onFailure instead. A Throwable thrown by
                // onSuccess itself is also caught and leads to onFailure. With a null callback,
                // both outcomes are dropped.
                try {
                    boolean execute = ((DiskOperation) obj1).execute();
                    OperationCallback successCallback = (OperationCallback) obj2;
                    if (successCallback != null) {
                        successCallback.onSuccess(Boolean.valueOf(execute));
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    OperationCallback failureCallback = (OperationCallback) obj2;
                    if (failureCallback != null) {
                        failureCallback.onFailure(th);
                        return;
                    }
                    return;
                }
            case 18:
                // Task 18: with a callback, the value from produce() goes to onSuccess and an
                // IOException goes to onFailure; without a callback, produce() is never called.
                OperationCallback resultCallback = (OperationCallback) obj2;
                if (resultCallback != null) {
                    try {
                        // Lets the IOException thrown by produce() be caught here
                        if (false) {
                            throw (IOException) null;
                        }
                        resultCallback.onSuccess(((ResultProducer) obj1).produce());
                        return;
                    } catch (IOException e2) {
                        ((OperationCallback) obj2).onFailure(e2);
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                try {
                    // Task 19: writes the state file. A failure is logged, sent to onFailure and
                    // returns before onSuccess, so the callback receives one outcome. On success
                    // the callback receives a file Uri for the written file.
                    writeStateFile();
                } catch (Throwable th) {
                    ErrorLogHelper.logError(th, new StringBuilder("Error while writing state file"), "IBG-Core");
                    if (((OperationCallback) obj2) != null) {
                        ((OperationCallback) obj2).onFailure(th);
                    }
                    return;
                }
                OperationCallback stateCallback = (OperationCallback) obj2;
                if (stateCallback != null) {
                    stateCallback.onSuccess(Uri.fromFile((File) ((StateFileRequest) obj1).file));
                    return;
                }
                return;
            case 20:
                // Task 20: removes any existing floating button, then builds a new one for the
                // activity in obj2 inside a container added on top of the window's decor view.
                // Orientation, density and screen size are refreshed from the activity first, and
                // the previous width and height are kept so a saved position can be rescaled.
                FloatingButtonManager buttonManager = (FloatingButtonManager) obj1;
                Activity activity = (Activity) obj2;
                buttonManager.removeButton();
                ButtonContainer viewWrapper = new ButtonContainer(activity);
                buttonManager.orientation = activity.getResources().getConfiguration().orientation;
                viewWrapper.setId(com.instabug.library.R.id_2.instabug_fab_container);
                buttonManager.density = activity.getResources().getDisplayMetrics().density;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                int previousWidth = buttonManager.screenWidth;
                int previousHeight = buttonManager.screenHeight;
                buttonManager.screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
                buttonManager.screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                buttonManager.realScreenWidth = displayMetrics.widthPixels;
                // The button is 56 dp in pixels; at density 2.0 it is 112 px square.
                buttonManager.buttonSize = (int) (buttonManager.density * 56.0f);
                FloatingButtonView fab = new FloatingButtonView(buttonManager, activity);
                ShapeDrawable borderDrawable = new ShapeDrawable(new OvalShape());
                ShapeDrawable fillDrawable = new ShapeDrawable(new OvalShape());
                fillDrawable.getPaint().setColor(SettingsHelper.getPrimaryColor());
                borderDrawable.getPaint().setColor(SettingsHelper.getPrimaryColor());
                int border = 2;
                int noPadding = 0;
                // The background is two primary-coloured ovals, the second inset by 2 px on every
                // side.
                LayerDrawable fabBackground = new LayerDrawable(new Drawable[]{fillDrawable, borderDrawable});
                fabBackground.setLayerInset(0, noPadding, noPadding, noPadding, noPadding);
                fabBackground.setLayerInset(1, border, border, border, border);
                fab.setBackgroundDrawable(fabBackground);
                fab.setImageDrawable(activity.getResources().getDrawable(com.instabug.library.R.drawable.ibg_core_ic_floating_btn));
                fab.setScaleType(ImageView.ScaleType.CENTER);
                fab.setContentDescription(" ");
                int sideOffsetMargin = 10;
                // First placement: there are no saved layout params, so the button is pinned to
                // the configured edge at the configured vertical offset, with x set to -10 on the
                // left or screenWidth + 10 on the right.
                if (buttonManager.layoutParams == null) {
                    if ((ButtonEdge) InvocationManager.getInstance().floatingButtonController.position.edge == ButtonEdge.LEFT) {
                        // 51 is Gravity.TOP | Gravity.LEFT
                        fab.setLayoutParams(buttonManager.layoutParams = new FrameLayout.LayoutParams(buttonManager.buttonSize, buttonManager.buttonSize, 51));
                        fab.setPosition(noPadding - sideOffsetMargin, InvocationManager.getInstance().floatingButtonController.position.offsetY);
                    } else {
                        // 53 is Gravity.TOP | Gravity.RIGHT
                        fab.setLayoutParams(buttonManager.layoutParams = new FrameLayout.LayoutParams(buttonManager.buttonSize, buttonManager.buttonSize, 53));
                        fab.setPosition(buttonManager.screenWidth + sideOffsetMargin, InvocationManager.getInstance().floatingButtonController.position.offsetY);
                    }
                } else {
                    // Later placements rescale the saved position from the old screen size to the
                    // new one. Example: x = 300 with an old width of 1080 and a new width of 1920
                    // gives 300 * 1920 / 1080 = 533.3, which rounds to 533.
                    float percentageMarginLeft = (float) (buttonManager.positionX * buttonManager.screenWidth);
                    float oldWidth = (float) previousWidth;
                    float marginLeft = percentageMarginLeft / oldWidth;
                    float topMargin = (float) (buttonManager.positionY * buttonManager.screenHeight);
                    float oldHeight = (float) previousHeight;
                    float marginTop = topMargin / oldHeight;
                    buttonManager.positionX = Math.round(marginLeft);
                    buttonManager.positionY = Math.round(marginTop);
                    FrameLayout.LayoutParams layoutParams = buttonManager.layoutParams;
                    layoutParams.leftMargin = buttonManager.positionX;
                    layoutParams.rightMargin = buttonManager.screenWidth - buttonManager.positionX;
                    layoutParams.topMargin = buttonManager.positionY;
                    layoutParams.bottomMargin = buttonManager.screenHeight - buttonManager.positionY;
                    fab.setLayoutParams(layoutParams);
                    fab.applyPosition();
                }
                fab.setOnClickListener(buttonManager);
                fab.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                viewWrapper.addView(fab);
                ((FrameLayout) activity.getWindow().getDecorView()).addView(viewWrapper, new ViewGroup.LayoutParams(-1, -1));
                // Only weak references are kept, so the manager does not keep the container and
                // button reachable after they are removed.
                buttonManager.containerReference = new WeakReference<>(viewWrapper);
                buttonManager.buttonReference = new WeakReference<>(fab);
                return;
            case 21:
                // Task 21: places the label so that its right edge meets the recording button's
                // left margin, and centres it vertically using integer division. Example: height
                // 112, button size 112 and label height 40 give ((112 + 112) / 2 - 40) / 2 = 36 px
                // below the button's top margin. Nothing happens when the label or the button's
                // layout params are missing.
                RecordingButtonManager recordingButton = (RecordingButtonManager) obj1;
                View labelView = recordingButton.labelView;
                if (!(labelView == null || recordingButton.layoutParams == null)) {
                    ((FrameLayout.LayoutParams) obj2).leftMargin = recordingButton.layoutParams.leftMargin - labelView.getWidth();
                    FrameLayout.LayoutParams labelParams = (FrameLayout.LayoutParams) obj2;
                    labelParams.rightMargin = recordingButton.screenWidth - recordingButton.layoutParams.leftMargin;
                    labelParams.topMargin = ((recordingButton.layoutParams.height + recordingButton.buttonSize) / 2 - recordingButton.labelView.getHeight()) / 2 + recordingButton.layoutParams.topMargin;
                    recordingButton.labelView.setLayoutParams((FrameLayout.LayoutParams) obj2);
                }
                return;
            case 22:
                // Task 22: turns the screenshot path in obj2 into a Uri through UriUtils.wrapUri
                // and passes it to the captor's listener when one is set; the listener is cast to
                // ScreenshotListenerImpl.
                Context context = CoreFacade.getApplicationContext();
                File imageFile = new File((String) obj2);
                SdkLogger.logDebug("IBG-Core", "Creating new Uri for screenshot: " + imageFile + " {" + imageFile.getPath() + "}");
                Uri screenshotUri = UriUtils.wrapUri(context, Uri.fromFile(imageFile), null);
                ScreenshotListener onscreenshotTakenListener = ((ScreenshotCaptor) obj1).screenshotListener;
                if (onscreenshotTakenListener != null) {
                    ((ScreenshotListenerImpl) onscreenshotTakenListener).onScreenshotReady(screenshotUri);
                    return;
                }
                return;
            case 23:
                // Task 23: appends the session descriptor in obj2 to the log cache's pending
                // descriptors only while the SDK state is not DISABLED and a current session with
                // a non-zero id exists; otherwise the descriptor is dropped.
                if (SdkStateHolder.getInstance().state != SdkState.DISABLED) {
                    SessionRecord instabugSessionDirectory = ((SessionProvider) ((LoggingCoordinator) obj1).sessionProvider).currentSession;
                    if (instabugSessionDirectory != null) {
                        if (instabugSessionDirectory.id != 0) {
                            SessionLogCache viewHierarchySessionCache = (SessionLogCache) ((LoggingCoordinator) obj1).sessionLogCache;
                            if (viewHierarchySessionCache != null) {
                                SessionDescriptor sessionDescriptor = (SessionDescriptor) obj2;
                                viewHierarchySessionCache.pendingDescriptors.append(sessionDescriptor);
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            case 24:
                // Task 24: hands this task and the ReportRequest in obj2 to the pool as a
                // DispatchTask with id 24.
                PoolProvider.execute(new DispatchTask(24, this, (ReportRequest) obj2));
                return;
            case 25:
                ((RemoteFetcher) obj1).fetch(new CallbackAdapter(this));
                return;
            case 26:
                // Task 26: only while low-storage mode is on, measures usable space in the app's
                // files directory in whole megabytes. Below 50, including the -1 left when space
                // cannot be measured, the SDK is paused, the monitor is flagged and the task
                // returns. Otherwise a paused SDK is resumed, the database wrapper is unsuspended
                // and low-storage mode is cleared. Example: 52,428,800 usable bytes / 1,048,576 =
                // 50, which is not below 50.
                if (SettingsDataProvider.getSettings().lowStorageMode) {
                    Context context2 = CoreFacade.getApplicationContext();
                    if (context2 != null) {
                        File filesDir = context2.getFilesDir();
                        if (filesDir != null) {
                            availableMegabytes = filesDir.getUsableSpace() / 1048576;
                        } else {
                            SdkLogger.logError("IBG-Core", "Got Error while calculating free storage");
                        }
                    } else {
                        SdkLogger.logError("IBG-Core", "Context was null while calculating free storage");
                    }
                    if (availableMegabytes < 50) {
                        CoreFacade.pauseSdk();
                        SdkLogger.logError("IBG-Core", "Instabug was disabled temporary because of low disk storage '< 50MB' and it will be resumed next session one there is available disk storage");
                        ((StorageMonitor) obj1).lowStorageDetected = true;
                        return;
                    }
                    // Resuming happens only when RuntimeFlags.sdkPaused is set; clearing the flag
                    // afterwards keeps a later pass from resuming again.
                    if (RuntimeFlags.sdkPaused) {
                        FeaturesRegistry.getInstance().setState("INSTABUG", FeatureState.ENABLED);
                        SdkActions.runSafely(new SdkAction(10), "Instabug.resumeSdk");
                        RuntimeFlags.sdkPaused = false;
                    }

                    SqlDatabaseWrapper sqlDatabase = SqlDatabaseWrapper.getInstance();
                    synchronized (sqlDatabase) {
                        sqlDatabase.setSuspended(false);
                    }
                    SettingsDataProvider.getSettings().lowStorageMode = false;
                }

                // Reached when low-storage mode is off or storage is sufficient, but not on the
                // pause path, which returned above.
                PoolProvider.executeSerially(new TaskDispatcher(19, this));

                return;
            case 27:
                // Task 27: records the downloaded asset path for an announcement item, then
                // notifies the item view and refreshes it. The record is written in one
                // transaction under the AnnouncementAssetsDbHelper class lock, with an insert or,
                // when the insert returns -1, updateAssetPath.
                androidx.recyclerview.widget.d_2 itemHolder = (androidx.recyclerview.widget.d_2) ((AssetDownloadCallback) obj1).dataSource;
                long announcementItemId = itemHolder.b;
                long assetId = ((AnnouncementAsset) itemHolder.c).id;
                String assetPath = ((AssetEntity) obj2).file.getPath();
                synchronized (AnnouncementAssetsDbHelper.class) {
                    SqlDatabaseWrapper assetsDatabase = DatabaseManager.getInstance().openDatabase();
                    // setTransactionSuccessful runs before endTransaction, so the insert or its
                    // fallback update is committed as one unit.
                    assetsDatabase.beginTransaction();
                    ContentValues assetValues = new ContentValues();
                    assetValues.put("asset_id", Long.valueOf(assetId));
                    assetValues.put("announcement_item_id", Long.valueOf(announcementItemId));
                    assetValues.put("asset_path", assetPath);
                    if (assetsDatabase.insertWithOnConflict("announcement_assets_table", assetValues) == -1L) {
                        AnnouncementAssetsDbHelper.updateAssetPath(assetPath, announcementItemId, assetId);
                    }
                    assetsDatabase.setTransactionSuccessful();
                    assetsDatabase.endTransaction();
                    synchronized (assetsDatabase) {}
                }
                AssetEntity imageAsset = (AssetEntity) obj2;
                ((AnnouncementItemView) (AssetListener) ((AssetDownloadCallback) obj1).callbackTarget).onAssetLoaded(imageAsset);
                ((AnnouncementItemView) (AssetListener) ((AssetDownloadCallback) obj1).callbackTarget).refresh();

                return;
            case 28:
                // Task 28: finishes the announcement activity when the started-activities count is
                // 1 or less. Otherwise, if the activity is not finishing, it finishes it when
                // field r is false, or loads the announcement extra into t. It then shows the
                // announcement only when the saved-state Bundle in obj2 is null, so recreation
                // from saved state does not show it again. Exceptions are logged instead of
                // thrown.
                if (SettingsHelper.getStartedActivitiesCount() <= 1) {
                    SdkLogger.logDebug("IBG-Surveys", "Announcement Error: StartedActivitiesCount <= 1");
                    ((AnnouncementActivity) obj1).finish();
                    return;
                }
                try {
                    if (!((AnnouncementActivity) obj1).isFinishing()) {
                        if (((AnnouncementActivity) obj1).r) {
                            Announcement announcement = (Announcement) ((AnnouncementActivity) obj1).getIntent().getSerializableExtra("announcement");
                            ((AnnouncementActivity) obj1).t = announcement;
                            if (((Bundle) obj2) == null && announcement != null) {
                                SdkActions.showAnnouncement(((AnnouncementActivity) obj1).getSupportFragmentManager(), announcement);
                            }
                        } else {
                            ((AnnouncementActivity) obj1).finish();
                        }
                    }
                } catch (Exception e3) {
                    ExceptionLogger.logError(e3, new StringBuilder("Announcement has not been shown due to this error: "), "IBG-Surveys");
                }

                return;
            default:
                // Default, any id above 28: launches AnnouncementActivity for the Announcement in
                // obj2 from the current activity, after recording a SHOW interaction. It is
                // skipped when shouldShow() is false, when there is no current activity, or when
                // f_2.i() returns null.
                if (!((Announcement) obj2).shouldShow()) {
                    SdkLogger.logWarning("IBG-Surveys", "this announcement " + ((Announcement) obj2).id + " is answered and outdated");
                    return;
                }
                Activity targetActivity = CurrentActivityHolder.instance.getCurrentActivity();
                if (targetActivity != null && com.instabug.survey.f_2.i() != null) {
                    com.instabug.survey.f_2.i().n();
                    CallKitHelper.onBeforeShow();
                    Announcement announcementToShow = (Announcement) obj2;
                    long endTime = TimeUtils.currentTimeSeconds();
                    announcementToShow.userInteraction.shownAt = endTime;
                    UserInteraction userInteraction = announcementToShow.userInteraction;
                    // The event index is incremented before the event is built, so the event
                    // records the new value; for example, an index of 0 becomes 1. Both timestamps
                    // are in seconds.
                    InteractionEvent showEvent = new InteractionEvent(InteractionType.SHOW, TimeUtils.currentTimeSeconds(), userInteraction.eventIndex = userInteraction.eventIndex + 1);
                    userInteraction.eventLog.entries.add(showEvent);
                    Intent launchIntent = new Intent(targetActivity, AnnouncementActivity.class);
                    launchIntent.putExtra("announcement", (Announcement) obj2);
                    targetActivity.startActivity(launchIntent);
                    return;
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred at the call site, so the unchecked cast lets the original Throwable be
        // thrown unchanged. The RuntimeException return type is never actually returned; it exists
        // so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}

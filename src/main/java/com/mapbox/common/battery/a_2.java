/*
 * Routes many unrelated callback interfaces through one small adapter object, where the integer
 * `a` picks the behavior and `b` holds the object that behavior works on. Each interface method
 * switches on `a` and casts `b` to the type that branch expects. The same number can mean
 * different things in different methods, so a kind chosen for one callback has no meaning in
 * another. The branches cover several jobs: session start and finish work, HTTP upload of gzipped
 * JSON payloads, event-store queries, in-app review callbacks, content insertion, session entity
 * building, maneuver view updates and handled-exception reporting. The object keeps no state apart
 * from the two final fields, and the code requires no order between calls.
 */
package com.mapbox.common.battery;

import app.task2.Action;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputContentInfo;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.o_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.w1_2;
import androidx.lifecycle.m0_2;
import androidx.recyclerview.widget.DiffUtil;

import apmconfig.ApmConfig;

import apmcore.ApmServiceLocator;

import apmlaunch.LaunchCommand;

import apmlog.ApmLogger;

import asynccallbacks.AsyncCallback;

import attributefilters.AttributeFilter;

import attributes.AttributesHolder;

import app.telemetry.TelemetryManager;

import app.apm2.BugStorage;

import callbacks.ResultCallback;

import app.callbacks2.BitmapListener;

import checks.Checks;

import clock.Clock;

import collections.EmptySetHolder;
import collections.ListUtils;
import collections.MapUtils;

import com.batch.android.f.b0_2;
import com.batch.android.z0.f_2;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.apm.APMPlugin;
import com.instabug.bug.BugReporting;
import com.instabug.library.model.session.SessionLocalEntity;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.BatteryMonitorObserver;
import com.mapbox.common.movement.GoogleActivityRecognition;
import com.mapbox.navigation.ui.maneuver.view.MapboxPrimaryManeuver;
import com.mapbox.navigation.ui.maneuver.view.MapboxSecondaryManeuver;
import com.mapbox.navigation.ui.maneuver.view.MapboxStepDistance;
import com.mapbox.navigation.ui.maneuver.view.MapboxTurnIconManeuver;

import contentinfo.ContentInfoCompatBuilder;

import core.FeatureChecks;
import core.SdkLogger;
import core.UserEventsStore;

import crashcore.CrashServiceLocator;

import crashformat.ExceptionFormatter;
import crashformat.ExceptionKind;
import crashformat.ThrowableSource;

import app.crash2.Severity;

import crashreporting.CrashReportingState;

import crashstore.CrashStore;

import crashtasks.CrashStoreTask;

import database.SafeCursor;
import app.formatting.WhereArgument;

import dbaccess.DatabaseManager;

import deviceutil.DeviceInfo;
import deviceutil.SdkFileUtils;

import diagnostics.DiagnosticsServices;

import diagnosticsdi.DiagnosticsLocks;

import diagnosticsimpl.DiagnosticsManager;
import diagnosticsimpl.DiagnosticsTask;

import dialogs.TrackedDialogFragment;

import app.bravarel.ReproStepDiffCallback;

import dispatch.CodedTask;
import dispatch.ContextTask;

import app.download.SourceDescriptor;
import download.TransportOptions;
import app.download.UrlEntry;

import droppedevents.DroppedEventStats;

import encodings.PayloadEncoding;

import eventmodel.EventContext;

import events.EventWriter;

import eventstore.CleanupOperation;
import eventstore.EventCallback;
import eventstore.EventRecord;
import eventstore.EventStore;
import eventstore.EventStoreOperations;
import eventstore.MetricsStore;
import eventstore.StoreOperation;

import eventtasks.EventTask;

import app.executor.BackgroundExecutor;

import functions.FunctionAdapter;

import holders.ChatHolder;

import app.apm.ApmReportHelper;

import inputcompat.InputContentInfoImpl;

import inputcontent.InputContentInfoHolder;

import installations.InstallationEntry;
import installations.InstallationResponse;
import installations.InstallationStates;

import io.EncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import jobs.CrashJob;
import jobs.TimedJob;

import app.launch.AppLaunchTracker;
import app.launch.TaskRunnable;

import logging.LogWriter;

import maneuvermodel.LaneData;
import maneuvermodel.ManeuverItem;
import maneuvermodel.PrimaryManeuverData;
import maneuvermodel.SecondaryManeuverData;
import maneuvermodel.StepDistanceData;
import maneuvermodel.SubManeuverData;

import maneuverui.LaneAdapter;
import maneuverui.ManeuverLayout;
import maneuverui.UpcomingManeuverAdapter;

import messaging.BindConnection;
import messaging.BindRequest;
import messaging.CodedFunction;
import messaging.DispatchIntent;
import messaging.TopicsSyncer;

import models.JsonMapBuilder;
import app.util5.LogEntry;

import nonfatalcache.NonFatalCacheManager;
import nonfatalcache.OccurrencesDbHelper;

import nonfatalmodel.NonFatal;

import valralin.ValraLinServiceLocator;

import nonfatalsmanager.ValraLinManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import persistence.EntityEmitter;

import providers.EntitySource;
import providers.NameSupplier;

import queries.StoreQuery;

import reactive.DeferredResult;

import reporting.NonFatalReporter;

import reportutil.ErrorLogging;

import repro.ReproEvents;

import reproevents.ReproConfigEvent;

import review.ReviewFlowHandler;

import runnables.PairTask;

import sdkcore.DataStoreImpl;
import sdkcore.DebouncedTask;
import sdkcore.ModeSettings;
import instabug.core.SdkCore;
import sdkcore.SdkState;
import sdkcore.SdkStateHolder;
import sdkcore.SessionState;
import sdkcore.ValueTask;

import sessionmodel.CoreSession;

import sessionprefs.SessionPrefs;

import sessionstate.DispatchState;

import sessionsync.SessionSyncController;

import sessiontiming.SessionTimer;

import settings.CoreSettings;
import settings.SettingsManager;
import settings.SettingsStore;

import settingsaccess.SettingsAccess;

import app.survey.ui.RatingPresenter;

import syncconfig.SyncConfigurations;

import syncmodes.SessionMode;

import tasks.CompletionListener;
import tasks.ContinuationHandler;
import tasks.FailureListener;
import tasks.PendingResult;
import tasks.PendingResults;
import tasks.SuccessContinuationHandler;
import tasks.SuccessListener;

import app.diagnostics4.LifecycleEvent;
import app.diagnostics4.TaggedDispatcher;
import tracking.TransportWriter;

import transportlog.TransportLogging;

import transportmodel.LogResponse;
import transportmodel.Payload;

import tuples.Quad;

import userattributes.UserAttributesCache;

import userdata.UserEvent;
import userdata.UserInfo;

import viewcompat.ContentInfoBuilder;
import viewcompat.ViewCompatHelper;

import welcome.WelcomeState;

/**
 * Only the constructor creates an instance, and nothing checks that `a` and `b` fit together. If
 * an interface method is called on an instance whose `b` does not match the branch selected by
 * `a`, the cast fails with a ClassCastException. In `accept` and `apply` that exception reaches
 * the caller through the rethrow helper.
 */
public final class a_2 implements Expected.Action, ResultCallback, b0_2.c_2, f_2, EventTask, EventCallback,
        ContinuationHandler, SuccessContinuationHandler, Action, NameSupplier, EntitySource, AsyncCallback,
        SuccessListener, FailureListener, CompletionListener {
    /**
     * Branch selector read by every switch in the class. For example, 26 and 27 are meaningful to
     * `accept`, 6 and 13 to `apply`, 7, 8 and 9 to the no-argument `a()`, and 17 to 22 to `run_2`.
     * Any other value falls to that method's default branch.
     */
    public final int a;
    /**
     * Target of the selected behavior, stored untyped and cast per branch. Examples are a Context,
     * a DataStoreImpl, a TransportOptions, a Map, an EventStore, a Quad or a plain String,
     * depending on `a`.
     */
    public final Object b;

    /**
     * Stores both values as given, with no null or range check, so a mismatch only shows up when a
     * callback fires.
     */
    public a_2(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public void a(b0_2 result) {
        // Casts the bound target to Context and passes it, together with the received result, to a
        // static helper. A target that is not a Context fails here.
        com.batch.android.b.f_2.b((Context) b, result);
    }

    /**
     * Kind 26 toggles a view, kind 27 reacts to session dispatch states, and every other kind
     * handles lifecycle events for a window listener. Any Throwable from a branch, checked or not,
     * is rethrown unchanged by the catch at the end.
     */
    @Override
    public void accept(Object o) {
        try {
            switch (a) {
                case 26:
                    {
                        EventWriter writer = (EventWriter) b;
                        Boolean enabled = (Boolean) o;
                        View toggleView = writer.toggleView;
                        // When the writer has no toggle view, the event is ignored and the method
                        // returns without effect.
                        if (toggleView != null) {
                            toggleView.setEnabled(enabled);
                        }
                        return;
                    }
                case 27:
                    {
                        DataStoreImpl dataStore = (DataStoreImpl) b;
                        DispatchState state = (DispatchState) o;
                        DiagnosticsManager diagnosticsManager = DiagnosticsServices.manager;
                        // A START state runs this cleanup block first and then the separate START
                        // branch further down, so both parts run for one START event. The cleanup
                        // part queues a crash-store task, diagnostics work and stale non-fatal
                        // cleanup.
                        if (state == DispatchState.START) {
                            CrashStore crashStore = CrashServiceLocator.instance.getCrashStore();
                            // The crash-store task runs on the store's own executor, so this
                            // callback does not wait for it.
                            CrashStore.getExecutor().execute(new CrashStoreTask(crashStore, 1));
                            CodedTask diagnosticsTask;
                            synchronized (DiagnosticsLocks.class) {
                                // The task object is created under the class lock of
                                // DiagnosticsLocks. When the feature check below fails, the task
                                // is never handed to an executor.
                                diagnosticsTask = new CodedTask(24);
                            }
                            // The diagnostics task is queued on the named single-thread executor
                            // only when the feature check passes. The executor is fetched under
                            // its own lock.
                            if (FeatureChecks.isFeatureEnabled("INSTABUG")) {
                                Executor executor;
                                synchronized (DiagnosticsLocks.executorLock) {
                                    executor = BackgroundExecutor.getSingleThreadExecutor("ibg-diagnostics-executor");
                                }
                                executor.execute(new TaskRunnable(19, diagnosticsTask));
                            }
                            DiagnosticsManager manager = DiagnosticsServices.manager;
                            DiagnosticsTask task = new DiagnosticsTask(manager, 1);
                            manager.executor.execute(task);
                            // With no manager registered, the state-file cleanup is skipped
                            // entirely. The non-fatal row cleanup below looks the manager up again
                            // on its own.
                            ValraLinManager valraLinManager = ValraLinServiceLocator.getValraLinManager();
                            if (valraLinManager != null) {
                                // Collects the stored files whose names carry the non-fatal state
                                // prefix; these are the candidates for deletion.
                                ArrayList stateFiles = SdkFileUtils.getFilesWithPrefix("files:non_fatal_state:");
                                OccurrencesDbHelper occurrencesDbHelper = valraLinManager.cacheManager.occurrencesDbHelper;
                                ArrayList stateFileNames = new ArrayList<>();
                                // With no occurrences database, `stateFileNames` stays empty. In
                                // that case no file matches in the loop below, so every candidate
                                // file goes to the delete step.
                                if (occurrencesDbHelper.database != null) {
                                    SafeCursor cursor = null;
                                    try {
                                        ArrayList selectionArgs = new ArrayList<>();
                                        DatabaseManager database = occurrencesDbHelper.database;
                                        String[] columns = {"state_file"};
                                        // Reads only the `state_file` column of every row in the
                                        // occurrences table, since the selection is null and the
                                        // argument list is empty. The names gathered here mark the
                                        // files that must be kept.
                                        cursor = DatabaseManager.queryWithDefaults(database, "non_fatal_occurrence", columns, null,
                                                selectionArgs, 128);
                                        if (cursor != null) {
                                            Cursor rows = cursor.cursor;
                                            if (rows.moveToFirst()) {
                                                do {
                                                    stateFileNames.add(cursor.getString(rows.getColumnIndexOrThrow("state_file")));
                                                } while (rows.moveToNext());
                                            }
                                        }
                                        // The cursor is closed on the normal path here. The
                                        // finally block closes it again only if it is still open,
                                        // which covers the case where an exception left it open.
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    } catch (Exception e) {
                                        SdkLogger.logError("IBG-Core",
                                                "Something went wrong while getting non fatal state files");
                                    } finally {
                                        if (cursor != null && !cursor.cursor.isClosed()) {
                                            cursor.close();
                                        }
                                    }
                                }
                                // The labelled loop lets `continue files` move straight to the
                                // next file as soon as one stored name refers to it, so a
                                // referenced file never reaches the delete call.
                                if (!stateFiles.isEmpty()) {
                                    files:
                                    for (File file : (ArrayList<File>) stateFiles) {
                                        try {
                                            // keep state files that are still referenced by a stored occurrence
                                            for (String stateFileName : (ArrayList<String>) stateFileNames) {
                                                // Each file counts as referenced when some stored
                                                // name contains the part of the file name that
                                                // starts 17 characters after the marker. The test is
                                                // a substring test, not an equality test.
                                                if (stateFileName.contains(file.getName()
                                                        .substring(file.getName().indexOf("non_fatal_state:") + 17))) {
                                                    continue files;
                                                }
                                            }
                                            // The result of a failed delete is only logged; the
                                            // file stays in place until a later START runs this
                                            // loop again.
                                            if (file.delete()) {
                                                SdkLogger.logVerbose("IBG-Core", "file " + file.getName() + " is deleted");
                                                continue;
                                            }
                                            SdkLogger.logVerbose("IBG-Core", "file " + file.getName() + " is not deleted");
                                        } catch (Exception e) {
                                            SdkLogger.logWarning("IBG-Core",
                                                    "Error: " + e.getMessage()
                                                    + " while cleaning stale non fatals state files");
                                            NonFatalReporter.report(0, "can't clean Stale non fatals State Files", e);
                                        }
                                    }
                                }
                            }
                            // This second pass deletes non-fatal rows that no longer have any
                            // occurrences, so a non-fatal whose occurrences were all removed does
                            // not linger in the table.
                            ValraLinManager cleanupManager = ValraLinServiceLocator.getValraLinManager();
                            if (cleanupManager != null) {
                                NonFatalCacheManager cacheManager = cleanupManager.cacheManager;
                                for (NonFatal nonFatal : (ArrayList<NonFatal>) cacheManager.valraLinDbHelper.getAllValraLin()) {
                                    // Example: a non-fatal with id 5 and an empty occurrence list
                                    // leads to `delete from non_fatal where id = ?` with the
                                    // argument "5". Non-fatals that still have occurrences are
                                    // left alone.
                                    if (cacheManager.getOccurrences(nonFatal.id).isEmpty()) {
                                        long id = nonFatal.id;
                                        DatabaseManager database = cacheManager.valraLinDbHelper.database;
                                        if (database != null) {
                                            try {
                                                ArrayList whereArgs = new ArrayList<>();
                                                String idArgument = String.valueOf(id);
                                                whereArgs.add(new WhereArgument(idArgument, true));
                                                database.delete("non_fatal", "id = ?", whereArgs);
                                            } catch (Exception e) {
                                                // A failed delete is logged and the loop continues
                                                // with the next non-fatal; the row is retried on a
                                                // later START.
                                                SdkLogger.logError("IBG-Core", "Something went wrong while deleting non-fatals");
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // FINISH and START are handled by the two arms below. Any other state
                        // value only goes through the START check above, which it does not match
                        // either, so it causes no work.
                        if (state.equals(DispatchState.FINISH)) {
                            // The time is taken once, before queuing, so the timed job carries the
                            // moment the FINISH state arrived rather than the moment the job runs.
                            long currentTimeMillis = System.currentTimeMillis();
                            try {
                                if (SdkLogger.logWriter != null) {
                                    LogWriter logWriter = SdkLogger.logWriter;
                                    ((Executor) logWriter.executor).execute(new TimedJob(logWriter, currentTimeMillis, 2));
                                }
                            } catch (Exception e) {
                                // Failures while queuing the log job are swallowed, so session
                                // finishing goes on even if logging cannot be scheduled.
                                e.getMessage();
                            }
                            if (!com.instabug.library.core.plugin.d_2.g()) {
                                // The value task on the data store is queued in the background
                                // only when the static plugin check returns false.
                                BackgroundExecutor.execute(new ValueTask(dataStore, 0));
                            }
                            // When the SDK state is DISABLED at FINISH, the data store refreshes
                            // its state right away.
                            if (SdkStateHolder.getInstance().state == SdkState.DISABLED) {
                                dataStore.updateState();
                            }
                            Object pluginsLock = com.instabug.library.core.plugin.d_2.a;
                            // The static list is iterated while holding the shared lock, so it
                            // cannot change during the loop. The active session is cleared only
                            // inside the guarded block.
                            synchronized (pluginsLock) {
                                if (com.instabug.library.core.plugin.d_2.c("sleep()")) {
                                    for (com.instabug.library.core.plugin.a_2 plugin : (ArrayList<com.instabug.library.core.plugin.a_2>) com.instabug.library.core.plugin.d_2.b) {
                                        plugin.sleepIfPossible();
                                    }
                                    SessionState.activeSession = null;
                                }
                            }
                        } else if (state.equals(DispatchState.START)) {
                            // Sync configurations come from the stored preference when both the
                            // settings store and its preferences exist; otherwise the JSON text
                            // "{}" is parsed. In every case the result replaces the data store's
                            // configuration before syncing starts.
                            SettingsStore settingsStore = SettingsAccess.getSettings();
                            String defaultConfigurations = "{}";
                            SyncConfigurations configurations;
                            if (settingsStore != null) {
                                SharedPreferences preferences = (SharedPreferences) SettingsStore.getInstance().preferences;
                                configurations = SdkLogger.parseSyncConfigurations(preferences != null
                                        ? preferences.getString("ib_sessions_sync_configurations", "{}")
                                        : defaultConfigurations);
                            } else {
                                configurations = SdkLogger.parseSyncConfigurations("{}");
                            }
                            dataStore.syncConfig.configurations = configurations;
                            Context context = dataStore.getContext();
                            // The context is held only through a weak reference in a holder, which
                            // the finally block clears once the log entry has been built.
                            ChatHolder contextHolder = new ChatHolder();
                            contextHolder.value = new WeakReference<>(context);
                            LogEntry logEntry;
                            try {
                                String deviceSummary = SdkFileUtils.getDeviceSummary();
                                Reference heldReference = (WeakReference) contextHolder.value;
                                long availableMemoryMb;
                                Context heldContext;
                                // When the context is no longer reachable, available memory is
                                // recorded as -1 instead of being read from the activity manager.
                                if (heldReference != null && (heldContext = (Context) heldReference.get()) != null) {
                                    ActivityManager activityManager = (ActivityManager) heldContext.getSystemService("activity");
                                    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                                    activityManager.getMemoryInfo(memoryInfo);
                                    // Converts bytes to mebibytes by integer division; for
                                    // example, 2147483648 bytes gives 2048, and any remainder
                                    // under 1048576 bytes is dropped.
                                    availableMemoryMb = memoryInfo.availMem / 1048576L;
                                } else {
                                    availableMemoryMb = -1L;
                                }
                                SettingsManager.getInstance();
                                String localeTag = CoreSettings.getInstance().localeTag;
                                String locale = localeTag != null ? localeTag : null;
                                logEntry = new LogEntry(locale, deviceSummary, "12.4.1", availableMemoryMb);
                            } finally {
                                contextHolder.value = null;
                            }
                            // The entry is handed to the log writer's executor only when a writer
                            // exists, and queuing errors are swallowed so the START work
                            // continues.
                            try {
                                if (SdkLogger.logWriter != null) {
                                    LogWriter logWriter = SdkLogger.logWriter;
                                    ((Executor) logWriter.executor).execute(new PairTask(23, logWriter, logEntry));
                                }
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            // START steps run in this order: debounce a data-store task, start
                            // sync, update state, queue a background task, wake the plugins, then
                            // fetch plan features with the stored context.
                            dataStore.debouncer.debounce(new DebouncedTask(dataStore, 2));
                            dataStore.startSync();
                            dataStore.updateState();
                            BackgroundExecutor.execute(new o_2(10, 0));
                            Object pluginsLock = com.instabug.library.core.plugin.d_2.a;
                            // The static plugin list is walked under the same shared lock as in
                            // FINISH, calling the wake hook on each entry when the guard passes.
                            synchronized (pluginsLock) {
                                if (com.instabug.library.core.plugin.d_2.c("wake()")) {
                                    for (com.instabug.library.core.plugin.a_2 plugin : (ArrayList<com.instabug.library.core.plugin.a_2>) com.instabug.library.core.plugin.d_2.b) {
                                        plugin.wakeIfPossible();
                                    }
                                }
                            }
                            // With no stored reference nothing is fetched. When the reference
                            // exists but the context has been collected, a warning is logged
                            // instead.
                            Reference contextReference = dataStore.contextReference;
                            if (contextReference != null) {
                                Context storedContext = (Context) contextReference.get();
                                if (storedContext != null) {
                                    BackgroundExecutor.execute(new ContextTask(storedContext, 5));
                                } else {
                                    SdkLogger.logWarning("IBG-Core", "Couldn't fetch plan features because Context was null.");
                                }
                            }
                        }
                        return;
                    }
                default:
                    {
                        // Only RESUMED and DETACHED events do anything here; any other lifecycle
                        // event returns without effect.
                        BitmapListener listener = (BitmapListener) b;
                        LifecycleEvent event = (LifecycleEvent) o;
                        if (event == LifecycleEvent.RESUMED) {
                            TaggedDispatcher tracker = TaggedDispatcher.instance;
                            Reference fragmentReference = tracker.fragmentReference;
                            Object fragment;
                            // The fragment held in the weak reference is preferred while it is
                            // still alive. Otherwise the dispatcher is asked for its current
                            // fragment.
                            if (fragmentReference != null && fragmentReference.get() != null) {
                                fragment = tracker.fragmentReference.get();
                            } else {
                                fragment = tracker.getCurrentFragment();
                            }
                            if (fragment instanceof TrackedDialogFragment) {
                                DialogFragment dialogFragment = (DialogFragment) fragment;
                                Window window = null;
                                // A window is taken only from a dialog that exists, is resumed,
                                // and is neither being removed nor detached. In any other state
                                // the window stays null and the listener is not touched.
                                if (dialogFragment.getDialog() != null && dialogFragment.isResumed()
                                        && !dialogFragment.isRemoving() && !dialogFragment.isDetached()) {
                                    window = dialogFragment.getDialog().getWindow();
                                }
                                Activity activity = TaggedDispatcher.instance.getCurrentActivity();
                                if (activity != null && window != null) {
                                    // The listener is reset before attaching, so a previous
                                    // activity and window are dropped before the dialog window is
                                    // bound.
                                    listener.reset();
                                    listener.attach(activity, window);
                                }
                            }
                        } else if (event == LifecycleEvent.DETACHED) {
                            Reference windowReference = listener.windowReference;
                            // On DETACHED, the listener is rebound to the current activity without
                            // a window only when its own window reference is missing or cleared. A
                            // listener whose window is still alive keeps it.
                            if (windowReference == null || windowReference.get() == null) {
                                listener.reset();
                                Activity activity = TaggedDispatcher.instance.getCurrentActivity();
                                if (activity != null) {
                                    listener.attach(activity, null);
                                }
                            }
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Routes every Throwable through the generic helper so that checked exceptions leave
            // this method, which declares none, without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object apply(Object o) {
        try {
            switch (a) {
                case 6:
                    {
                        TransportOptions options = (TransportOptions) b;
                        SourceDescriptor request = (SourceDescriptor) o;
                        URL url = request.url;
                        if (Log.isLoggable(TransportLogging.getTag("CctTransportBackend"), 4)) {
                            String.format("Making request to: %s", url);
                        }
                        // Connect timeout is fixed at 30 seconds, while the read timeout comes
                        // from the options. Automatic redirects are turned off, so redirect
                        // responses come back to the code below.
                        HttpURLConnection connection = (HttpURLConnection) Checks.openConnection(request.url);
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(options.readTimeout);
                        connection.setDoOutput(true);
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                        // The body is declared as gzipped JSON, and gzip is also accepted for the
                        // response; both must match what is written and read below.
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        String apiKey = request.label;
                        // The API key header is sent only when the request has a label; with a
                        // null label the request goes out without it.
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }
                        // Try-with-resources closes the gzip stream before the response is read,
                        // which writes the gzip trailer and finishes the request body.
                        try (OutputStream outputStream = connection.getOutputStream();
                                OutputStream stream = new GZIPOutputStream(outputStream)) {
                            TransportWriter writer = options.writer;
                            Payload payload = request.source;
                            writer.encode(new BufferedWriter(new OutputStreamWriter(stream)), payload);
                        } catch (ConnectException | UnknownHostException e) {
                            TransportLogging.getTag("CctTransportBackend");
                            return new UrlEntry(500, null, 0L);
                        } catch (EncodingException | IOException e) {
                            TransportLogging.getTag("CctTransportBackend");
                            return new UrlEntry(400, null, 0L);
                        }
                        int responseCode = connection.getResponseCode();
                        Integer statusCode = responseCode;
                        if (Log.isLoggable(TransportLogging.getTag("CctTransportBackend"), 4)) {
                            String.format("Status Code: %d", statusCode);
                        }
                        TransportLogging.debug("CctTransportBackend", "Content-Type: %s",
                                connection.getHeaderField("Content-Type"));
                        TransportLogging.debug("CctTransportBackend", "Content-Encoding: %s",
                                connection.getHeaderField("Content-Encoding"));
                        // Responses 301, 302 and 307 skip this block and return the Location URL.
                        // A 200 has its body parsed. Any other code returns that code with no URL
                        // and no wait time.
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            if (responseCode != 200) {
                                return new UrlEntry(responseCode, null, 0L);
                            }
                            UrlEntry response;
                            // The response stream is unzipped only when the server's
                            // Content-Encoding header is exactly "gzip"; otherwise it is read as
                            // is.
                            try (InputStream inputStream = connection.getInputStream();
                                    InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                            ? new GZIPInputStream(inputStream)
                                            : inputStream) {
                                // Only the server's requested wait before the next request is kept
                                // from the parsed JSON body, and it goes into the returned entry.
                                long nextRequestWaitMillis = LogResponse.fromJson(
                                        new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
                                response = new UrlEntry(responseCode, null, nextRequestWaitMillis);
                            }
                            return response;
                        }
                        String location = connection.getHeaderField("Location");
                        // A redirect without a Location header makes the URL constructor throw,
                        // and that exception is rethrown through the catch at the end of the
                        // method.
                        return new UrlEntry(responseCode, new URL(location), 0L);
                    }
                case 13:
                    {
                        // Groups cursor rows by the id in column 0, creating a set the first time
                        // an id appears; columns 1 and 2 build each record. Example: rows (7,a,b),
                        // (7,c,d), (9,e,f) give key 7 with two records and key 9 with one. The
                        // result lives in the map, so null is returned.
                        Map map = (Map) b;
                        Cursor cursor = (Cursor) o;
                        PayloadEncoding defaultEncoding = EventStore.defaultEncoding;
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            Set set = (Set) map.get(id);
                            if (set == null) {
                                set = new HashSet<>();
                                map.put(id, set);
                            }
                            set.add(new EventRecord(cursor.getString(1), cursor.getString(2)));
                        }
                        return null;
                    }
                default:
                    {
                        // Other kinds build a source from the pair and the bound activity and
                        // return it wrapped in a deferred result; nothing runs here beyond
                        // construction.
                        Activity activity = (Activity) b;
                        Pair pair = (Pair) o;
                        androidx.fragment.app.f_2 source = new androidx.fragment.app.f_2(18, pair, activity);
                        return new DeferredResult(0, source);
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object b(PendingResult task) throws IOException {
        BaseBundle result = (Bundle) task.getResult(IOException.class);
        if (result == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        String string = result.getString("registration_id");
        if (string == null) {
            string = result.getString("unregistered");
            if (string == null) {
                String error = result.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                }
                if (error != null) {
                    throw new IOException(error);
                }
                // A bundle with none of the three keys ends in SERVICE_NOT_AVAILABLE, the same as
                // a null bundle.
                result.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
        }
        return string;
    }

    @Override
    public void c() {
        w1_2 owner = (w1_2) b;
        owner.a();
    }

    @Override
    public void d(PendingResult task) {
        switch (a) {
            case 0:
                DispatchIntent.completeIntent((Intent) b);
                return;
            case 1:
                {
                    BindRequest request = (BindRequest) b;
                    int connectionId = BindConnection.connectionId;
                    // The bind request's completion receives null as its result, whatever the
                    // outcome of the finished task.
                    request.completion.setResult(null);
                    return;
                }
            case 2:
                {
                    ((ScheduledFuture) b).cancel(false);
                    return;
                }
            case 3:
                {
                    ReviewFlowHandler handler = (ReviewFlowHandler) b;
                    SdkLogger.logDebug("IBG-Surveys", "Google Play In-app review ready to show");
                    return;
                }
            default:
                {
                    ChatHolder holder = (ChatHolder) b;
                    try {
                        // On success the review info is stored on the presenter held in the
                        // holder, for later use. On failure it is only logged. Exceptions from
                        // reading the result, or from a holder value that is not a presenter, are
                        // caught and logged.
                        if (task.isSuccessful()) {
                            ReviewInfo result = (ReviewInfo) task.getResult();
                            ((RatingPresenter) holder.value).reviewInfo = result;
                            SdkLogger.logDebug("IBG-Surveys", "Google Play In-app review task succeeded");
                        } else {
                            new Exception("GooglePlay in-app review task did not succeed, result: " + task.getResult());
                            SdkLogger.logError("IBG-Surveys", "Requesting Google Play In-app review failed");
                        }
                    } catch (Exception e) {
                        ErrorLogging.logException(e, new StringBuilder("Couldn't get GooglePlay in-app review request result"),
                                "IBG-Surveys");
                    }
                    return;
                }
        }
    }

    @Override
    public PendingResult e(Object o) {
        InstallationEntry entry = (InstallationEntry) b;
        InstallationResponse response = (InstallationResponse) o;
        int[] stateCodes = InstallationStates.stateCodes;
        return PendingResults.forResult(entry);
    }

    @Override
    public String f() {
        return (String) b;
    }

    /**
     * Builds one session record from the bound session and emits it. Nothing is emitted when no
     * application context is available.
     */
    public void g(EntityEmitter emitter) {
        CoreSession session = (CoreSession) b;
        Context context = SdkCore.getApplicationContext();
        // When device data collection is off, OS level, device name, user name and user email are
        // all stored as null. The flag itself is stored in the record too.
        boolean collectDeviceData = FeatureChecks.shouldCollectDeviceData();
        if (context != null) {
            ApmReportHelper reportHelper = new ApmReportHelper(21);
            String id = session.getId();
            String os = collectDeviceData ? "SDK Level " + Build.VERSION.SDK_INT : null;
            String device = collectDeviceData ? DeviceInfo.getDeviceName() : null;
            long startedAt = SessionTimer.getInstance().startedAt;
            long duration = 0L;
            // Start time is in seconds, so the current milliseconds are divided by 1000 first.
            // Example: 5,000,000 ms now and a start of 4,880 give 5000 − 4880 = 120 seconds. A
            // start of 0 means the timer never started, and the duration stays 0.
            if (startedAt != 0L) {
                duration = System.currentTimeMillis() / 1000L - startedAt;
            }
            long startTime = SessionTimer.getInstance().startedAt;
            String userName = collectDeviceData ? UserInfo.getUserName() : null;
            String userEmail = collectDeviceData ? UserInfo.getUserEmail() : null;
            String appVersion = DeviceInfo.getAppVersion(context);
            String userEvents;
            try {
                // Events are copied out of the copy-on-write list before serializing. If JSON
                // conversion fails, the record stores "[]" instead.
                CopyOnWriteArrayList events = UserEventsStore.getInstance().events;
                userEvents = UserEvent.toJsonArray(new ArrayList<>(events)).toString();
            } catch (JSONException e) {
                SdkLogger.logError("IBG-Core", "parsing user events got error: " + e.getMessage());
                userEvents = "[]";
            }
            AttributesHolder attributesHolder = AttributesHolder.from(UserAttributesCache.getAll());
            String attributeKeys = "[]";
            // The filtered map replaces the holder's attributes and is also used here. An empty
            // result is stored as "{}" rather than an empty builder string.
            HashMap attributes = (HashMap) (attributesHolder.attributes = new AttributeFilter(27).apply(attributesHolder.attributes));
            String customAttributes;
            if (attributes.size() != 0) {
                JsonMapBuilder builder = new JsonMapBuilder();
                builder.map = attributes;
                customAttributes = builder.toString();
            } else {
                customAttributes = "{}";
            }
            CopyOnWriteArrayList events = UserEventsStore.getInstance().events;
            ArrayList eventList = new ArrayList<>(events);
            // The linked set keeps the first-seen order and drops repeats. For example, events
            // named a, b, a, plus one with a null name, produce ["a","b"].
            Set eventNames = new LinkedHashSet<>();
            for (UserEvent event : (ArrayList<UserEvent>) eventList) {
                String eventName = event.eventName;
                if (eventName != null) {
                    eventNames.add(eventName);
                }
            }
            JSONArray eventNamesArray = new JSONArray();
            for (String eventName : (Set<String>) eventNames) {
                eventNamesArray.put(eventName);
            }
            String userEventKeys = eventNamesArray.toString();
            // The attributes are fetched and filtered a second time to build the key list. The key
            // list stays "[]" when no attribute survives the filter.
            AttributesHolder keysHolder = AttributesHolder.from(UserAttributesCache.getAll());
            HashMap keyedAttributes = (HashMap) (keysHolder.attributes = new AttributeFilter(27).apply(keysHolder.attributes));
            if (keyedAttributes.size() != 0) {
                JSONArray keysArray = new JSONArray();
                for (String key : (Set<String>) keyedAttributes.keySet()) {
                    keysArray.put(key);
                }
                attributeKeys = keysArray.toString();
            }
            boolean usersPageEnabled = FeatureChecks.isUsersPageEnabled();
            SettingsStore settingsStore = SettingsAccess.getSettings();
            // First-session defaults to 1 and becomes 0 only when both the settings store and its
            // preferences exist and the stored flag is false.
            int firstSession = 1;
            if (settingsStore != null) {
                SharedPreferences preferences = (SharedPreferences) SettingsStore.getInstance().preferences;
                if (preferences != null) {
                    firstSession = preferences.getBoolean("ib_is_first_session", true) ? 1 : 0;
                }
            }
            String uuid = UserInfo.getUuid();
            String appToken = reportHelper.provide();
            String productionUsage = null;
            // Production usage is attached only when that feature is available. It holds the store
            // URL ("other" when unknown) and an enabled flag for bugs, surveys, feature requests
            // and APM.
            if (FeatureChecks.isFeatureAvailable("PRODUCTION_USAGE_DETECTION")) {
                try {
                    JSONObject usage = new JSONObject();
                    String storeUrl = DeviceInfo.getStoreUrl(SdkCore.getApplicationContext());
                    if (storeUrl != null) {
                        usage.put("store_url", storeUrl);
                    } else {
                        usage.put("store_url", "other");
                    }
                    JSONObject features = new JSONObject();
                    JSONObject bugs = new JSONObject();
                    bugs.put("enabled", FeatureChecks.isFeatureEnabled("BUG_REPORTING"));
                    features.put("bugs", bugs);
                    JSONObject surveys = new JSONObject();
                    surveys.put("enabled", FeatureChecks.isFeatureEnabled("SURVEYS"));
                    features.put("surveys", surveys);
                    JSONObject featureRequests = new JSONObject();
                    featureRequests.put("enabled", FeatureChecks.isFeatureEnabled("FEATURE_REQUESTS"));
                    features.put("feature_requests", featureRequests);
                    JSONObject apm = new JSONObject();
                    boolean featureEnabled;
                    try {
                        // keeps the ClassNotFoundException handler below legal
                        if (false) {
                            throw (ClassNotFoundException) null;
                        }
                        Object lock = APMPlugin.lock;
                        com.instabug.library.core.plugin.a_2 apmPlugin = com.instabug.library.core.plugin.d_2.a(APMPlugin.class);
                        // A plugin that is not registered reports APM as disabled rather than
                        // failing the whole usage object.
                        if (apmPlugin != null) {
                            featureEnabled = apmPlugin.isFeatureEnabled();
                        } else {
                            featureEnabled = false;
                        }
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        featureEnabled = false;
                    }
                    apm.put("enabled", featureEnabled);
                    features.put("apm", apm);
                    usage.put("features", features);
                    productionUsage = usage.toString();
                } catch (JSONException e) {
                    // the session is stored without production usage data
                }
            }
            boolean stitchedSessionLead = session.isStitchedSessionLead();
            // The argument order must match the entity constructor exactly. Most neighbours are
            // Strings or longs, so a swapped pair would compile without error.
            emitter.emit(new SessionLocalEntity(id, os, device, duration, startTime, userName, userEmail, "12.4.1",
                    appVersion, userEvents, customAttributes, userEventKeys, attributeKeys, usersPageEnabled,
                    firstSession, uuid, appToken, collectDeviceData, productionUsage, stitchedSessionLead));
        }
    }

    /**
     * Delivers committed input content to the bound view and returns true only when the view
     * consumed it all. A permission failure returns false before anything is delivered.
     */
    public boolean h(InputContentInfoHolder contentInfo, int flags, Bundle extras) {
        View view = (View) b;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean consumed = false;
        // flag 1 asks for read permission on the content URI before it is handed on
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoImpl) contentInfo.impl).requestPermission();
            } catch (Exception e) {
                return consumed;
            }
            InputContentInfo info = (InputContentInfo) ((InputContentInfoImpl) contentInfo.impl).getInputContentInfo();
            // A new bundle is created, or the caller's bundle is copied, so adding the
            // content-info extra never changes the caller's bundle.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info);
        }
        // Wraps the content URI as the single item of a clip described by the content's own
        // description, then adds the link URI and extras to the builder.
        ClipData clip = new ClipData(((InputContentInfoImpl) contentInfo.impl).getDescription(),
                new ClipData.Item(((InputContentInfoImpl) contentInfo.impl).getContentUri()));
        ContentInfoCompatBuilder builderHolder = new ContentInfoCompatBuilder(clip, 2);
        Uri linkUri = ((InputContentInfoImpl) contentInfo.impl).getLinkUri();
        ((ContentInfoBuilder) builderHolder.builder).setLinkUri(linkUri);
        ((ContentInfoBuilder) builderHolder.builder).setExtras(extras);
        // A null remainder from the receive call is treated as all content consumed. Any content
        // left over keeps the result false.
        if (ViewCompatHelper.performReceiveContent(view, ((ContentInfoBuilder) builderHolder.builder).build()) == null) {
            consumed = true;
        }
        return consumed;
    }

    @Override
    public void onFailure(Exception exception) {
        switch (a) {
            case 0:
                {
                    FunctionAdapter callback = (FunctionAdapter) b;
                    callback.invoke(exception);
                    return;
                }
            case 1:
                {
                    ReviewFlowHandler handler = (ReviewFlowHandler) b;
                    new Exception("GooglePlay in-app review flow request failed", exception);
                    SdkLogger.logError("IBG-Surveys", "Showing Google Play In-app review failed");
                    return;
                }
            case 2:
                {
                    ChatHolder holder = (ChatHolder) b;
                    new Exception("GooglePlay in-app review request failed", exception);
                    SdkLogger.logError("IBG-Surveys", "Requesting Google Play In-app review failed");
                    return;
                }
            default:
                GoogleActivityRecognition.Companion.a((String) b, exception);
                return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (a) {
            case 0:
                {
                    FunctionAdapter callback = (FunctionAdapter) b;
                    callback.invoke(o);
                    return;
                }
            case 1:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) b;
                    TopicsSyncer syncer = (TopicsSyncer) o;
                    // A sync is started only when messaging.isAutoInitEnabled() holds and a topic
                    // operation is queued. The flag is read under the syncer's monitor, but the
                    // call itself is made outside it.
                    if (messaging.isAutoInitEnabled() && syncer.store.peek() != null) {
                        // Reading the flag under the syncer's monitor gives the current value, so
                        // a sync already scheduled or running is not started a second time.
                        boolean syncing;
                        synchronized (syncer) {
                            syncing = syncer.syncScheduledOrRunning;
                        }
                        if (!syncing) {
                            // A delay of zero asks for the sync to start right away.
                            syncer.syncWithDelay(0L);
                        }
                    }
                    return;
                }
            default:
                GoogleActivityRecognition.Companion.b(o, (String) b);
                return;
        }
    }

    @Override
    public void run(Object o) {
        switch (a) {
            case 0:
                AndroidBatteryMonitor.Companion.b((BatteryMonitorObserver) b, (Boolean) o);
                return;
            case 1:
                AndroidBatteryMonitor.Companion.a((BatteryMonitorObserver) b, (String) o);
                return;
            default:
                {
                    ManeuverLayout layout = (ManeuverLayout) b;
                    List list = (List) o;
                    int style = ManeuverLayout.layoutStyle;
                    Collection maneuverList = (Collection) list;
                    // An empty list changes nothing, so the previous maneuvers stay on screen
                    // rather than being cleared.
                    if (!maneuverList.isEmpty()) {
                        ArrayList maneuvers = layout.maneuvers;
                        maneuvers.clear();
                        maneuvers.addAll(maneuverList);
                        if (!maneuvers.isEmpty()) {
                            // Only the first maneuver drives the main banner, sub-banner and
                            // lanes; the rest feed the upcoming list.
                            ManeuverItem maneuver = (ManeuverItem) maneuvers.get(0);
                            LinkedHashSet shields = layout.shields;
                            PrimaryManeuverData primary = maneuver.primary;
                            SecondaryManeuverData secondary = maneuver.secondary;
                            List secondaryComponents = secondary == null ? null : secondary.components;
                            TelemetryManager mainBinding = layout.mainBinding;
                            // Visibility codes follow the platform View constants: 0 shows the
                            // secondary line and 8 removes it from the layout.
                            if (secondaryComponents != null) {
                                layout.setSecondaryVisibility(0);
                                ((MapboxSecondaryManeuver) mainBinding.secondaryView).m(secondary, shields);
                            } else {
                                layout.setSecondaryVisibility(8);
                            }
                            ((MapboxPrimaryManeuver) mainBinding.primaryView).m(primary, shields);
                            ((MapboxTurnIconManeuver) mainBinding.iconView).d(primary);
                            StepDistanceData stepDistance = maneuver.stepDistance;
                            TextView distanceView = (MapboxStepDistance) mainBinding.distanceView;
                            Number distanceRemaining = stepDistance.distanceRemaining;
                            // A null remaining distance leaves the previous distance text in
                            // place.
                            if (distanceRemaining != null) {
                                double doubleValue = distanceRemaining.doubleValue();
                                distanceView.setText(stepDistance.formatter.format(doubleValue));
                            }
                            SubManeuverData subManeuver = maneuver.subManeuver;
                            List subComponents = subManeuver == null ? null : subManeuver.components;
                            TelemetryManager subBinding = layout.subBinding;
                            LaneData lanes = maneuver.lanes;
                            // The sub-banner container is shown when either sub-maneuver
                            // components or lane data exist, and hidden only when both are
                            // missing.
                            if (subComponents == null && lanes == null) {
                                ((ConstraintLayout) subBinding.secondaryView).setVisibility(8);
                            } else {
                                ((ConstraintLayout) subBinding.secondaryView).setVisibility(0);
                            }
                            // Without sub-maneuver components, the sub view is rendered with null
                            // and an empty shield set, which replaces any earlier content.
                            if ((subManeuver == null ? null : subManeuver.components) != null) {
                                layout.renderSubManeuver(subManeuver, shields);
                            } else {
                                layout.renderSubManeuver(null, EmptySetHolder.instance);
                            }
                            LaneAdapter laneAdapter = layout.laneAdapter;
                            // Lane data with an empty indicator list leaves the old lanes
                            // displayed. Missing lane data clears the list, and the adapter is
                            // notified only if something was removed.
                            if (lanes != null) {
                                List indicators = lanes.indicators;
                                Collection indicatorList = (Collection) indicators;
                                if (!indicatorList.isEmpty()) {
                                    ArrayList laneItems = laneAdapter.lanes;
                                    laneItems.clear();
                                    laneItems.addAll(indicatorList);
                                    laneAdapter.notifyDataSetChanged();
                                }
                            } else {
                                ArrayList laneItems = laneAdapter.lanes;
                                if (!laneItems.isEmpty()) {
                                    laneItems.clear();
                                    laneAdapter.notifyDataSetChanged();
                                }
                            }
                            UpcomingManeuverAdapter upcomingAdapter = layout.upcomingAdapter;
                            // Shields are only ever added to the upcoming adapter's set, so
                            // shields from earlier updates stay in it.
                            upcomingAdapter.shields.addAll(shields);
                            // The upcoming list is every maneuver except the first; for example,
                            // three maneuvers give two upcoming items.
                            List upcoming = ListUtils.drop(maneuvers, 1);
                            ArrayList items;
                            // The diff compares the adapter's current items with the new list, so
                            // it must be computed before the list is replaced. The updates are
                            // dispatched only after the new items are in place.
                            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                                    new ReproStepDiffCallback(1, items = upcomingAdapter.items, upcoming));
                            items.clear();
                            items.addAll((Collection) upcoming);
                            diffResult.dispatchUpdatesTo(upcomingAdapter);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void a(com.batch.android.z0.e_2 event) {
        switch (a) {
            case 4:
                com.batch.android.m0.i_2.m((com.batch.android.m0.i_2) b, event);
                return;
            default:
                com.batch.android.m0.j_2.l((com.batch.android.m0.j_2) b, event);
                return;
        }
    }

    @Override
    public Object a() {
        switch (a) {
            case 7:
                {
                    EventStore store = (EventStore) (EventStoreOperations) b;
                    // Cutoff is the current clock time minus the retention period; for example,
                    // time 10,000 and retention 3,000 give a cutoff of 7,000.
                    long cutoff = ((Clock) store.clock).getTime() - store.config.retentionMillis;
                    return ((Integer) store.runInTransaction(new CleanupOperation(store, cutoff))).intValue();
                }
            case 8:
                {
                    EventStore store = (EventStore) ((scheduling.UploadScheduler) b).store;
                    store.runInTransaction(new StoreOperation(store, 0));
                    return null;
                }
            case 9:
                {
                    EventStore store = (EventStore) (MetricsStore) b;
                    int defaultCount = DroppedEventStats.defaultCount;
                    CodedFunction logSourceFunction = new CodedFunction(5);
                    HashMap droppedCounts = new HashMap<>();
                    SQLiteDatabase database = store.getDatabase();
                    // The query runs inside a transaction. `endTransaction` in finally commits
                    // only if `setTransactionSuccessful` was reached; an exception from the query
                    // rolls back and propagates.
                    database.beginTransaction();
                    DroppedEventStats stats;
                    try {
                        // Each row supplies a log source, a reason and a dropped count. The row
                        // handler is given the store, the map it fills and the log-source
                        // function.
                        stats = (DroppedEventStats) EventStore.tryWithCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                                new String[0]), new com.batch.android.m0.o_2(store, droppedCounts, logSourceFunction, 5));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return stats;
                }
            default:
                {
                    scheduling.UploadTask task = (scheduling.UploadTask) b;
                    EventStore store = (EventStore) task.store;
                    // The query runs inside a store transaction, and each event context it returns
                    // is then scheduled with the arguments 1 and false.
                    for (EventContext eventContext : (Iterable<EventContext>) store.runInTransaction(new StoreQuery(10))) {
                        ((scheduling.UploadJobScheduler) task.jobScheduler).schedule(eventContext, 1, false);
                    }
                    return null;
                }
        }
    }

    /**
     * Kind 17 ends an app-launch capture, 18 and 19 configure bug reporting, 21 reports a handled
     * exception, 22 applies a welcome-message state, and other kinds store mode settings.
     */
    public void run_2() {
        switch (a) {
            case 17:
                {
                    LaunchCommand command = (LaunchCommand) b;
                    ApmConfig config = ApmServiceLocator.getApmConfig();
                    m0_2 flags = config.flags;
                    ApmLogger logger;
                    String message;
                    // The disabled warning is logged only when flags exist and report the SDK as
                    // off. With no flags, the launch-enabled check decides what happens.
                    if (flags != null && !(Boolean) flags.a(Boolean.TRUE, "IS_APM_SDK_ENABLED")) {
                        logger = (ApmLogger) command.logger;
                        message = "endAppLaunch() wasn't called. Please make sure to enable APM first by following the instructions at this link: https://docs.instabug.com/reference#enable-or-disable-apm";
                    } else {
                        if (config.isAppLaunchEnabled()) {
                            AppLaunchTracker tracker;
                            synchronized (ApmServiceLocator.class) {
                                tracker = ApmServiceLocator.appLaunchTracker;
                            }
                            // With launch capture enabled, the capture is queued only when a
                            // tracker is registered. The method then returns without any warning,
                            // even when no tracker exists.
                            if (tracker != null) {
                                BackgroundExecutor.executeNamed(new TaskRunnable(0, tracker), "CAPTURE_APP_LAUNCH");
                            }
                            return;
                        }
                        logger = (ApmLogger) command.logger;
                        message = "endAppLaunch() wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.";
                    }
                    logger.logWarning(message);
                    return;
                }
            case 18:
                SettingsAccess.register(b);
                BugReporting.h();
                return;
            case 19:
                BugReporting.f((int[]) b);
                return;
            case 21:
                {
                    Quad report = (Quad) b;
                    Throwable throwable = (Throwable) report.first;
                    Map userAttributes = (Map) report.second;
                    String groupingString = (String) report.third;
                    Severity severity = (Severity) report.fourth;
                    // A null throwable reports nothing and logs nothing.
                    if (throwable != null) {
                        SdkLogger.logDebug("IBG-CR", "Reporting handled exception: " + throwable.getMessage());
                        if (!CrashReportingState.isEnabled()) {
                            SdkLogger.logWarning("IBG-CR", "CrashReporting is disabled, Couldn't report error");
                        } else {
                            SdkLogger.logVerbose("IBG-CR",
                                    "Creating formatted exception for error: " + throwable.getClass().getCanonicalName());
                            JSONObject fingerprint = null;
                            JSONObject exception = new ExceptionFormatter(ExceptionKind.HANDLED,
                                    new ThrowableSource(null, throwable), null, 60).json;
                            // An empty formatted JSON object is treated as no exception, and the
                            // report is dropped.
                            if (exception.length() == 0) {
                                exception = null;
                            }
                            if (exception != null) {
                                if (groupingString != null) {
                                    // A grouping string that is blank after trimming produces no
                                    // fingerprint, and the default-grouping warning below is
                                    // logged.
                                    String trimmed = groupingString.trim();
                                    if (trimmed.length() != 0) {
                                        try {
                                            JSONObject fingerprintJson = new JSONObject();
                                            // The hash is taken over the lowercased, trimmed text,
                                            // so "Foo" and "foo" give the same fingerprint. A null
                                            // or empty hash is turned into an exception, which the
                                            // catch below handles.
                                            String md5 = CrashReportingState.md5(trimmed.toLowerCase());
                                            if (md5 == null || md5.isEmpty()) {
                                                throw new IllegalStateException("Couldn't generate MD5 for fingerprint");
                                            }
                                            fingerprintJson.put("md5", md5);
                                            fingerprintJson.put("length", trimmed.length());
                                            // Hash and length are taken before shortening, so only
                                            // the stored original text is limited to 40
                                            // characters. Example: a 55-character string keeps
                                            // length 55 and its full hash, but only its first 40
                                            // characters as the original.
                                            if (trimmed.length() > 40) {
                                                SdkLogger.logPublicWarning("IBG-CR",
                                                        "Grouping string exceeds the defined maximum characters limit (40) so it will be trimmed");
                                                trimmed = trimmed.substring(0, 40);
                                            }
                                            fingerprintJson.put("original", trimmed);
                                            fingerprint = fingerprintJson;
                                        } catch (Throwable e) {
                                            SdkLogger.logError("IBG-CR", "Failed to process fingerprint");
                                        }
                                    }
                                }
                                if (fingerprint == null) {
                                    SdkLogger.logWarning("IBG-CR",
                                            "Grouping string not provided. This crash will be grouped by the default grouping algorithm.");
                                }
                                SettingsManager.getInstance();
                                CoreSettings.getInstance();
                                // Crash reporting is checked again just before queuing, so a
                                // report is dropped if the feature was turned off while it was
                                // being formatted.
                                if (CrashReportingState.isEnabled()) {
                                    if (BugStorage.instance == null) {
                                        BugStorage.instance = new BugStorage(8);
                                    }
                                    // When session sync is enabled and a session has started, the
                                    // sync mode is switched to STOP_DELETE before the crash job is
                                    // queued.
                                    if (SessionPrefs.getInstance().isSyncEnabled() && SessionTimer.getInstance().started) {
                                        SessionSyncController.getInstance().setSyncMode(SessionMode.STOP_DELETE);
                                    }
                                    BackgroundExecutor.getSingleThreadExecutor("HANDLED_CRASH")
                                            .execute(new CrashJob(exception, userAttributes, fingerprint, severity, 6));
                                }
                            }
                        }
                    }
                    return;
                }
            case 22:
                {
                    WelcomeState welcomeState = (WelcomeState) b;
                    // A null welcome state is rejected with a public warning. A non-null state is
                    // applied on the core thread rather than here.
                    if (welcomeState == null) {
                        SdkLogger.logPublicWarning("IBG-Core",
                                "welcomeMessageState object passed to Instabug.setWelcomeMessageState() is null");
                    } else {
                        BackgroundExecutor.executeOnCoreThread(new TaskRunnable(15, welcomeState));
                    }
                    return;
                }
            default:
                {
                    ModeSettings settings = (ModeSettings) b;
                    // The mode settings are stored only when a settings manager exists. The
                    // configuration event is published in either case, built from the settings'
                    // modes.
                    if (SettingsManager.getInstance() != null) {
                        CoreSettings.getInstance().modeSettings = settings;
                    }
                    ReproEvents.publish(new ReproConfigEvent(MapUtils.toMap(settings.modes)));
                    return;
                }
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and removed at run time, so the original throwable is thrown
        // as is. The declared RuntimeException return type lets callers write `throw
        // sneakyThrow(...)`, which the compiler accepts as ending the branch.
        throw (T) thrown;
    }
}

/*
 * Runs one background job per call, chosen by the integer id fixed when the task is built. The
 * jobs include cleaning stale ANR state files and syncing stored ANRs, uploading cached bug
 * reports, fetching report categories, uploading or deleting crashes, saving session duration,
 * syncing sessions, recording foreground time, pausing the SDK on low memory, migrating the UUID
 * and resetting announcements. Some ids chain to others by building a new t_2: id 7 passes id 8 to
 * the categories debouncer, and id 16 passes id 17 to the session tracker's executor. The jobs
 * work through shared singletons and static fields, so the id is the only state each instance
 * holds.
 */
package com.batch.android.m0;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
import com.instabug.apm.APMPlugin;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.library.core.plugin.a_2;
import com.instabug.library.core.plugin.d_2;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;
import com.mapbox.bindgen.Cleaner;
import com.mapbox.maps.MapProvider;

import app.session.sync.SessionSyncHelper;

import app.session.sync.SessionSyncTask;

import outcome.Outcome;

import outcome.Success;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import org.json.JSONException;

import lambdas.LambdaRegistry;

import instabug.core.SqlDatabase;

import instabug.core.SdkCore;

import instabug.core.FeatureState;

import bugstore.AppUtils;

import maintenance.SdkMaintenance;

import app.ui.util.AppHelpers;

import app.ui.util.CoreUtilsKt;

import app.ui5.UiHelpersKt;

import app.logging.ViewUtils;

import app.utils2.InstabugHelpers;

import diagnostics.ComposeHelpers;

import database.DatabaseManager;

import app.util5.ReportData;

import app.util5.KeyValue;

import network.NetworkRequestBuilder;

import network.RequestParam;

import network.NetworkRequest2;

import bugupload.BugUploadClient;

import bugupload.DataHandler;

import callbacks.BitmapCompressor;

import app.prefs.PrefsEditor;

import app.prefs.PrefsReader;

import bugprefs.PrefsProvider;

import bugcache.ApmCacheHandler;

import bugs.Bug;

import bugs.BugState;

import bugsync.LanvaLinController;

import categories.BugReportCategories;

import chatsync.ChatSyncManager;

import app.utils.SharedUtils;

import crashupload.CrashUploader;

import app.crash.AuthActions;

import crashes.Crash;

import services.CachedService;

import cache2.WeakCache;

import bootstrap.CoreBootstrap;

import actions.ActionDispatcher;

import actions.ActionRegistration;

import sessions.SessionTracker;

import sessionmodel.SessionRecord;

import sessionmodel.SessionState;

import sessionmodel.SessionUpdate;

import sessionstore.SessionRepository;

import errors.ErrorLogger;

import app.instabug.data.CoreConfig;

import config.CorePrefs;

import memory.MemoryGuard;

import support.SupportUtils;

import lang.LangUtils;

import app.compose.utils.SurveyUtils;

import announcementsync.AnnouncementManager;

import announcements.AnnouncementItem;

import app.repro.Session;

import app.di.factories.StorageFactory;

import uuid.UuidMigrationHelper;

import uuidnetwork.UuidMigrationService;

import uuidcallback.UuidMigrationCallback;

import anrsync.AnrSyncManager;

/* Runs one of several background tasks, selected by the task id given to the constructor. */
public final class t_2 implements Runnable {
    /**
     * Task id set once at construction; ids 0 through 28 each have their own branch in run(), and
     * any other value takes the default branch.
     */
    public final int a;

    public t_2(int a) {
        this.a = a;
    }

    /**
     * Runs exactly one branch and returns. Only the branches that wrap their work in try blocks
     * catch errors, so an exception in any other branch reaches whatever executes this Runnable.
     */
    @Override
    public final void run() {
        switch (a) {
            case 0: k_2.x(); break;
            case 1: k_2.y(); break;
            case 2: SdkMaintenance.execute(); break;
            case 3: {
                // Reading the field loads and initializes the receiver class.
                int receiverState = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            }
            case 4: {
                // Scanning and deleting happen while holding the UiHelpersKt class lock, so code
                // that synchronizes on that same class waits until the cleanup is done.
                synchronized (UiHelpersKt.class) {
                    java.util.ArrayList listFilesMatching = CoreUtilsKt.listFilesMatching("files:anr_state:");

                    // With no matching files nothing is logged or deleted, but the ANR table count
                    // and sync below still run.
                    if (!listFilesMatching.isEmpty()) {
                        ViewUtils.logVerbose("IBG-CR", "Found " + listFilesMatching.size() + " stale ANR state files on disk, cleaning ...");
                        // The known ANR states are read once and checked against every file,
                        // rather than reloaded for each file.
                        java.util.ArrayList anrStates = InstabugHelpers.getAnrStates();
                        Iterator it = listFilesMatching.iterator();
                        while (it.hasNext()) {
                            File file = (File) it.next();
                            try {
                                Iterator it2 = anrStates.iterator();
                                boolean inUse = false;
                                while (true) {
                                    if (it2.hasNext()) {
                                        String anrState = (String) it2.next();
                                        // A file is kept when any non-null ANR state contains the
                                        // part of its name after "anr_state" plus one separator
                                        // character. For a file named anr_state_42, indexOf gives
                                        // 0 and substring(10) gives "42", so a state containing
                                        // "42" keeps the file.
                                        if (anrState != null && anrState.contains(file.getName().substring(file.getName().indexOf("anr_state") + 10))) {
                                            inUse = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                // Only files that no state refers to are deleted. A failed delete
                                // is just logged and the file stays on disk.
                                if (!inUse) {
                                    if (file.delete()) {
                                        ViewUtils.logVerbose("IBG-CR", "file " + file.getName() + " is deleted");
                                    } else {
                                        ViewUtils.logVerbose("IBG-CR", "file " + file.getName() + " is not deleted");
                                    }
                                }
                            } catch (Exception e) {
                                // Errors are handled per file, including a name too short for the
                                // substring above. They are logged and reported as non-fatal, and
                                // the loop goes on to the next file.
                                ViewUtils.logWarning("IBG-CR", "Error: " + e.getMessage() + " while cleaning stale ANR state files");
                                ComposeHelpers.reportNonFatal(0, "can't clean Stale ANR State Files", e);
                            }
                        }
                    }
                }
                SqlDatabase sqlDatabase = DatabaseManager.getInstance().getDatabase();
                // The stored ANR rows are counted after the file cleanup and outside the class
                // lock above.
                int anrCount = (int) sqlDatabase.countRows("anrs_table");
                synchronized (sqlDatabase) {
                }
                // A sync starts only when at least one ANR row is stored, so an empty table costs
                // only the count query.
                if (anrCount > 0) {
                    AnrSyncManager.getInstance().sync();
                }
                break;
            }

            case 5: APMPlugin.a(); break;

            case 6: {
                // Without an application context no bug is loaded or sent; the else branch only
                // logs.
                if (SdkCore.getContext() != null) {
                    Context context = SdkCore.getContext();
                    // The flag is set before the loop and checked before each bug. If it is
                    // cleared while the loop runs, the remaining bugs are left in the cache.
                    LanvaLinController.running = true;

                    List<Bug> initialBugs = ((ApmCacheHandler) AppHelpers.getPrimaryLogger()).loadBugs(context);

                    ViewUtils.logDebug("IBG-BR", "Found " + initialBugs.size() + " bugs in cache");
                    for (Bug bug : initialBugs) {
                        if (!LanvaLinController.running) {
                            break;
                        }

                        // Each cached bug is routed by its state: READY_TO_BE_SENT gets a full
                        // POST below, LOGS_READY_TO_BE_UPLOADED only sends logs,
                        // ATTACHMENTS_READY_TO_BE_UPLOADED only sends attachments, and any other
                        // state is skipped.
                        if (bug.state.equals(BugState.READY_TO_BE_SENT)) {
                            ViewUtils.logDebug("IBG-BR", "Uploading bug: " + bug);
                            LanvaLinController.monitor.getClass();
                            PrefsReader reader = PrefsProvider.getReader();
                            long requestStartedAt = reader == null ? 0L : reader.getLong("last_bug_reporting_request_started_at", 0L);
                            PrefsReader reader2 = PrefsProvider.getReader();
                            long rateLimitedUntil = reader2 == null ? 0L : reader2.getLong("bug_reporting_rate_limited_until", 0L);
                            long currentTimeMillis = System.currentTimeMillis();
                            // A bug counts as rate limited only when both stored times are
                            // non-zero and now lies strictly between them. For example, with
                            // started-at 1000, limited-until 5000 and now 3000, the bug is deleted
                            // from the cache instead of sent. A missing reader makes both values
                            // 0, which turns the check off.
                            if (requestStartedAt != 0L && rateLimitedUntil != 0L && currentTimeMillis > requestStartedAt && currentTimeMillis < rateLimitedUntil) {
                                AppUtils.deleteBug(bug, context);
                                ViewUtils.logDebug("IBG-BR", String.format("You've reached the maximum number of requests in %s. You can read more about our rate limiting policy at this link: https://docs.instabug.com/docs/rate-limits", "Bug Reporting"));
                                continue;
                            }

                            // The start time is saved before the request is built, so the
                            // rate-limit check for the next bug in this loop reads this request's
                            // time.
                            long startedAt = System.currentTimeMillis();
                            SharedPreferences.Editor editor = PrefsProvider.getEditor();
                            if (editor != null) {
                                ((PrefsEditor) editor).putLong("last_bug_reporting_request_started_at", startedAt).apply();
                            }
                            BugUploadClient bugUploadClient = BugUploadClient.getInstance();
                            DataHandler dataHandler = new DataHandler(10, bug, context);
                            bugUploadClient.getClass();
                            ViewUtils.logDebug("IBG-BR", "Reporting bug request started");
                            NetworkRequestBuilder networkRequestBuilder = new NetworkRequestBuilder();
                            // Bug reports go out as a POST to /bugs, with the title, attachment
                            // count, categories and custom data added as separate parameters.
                            networkRequestBuilder.path = "/bugs";
                            networkRequestBuilder.method = "POST";
                            SupportUtils.applyUserEmail(networkRequestBuilder, bug.reportData);
                            networkRequestBuilder.addParam(new RequestParam("title", bug.title));
                            networkRequestBuilder.addParam(new RequestParam("attachments_count", ((CopyOnWriteArrayList) bug.getAttachments()).size()));
                            List<String> list = bug.categories;
                            StringBuilder sb = new StringBuilder();
                            String categories;
                            // Categories are joined with commas and no trailing separator, so
                            // ["ui", "crash", "login"] becomes "ui,crash,login". A null or empty
                            // list sends an empty string.
                            if (list != null && list.size() != 0) {
                                for (int i = 0; i < list.size() - 1; i++) {
                                    sb.append(list.get(i));
                                    sb.append(",");
                                }
                                categories = sb.append(list.get(list.size() - 1)).toString();
                            } else {
                                categories = sb.toString();
                            }
                            networkRequestBuilder.addParam(new RequestParam("categories", categories));
                            ReportData reportData = bug.reportData;
                            if (reportData != null) {
                                ArrayList customData = reportData.getCustomData();
                                Arrays.asList((String[]) ReportData.RESERVED_KEYS.clone());
                                // Each custom key-value pair becomes its own request parameter.
                                // Pairs with a null key or a null value are left out.
                                for (int i = 0; i < customData.size(); i++) {
                                    String key = ((KeyValue) customData.get(i)).key;
                                    Object value = ((KeyValue) customData.get(i)).value;
                                    if (key != null && value != null) {
                                        networkRequestBuilder.addParam(new RequestParam(key, value));
                                    }
                                }
                            }
                            ReportData reportData2 = bug.reportData;
                            // reported_at is sent only when the bug has no report data, its report
                            // data is already persisted, or its timestamp is 0.
                            if (reportData2 == null || reportData2.persisted || reportData2.timestamp == 0L) {
                                try {
                                    String reportedAt = bug.reportedAt;
                                    // A null reportedAt counts as 0, and 0 is never sent. A
                                    // non-numeric string makes parseLong throw, which is reported
                                    // as non-fatal while the request still goes out without
                                    // reported_at.
                                    long reportedAtMillis = reportedAt != null ? Long.parseLong(reportedAt) : 0L;
                                    if (reportedAtMillis != 0L) {
                                        networkRequestBuilder.addParam(new RequestParam("reported_at", reportedAtMillis));
                                    }
                                } catch (Exception e) {
                                    ComposeHelpers.reportNonFatal(0, "Failed to update reported_at in bug reporting request.", e);
                                }
                            }
                            NetworkRequest2 request = networkRequestBuilder.build();
                            // The built request is kept on the upload client and then handed to
                            // the network manager, together with a BitmapCompressor callback built
                            // from the DataHandler and the context.
                            bugUploadClient.request = request;
                            ((NetworkManager) bugUploadClient.networkManager).doRequestOnSameThread(1, request, new BitmapCompressor(dataHandler, context));
                        } else {
                            if (bug.state.equals(BugState.LOGS_READY_TO_BE_UPLOADED)) {
                                ViewUtils.logVerbose("IBG-BR", "Bug: " + bug + " already uploaded but has unsent logs, uploading now");
                                LanvaLinController.uploadLogs(bug, context);
                            } else {
                                if (bug.state.equals(BugState.ATTACHMENTS_READY_TO_BE_UPLOADED)) {
                                    ViewUtils.logVerbose("IBG-BR", "Bug: " + bug + " already uploaded but has unsent attachments, uploading now");
                                    LanvaLinController.uploadAttachments(bug, context);
                                }
                            }
                        }
                    }
                } else {
                    LanvaLinController controller = LanvaLinController.instance;
                    ViewUtils.logDebug("IBG-BR", "Context was null during Bugs syncing");
                }
                break;
            }
            case 7:
                // The fetch does not run on this thread. A t_2 with id 8 is handed to the shared
                // categories debouncer instead.
                BugReportCategories.debouncer.debounce(new t_2(8));
                break;

            case 8: {
                TaskDebouncer debouncer = BugReportCategories.debouncer;
                // Fetching needs a context. Any exception from the fetch is only logged, so the
                // task ends normally.
                if (SdkCore.getContext() != null) {
                    try {
                        BugReportCategories.fetchCategories();
                    } catch (Exception e) {
                        ViewUtils.logError("IBG-BR", "Error occurred while getting report categories");
                    }
                }
                else {
                    ViewUtils.logDebug("IBG-BR", "Context was null while getting report categories");
                }
                break;
            }
            case 9: {
                ArrayList chatsWithMessages = SharedUtils.getChatsWithMessages();
                ArrayList pendingChats = SharedUtils.getPendingChats();
                // Syncing is skipped only when both the chats with messages and the pending chats
                // are empty. Either list being non-empty is enough to start it.
                if (!(chatsWithMessages.isEmpty() && pendingChats.isEmpty())) {
                    ChatSyncManager.getInstance().sync();
                }
                break;
            }

            case 10: {
                if (SdkCore.getContext() != null) {
                    try {
                        // Both calls share one try block, so an exception from uploading crashes
                        // also skips sending crash reports, and the error is only logged.
                        CrashUploader.uploadCrashes(SdkCore.getContext());
                        CrashUploader.sendCrashReports(SdkCore.getContext());
                    } catch (Exception e) {
                        ViewUtils.logError("IBG-CR", "Error " + e.getMessage() + "occurred while uploading crashes");
                    }
                } else {
                    ViewUtils.logDebug("IBG-CR", "Context was null while uploading Crashes");
                }
                break;
            }
            case 11: {
                if (SdkCore.getContext() != null) {
                    ArrayList<String> crashIds = AuthActions.getCrashIds();
                    // Every pass removes the head id, whether or not its crash loads, so the loop
                    // ends after one pass per id. A crash that cannot be loaded is logged and
                    // skipped.
                    while (crashIds.size() > 0) {
                        String crashId = crashIds.get(0);
                        Crash crash = AuthActions.getCrash(SdkCore.getContext(), crashId);
                        if (crash == null) {
                            ViewUtils.logWarning("IBG-CR", "Something went wrong while retrieving crash " + crashId + " while deleting all crashes");
                            crashIds.remove(0);
                        } else {
                            ReportData reportData3 = crash.reportData;
                            // The crash state file is deleted only when report data with an
                            // attachment URI exists. The attachments are deleted for every loaded
                            // crash, and the stored crash only when its id is non-null.
                            if (reportData3 != null) {
                                Uri uri = reportData3.attachmentUri;
                                if (uri != null) {
                                    UiHelpersKt.deleteCrashStateFile(uri);
                                }
                            }
                            UiHelpersKt.deleteCrashAttachments(crash);
                            String id = crash.id;
                            if (id != null) {
                                AuthActions.deleteCrash(id);
                            }
                            crashIds.remove(0);
                        }
                    }
                }
                break;
            }
            case 12: {
                WeakCache cache = WeakCache.INSTANCE;
                WeakCache.getOrCreateService();
                CachedService.initialize(0, SdkCore.getContext());
                break;
            }
            case 13: FeaturesRequestPlugin.a(); break;

            case 14: LambdaRegistry.getInstance().flush(); break;

            case 15: {
                // Reading the field loads and initializes the bootstrap class.
                int bootstrapState = CoreBootstrap.state;
                ActionRegistration instance = ActionRegistration.instance;
                // The bootstrap class is loaded before the shared action registration is added to
                // the dispatcher, which keeps that order of the two steps.
                ActionDispatcher.shared.register(instance);
                break;
            }

            case 16: {
                SessionTracker tracker = SessionTracker.INSTANCE;
                ((Executor) SessionTracker.executor.getValue()).execute(new t_2(17));
                break;
            }
            case 17: {
                SessionTracker tracker2 = SessionTracker.INSTANCE;
                Object result = null;
                try {
                    SessionRecord session = SessionTracker.currentSession;
                    if (session != null) {
                        SessionState state = session.state;
                        // An active session is timed from activeSince and a paused one from
                        // pausedSince, in microseconds. For example, now 5,000,000 and activeSince
                        // 2,000,000 give 3,000,000.
                        long startTimestamp = state.isActive() ? state.activeSince : state.pausedSince;
                        Number duration = TimeUtils.currentTimeStampMicroSeconds() - startTimestamp;
                        // A start later than now gives a negative duration, which is dropped, so
                        // nothing is stored for that run.
                        if (duration.longValue() < 0L) {
                            duration = null;
                        }
                        if (duration != null) {
                            long durationMicros = duration.longValue();
                            SessionRepository repository = SessionRepository.INSTANCE;
                            Context context2 = SdkCore.getContext();
                            // The duration is written under the session's key in the
                            // "ibg_session_duration" preferences, replacing any earlier value for
                            // that key. If the context, preferences or editor is missing, nothing
                            // is written.
                            SharedPreferences sharedPreferences = context2 == null ? null : context2.getSharedPreferences("ibg_session_duration", 0);
                            SharedPreferences.Editor editor = sharedPreferences == null ? null : sharedPreferences.edit();
                            if (editor != null) {
                                SharedPreferences.Editor updatedEditor = editor.putLong(session.key, durationMicros);
                                if (updatedEditor != null) {
                                    updatedEditor.apply();
                                    result = Success.INSTANCE;
                                }
                            }
                        }
                    }
                } catch (Throwable th) {
                    // Any Throwable from the update becomes a failure result, which is logged
                    // below with the IBG-Core tag instead of being rethrown.
                    result = ViewUtils.createFailure(th);
                }
                Throwable failure = Outcome.failureOf(result);
                if (failure != null) {
                    ErrorLogger.logThrowable("Something went wrong while updating session duration", failure, 0, failure, "IBG-Core");
                }
                break;
            }
            case 18: {
                Object syncResult;
                try {
                    SessionRepository repository2 = SessionRepository.INSTANCE;
                    // Sessions already synced are deleted before the remaining ones are synced.
                    // Both steps share one try block, so a failure in the first also skips the
                    // second.
                    SessionSyncHelper.deleteSyncedSessions();
                    SessionSyncTask.syncSessions();
                    syncResult = Success.INSTANCE;
                } catch (Throwable th2) {
                    syncResult = ViewUtils.createFailure(th2);
                }
                Throwable syncFailure = Outcome.failureOf(syncResult);
                if (syncFailure != null) {
                    ErrorLogger.logThrowable("Something Went Wrong while syncing Sessions", syncFailure, 0, syncFailure, "IBG-Core");
                }
                break;
            }
            case 19: {
                // The database is closed before the session tracker is given the new update.
                SqlDatabase.getInstance().close();
                SessionTracker tracker3 = SessionTracker.INSTANCE;
                SessionTracker.updateState(new SessionUpdate(false), false);
                break;
            }
            case 20: {
                CoreConfig coreConfig = CoreConfig.getInstance();
                long currentTimeMillis = System.currentTimeMillis();
                coreConfig.getClass();
                if (CorePrefs.getInstance() != null) {
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) CorePrefs.getInstance().editor;
                    if (editor != null) {
                        // commit() writes synchronously, unlike the apply() used elsewhere in this
                        // file, so the time is on disk when the task ends. If the prefs instance
                        // or its editor is missing, nothing is saved.
                        editor.putLong("ib_last_foreground_time", currentTimeMillis).commit();
                    }
                }
                break;
            }

            case 21: SqlDatabase.getInstance().close(); break;

            case 22: {
                CoreConfig.getInstance().getClass();
                // The SDK is paused only when the DISABLE_ON_LOW_MEMORY feature is enabled, which
                // defaults to false. The step then reports a non-fatal, pauses the SDK and sets
                // the memory guard flag.
                if (CoreConfig.getFeatureState("DISABLE_ON_LOW_MEMORY", false) == FeatureState.ENABLED) {
                    ComposeHelpers.reportNonFatal(1, "Disabling Instabug temporaily", new com.google.android.gms.common.f_2("Device is running low on memory", 12));
                    SdkCore.pauseSdk();
                    MemoryGuard.triggered = true;
                }
                break;
            }
            case 23: {
                ViewUtils.logDebug("IBG-Core", "migrate UUID");
                CoreConfig.getInstance().getClass();
                String newUuid = null;
                if (CorePrefs.getInstance() != null) {
                    SharedPreferences preferences = (SharedPreferences) CorePrefs.getInstance().preferences;
                    if (preferences != null) {
                        // The target UUID comes from the ib_md5_uuid preference. It stays null
                        // when the prefs instance or its preferences are missing.
                        newUuid = preferences.getString("ib_md5_uuid", null);
                    }
                }
                Object pluginLock = d_2.a;
                long lastActivityTime;
                // Under the plugin lock, the latest last-activity time across all plugins is
                // taken. For plugins reporting 0, 1200 and 900 the result is 1200. When the d_2.c
                // check fails, the time is 0.
                synchronized (pluginLock) {
                    if (!d_2.c("getLastActivityTime()")) {
                        lastActivityTime = 0L;
                    } else {
                        lastActivityTime = 0L;
                        for (a_2 plugin : (ArrayList<a_2>) d_2.b) {
                            long pluginActivityTime = plugin.getLastActivityTime();
                            if (pluginActivityTime > lastActivityTime) {
                                lastActivityTime = pluginActivityTime;
                            }
                        }
                    }
                }
                // Any non-zero activity time counts as user activity. Migration is requested only
                // in that case; otherwise the helper is reset and no request is sent.
                boolean hasActivity = lastActivityTime != 0L;
                ViewUtils.logVerbose("IBG-Core", LangUtils.prependString(hasActivity, "isUserHasActivity: "));
                if (hasActivity) {
                    CoreConfig.getInstance().getClass();
                    // The migrating flag is set before the UUIDs are checked, so it is set even
                    // when either UUID is null and no request follows.
                    CoreConfig.setUuidMigrating(true);
                    try {
                        // Keeps the JSONException handler reachable for the compiler.
                        if (false) {
                            throw (JSONException) null;
                        }
                        String oldUuid = CoreConfig.getInstance().getUuid();
                        if (oldUuid == null) {
                            ViewUtils.logVerbose("IBG-Core", "old uuid is null");
                        } else {
                            if (newUuid == null) {
                                ViewUtils.logVerbose("IBG-Core", "New UUID is null");
                            } else {
                                // The helper migrates first, and then the service request is sent
                                // with a callback that carries both UUIDs.
                                UuidMigrationHelper.migrate(oldUuid, newUuid);
                                UuidMigrationService uuidMigrationService;
                                // The service singleton is created lazily under its class lock, so
                                // concurrent runs share one instance.
                                synchronized (UuidMigrationService.class) {
                                    if (UuidMigrationService.instance == null) {
                                        UuidMigrationService.instance = new UuidMigrationService(0);
                                    }
                                    uuidMigrationService = UuidMigrationService.instance;
                                }
                                uuidMigrationService.requestMigration(oldUuid, newUuid, new UuidMigrationCallback(oldUuid, newUuid, 1));
                            }
                        }
                    } catch (JSONException e) {
                        ViewUtils.logError("IBG-Core", "Something went wrong while do UUID migration request");
                    }
                } else {
                    UuidMigrationHelper.reset();
                    if (newUuid == null) {
                        ViewUtils.logVerbose("IBG-Core", "New UUID is null");
                    }
                }
                break;
            }

            case 24: {
                File directory = ((Session) StorageFactory.getSession()).getDirectory();
                // Walks the files in the session directory and checks each path's encryption
                // setting. A null directory skips the walk.
                if (directory != null) {
                    for (File file2 : (ArrayList<File>) AppHelpers.listFiles(directory)) {
                        if (!CoreUtilsKt.isEncryptionEnabledFor(file2.getPath())) {
                            file2.getPath();
                        }
                    }
                }
                break;
            }

            case 25: SurveyPlugin.d(); break;

            case 26: {
                java.util.ArrayList allItems = SurveyUtils.loadAllAnnouncements();
                Iterator it3 = allItems.iterator();
                while (it3.hasNext()) {
                    AnnouncementItem announcementItem = (AnnouncementItem) it3.next();
                    // Every stored announcement gets its shown count reset to 0 and is saved one
                    // by one.
                    announcementItem.shownCount = 0;
                    SurveyUtils.saveAnnouncement(announcementItem);
                }
                break;
            }
            case 27: {
                // Announcements are processed only when at least one is ready.
                if (!SupportUtils.getReadyAnnouncements().isEmpty()) {
                    AnnouncementManager.getInstance().process();
                }
                break;
            }

            case 28: Cleaner.a(); break;

            // Any id outside 0 through 28 lands here.
            default: MapProvider.b(); break;

        }
    }
}

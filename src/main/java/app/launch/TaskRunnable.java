/*
 * Runs one of many small jobs through a single Runnable. The constructor stores an integer task id
 * and an untyped target object. run() switches on the id, casts the target to the type that branch
 * expects and does the job, often through a private helper. No branch checks the target's type, so
 * an id paired with the wrong kind of object fails with ClassCastException only when run()
 * executes. Ids 0 to 28 each have their own branch, and any other id is handled as a batching
 * filter in the default branch.
 */
package app.launch;

import actions.ActionHolder;

import activitytracking.ActivityHolder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.k_2;
import androidx.lifecycle.m0_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apmlogging.Logger2;

import apmlogs.LoggingHandler;

import app.apm3.AppLaunchStage;
import app.apm3.AppLaunchStageDetails;
import app.apm3.NetworkLogData;

import app.apm.ApmReportHelper;

import app.dispatch2.DispatchDelegate;

import app.session.sync.BatchingFilter;
import app.session.sync.BatchingFilterStore;
import app.session.sync.TaskDispatcher;

import app.telemetry.SnackbarTouchListener;

import app.apm2.BugStorage;

import callables.MaskingCallable;

import capture.ScreenshotCaptor;
import capture.ScreenshotCaptureRequest;

import collections.CollectionUtils;

import com.instabug.bug.BugReporting;
import com.instabug.bug.view.InstabugThanksActivity;
import com.instabug.crash.CrashPlugin;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import com.instabug.featuresrequest.ui.custom.ThanksActivity;

import app.compose.content.ReflectionFactory;
import common.SqlExecTask;

import instabug.core.BaseManager;
import core.CustomStringKey;
import instabug.core.SdkCore;
import instabug.core.SqlDatabase;

import app.ui.util.AppHelpers;
import app.ui.util.CoreUtilsKt;

import crash.callback.OnCrashSentCallback;

import crash.model.CrashEntry;
import app.crash2.CrashMetadata;

import app.crash.AuthActions;

import crashcleanup.CrashSweeper;

import app.diagnostics.collectors.CrashServices;

import app.json2.DefaultListener;

import crashfiles.LockHolder;

import app.crash3.CrashReportManager;

import crashreporting.CrashReportingSettings;

import crashsync.FlushController;

import database.DbProvider;

import db.DatabaseWrapper;
import app.storage.InsertOperation;

import database.DatabaseManager;

import app.formatting.ContentValuesBuilder;
import dbutil.CursorWrapper;
import dbutil.SelectionArg;

import diagnostics.DiagnosticsReporter;

import drawables.DrawableCache;
import drawables.DrawableLoader;

import app.executor.BackgroundExecutor;

import featureconfig.FeatureConfig;

import featurelist.RefreshHolder;
import featurelist.RefreshLayoutHost;
import featurelist.ViewHolderHost;

import fileops.FileOperation;

import hangs.HangSyncTask;

import app.compose.visibility.ComposeHelpers;

import holder.ScreenshotResult;

import triggers.Controller;
import triggers.TriggerType;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import launchconfig.LaunchConfig;

import launchmodel.LaunchSpanInfo;
import app.fragment.SpanRecord;

import layout.LayoutUtils;

import lockholders.DiagnosticsLock;

import logformat.LogFormatter;

import masking.PrivateViewsMasker;

import memory.MemoryUtils;

import featurerequest.ui.NewFeatureFragment;
import featurerequest.ui.NewFeaturePresenter;

import nonfatal.cache.NonFatalsCacheManager;
import nonfatal.cache.NonFatalsDbHelper;
import nonfatal.cache.OccurrencesDbHelper;

import nonfatal.config.NonFatalsConfig;

import nonfatal.di.NonFatalsServiceLocator;

import nonfatal.manager.NonFatalsManager;

import nonfatal.model.NonFatal;

import pending.PendingTaskHolder;

import prefs.PreferencesEditorWrapper;
import prefs.SettingsPreferences;

import reporting.ErrorReporter;

import result.ErrorResult;
import result.ResultKt;
import kotlin.Unit;

import scopes.RunCatchingScope;

import screenshot.ScreenshotCapturingListener;

import provider.BitmapScaler;

import session.SessionEvent;

import sessions.SessionEventHandler;

import app.instabug.data.DataHandler;
import settings.SettingsManager;

import snackbar.SnackbarBuilder;
import snackbar.SnackbarCallback;
import snackbar.SnackbarEntry;
import snackbar.SnackbarManager;

import spans.SpanRepository;

import app.diagnostics3.AppLaunchTracer;

import state.NetworkLog;
import app.util5.ReportData;
import state.StateBuilder;

import storage.DiskUtils;
import storage.ResourceStrings;

import support.DefaultCaptureRequest;
import support.LaunchDbHandler;

import tasks.ReportTask;

import text.matching.StringExtKt;

import onboarding.data.LocaleHelper;
import app.logging.ViewUtils;

import user.UuidProvider;

import welcome.WelcomeState;

import welcomemappings.WelcomeStateSwitchMap;

import workers.DeferredWorker;

/**
 * Both fields are final and there is no other state, so one instance can be posted and run more
 * than once. Each run repeats the same job against the same target object.
 */
public final class  TaskRunnable implements Runnable {

    /**
     * Selects the branch in run(). Values 0 through 28 have their own cases, and every other value
     * falls through to the batching-filter default.
     */
    public final int taskId;

    /**
     * The object the chosen job acts on. The type it must have depends entirely on taskId, because
     * each branch casts it without an instanceof check.
     */
    public final Object target;

    /**
     * Nothing is validated here. A mismatched id and target is only noticed when run() casts the
     * target.
     */
    public TaskRunnable(int i, Object obj) {
        this.taskId = i;
        this.target = obj;
    }

    /**
     * Ends the current app launch only when the launch type is known and three separate
     * configuration gates all allow it. It then writes the measured duration into the in-memory
     * launch span, or into the single stored launch of the current session. Each gate that fails
     * logs its own warning and returns without changing any state.
     */
    private final void endAppLaunch2(){
        AppLaunchTracker appLaunchTracker = (AppLaunchTracker) this.target;
        // A null launch type means the launch has not been classified as hot, cold or warm yet.
        // The call is then flagged as too early in the state, so the flag survives for later
        // checks instead of the call being silently dropped.
        final String str = appLaunchTracker.state.launchType;
        if (str == null) {
            appLaunchTracker.getLogger().logWarning("endAppLaunch() was called too early in the App Launch cycle. Please make sure to call the API after the app is done launching.");
            appLaunchTracker.state.endCalledTooEarly = true;
            return;
        }
        LaunchConfig launchConfig = (LaunchConfig) appLaunchTracker.launchConfig.getValue();
        boolean sdkEnabled;
        // First gate: the per-type SDK setting read from launchConfig.sdkSettings. Any launch type
        // string other than hot, cold or warm is treated as disabled.
        switch (str) {
            case "hot":
                sdkEnabled = (Boolean) launchConfig.sdkSettings.a(Boolean.TRUE, "HOT_LAUNCHES_SDK_ENABLED");
                break;
            case "cold":
                sdkEnabled = (Boolean) launchConfig.sdkSettings.a(Boolean.TRUE, "COLD_LAUNCHES_SDK_ENABLED");
                break;
            case "warm":
                m0_2 m0 = launchConfig.sdkSettings;
                // without SDK settings warm launches count as enabled
                sdkEnabled = m0 == null || (Boolean) m0.a(Boolean.TRUE, "WARM_LAUNCHES_SDK_ENABLED");
                break;
            default:
                sdkEnabled = false;
                break;
        }
        // The warning inserts the launch type into the message by replacing the %s placeholder,
        // for example giving "enable cold App Launches".
        if (!sdkEnabled) {
            appLaunchTracker.getLogger().logWarning(StringExtKt.replace("endAppLaunch() wasn't called. Please make sure to enable %s App Launches first by following the instructions at this link:https://docs.instabug.com/reference#end-app-launch", "%s", str));
            return;
        }
        // Second gate: whether launches of this type are enabled at all. Hot and warm ask
        // launchConfig directly. Cold reads LAUNCHES_ENABLED from preferences and counts as
        // disabled when the preferences object is missing.
        LaunchConfig launchConfig2 = (LaunchConfig) appLaunchTracker.launchConfig.getValue();
        boolean launchesEnabled;
        switch (str) {
            case "hot":
                launchesEnabled = launchConfig2.isHotLaunchEnabled();
                break;
            case "cold":
                SettingsPreferences preferences = launchConfig2.preferences;
                launchesEnabled = preferences != null && preferences.getBoolean("LAUNCHES_ENABLED", false);
                break;
            case "warm":
                launchesEnabled = launchConfig2.isWarmLaunchEnabled();
                break;
            default:
                launchesEnabled = false;
                break;
        }
        if (!launchesEnabled) {
            appLaunchTracker.getLogger().logWarning(StringExtKt.replace("endAppLaunch() wasn't called as %s App Launches seems to be disabled for your Instabug company account. Please contact support for more information.", "%s", str));
            return;
        }
        // Third gate: the per-type END_*_APP_LAUNCH_ENABLED preference, which defaults to false
        // and also fails when preferences are null. Hot and cold additionally require
        // isEndAppLaunchAllowed(), while warm relies on the preference alone.
        LaunchConfig launchConfig3 = (LaunchConfig) appLaunchTracker.launchConfig.getValue();
        SettingsPreferences preferences3 = launchConfig3.preferences;
        boolean endLaunchEnabled;
        switch (str) {
            case "hot":
                endLaunchEnabled = preferences3 != null && preferences3.getBoolean("END_HOT_APP_LAUNCH_ENABLED", false) && launchConfig3.isEndAppLaunchAllowed();
                break;
            case "cold":
                endLaunchEnabled = preferences3 != null && preferences3.getBoolean("END_COLD_APP_LAUNCH_ENABLED", false) && launchConfig3.isEndAppLaunchAllowed();
                break;
            case "warm":
                endLaunchEnabled = preferences3 != null && preferences3.getBoolean("END_WARM_APP_LAUNCH_ENABLED", false);
                break;
            default:
                endLaunchEnabled = false;
                break;
        }
        if (!endLaunchEnabled) {
            appLaunchTracker.getLogger().logWarning("endAppLaunch() wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.");
            return;
        }
        AppLaunchState appLaunchState = appLaunchTracker.state;
        // The duration runs from the start of the ACTIVITY_START stage to the recorded end time,
        // and the stage start counts as 0 when that stage was never recorded. For example, an end
        // of 5,000,000 µs and a stage start of 4,200,000 µs give a duration of 800,000 µs.
        final long j = appLaunchState.startTimeMicros;
        Map map = appLaunchState.stages;
        AppLaunchStageDetails appLaunchStageDetails = (AppLaunchStageDetails) map.get(AppLaunchStage.ACTIVITY_START);
        final long j2 = appLaunchStageDetails != null ? appLaunchStageDetails.startTimeMicros : 0L;
        final long j3 = appLaunchState.endTimeMicros - j2;
        SpanRecord span = appLaunchState.appLaunch;
        // An in-memory launch span takes priority. When it exists it is updated with the start
        // time and duration, and the whole database fallback below is skipped.
        if (span == null) {
            span = null;
        } else {
            appLaunchTracker.updateAppLaunch(span, j, j3);
        }
        if (span == null) {
            // fall back to the single launch stored for the current session
            SpanRepository spanRepository = (SpanRepository) BitmapScaler.getSessionHandler();
            LaunchSpanInfo session = spanRepository.getCurrentSession();
            String str2 = session == null ? null : session.id;
            // An empty session id is treated the same as a missing one, so the fallback is skipped
            // and the too-early warning follows.
            if (str2 != null) {
                String str3 = str2.length() > 0 ? str2 : null;
                if (str3 != null) {
                    ScreenshotResult launchesHandler = BitmapScaler.getAppLaunchesHandler();
                    List launches = launchesHandler == null ? null : launchesHandler.getAppLaunches(str3);
                    if (launches != null) {
                        // Only a session with exactly one stored launch is used. Zero or several
                        // stored launches leave span null, which ends in the too-early warning at
                        // the bottom.
                        if (!(launches.size() == 1)) {
                            launches = null;
                        }
                        if (launches != null) {
                            span = (SpanRecord) CollectionUtils.firstOrNull(launches);
                            if (span != null) {
                                // The stored row is only rewritten when updateAppLaunch reports
                                // that it changed the span. Otherwise the span still counts as
                                // found, so no warning is logged.
                                if (appLaunchTracker.updateAppLaunch(span, j, j3)) {
                                    LaunchDbHandler launchDbHandler = (LaunchDbHandler) BitmapScaler.getAppLaunchesHandler().delegate;
                                    DatabaseManager databaseManager = (DatabaseManager) launchDbHandler.databaseManager;
                                    // When the database manager is missing, the stored row is left
                                    // as it was, but span stays non-null, so the too-early flag is
                                    // not set.
                                    if (databaseManager != null) {
                                        Logger2.logVerbose("updating app launch");
                                        final SqlDatabase db = databaseManager.openDatabase();
                                        ContentValues contentValues = new ContentValues();
                                        String str4 = span.screenName;
                                        if (str4 != null) {
                                            contentValues.put("screen_name", str4);
                                        }
                                        contentValues.put("duration", Long.valueOf(span.duration));
                                        // screen_name is only overwritten when the span has one,
                                        // while duration is always written. The row is matched by
                                        // the span's id.
                                        db.update("app_launch", contentValues, "app_launch_id = ?", new String[]{String.valueOf(span.id)});
                                        final Map map2 = span.attributes;
                                        if (map2 != null) {
                                            // Only attributes whose keys appear in the handler's
                                            // attributeKeys array are copied, each as its own row
                                            // in app_launch_attributes. Any other keys in the
                                            // span's map are ignored.
                                            final String[] strArr = (String[]) launchDbHandler.attributeKeys;
                                            for (final String str5 : strArr) {
                                                if (map2.containsKey(str5)) {
                                                    ContentValues contentValues2 = new ContentValues();
                                                    contentValues2.put("app_launch_id", Long.valueOf(span.id));
                                                    contentValues2.put("attribute_key", str5);
                                                    contentValues2.put("attribute_value", (String) map2.get(str5));
                                                    db.insert("app_launch_attributes", contentValues2);
                                                }
                                            }
                                        }
                                        synchronized (db) {
                                        }
                                        String str6 = "updating app launch done with id: " + span.id;
                                        Logger2.logVerbose(str6);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reaching this point with no span means neither the in-memory launch nor a single stored
        // launch for the session was found.
        if (span == null) {
            appLaunchTracker.getLogger().logWarning("endAppLaunch() was called too early in the App Launch cycle. Please make sure to call the API after the app is done launching.");
            appLaunchState.endCalledTooEarly = true;
        }
    }

    /**
     * Calls initialize() on the logging handler, then records the current connection type and the
     * SIM carrier name on its network log. Any exception while reading connectivity is logged and
     * leaves the connection type null, so the task itself never fails at this step.
     */
    private final void updateNetworkState(){
        LoggingHandler loggingHandler = (LoggingHandler) this.target;
        loggingHandler.initialize();
        String str = null;
        try {
            Context context = BitmapScaler.getApplicationContext();
            ConnectivityManager connectivityManager = context == null ? null : (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
            // With no active network the type stays null. A network type other than the two
            // compared here also leaves it null, not UNKNOWN.
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == 1) {
                    str = "wifi";
                } else if (activeNetworkInfo.getType() == 0) {
                    // Mobile subtype codes are grouped into the 2G, 3G, 4G and 5G labels. Any code
                    // not listed, including ones added later to the platform, is labelled UNKNOWN.
                    switch (activeNetworkInfo.getSubtype()) {
                        case 1:
                        case 2:
                        case 4:
                        case 7:
                        case 11:
                        case 16:
                            str = "2G";
                            break;
                        case 3:
                        case 5:
                        case 6:
                        case 8:
                        case 9:
                        case 10:
                        case 12:
                        case 14:
                        case 15:
                        case 17:
                            str = "3G";
                            break;
                        case 13:
                        case 18:
                        case 19:
                            str = "4G";
                            break;
                        case 20:
                            str = "5G";
                            break;
                        default:
                            str = "UNKNOWN";
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Logger2 logger = BitmapScaler.getLogger();
            e.toString();
            logger.log(2);
            str = null;
        }
        NetworkLogData networkLogData = loggingHandler.networkLog;
        networkLogData.setConnectionType(str);
        // The carrier is read outside the connectivity try block, so it is recorded even when the
        // connection type could not be determined. It stays null when there is no context or no
        // telephony service.
        String carrier = null;
        Context context = BitmapScaler.getApplicationContext();
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                carrier = telephonyManager.getSimOperatorName();
            }
        }
        networkLogData.setCarrier(carrier);
        // carrierMissing is derived from the value just stored. A blank name such as only spaces
        // therefore counts as missing, the same as null.
        String V = networkLogData.getCarrier();
        networkLogData.setCarrierMissing(V == null || StringExtKt.isBlank(V));
    }

    /**
     * The target must be an int array. It is passed unchanged to BugReporting.d.
     */
    private final void applyLanvaLinFlags(){
        BugReporting.d((int[]) this.target);
    }

    /**
     * Hands the stored welcome message state to the target host, unless that state is 2 or the
     * controller has no invocation events at all.
     */
    private final void showWelcomeMessage() {
        k_2 welcomeMessageHost = (k_2) this.target;
        BugStorage.getInstance();
        if (BugStorage.getWelcomeMessageState() == 2 || Controller.getInstance().getInvocationEvents() == null) {
            return;
        }
        TriggerType[] invocationEvents = Controller.getInstance().getInvocationEvents();
        // An empty event array skips the call. An array holding only TriggerType.NONE also returns
        // early, because it means nothing can invoke the flow. NONE mixed with other events still
        // proceeds.
        if (invocationEvents.length != 0) {
            TriggerType[] currentEvents = Controller.getInstance().getInvocationEvents();
            if (currentEvents == null || (currentEvents.length == 1 && currentEvents[0] == TriggerType.NONE)) {
                return;
            }
            BugStorage.getInstance();
            ViewUtils.logDebug("IBG-BR", "get welcome message " + BugStorage.getWelcomeMessageState());
            BugStorage.getInstance();
            welcomeMessageHost.d(BugStorage.getWelcomeMessageState());
        }
    }

    /**
     * Closes the thanks screen with RESULT_OK (-1) as its result, then replaces the default exit
     * transition with a fade-in and fade-out pair.
     */
    private final void finishThanksActivity(){
        InstabugThanksActivity instabugThanksActivity = (InstabugThanksActivity) this.target;
        int i = InstabugThanksActivity.q;
        instabugThanksActivity.setResult(-1);
        instabugThanksActivity.finish();
        instabugThanksActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    /**
     * Reads whether crash reporting is enabled through the settings object's delegated property.
     * Any throwable raised along the way is turned into a failure result, and that result is only
     * logged, never rethrown.
     */
    private final void notifyCrashSent(){
        CrashMetadata crashMetadata = (CrashMetadata) this.target;
        ErrorResult failure;
        try {
            DefaultListener defaultListener = DefaultListener.INSTANCE;
            CrashReportingSettings settings = (CrashReportingSettings) CrashServices.getSettings();
            boolean enabled = (Boolean) settings.enabledDelegate.getValue(settings, CrashReportingSettings.delegatedProperties[1]);
            failure = null;
            if ((!enabled ? null : defaultListener) != null) {
                OnCrashSentCallback onCrashSentCallback = OnCrashSentCallback.INSTANCE;
            }
        } catch (Throwable th) {
            failure = kotlin.ResultKt.createFailure(th);
        }
        if (ResultKt.exceptionOrNull(failure) != null) {
            ViewUtils.logError("IBG-CR", "Something went wrong while calling OnCrashSentCallback");
        }
    }


    /**
     * The order matters here: reset() runs first, and read() is only evaluated afterwards as the
     * argument to write(). Whatever read() returns after the reset is what gets written back.
     */
    private final void flushAndRetry(){
        RunCatchingScope runCatchingScope = (RunCatchingScope) this.target;
        runCatchingScope.reset();
        runCatchingScope.write(runCatchingScope.read());
    }

    /**
     * Deletes crash state files that no stored crash still refers to. It then caps stored crashes
     * at 100 and starts the flush controller whenever at least one crash remains.
     */
    private final void cleanStaleCrashFiles(){
        CrashSweeper crashSweeper = (CrashSweeper) this.target;
        // Listing and deleting files happen under the LockHolder class monitor, so they do not
        // interleave with any other block that holds the same monitor.
        synchronized (LockHolder.class) {
            ArrayList staleFiles = CoreUtilsKt.listFiles("files:crash_state:");
            if (!staleFiles.isEmpty()) {
                ViewUtils.logDebug("IBG-CR", "Found " + staleFiles.size() + " stale crash state files on disk, cleaning ...");
                ArrayList crashIds = AuthActions.getCrashIds();
                nextFile:
                for (File file : (ArrayList<File>) staleFiles) {
                    try {
                        // state files that still belong to a stored crash are kept
                        for (String crashId : (ArrayList<String>) crashIds) {
                            // The crash id part of a file name starts 12 characters after the
                            // start of crash_state, which skips the 11-letter marker plus one
                            // separator. For a name crash_state:abc the extracted part is abc, and
                            // the file is kept when any stored crash id contains it.
                            if (crashId.contains(file.getName().substring(file.getName().indexOf("crash_state") + 12))) {
                                continue nextFile;
                            }
                        }
                        if (file.delete()) {
                            ViewUtils.logDebug("IBG-CR", "file " + file.getName() + " is deleted");
                        } else {
                            ViewUtils.logDebug("IBG-CR", "file " + file.getName() + " is not deleted");
                        }
                    } catch (Exception e) {
                        ViewUtils.logWarning("IBG-CR", "Error: " + e.getMessage() + " while cleaning stale ANR state files");
                        ComposeHelpers.report(0, "can't clean Stale Crashes State Files", e);
                    }
                }
            }
        }
        int crashesCount = AuthActions.getCrashesCount();
        if (crashesCount > 0) {
            // Trimming only happens above 100 crashes and needs an application context. Ids are
            // removed from the front of the ordered list until 100 remain; for example, 103 ids
            // lose their first three.
            if (crashesCount > 100 && SdkCore.getApplicationContext() != null) {
                ArrayList orderedIds = AuthActions.getOrderedCrashIds();
                while (orderedIds.size() > 100) {
                    String str = (String) orderedIds.get(0);
                    CrashEntry crashEntry = AuthActions.retrieveCrash(SdkCore.getApplicationContext(), str);
                    // A crash that cannot be loaded is still removed from the working list, so the
                    // list always shrinks and the loop ends. That crash's stored data is left
                    // untouched.
                    if (crashEntry == null) {
                        ViewUtils.logWarning("IBG-CR", "Something went wrong while retrieving crash " + str + " while trimming crashes");
                        orderedIds.remove(0);
                    } else {
                        ReportData reportData = crashEntry.state;
                        if (reportData != null) {
                            Uri uri = reportData.uri;
                            if (uri != null) {
                                // The state file and attachments are removed before the crash
                                // record itself, because the record's state holds the URI needed
                                // to find the file.
                                LockHolder.deleteStateFile(uri);
                            }
                        }
                        LockHolder.deleteAttachments(crashEntry);
                        String str2 = crashEntry.id;
                        if (str2 != null) {
                            AuthActions.deleteCrash(str2);
                        }
                        orderedIds.remove(0);
                    }
                }
            }
            // The flush starts whenever at least one crash exists, whether or not trimming ran.
            FlushController.getInstance().start();
        }
    }

    /**
     * Shows a snackbar in the fragment's root layout with a custom or default message, white text
     * and a close icon placed by layout direction. It is then queued through the shared snackbar
     * manager. Nothing happens when the fragment has no context.
     */
    private final void showNewFeatureToast() {

        NewFeatureFragment newFeatureFragment = (NewFeatureFragment) this.target;
        int i = NewFeatureFragment.viewState;
        if (newFeatureFragment.getContext() != null) {
            // A custom string set for this key replaces the resource message. A null result falls
            // back to the same resource text.
            String v0 = BitmapScaler.getCustomString(CustomStringKey.FEATURES_REQUEST_ADD_FEATURE_TOAST, newFeatureFragment.resolveString(R.string.feature_requests_new_toast_message));
            RelativeLayout relativeLayout = newFeatureFragment.rootLayout;
            if (v0 == null) {
                v0 = newFeatureFragment.resolveString(R.string.feature_requests_new_toast_message);
            }
            SnackbarBuilder snackbarBuilder = new SnackbarBuilder(relativeLayout);
            TextView messageView = snackbarBuilder.view.getMessageView();
            if (messageView != null) {
                messageView.setText(v0);
            }
            snackbarBuilder.duration = 0;
            TextView actionView = snackbarBuilder.view.getActionView();
            if (actionView != null) {
                actionView.setTextColor(-1);
            }
            // In right-to-left layouts the close icon takes the left slot of the message view's
            // compound drawables, otherwise the right slot. The other three slots keep their
            // current drawables.
            if (LayoutUtils.isRtl(newFeatureFragment.getContext())) {
                int closeIcon = R.drawable.ibg_core_ic_close;
                TextView iconView = snackbarBuilder.view.getMessageView();
                Context context = snackbarBuilder.context;
                Object lock = DrawableCache.sLock;
                Drawable drawable = DrawableLoader.getDrawable(context, closeIcon);
                if (drawable == null) {
                    // A close drawable that cannot be loaded throws IllegalArgumentException, so
                    // the snackbar is not built without an icon.
                    throw new IllegalArgumentException("resource_id is not a valid drawable!");
                }
                // The icon is sized to 24 units scaled by densityDpi/160. At 480 dpi that gives
                // 480 / 160 * 24 = 72 pixels, and at 160 dpi it gives 24.
                Drawable resized = snackbarBuilder.resize(drawable, (int) ((snackbarBuilder.context.getResources().getDisplayMetrics().densityDpi / 160.0f) * 24.0f));
                if (iconView != null) {
                    Drawable[] compoundDrawables = iconView.getCompoundDrawables();
                    iconView.setCompoundDrawables(resized, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
                }
            } else {
                int closeIcon = R.drawable.ibg_core_ic_close;
                TextView iconView = snackbarBuilder.view.getMessageView();
                Context context = snackbarBuilder.context;
                Object lock = DrawableCache.sLock;
                Drawable drawable = DrawableLoader.getDrawable(context, closeIcon);
                if (drawable == null) {
                    throw new IllegalArgumentException("resource_id is not a valid drawable!");
                }
                Drawable resized = snackbarBuilder.resize(drawable, (int) ((snackbarBuilder.context.getResources().getDisplayMetrics().densityDpi / 160.0f) * 24.0f));
                if (iconView != null) {
                    Drawable[] compoundDrawables = iconView.getCompoundDrawables();
                    iconView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], resized, compoundDrawables[3]);
                }
            }
            SnackbarLayout snackbarLayout = snackbarBuilder.view;
            snackbarLayout.c = 3000;
            snackbarLayout.setBackgroundColor(newFeatureFragment.getResources().getColor(R.color.ib_fr_new_feature_toast_bg));
            TextView textView = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
            // Queueing and the touch listener depend on finding the snackbar_text view. Without it
            // the layout is configured but never handed to the manager.
            if (textView != null) {
                textView.setTextColor(-1);
                SnackbarManager snackbarManager = SnackbarManager.getInstance();
                int i2 = snackbarBuilder.duration;
                SnackbarCallback callback = snackbarBuilder.callback;
                Object obj = snackbarManager.lock;
                synchronized (obj) {
                    SnackbarEntry snackbarEntry = snackbarManager.currentSnackbar;
                    SnackbarEntry snackbarEntry2 = snackbarManager.nextSnackbar;
                    // The manager's entries are only changed while its lock is held.
                        // If this callback's snackbar is already showing, only its duration is
                        // updated and its timeout restarted.
                        if (snackbarManager.isCurrentSnackbar(callback)) {
                            snackbarEntry.duration = i2;
                            snackbarManager.handler.removeCallbacksAndMessages(snackbarEntry);
                            snackbarManager.scheduleTimeout(snackbarEntry);
                        } else {
                            // A pending entry that belongs to the same callback is reused with the
                            // new duration. Otherwise a new entry replaces whatever was pending.
                            if (snackbarManager.nextSnackbar != null && callback != null && snackbarManager.nextSnackbar.callback.get() == callback) {
                                snackbarEntry2.duration = i2;
                            } else {
                                snackbarEntry2 = new SnackbarEntry(i2, callback);
                            }
                            snackbarManager.currentSnackbar = snackbarEntry;
                            snackbarManager.nextSnackbar = snackbarEntry2;
                            // When there is no current snackbar, or it can't be cancelled, it is
                            // cleared and the next one is shown right away.
                            if (snackbarEntry == null || !SnackbarManager.cancelSnackbar(snackbarEntry, 4)) {
                                snackbarManager.currentSnackbar = null;
                                snackbarManager.showNextSnackbar();
                            }
                        }
                }
                // The swipe-to-dismiss style touch listener is attached only after the entry has
                // been queued, and only on this path.
                snackbarBuilder.view.setOnTouchListener(new SnackbarTouchListener(2, snackbarBuilder));
            }
        }
    }

    /**
     * Maps the welcome state to an int through the switch map: a mapped value of 2 gives 1, 3
     * keeps the initial 2, and anything else gives 0. That int is passed by reflection to
     * BugReporting's setWelcomeMessageState, which must take a single int. Any failure, including
     * a missing method, is logged rather than thrown.
     */
    private final void invokeWelcomeMessageState() {
        WelcomeState welcomeState = (WelcomeState) this.target;
        try {
            int i2 = 2;
            switch (WelcomeStateSwitchMap.SWITCH_MAP[welcomeState.ordinal()]) {
                case 2:
                    i2 = 1;
                    break;
                case 3:
                    break;
                default:
                    i2 = 0;
                    break;
            }
            Method declaredMethod = BugReporting.class.getDeclaredMethod("setWelcomeMessageState", new Class[]{Integer.TYPE});
            // Accessibility is switched on only around the invoke call and switched off again
            // right after it.
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(BugReporting.class, new Object[]{i2});
            declaredMethod.setAccessible(false);
        } catch (Exception e) {
            LogFormatter.logError(e, new StringBuilder("something went wrong while calling by reflection class not found "), "IBG-Core");
        }
    }

    /**
     * Multiplies the recorded init timestamps by 1000 in place and reports each enabled trace,
     * then marks traces as reported. The log lines state the differences in microseconds. For
     * example, a start of 1,200 and an end of 1,450 become 1,200,000 and 1,450,000, logged as
     * 250000 microseconds.
     */
    private final void flushStartupTraces() {
        AppLaunchTracer appLaunchTracer = (AppLaunchTracer) this.target;
        // All the static timestamp fields are read and rewritten while holding the tracer
        // instance's monitor.
        synchronized (appLaunchTracer) {
            long j = AppLaunchTracer.coreInitStart;
            long j2 = 1000;
            AppLaunchTracer.coreInitStart = j * j2;
            AppLaunchTracer.coreInitEnd *= j2;
            // Core init is always scaled and is reported without a zero check. The crash and APM
            // traces below are skipped when their scaled start is 0.
            if (CoreUtilsKt.isTraceEnabled("core-cp-init")) {
                BitmapScaler.reportTrace("core-cp-init", AppLaunchTracer.coreInitStart, AppLaunchTracer.coreInitEnd);
                ViewUtils.logMessage("core-cp-init trace executed in " + (AppLaunchTracer.coreInitEnd - AppLaunchTracer.coreInitStart) + " microseconds");
            }
            long j3 = AppLaunchTracer.crashInitStart * j2;
            AppLaunchTracer.crashInitStart = j3;
            AppLaunchTracer.crashInitEnd *= j2;
            if (j3 != 0 && CoreUtilsKt.isTraceEnabled("cr-cp-init")) {
                BitmapScaler.reportTrace("cr-cp-init", AppLaunchTracer.crashInitStart, AppLaunchTracer.crashInitEnd);
                ViewUtils.logMessage("cr-cp-init trace executed in " + (AppLaunchTracer.crashInitEnd - AppLaunchTracer.crashInitStart) + " microseconds");
            }
            long j4 = AppLaunchTracer.apmInitStart * j2;
            AppLaunchTracer.apmInitStart = j4;
            AppLaunchTracer.apmInitEnd *= j2;
            if (j4 != 0 && CoreUtilsKt.isTraceEnabled("apm-cp-init")) {
                BitmapScaler.reportTrace("apm-cp-init", AppLaunchTracer.apmInitStart, AppLaunchTracer.apmInitEnd);
                ViewUtils.logMessage("apm-cp-init trace executed in " + (AppLaunchTracer.apmInitEnd - AppLaunchTracer.apmInitStart) + " microseconds");
            }
            // Main builder fields are scaled only when the builder-main trace is enabled.
            // Reporting then reads them back through their getters.
            if (CoreUtilsKt.isTraceEnabled("builder-main")) {
                AppLaunchTracer.mainBuilderEnd *= j2;
                AppLaunchTracer.mainBuilderStart *= j2;
                BitmapScaler.reportTrace("builder-main", AppLaunchTracer.getMainBuilderStart(), AppLaunchTracer.getMainBuilderEnd());
                ViewUtils.logMessage("builder-main trace executed in " + (AppLaunchTracer.getMainBuilderEnd() - AppLaunchTracer.getMainBuilderStart()) + " microseconds");
            }
            // For the background builder only the start field is stored scaled. The end is
            // multiplied at each use and stays unscaled in its field.
            if (AppLaunchTracer.bgBuilderEnd != 0 && CoreUtilsKt.isTraceEnabled("builder-bg")) {
                long j6 = AppLaunchTracer.bgBuilderStart * j2;
                AppLaunchTracer.bgBuilderStart = j6;
                BitmapScaler.reportTrace("builder-bg", j6, AppLaunchTracer.bgBuilderEnd * j2);
                ViewUtils.logMessage("builder-bg trace executed in " + ((AppLaunchTracer.bgBuilderEnd * j2) - AppLaunchTracer.bgBuilderStart) + " microseconds");
            }
            // The flag is set even when none of the traces was enabled or reported.
            AppLaunchTracer.tracesReported = true;
        }
    }

    /**
     * Each case casts target to its own type, so the id chosen at construction decides both the
     * job and the target type it requires.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {

            case 0:
                endAppLaunch2();
                break;
            case 1:
                updateNetworkState();
                break;
            case 2:
                applyLanvaLinFlags();
                break;
            case 3:
                showWelcomeMessage();
                break;
            case 4:
                finishThanksActivity();
                break;
            // Hands the crash report manager to AppHelpers.startSync. The static apmHelper is read
            // but not used afterwards.
            case 5: {
                CrashReportManager crashReportManager = (CrashReportManager) this.target;
                ApmReportHelper apmReportHelper = CrashReportManager.apmHelper;
                AppHelpers.startSync(crashReportManager);
                break;
            }
            case 6:
                notifyCrashSent();
                break;
            case 7:
                flushAndRetry();
                break;
            case 8:
                ((CrashPlugin) this.target).subscribeOnSDKEvents();
                break;
            case 9:
                cleanStaleCrashFiles();
                break;
            // Logs the start and then runs the fatal hangs sync on the calling thread.
            case 10: {
                HangSyncTask hangSyncTask = (HangSyncTask) this.target;
                ViewUtils.logDebug("IBG-CR", "Starting Fatal hangs sync");
                hangSyncTask.sync();
                break;
            }
            // Turns on the pull-to-refresh spinner. If either the view holder or its
            // SwipeRefreshLayout is null, this does nothing.
            case 11: {
                RefreshHolder refreshHolder = ((ViewHolderHost) this.target).view;
                if (refreshHolder != null) {
                    SwipeRefreshLayout swipeRefreshLayout = ((RefreshLayoutHost) refreshHolder).swipeRefreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                }
                break;
            }
            // Finishes the screen with a fade. Unlike task 4, no result code is set before
            // finishing.
            case 12: {
                ThanksActivity thanksActivity = (ThanksActivity) this.target;
                int i = ThanksActivity.q;
                thanksActivity.finish();
                thanksActivity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                break;
            }
            case 13:
                showNewFeatureToast();
                break;
            // Generates a fresh UUID and stores it on the presenter. It reads the saved
            // entered_name, which is empty when the data handler or its preferences are missing. A
            // job built from the presenter, the UUID and the name is then posted to the main
            // thread.
            case 14: {
                NewFeaturePresenter newFeaturePresenter = (NewFeaturePresenter) this.target;
                String uuid = newFeaturePresenter.uuid = UuidProvider.getUuid();
                DataHandler dataHandler = ReflectionFactory.getDataHandler();
                String str = "";
                if (dataHandler != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) DataHandler.getInstance().preferences;
                    if (sharedPreferences != null) {
                        str = sharedPreferences.getString("entered_name", "");
                    }
                }
                BackgroundExecutor.runOnMain(new androidx.emoji2.text.m_2(newFeaturePresenter, uuid, str, 19));
                break;
            }
            case 15:
                invokeWelcomeMessageState();
                break;
            // Releases the database passed as target.
            case 16:
                ((SqlDatabase) this.target).release();
                break;
            // Exceptions from the report task are printed and swallowed, so they never reach the
            // thread that runs this Runnable.
            case 17: {
                ReportTask reportTask = (ReportTask) this.target;
                try {
                    reportTask.runTask();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 18:
                flushStartupTraces();
                break;

            // Syncs pending diagnostics only after the configured interval, in minutes, has passed
            // since the last non-fatal sync. With the default of 1440 minutes the threshold is
            // 1440 * 60000 = 86,400,000 ms, or one day. The long multiplication keeps large
            // intervals from overflowing int.
            case 19: {
                DispatchDelegate dispatchDelegate = (DispatchDelegate) this.target;
                ActionHolder pendingDiagnostics;
                synchronized (DiagnosticsLock.LOCK) {
                    pendingDiagnostics = new ActionHolder(23, 0);
                }
                DiagnosticsReporter reporter = (DiagnosticsReporter) dispatchDelegate.reporter;
                List diagnostics = (List) pendingDiagnostics.value;
                SettingsManager.getInstance();
                DataHandler dataHandler = DataHandler.getInstance();
                int syncInterval = 1440;
                if (dataHandler != null) {
                    SharedPreferences preferences = (SharedPreferences) DataHandler.getInstance().preferences;
                    if (preferences != null) {
                        syncInterval = preferences.getInt("ib_diagnostics_sync_interval", 1440);
                    }
                }
                long currentTimeMillis = System.currentTimeMillis();
                SettingsManager.getInstance();
                long lastSync;
                // Without a data handler the last sync is taken as now, so the interval never
                // counts as passed and nothing syncs. With a handler but no preferences it is 0,
                // so the sync always runs.
                if (DataHandler.getInstance() != null) {
                    SharedPreferences preferences = (SharedPreferences) DataHandler.getInstance().preferences;
                    lastSync = 0L;
                    if (preferences != null) {
                        lastSync = preferences.getLong("ib_non_fatals_last_sync", 0L);
                    }
                } else {
                    lastSync = System.currentTimeMillis();
                }
                // the sync interval is kept in minutes
                if (currentTimeMillis - lastSync < syncInterval * 60000L) {
                    diagnostics = null;
                }
                if (diagnostics != null) {
                    ViewUtils.logInfo("IBG-Core", "Sync Interval Passed syncing some exceptions");
                    Object result;
                    try {
                        ActionHolder.sync(reporter, diagnostics);
                        result = Unit.INSTANCE;
                    } catch (Throwable th) {
                        result = kotlin.ResultKt.createFailure(th);
                    }
                    // A failed sync is logged only when a reporter exists. The throwable is never
                    // rethrown either way.
                    if (ResultKt.exceptionOrNull(result) != null && reporter != null) {
                        ViewUtils.logError("IBG-Core", "Something went wrong while syncing Diagnostics");
                    }
                }
                break;
            }
            // Records a non-fatal. It reuses a stored row with the same signature or inserts a new
            // one, trims the table to maxValraLin, then stores an occurrence with a state file
            // while the occurrence count is below maxOccurrences.
            case 20: {
                NonFatal nonFatal = (NonFatal) this.target;
                NonFatalsManager valraLinManager = NonFatalsServiceLocator.getValraLinManager();
                // Nothing is recorded when no manager is registered or when the config is
                // disabled. A match in the ignore list only logs.
                if (valraLinManager != null) {
                    NonFatalsConfig config = valraLinManager.config;
                    if (config.enabled) {
                        if (ComposeHelpers.isIgnored(nonFatal, config.ignoreList)) {
                            ViewUtils.logDebug("IBG-Core", "NonFatal " + nonFatal.exceptionType + " - " + nonFatal.fileName + " was ignored");
                        } else {
                            NonFatalsCacheManager cacheManager = valraLinManager.cacheManager;
                            NonFatalsDbHelper valraLinDbHelper = cacheManager.valraLinDbHelper;
                            // look for an already stored non-fatal with the same signature
                            long nonFatalId = -1L;
                            if (nonFatal != null) {
                                DatabaseWrapper database = valraLinDbHelper.database;
                                if (database != null) {
                                    // Arguments are added in the placeholder order of the query:
                                    // type, class, file, method, line. A line number of 0 is never
                                    // added.
                                    ArrayList selectionArgs = new ArrayList<>();
                                    String exceptionType = nonFatal.exceptionType;
                                    if (exceptionType != null) {
                                        selectionArgs.add(new SelectionArg(exceptionType, true));
                                    }
                                    String declaringClass = nonFatal.declaringClass;
                                    if (declaringClass != null) {
                                        selectionArgs.add(new SelectionArg(declaringClass, true));
                                    }
                                    String fileName = nonFatal.fileName;
                                    if (fileName != null) {
                                        selectionArgs.add(new SelectionArg(fileName, true));
                                    }
                                    String methodName = nonFatal.methodName;
                                    if (methodName != null) {
                                        selectionArgs.add(new SelectionArg(methodName, true));
                                    }
                                    int lineNumber = nonFatal.lineNumber;
                                    if (lineNumber != 0) {
                                        selectionArgs.add(new SelectionArg(String.valueOf(lineNumber), true));
                                    }
                                    CursorWrapper cursor = null;
                                    try {
                                        cursor = database.rawQuery("SELECT id FROM non_fatal where exception_type = ? and declaring_class = ? and file_name = ? and method_name = ? and line_number = ?",
                                                selectionArgs);
                                        if (cursor != null) {
                                            Cursor rawCursor = cursor.cursor;
                                            // The id of the first matching row is used. No match
                                            // leaves -1, which leads to an insert below.
                                            if (rawCursor.moveToFirst()) {
                                                nonFatalId = cursor.getLong(rawCursor.getColumnIndex("id"));
                                            }
                                        }
                                    } catch (Exception e) {
                                        ViewUtils.logError("IBG-Core", "Something went wrong while retrieving non-fatal id");
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                }
                            }
                            NonFatalsConfig limits = cacheManager.config;
                            OccurrencesDbHelper occurrencesDbHelper = cacheManager.occurrencesDbHelper;
                            // A signature not yet stored is inserted and the table is trimmed. A
                            // signature that already exists skips both steps and goes straight to
                            // recording an occurrence.
                            if (nonFatalId == -1L) {
                                DatabaseWrapper database = valraLinDbHelper.database;
                                if (database != null) {
                                    try {
                                        ContentValuesBuilder values = new ContentValuesBuilder();
                                        long id = nonFatal.id;
                                        // An id of -1 on the model means no id is set, so no id
                                        // column is written for it.
                                        if (id != -1L) {
                                            values.putLong("id", id, true);
                                        }
                                        String exceptionType = nonFatal.exceptionType;
                                        if (exceptionType != null) {
                                            values.putString("exception_type", exceptionType, true);
                                        }
                                        String declaringClass = nonFatal.declaringClass;
                                        if (declaringClass != null) {
                                            values.putString("declaring_class", declaringClass, true);
                                        }
                                        String fileName = nonFatal.fileName;
                                        if (fileName != null) {
                                            values.putString("file_name", fileName, true);
                                        }
                                        String methodName = nonFatal.methodName;
                                        if (methodName != null) {
                                            values.putString("method_name", methodName, true);
                                        }
                                        // line_number, message and priority are always written,
                                        // even when message is null. The other text columns are
                                        // only written when present.
                                        values.putInt("line_number", nonFatal.lineNumber, true);
                                        values.putString("message", nonFatal.message, true);
                                        String stackTrace = nonFatal.stackTrace;
                                        if (stackTrace != null) {
                                            values.putString("stackTrace", stackTrace, true);
                                        }
                                        values.putInt("priority", nonFatal.priority, true);
                                        Long inserted = (Long) database.runOrLog("DB insertion with on conflict replace failed",
                                                new InsertOperation("non_fatal", values, 2));
                                        // A null result from runOrLog is treated as -1, the same
                                        // as a failed insert.
                                        nonFatalId = inserted == null ? -1L : inserted.longValue();
                                    } catch (Exception e) {
                                        ViewUtils.logError("IBG-Core", "Something went wrong while inserting non-fatal");
                                        nonFatalId = -1L;
                                    }
                                } else {
                                    nonFatalId = -1L;
                                }
                                // A failed insert ends the task without trimming, recording an
                                // occurrence or logging it as reported.
                                if (nonFatalId == -1L) {
                                    return;
                                }
                                int maxValraLin = limits.maxValraLin;
                                DatabaseWrapper trimDatabase = valraLinDbHelper.database;
                                ArrayList idsToDelete;
                                ArrayList allValraLin;
                                if (trimDatabase != null && (allValraLin = valraLinDbHelper.getAllValraLin()).size() > maxValraLin) {
                                    // With maxValraLin 100 and 103 stored rows, the excess is 3.
                                    // Rows whose priority is not 1 are taken first, in list order.
                                    // If fewer than 3 such rows exist, the loop below fills up
                                    // from the start of what remains.
                                    int excess = allValraLin.size() - maxValraLin;
                                    idsToDelete = new ArrayList<>();
                                    // entries whose priority isn't 1 go first, then the first remaining ones
                                    Iterator iterator = allValraLin.iterator();
                                    while (iterator.hasNext() && idsToDelete.size() < excess) {
                                        NonFatal candidate = (NonFatal) iterator.next();
                                        if (candidate.priority != 1) {
                                            idsToDelete.add(Long.valueOf(candidate.id));
                                            iterator.remove();
                                        }
                                    }
                                    // The second pass reads the list after the first pass has
                                    // removed entries, so it cannot pick an id that was already
                                    // chosen.
                                    int index = 0;
                                    while (idsToDelete.size() < excess) {
                                        idsToDelete.add(Long.valueOf(((NonFatal) allValraLin.get(index)).id));
                                        index++;
                                    }
                                } else {
                                    idsToDelete = null;
                                }
                                if (idsToDelete != null) {
                                    Iterator iterator = idsToDelete.iterator();
                                    while (iterator.hasNext()) {
                                        long deletedId = (Long) iterator.next();
                                        String[] stateFiles = null;
                                        // State file paths of all occurrences of each row to be
                                        // deleted are collected first, so their files can be
                                        // removed before the rows themselves go.
                                        if (occurrencesDbHelper.database != null) {
                                            CursorWrapper cursor = null;
                                            try {
                                                ArrayList args = new ArrayList<>();
                                                args.add(new SelectionArg(String.valueOf(deletedId), true));
                                                cursor = occurrencesDbHelper.database.query("non_fatal_occurrence",
                                                        new String[]{"state_file"}, "non_fatal_id = ?", args);
                                                if (cursor != null) {
                                                    Cursor rawCursor = cursor.cursor;
                                                    if (rawCursor.moveToFirst()) {
                                                        // The array is sized from the cursor's row count and
                                                        // filled one row at a time.
                                                        stateFiles = new String[rawCursor.getCount()];
                                                        int index = 0;
                                                        do {
                                                            stateFiles[index] = cursor.getString(rawCursor.getColumnIndexOrThrow("state_file"));
                                                            index++;
                                                        } while (rawCursor.moveToNext());
                                                    }
                                                    cursor.close();
                                                }
                                            } catch (Exception e) {
                                                // A failed lookup only skips file deletion for that
                                                // one id. The other ids continue.
                                                stateFiles = null;
                                                ViewUtils.logError("IBG-Core", "Something went wrong while getting non fatal state files");
                                            } finally {
                                                if (cursor != null && !cursor.cursor.isClosed()) {
                                                    cursor.close();
                                                }
                                            }
                                        }
                                        if (stateFiles != null) {
                                            for (String stateFile : stateFiles) {
                                                // Each stored URI string is parsed back into a Uri,
                                                // and the file is removed by performing an
                                                // ActionHolder built around it.
                                                ActionHolder deleteAction = new ActionHolder(25, Uri.parse(stateFile));
                                                synchronized (deleteAction) {
                                                    deleteAction.perform();
                                                }
                                            }
                                        }
                                    }
                                }
                                if (trimDatabase != null && idsToDelete != null) {
                                    try {
                                        // Builds one DELETE statement with a comma-separated id
                                        // list; for example, ids 4, 9 and 12 give IN(4,9,12). The
                                        // ids are longs, so they are appended as plain numbers.
                                        StringBuilder builder = new StringBuilder()
                                                .append("DELETE  FROM non_fatal WHERE id IN(");
                                        StringBuilder ids = new StringBuilder();
                                        for (int i = 0; i < idsToDelete.size(); i++) {
                                            ids.append(String.valueOf(idsToDelete.get(i)));
                                            if (i < idsToDelete.size() - 1) {
                                                ids.append(",");
                                            }
                                        }
                                        String sql = builder.append(ids.toString()).append(")").toString();
                                        SqlExecTask sqlTask = new SqlExecTask(sql, 13);
                                        // The delete runs later on the diagnostics database
                                        // executor, so it may finish after this task has already
                                        // returned.
                                        BackgroundExecutor.getExecutor("IBG-diagnostics-db-executor")
                                                .execute(new androidx.emoji2.text.m_2(trimDatabase,
                                                        "DB execution a sql failed", sqlTask, 21));
                                    } catch (Exception e) {
                                        ViewUtils.logError("IBG-Core", "Something went wrong while trimming non-fatal table");
                                    }
                                }
                            }
                            // An occurrence is recorded both for a signature that was found and
                            // for one just inserted.
                            if (nonFatalId != -1L) {
                                DatabaseWrapper occurrencesDatabase = occurrencesDbHelper.database;
                                // count stays -1 when the database is missing, the query fails or
                                // no rows match. -1 is below any non-negative limit, so an
                                // occurrence is still recorded in those cases.
                                int count = -1;
                                if (occurrencesDatabase != null) {
                                    ArrayList args = new ArrayList<>();
                                    args.add(new SelectionArg(String.valueOf(nonFatalId), true));
                                    CursorWrapper cursor = null;
                                    try {
                                        cursor = occurrencesDatabase.rawQuery("SELECT *  FROM non_fatal_occurrence where non_fatal_id = ?",
                                                args);
                                        if (cursor != null) {
                                            Cursor rawCursor = cursor.cursor;
                                            if (rawCursor.moveToFirst()) {
                                                count = rawCursor.getCount();
                                            }
                                        }
                                    } catch (Exception e) {
                                        ViewUtils.logError("IBG-Core", "Something went wrong while retrieving occurrences count");
                                    } finally {
                                        if (cursor != null) {
                                            try {
                                                cursor.close();
                                            } catch (Exception closeError) {
                                                ViewUtils.logError("IBG-Core", "Cursor not closed");
                                            }
                                        }
                                    }
                                }
                                // Once stored occurrences reach maxOccurrences, no state file or
                                // occurrence row is written. The non-fatal is still logged as
                                // reported.
                                if (count < limits.maxOccurrences) {
                                    Context context;
                                    synchronized (NonFatalsServiceLocator.class) {
                                        context = SdkCore.getApplicationContext();
                                    }
                                    File file = null;
                                    if (context != null) {
                                        // The current device state is serialized to JSON and
                                        // written to a file named with the current time in
                                        // milliseconds under the app's files directory. If the
                                        // write throws, file is set to null and no occurrence row
                                        // is inserted.
                                        ReportData reportState = new StateBuilder(context).build();
                                        String pathSeparator = File.pathSeparator;
                                        file = new File(context.getFilesDir().getAbsolutePath() + pathSeparator
                                                + "non_fatal_state" + pathSeparator
                                                + System.currentTimeMillis() + ".txt");
                                        try {
                                            Uri uri = DiskUtils.with(context)
                                                    .writeOperation(new FileOperation(file, reportState.toJson(), 13)).execute();
                                            reportState.uri = uri;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            file = null;
                                        }
                                    }
                                    if (file != null) {
                                        long reportedAt = System.currentTimeMillis();
                                        // The occurrence stores the file's URI string, which is
                                        // what the trimming step above parses back to delete the
                                        // file.
                                        String stateFileUri = file.toURI().toString();
                                        DatabaseWrapper insertDatabase = occurrencesDbHelper.database;
                                        boolean occurrenceSaved = false;
                                        if (insertDatabase != null) {
                                            try {
                                                ContentValuesBuilder values = new ContentValuesBuilder();
                                                values.putLong("non_fatal_id", nonFatalId, true);
                                                if (stateFileUri != null) {
                                                    values.putString("state_file", stateFileUri, true);
                                                }
                                                values.putLong("reported_at", reportedAt, true);
                                                Long inserted = (Long) insertDatabase.runOrLog("DB insertion with on conflict failed",
                                                        new InsertOperation("non_fatal_occurrence", values, 1));
                                                // Only an insert result that is neither null nor -1
                                                // counts as saved.
                                                occurrenceSaved = (inserted == null ? -1L : inserted.longValue()) != -1L;
                                            } catch (Exception e) {
                                                ViewUtils.logError("IBG-Core",
                                                        "Something went wrong while inserting non-fatal occurrence");
                                            }
                                        }
                                        // the state file only stays when its occurrence row was stored
                                        if (!occurrenceSaved) {
                                            file.delete();
                                        }
                                    }
                                }
                                ViewUtils.logInfo("IBG-Core", nonFatal.exceptionType + " has been reported");
                            } else {
                                ViewUtils.logWarning("IBG-Core", "Something went wrong! NonFatal not reported!!");
                            }
                        }
                    }
                }
                break;
            }

            // Applies each stored visibility value to its view. A null or empty map does nothing.
            case 21: {
                HashMap visibilities = (HashMap) this.target;
                if (visibilities != null && visibilities.size() != 0) {
                    for (Map.Entry entry : (Set<Map.Entry>) visibilities.entrySet()) {
                        View view2 = (View) entry.getKey();
                        Integer num = (Integer) entry.getValue();

                        view2.setVisibility(num);
                    }
                }
                break;
            }
            // Commits the changes pending in the wrapped preferences editor.
            case 22: {
                PreferencesEditorWrapper editorWrapper = (PreferencesEditorWrapper) this.target;
                editorWrapper.editor.commit();
                break;
            }
            // Inserts one network log row while holding the ViewUtils class monitor. The status is
            // stored as a string, and a missing database skips the insert without any message.
            case 23: {
                NetworkLog networkLog = (NetworkLog) this.target;
                synchronized (ViewUtils.class) {
                    ViewUtils.logInfo("IBG-Core", "inserting network log");
                    SqlDatabase db = DbProvider.getDatabase();
                    if (db != null) {
                        try {
                            ContentValues values = new ContentValues();
                            values.put("url", networkLog.url);
                            values.put("request", networkLog.request);
                            values.put("method", networkLog.method);
                            values.put("response", networkLog.response);
                            values.put("status", "" + networkLog.status);
                            values.put("date", networkLog.date);
                            values.put("headers", networkLog.headers);
                            values.put("response_headers", networkLog.responseHeaders);
                            values.put("response_time", Long.valueOf(networkLog.responseTime));
                            values.put("user_modified", Boolean.valueOf(networkLog.userModified));
                            db.insert("network_logs", values);
                        } catch (Exception e) {
                            BitmapScaler.reportError("Error while inserting network logs to DB: " + e.getMessage(),
                                    "IBG-Core", e);
                        } finally {
                            synchronized (db) {
                            }
                        }
                    }
                }
                break;
            }
            // Runs the deferred worker's job directly on whatever thread executes this Runnable.
            case 24: {
                DeferredWorker deferredWorker = (DeferredWorker) this.target;
                int mode = DeferredWorker.mode;
                deferredWorker.doWork();
                break;
            }
            // Tells the listener that the custom screenshot provider produced a null bitmap. If
            // that callback itself throws, the throwable is reported and then passed to
            // onCapturingFailure a second time.
            case 25: {
                ScreenshotCapturingListener screenshotCapturingListener = (ScreenshotCapturingListener) this.target;
                Object result;
                try {
                    screenshotCapturingListener.onCapturingFailure(new IllegalArgumentException("Null Bitmap from Custom Screenshot Provider"));
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                Throwable error = ResultKt.exceptionOrNull(result);
                if (error != null) {
                    ErrorReporter.reportError("error while capturing screen shot using screenshotProvider", error, 0, error,
                            "IBG-Core");
                }
                Throwable failure = ResultKt.exceptionOrNull(result);
                if (failure != null) {
                    screenshotCapturingListener.onCapturingFailure(failure);
                }
                break;
            }
            // Captures a screenshot of the held activity. A missing, finishing or destroyed
            // activity fails at once, and low memory fails with a toast. Otherwise, masking of
            // private views starts as an I/O task and its future travels with the request to the
            // captor.
            case 26: {
                ScreenshotCaptureRequest screenshotRequest = (ScreenshotCaptureRequest) this.target;
                DefaultCaptureRequest captureRequest = (DefaultCaptureRequest) screenshotRequest;
                Reference activityRef = (WeakReference) ((ActivityHolder) captureRequest.activityHolder).activityRef;
                Activity activity;
                // The activity is held only through a weak reference, so it may already be gone. A
                // finishing or destroyed activity is treated the same as a missing one.
                if (activityRef == null || (activity = (Activity) activityRef.get()) == null
                        || (activity.isFinishing() || activity.isDestroyed())) {
                    activity = null;
                }
                if (activity == null) {
                    ((ScreenshotCapturingListener) captureRequest.listener).onCapturingFailure(new Exception("Can't capture screenshot due to null activity"));
                } else {
                    ScreenshotCapturingListener listener = (ScreenshotCapturingListener) captureRequest.listener;
                    // On low memory the listener is told first, and then a short toast shows the
                    // localized capture error in the activity's locale.
                    if (MemoryUtils.isLowMemory(activity)) {
                        ViewUtils.logWarning("IBG-Core", "Couldn't take initial screenshot due to low memory");
                        listener.onCapturingFailure(new Throwable("Your activity is currently in low memory"));
                        Locale locale = LocaleHelper.getLocale(activity);
                        Toast.makeText(activity,
                                ResourceStrings.getLocalizedString(com.instabug.library.R.string.instabug_str_capturing_screenshot_error,
                                        activity, locale, null), 0).show();
                    } else {
                        ViewUtils.logInfo("IBG-Core", "start capture screenshot");
                        PrivateViewsMasker masker = (PrivateViewsMasker) captureRequest.masker;
                        // Masking is submitted before capture starts. The captor receives the
                        // pending future through the ScreenshotResult, together with the request
                        // and the listener.
                        Future future = BackgroundExecutor.submitIOTask(new MaskingCallable(4, activity, masker));
                        ScreenshotCaptor captor = (ScreenshotCaptor) captureRequest.captor;
                        ScreenshotResult screenshotResult = new ScreenshotResult();
                        screenshotResult.request = captureRequest;
                        screenshotResult.future = future;
                        screenshotResult.delegate = (ScreenshotCapturingListener) captureRequest.listener;
                        captor.capture(activity, screenshotResult);
                    }
                }
                break;
            }
            // Logs the event and its time, then passes it to the shared session event handler. Any
            // throwable becomes a failure result that is reported with a message naming the event.
            case 27: {
                SessionEvent sessionEvent = (SessionEvent) this.target;
                SessionEventHandler handlerInstance = SessionEventHandler.INSTANCE;
                SessionEventHandler sessionEventHandler = SessionEventHandler.INSTANCE;
                String message = "Something went wrong while handling " + sessionEvent;
                Object result;
                try {
                    ViewUtils.logInfo("IBG-Core", "session " + sessionEvent + " event happen at " + sessionEvent.time);
                    sessionEventHandler.handle(sessionEvent);
                    result = Unit.INSTANCE;
                } catch (Throwable th) {
                    result = kotlin.ResultKt.createFailure(th);
                }
                Throwable error = ResultKt.exceptionOrNull(result);
                if (error != null) {
                    ErrorReporter.reportError(message, error, 0, error, "IBG-Core");
                }
                break;
            }
            // Clears the holder's pending task reference so the holder no longer points at it.
            case 28: {
                PendingTaskHolder pendingTaskHolder = (PendingTaskHolder) this.target;
                pendingTaskHolder.pendingTask = null;
                break;
            }
            // Any other id: when the feature is enabled, the filter is added to the store and the
            // manager is asked to sync. When the feature is disabled, the filter is dropped.
            default: {
                BatchingFilter batchingFilter = (BatchingFilter) this.target;
                TaskDispatcher taskDispatcher = TaskDispatcher.INSTANCE;
                if (((FeatureConfig) TaskDispatcher.featureConfig.getValue()).isEnabled()) {
                    ((BatchingFilterStore) TaskDispatcher.filterStore.getValue()).add(batchingFilter);
                    ((BaseManager) TaskDispatcher.baseManager.getValue()).sync();
                }
                break;
            }
        }
    }

}

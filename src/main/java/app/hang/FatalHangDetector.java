/*
 * Runs a background watchdog thread that probes the main thread every 500 ms and, once a shared
 * counter reaches the configured timeout, hands an exception snapshot to a background executor.
 * Each loop adds 500 to an atomic counter and, only when the counter was 0 before the add, posts a
 * task to the main looper; after sleeping it compares the counter with the timeout. A shared
 * atomic flag, set after a detection, keeps later loops from reporting again while it stays set.
 * buildFatalHangReport turns such a snapshot into a report: it relabels the main-thread JSON,
 * gathers report data and attachments, and writes state to a file.
 */
package app.hang;

import app.lorreren.DisclaimerTextLoader;

import analytics.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.ui.platform.y_2;

import app.hiking.ui.CallKitHelper;

import app.di.factories.StorageFactory;

import app.di4.ServiceLocator;

import app.diagnostics4.ActivityTracker;

import app.executor.BackgroundExecutor;

import app.instabug.data.CoreConfig;

import app.instabug.data.UserDataSync;

import app.io.zip.DispatchLambda;

import app.logging.SdkUtils;

import app.logging.UserEventManager;

import app.logging.ViewUtils;

import app.repro.Session;

import app.reporting4.ReportHandler;

import app.search.callbacks.MultiTaskLambda;

import app.shared.utils.Storage;

import app.tasks2.TaskRunner;

import app.util5.AttachmentType;

import app.util5.ReportData;

import app.util5.ReportDataBuilder;

import app.util6.ComposeHelpers;

import cache2.WeakCache;

import hang.report.FatalHangReport;

import runtime.Dispatcher;

import runtime.Pair2;

import runtime.ResultKt;

import runtime.Unit;

import instabug.core.FeatureState;

import instabug.core.SdkCore;

import java.io.File;
import java.lang.ref.Reference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import diagnostics.DiagnosticLog;

import org.json.JSONException;
import org.json.JSONObject;

import files.BitmapResources;

import worker.TaskRegistry;

import text.matching.StringExtKt;

import threads.ExceptionBuilder;
import threads.ExceptionInfo;
import threads.ExceptionType;

import functions.Function1;

import events.UserEventLogs;

import settings.Item;
import settings.ItemFactory;

import app.repro2.FeatureFlags;

public final class FatalHangDetector extends Thread {
    public static final int NO_HANG_ID = 0;
    /**
     * Set by interrupt from the calling thread and read by the run loop, which ends at its next
     * check once this is true.
     */
    public boolean stopped;
    public final Function1 options;
    /**
     * Holder of the AtomicLong hang counter in milliseconds; checkForFatalHang adds 500 to it each
     * loop and reads it again after sleeping.
     */
    public final Dispatcher elapsedTime;
    /**
     * Holder of the AtomicBoolean that, once set by checkForFatalHang, blocks further detections.
     */
    public final Dispatcher alreadyReported;
    public final MultiTaskLambda reportTask;
    /**
     * Holder of a Handler on the main looper, so the posted task runs on the main thread and only
     * when that thread is free to run it.
     */
    public final Dispatcher mainHandler;

    /**
     * The main looper is fetched and checked non-null before the lazy holders and the report task
     * are set up.
     */
    public FatalHangDetector(DispatchLambda dispatchLambda) {
        super();
        Looper mainLooper = Looper.getMainLooper();
        AppUtils.requireNotNullWithMessage(mainLooper, "getMainLooper()");
        this.options = dispatchLambda;
        this.elapsedTime = CallKitHelper.lazy(ElapsedCounters.counter);
        this.alreadyReported = CallKitHelper.lazy(AlreadyReportedFlags.flag);
        this.reportTask = new MultiTaskLambda(10, this);
        this.mainHandler = CallKitHelper.lazy(new MultiTaskLambda(9, mainLooper));
    }

    /**
     * Turns an exception snapshot into a FatalHangReport, or returns null and only logs when the
     * SDK has no context. The error JSON is relabelled as a fatal hang, the whole main-thread JSON
     * becomes the title and the thread details the message; report data, optional user events,
     * user data, logs, phone number and storage are then collected, persisted to a state file, and
     * attachments are added.
     */
    public static FatalHangReport buildFatalHangReport(ExceptionBuilder exceptionBuilder) throws JSONException {
        Context context = SdkCore.getContext();
        Item item = (Item) ((ItemFactory) WeakCache.itemFactoryLazy.getValue());
        // Same timeout that checkForFatalHang compares against, so the text names the threshold; a
        // timeout of 2000 yields "...unresponsive for more than 2000 milliseconds".
        long timeout = ((Number) item.timeout.getValue(item, Item.delegatedProperties[1])).longValue();
        JSONObject mainThreadData = exceptionBuilder.mainThreadData;
        String threadsDetails = exceptionBuilder.threadsDetails.toString();
        AppUtils.requireNotNullWithMessage(threadsDetails, "detailsSnapshot.threadsDetails.toString()");
        DisclaimerTextLoader token = ComposeHelpers.createRandomToken();
        AppUtils.requireNonNullParameter(mainThreadData, "mainThreadData");
        FatalHangReport report = null;
        if (context == null) {
            ViewUtils.logVerbose("FatalHang", "Couldn't create a new instance of FatalHang due to a null context.");
        } else {
            report = new FatalHangReport(String.valueOf(System.currentTimeMillis()), token);
            report.checksum = StringExtKt.replacePlaceholder("The app\u2019s main thread was unresponsive for more than xxx milliseconds", "xxx",
                    String.valueOf(timeout));
            // JSONObject.put returns the same object, so name, exception and message all land on
            // this error object; exception and message are built from the checksum text and the
            // "Fatal Hang: " prefix.
            JSONObject error = mainThreadData.optJSONObject("error");
            if (error != null) {
                JSONObject withName = error.put("name", "Fatal Hang");
                if (withName != null) {
                    JSONObject withException = withName.put("exception", AppUtils.prependString(report.checksum, "Fatal Hang: "));
                    if (withException != null) {
                        withException.put("message", AppUtils.prependString(report.checksum, "Fatal Hang: "));
                    }
                }
            }
            String stackTrace;
            if (error == null) {
                stackTrace = null;
            } else {
                // optString gives an empty string, not null, for a missing key, so whenever an
                // error object exists its stack trace is rewritten.
                stackTrace = error.optString("stackTrace");
            }
            if (stackTrace != null) {
                // No separator is inserted: with checksum text C and trace T the stored value is
                // "Fatal Hang: " + C + T.
                String fullStackTrace = "Fatal Hang: " + report.checksum + stackTrace;
                if (error != null) {
                    error.put("stackTrace", fullStackTrace);
                }
            }
            if (error != null) {
                mainThreadData.put("error", error);
            }
            report.title = mainThreadData.toString();
            report.message = threadsDetails;
            ActivityTracker activityTracker = ActivityTracker.instance;
            AppUtils.requireNotNullWithMessage(activityTracker, "getInstance()");
            Reference activityReference = activityTracker.activityReference;
            Activity activity;
            if (activityReference == null) {
                activity = null;
            } else {
                activity = (Activity) activityReference.get();
            }
            // Records the class name of the tracked activity, if its reference still holds one, in
            // networkState; otherwise that field is left unset.
            if (activity != null) {
                report.networkState = activity.getClass().getName();
            }
            ReportData reportData = new ReportDataBuilder(context).build(true, true);
            report.hangInfo = reportData;
            boolean callActive = CallKitHelper.isCallActive(context);
            FeatureState enabled = FeatureState.ENABLED;
            // User events are read only when no call is active and the USER_EVENTS feature is
            // enabled; a JSON failure is logged and the report continues without them.
            if (!callActive && SdkUtils.getFeatureStatus("USER_EVENTS") == enabled) {
                try {
                    reportData.userEventsLog = UserEventLogs.fromEvents(UserEventManager.getInstance().getRecentEvents(reportData.eventWindow)).toString();
                } catch (JSONException e) {
                    ViewUtils.logError("IBG-CR", "Got error while parsing user events logs");
                }
            }
            CoreConfig.getInstance();
            UserDataSync.sync();
            CoreConfig.getInstance();
            reportData.snapshot = CoreConfig.getSnapshot();
            reportData.durationMs = ReportDataBuilder.calculateElapsed(reportData.eventWindow);
            if (SdkUtils.getFeatureStatus("USER_DATA") == enabled) {
                reportData.userData = CoreConfig.getInstance().getUserData();
            }
            if (SdkUtils.getFeatureStatus("INSTABUG_LOGS") == enabled) {
                reportData.instabugLogs = SdkUtils.getInstabugLogs();
            }
            String phoneNumber;
            // The phone number goes into extraParams only when the feature is present and the
            // number is non-null; otherwise extraParams gets an empty map, so it is set on both
            // paths.
            if (SdkUtils.hasFeature("REPORT_PHONE_NUMBER") && (phoneNumber = reportData.phoneNumber) != null) {
                HashMap map = new HashMap<>();
                map.put("IBG_phone_number", phoneNumber);
                reportData.extraParams = DiagnosticLog.wrapMap(map);
            } else {
                reportData.extraParams = DiagnosticLog.emptyMap();
            }
            WeakCache weakCache = WeakCache.INSTANCE;
            ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
            if (((FeatureFlags) ServiceLocator.getSpanCollector()).isStorageEnabled()) {
                reportData.storage = StorageFactory.getStorage().snapshot();
            }
            CoreConfig.getInstance();
            UserDataSync.sync();
            TaskRegistry taskRegistry = DiagnosticLog.createTaskRegistry();
            DiagnosticLog.attachRegistry(report.hangInfo, taskRegistry);
            ReportData hangInfo = report.hangInfo;
            // hangInfo is serialized, or null if absent, into a "fatal_hang_state" file resolved
            // for this report; the write result is kept as stateFileUri and hangInfo is cleared so
            // the report carries only the file reference.
            File stateFile = BitmapResources.createStateFile(report.resolveFile(context), "fatal_hang_state");
            report.stateFileUri = Storage.getStorage(context).write(new ReportHandler(stateFile, hangInfo == null ? null : hangInfo.toJson(), 13)).execute();
            report.hangInfo = null;
            // The repro file is attached only when this flag is on and the file exists; a prepared
            // attachment with a null URI string is skipped, and its boolean is passed on
            // unchanged.
            if (((FeatureFlags) ServiceLocator.getSpanCollector()).isRensaFenEnabled()) {
                File reproFile = ((Session) StorageFactory.getSessionFactory()).getReproFile();
                if (reproFile != null) {
                    Pair2 attachment = BitmapResources.prepareAttachment(context, report.id, report.resolveFile(context), reproFile);
                    String uriString = (String) attachment.first;
                    boolean attachmentFlag = (Boolean) attachment.second;
                    if (uriString != null) {
                        Uri uri = Uri.parse(uriString);
                        AttachmentType type = AttachmentType.VISUAL_USER_STEPS;
                        report.buffer.addAttachment(uri, type, attachmentFlag);
                    }
                }
            }
            // Each cached entry, a Uri key with a String value, is resolved for this context and
            // added as ATTACHMENT_FILE; entries resolving to null are skipped, and a null or empty
            // map adds nothing.
            if (SdkUtils.getCachedEntries() != null) {
                AbstractMap entries = SdkUtils.getCachedEntries();
                AppUtils.requireNotNullValue(entries);
                if (entries.size() >= 1) {
                    LinkedHashMap cachedEntries = SdkUtils.getCachedEntries();
                    AppUtils.requireNotNullValue(cachedEntries);
                    for (Map.Entry entry : (Set<Map.Entry>) cachedEntries.entrySet()) {
                        Uri uri = DiagnosticLog.resolveAttachmentUri(context, (Uri) entry.getKey(), (String) entry.getValue());
                        if (uri != null) {
                            AttachmentType type = AttachmentType.ATTACHMENT_FILE;
                            report.buffer.addAttachment(uri, type, false);
                        }
                    }
                }
            }
        }
        return report;
    }

    /**
     * Pings the main thread whenever the elapsed counter was reset, waits, and reports a fatal hang
     * once the counter reaches the configured timeout.
     */
    public final void checkForFatalHang() {
        Dispatcher elapsed = this.elapsedTime;
        // getAndAdd returns the value before adding, so previous is 0 only when the counter was
        // zero; with timeout 2000 and no reset, adds after 0, 500, 1000 and 1500 leave 2000, which
        // the check below reports after about two seconds.
        Number previous = ((AtomicLong) elapsed.getValue()).getAndAdd(500);
        if (previous.longValue() != 0) {
            previous = null;
        }
        // Only the zero case posts the report task; while the counter stays non-zero, loops keep
        // adding without posting again.
        if (previous != null) {
            previous.longValue();
            ((Handler) this.mainHandler.getValue()).post(new y_2(this.reportTask, 5));
        }
        try {
            // An InterruptedException raised by interrupt lands in this catch, so the method still
            // reaches the timeout check once before run sees stopped.
            Thread.sleep(500);
        } catch (Throwable throwable) {
            ViewUtils.wrapFailure(throwable);
        }
        long elapsedMillis = ((AtomicLong) elapsed.getValue()).get();
        Item item = (Item) ((ItemFactory) WeakCache.itemFactoryLazy.getValue());
        if (elapsedMillis >= ((Number) item.timeout.getValue(item, Item.delegatedProperties[1])).longValue()) {
            Dispatcher reported = this.alreadyReported;
            // Skips when already reported or when a debugger is attached or awaited, since a
            // thread paused in a debugger would otherwise read as a hang.
            if (!((AtomicBoolean) reported.getValue()).get() && !Debug.isDebuggerConnected() && !Debug.waitingForDebugger()) {
                DiagnosticLog.logInfo("Fatal hang detected");
                try {
                    // The exception snapshot is captured here on the watchdog thread; only the
                    // later work runs on the executor.
                    ExceptionBuilder exceptionBuilder = new ExceptionBuilder(ExceptionType.FATAL_HANG, new ExceptionInfo(), null, 60);
                    ThreadPoolExecutor executor = BackgroundExecutor.getInstance().executor;
                    if (executor != null) {
                        executor.execute(new TaskRunner(15, this, exceptionBuilder));
                    }
                } catch (Throwable throwable) {
                    ViewUtils.wrapFailure(throwable);
                }
                ((AtomicBoolean) reported.getValue()).set(true);
            }
        }
    }

    @Override
    public final void interrupt() {
        // stopped is set before interrupting, so the loop ends even though the interrupted sleep
        // is caught inside checkForFatalHang.
        this.stopped = true;
        super.interrupt();
    }

    @Override
    public final void run() {
        setName("Instabug Fatal Hang detector thread");
        // A failing iteration is logged and the loop carries on; only stopped ends it.
        while (!this.stopped) {
            Object result;
            try {
                checkForFatalHang();
                result = Unit.INSTANCE;
            } catch (Throwable throwable) {
                result = ViewUtils.wrapFailure(throwable);
            }
            if (ResultKt.exceptionOrNull(result) == null) {
                continue;
            }
            ViewUtils.logFailure("IBG-CR", "Error running fatal hangs check");
        }
    }
}

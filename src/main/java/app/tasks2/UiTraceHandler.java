/*
 * Acts as a multi-role object whose meaning is set by the type code and by four untyped slots,
 * first, second, third and registry, which each constructor fills differently. In the UI-trace
 * role, registry maps trace names to UiTrace objects, and most activity callbacks only queue an
 * ActivityActionTask on a named executor, where an integer code picks the action. Other roles
 * reuse the same slots for attachment-upload callbacks, a database delete in run, a
 * message-channel producer in awaitChannel, custom-tab color extras, repro-step bitmap capture and
 * MAC parameter checks. Each method casts the slots to what its role stored, so call a method only
 * on an instance built for that role.
 */
package app.tasks2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.SparseArray;

import com.instabug.library.networkv2.RequestResponse;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.report.AnrReport;
import provider.BitmapScaler;
import app.util5.Attachment;
import message.LabelSource;
import bugs.MessageAttachment;
import app.ui.callbacks.CallbackAdapter;
import app.callbacks2.BitmapListener;
import channels.ChannelClosedException;
import channels.ClosedResult;
import channels.FailedResult;
import channels.MessageChannel;
import collections.KeyedMap;
import collections.LongKeyedMap;
import config.ConfigurationManager;
import config.ConfigurationProvider;
import instabug.core.CacheManager;
import core.InternalActivity;
import app.ui.util.CoreUtilsKt;
import app.profile.settings.CoroutineJobKey;
import coroutines.WorkHandle;
import coroutines.WorkHandleImpl;
import coroutines.WorkScope;
import crypto.HashType;
import crypto.MacParameters;
import crypto.Variant;
import app.formatting.Database;
import app.formatting.WhereArgument;
import datastore.ConsumeLoop;
import datastore.ReadMessageHandler;
import datastore.UpdateCancellationHandler;
import datastore.UpdateMessage;
import app.logging.ViewUtils;
import app.executor.BackgroundExecutor;
import app.dispatch.DispatchLambda;
import hang.report.FatalHangReport;
import keys.KeyVariant;
import launcher.CoroutineLauncher;
import lifecycle.ActivityTracker;
import listeners.PlaceholderTraceListener;
import listeners.TraceListener;
import loading.LoadingTracker;
import loading.LoadingTrackerTask;
import logs.Logger2;
import network.ResponseLogs;
import app.task2.ResultProvider;
import app.compose.content.ReflectionFactory;
import reporting.ReportHelpers;
import app.repro.ReproSession;
import repro.ReproStepsCapturer;
import results.Handler2;
import app.tasks.DispatchTask;
import app.instabug.data.CoreConfig;
import app.instabug.data.UserDataSync;
import state.ListenerSlots;
import steps.VisualStepTask;
import time.TimeProvider;
import traces.UiTrace;
import app.apm2.ActivityActionTask;
import app.apm2.ActivityTraceController;
import tracing.TraceControllerTask;
import utils.AppUtils;

import org.json.JSONException;

public final class UiTraceHandler implements Handler2, ActivityTraceController, ResultProvider, BitmapListener {
    public Object registry;
    public Object second;
    public Object third;
    /**
     * Role code set by every constructor; onSucceeded, onFailed, handleUploadResponse and
     * handleUploadError switch on it, with 8 and 10 as explicit cases and every other value taking
     * the default branch.
     */
    public int type;
    public Object first;

    /**
     * UI-trace role with type 9: first is the configuration manager that isEnabled reads, second
     * is the core config that isFeatureEnabled checks, and registry is a fresh name-to-trace map.
     */
    public UiTraceHandler(ConfigurationManager configurationManager, CoreConfig coreConfig, Logger2 logger2) {
        this.type = 9;
        this.registry = new HashMap();
        this.first = configurationManager;
        this.second = coreConfig;
        this.third = logger2;
    }

    /**
     * Lazily created singleton; getInstance builds it with type 0, which takes the default branch
     * of the int constructor and leaves registry as an empty ArrayDeque.
     */
    public static UiTraceHandler instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized UiTraceHandler getInstance() {
        if (instance == null) {
            instance = new UiTraceHandler(0);
        }
        return instance;
    }

    /**
     * Returns the empty string for null and otherwise the simple class name, which
     * replaceTraceListener uses as the registry key.
     */
    public static String getActivityName(Activity activity) {
        return activity == null ? "" : activity.getClass().getSimpleName();
    }

    /**
     * Returns false when no provider was supplied instead of failing; otherwise it defers to the
     * manager's UI-trace flag, which gates recordSpan and startCustomTrace.
     */
    public final boolean isEnabled() {
        ConfigurationProvider configurationProvider = (ConfigurationProvider) this.first;
        if (configurationProvider == null) {
            return false;
        }
        return ((ConfigurationManager) configurationProvider).isUiTraceEnabled();
    }

    /**
     * When third is null, the permission check runs once and its result is cached in third, so
     * later calls skip it; checkCallingOrSelfPermission returns 0 when the permission is granted.
     */
    public final boolean hasNetworkStatePermission(Context context) {
        if (((Boolean) this.third) == null) {
            this.third = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0);
        }
        // The wake-lock flag is unboxed here as well.
        ((Boolean) this.second).booleanValue();
        return ((Boolean) this.third).booleanValue();
    }

    /**
     * Uses the same lazy caching as the network check, keeping the wake-lock result in second.
     */
    public final boolean hasWakeLockPermission(Context context) {
        if (((Boolean) this.second) == null) {
            this.second = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0);
        }
        ((Boolean) this.second).booleanValue();
        return ((Boolean) this.second).booleanValue();
    }

    /**
     * Channel role: offers the message to the channel in third, which was created with capacity
     * Integer.MAX_VALUE, and starts the consumer when registry shows no earlier offer.
     */
    public final void awaitChannel(UpdateMessage message) {
        try {
            Object obj = ((MessageChannel) this.third).offer(message);
            // A closed channel rethrows its close cause, or a ChannelClosedException when it
            // closed without one.
            if (obj instanceof ClosedResult) {
                ClosedResult closedResult = (ClosedResult) obj;
                Throwable cause = closedResult != null ? closedResult.cause : null;
                throw cause == null ? new ChannelClosedException("Channel was closed normally") : cause;
            }
            if (obj instanceof FailedResult) {
                throw new IllegalStateException("Check failed.".toString());
            }
            // getAndIncrement returns the old count, so across three offers only the first sees 0
            // and launches ConsumeLoop in the scope held by first; the later offers rely on that
            // loop.
            if (((AtomicInteger) this.registry).getAndIncrement() == 0) {
                CoroutineLauncher.launch((WorkScope) this.first, null, 0, new ConsumeLoop(this, null), 3);
            }
        } catch (Throwable th) {
            // Lets checked throwables, such as the close cause, escape without a throws clause.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void flushTraces() {
        // Runs on the executor named ui_trace_thread_executor; the task code 2 sets this apart
        // from clearLoadingTraces (1) and clearSteps (0).
        BitmapScaler.getExecutor("ui_trace_thread_executor").execute(new TraceControllerTask(this, 2));
    }

    /**
     * Repro role: clears the session's closed flag before logging under the IBG-Core tag and
     * telling the capturer that capture failed.
     */
    @Override
    public final void onError(Throwable th) {
        ((ReproSession) this.second).closed = false;
        ReflectionFactory.logError(th, new StringBuilder("capturing VisualUserStep failed error: "), "IBG-Core");
        ((ReproStepsCapturer) this.registry).getClass();
        ReproStepsCapturer.onCaptureFailed();
    }

    /**
     * Copies only the colors that were set into the Bundle, so a null slot leaves its key absent
     * instead of writing a default; first, second, third and registry map to toolbar, secondary
     * toolbar, navigation bar and divider.
     */
    public final Bundle buildCustomTabsExtras() {
        Bundle bundle = new Bundle();
        Object obj = this.first;
        if (((Integer) obj) != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", ((Integer) obj).intValue());
        }
        obj = this.second;
        if (((Integer) obj) != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", ((Integer) obj).intValue());
        }
        obj = this.third;
        if (((Integer) obj) != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", ((Integer) obj).intValue());
        }
        obj = this.registry;
        if (((Integer) obj) != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", ((Integer) obj).intValue());
        }
        return bundle;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (activity == null) {
            return;
        }
        // Skips internal activities, and skips everything unless isFeatureEnabled; when no tracker
        // is available nothing is queued, otherwise a LoadingTrackerTask runs on the tracker's own
        // executor.
        if (isFeatureEnabled()) {
            if (!(activity instanceof InternalActivity)) {
                LoadingTracker tracker = BitmapScaler.getLoadingTracker();
                if (tracker == null) {
                    tracker = null;
                }
                if (tracker != null) {
                    LoadingTrackerTask task = new LoadingTrackerTask(tracker);
                    tracker.executor.execute(task);
                }
            }
        }
    }

    /**
     * Needs a core config in second, then requires the shared UserDataSync mode to equal 2; any
     * other mode turns the feature off.
     */
    public final boolean isFeatureEnabled() {
        if (((CoreConfig) this.second) == null) {
            return false;
        }
        return UserDataSync.getInstance().mode == 2;
    }

    /**
     * Builds a trace only when both time providers exist and registers it under traceName,
     * replacing any earlier trace of that name; returns null otherwise, so callers skip starting
     * it.
     */
    public final UiTrace createUiTrace(String traceName) {
        TimeProvider timeProvider = BitmapScaler.getTimeProvider();
        TimeProvider fallbackTimeProvider = BitmapScaler.getFallbackTimeProvider();
        UiTrace uiTrace = null;
        if (!(timeProvider == null || fallbackTimeProvider == null)) {
            uiTrace = new UiTrace(timeProvider, fallbackTimeProvider);
        }
        if (uiTrace != null) {
            ((Map) this.registry).put(traceName, uiTrace);
            return uiTrace;
        }
        return null;
    }

    @Override
    public final void captureUiTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        // Like the other listener-based lifecycle methods, this only queues an ActivityActionTask;
        // the integer (here 6) picks what that task does later on the trace executor, so no trace
        // changes before this returns.
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 6));
    }

    @Override
    public final void onFailed(Object obj) {
        int i = this.type;
        Throwable th = (Throwable) obj;
        // Every branch calls handleUploadError, which switches on type again, so the behaviour for
        // each role lives there.
        switch (i) {
            case 8:
                handleUploadError(th);
                return;
            case 10:
                handleUploadError(th);
                return;
            default:
                handleUploadError(th);
                return;
        }
    }

    @Override
    public final void clearSessionMetadata() {
        // Copies the values to an array before looping. Each trace is ended with its own nanoTime
        // reading only while an activity is current, but the map is cleared in either case.
        for (UiTrace uiTrace : (UiTrace[]) ((Map) this.registry).values().toArray(new UiTrace[0])) {
            uiTrace.getClass();
            Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
            if (currentActivity != null) {
                uiTrace.end(currentActivity, System.nanoTime());
            }
        }
        ((Map) this.registry).clear();
    }

    @Override
    public final void clearLoadingTraces() {
        BitmapScaler.getExecutor("ui_trace_thread_executor").execute(new TraceControllerTask(this, 1));
    }

    @Override
    public final void endLoadingTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        // Queues action code 7 for non-null activities.
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 7));
    }

    @Override
    public final void onSucceeded(Object obj) throws JSONException {
        int i = this.type;
        Object obj2 = obj;
        // Every branch calls handleUploadResponse, which holds the per-role handling.
        switch (i) {
            case 8:
                handleUploadResponse((RequestResponse) obj2);
                return;
            case 10:
                handleUploadResponse((RequestResponse) obj2);
                return;
            default:
                handleUploadResponse((RequestResponse) obj2);
                return;
        }
    }

    @Override
    public final void clearSteps() {
        // Action code 0 on the same executor as flushTraces.
        BitmapScaler.getExecutor("ui_trace_thread_executor").execute(new TraceControllerTask(this, 0));
    }

    @Override
    public final void beginScreenTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        // Queues action code 9 for non-null activities.
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 9));
    }

    @Override
    public final void endUiTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        // Queues action code 1 for non-null activities.
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 1));
    }

    @Override
    public final void endScreenTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        // Queues action code 4 for non-null activities.
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 4));
    }

    @Override
    public final void recordSpan(Activity activity, String str, long j10, long j11) {
        if (str == null) {
            return;
        }
        // Creates and starts a trace named str, passing str for both name arguments; a later
        // startCustomTrace with the same name ends it. Nothing is recorded when tracing is off or
        // a time provider is missing.
        if (isEnabled()) {
            UiTrace uiTrace = createUiTrace(str);
            if (uiTrace != null) {
                uiTrace.start(activity, str, str, j10, j11);
            }
        }
    }

    @Override
    public final void pauseUiTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        if (isFeatureEnabled()) {
            if (!(activity instanceof InternalActivity)) {
                BitmapScaler.getLoadingTracker();
            }
        }
        // Queues action code 0 whatever the feature check above returns.
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 0));
    }

    @Override
    public final void resumeUiTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        // Queues action code 3 for non-null activities.
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 3));
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        ((ReproSession) this.second).closed = false;
        // Repro role: registry is the capturer, second is the session, first and third are strings
        // passed on as given.
        ReproStepsCapturer capturer = (ReproStepsCapturer) this.registry;
        String str = (String) this.first;
        ReproSession reproSession = (ReproSession) this.second;
        String str2 = (String) this.third;
        capturer.getClass();
        // The VisualStepTask is always queued, and the DispatchTask only when REPRO_STEPS is
        // available; both run on BackgroundExecutor, so onBitmap returns at once.
        BackgroundExecutor.execute(new VisualStepTask(capturer, str, bitmap, reproSession, str2, 3));
        if (CacheManager.getInstance().isFeatureAvailable("REPRO_STEPS")) {
            BackgroundExecutor.execute(new DispatchTask(capturer, reproSession, bitmap, str, 12));
        }
    }

    @Override
    public final void startCustomTrace(Activity activity, long j10, String str) {
        if (activity == null) {
            return;
        }
        if (activity instanceof InternalActivity) {
            return;
        }
        if (!isEnabled()) {
            return;
        }
        // Ends the trace registered under str at time j10 and drops it from the map; this is
        // reached only for enabled, non-internal activities, and an unknown name changes nothing.
        UiTrace uiTrace = (UiTrace) ((Map) this.registry).get(str);
        ((Map) this.registry).remove(str);
        if (uiTrace != null) {
            uiTrace.end(activity, j10);
        }
    }

    @Override
    public final void startLoadingTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 8));
    }

    @Override
    public final void setTraceDuration(Activity activity, long j10) {
        if (activity == null) {
            return;
        }
        // Queues a task built from the activity and j10, with code 1, on the same executor as the
        // listener-based methods.
        runOnTraceExecutor(activity, new com.batch.android.m0.u_2(this, activity, j10, 1));
    }

    @Override
    public final void startUiTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 2));
    }

    @Override
    public final void updateUiTrace(Activity activity, TraceListener listener) {
        if (activity == null) {
            return;
        }
        runOnTraceExecutor(activity, new ActivityActionTask(this, activity, listener, 5));
    }

    public final void replaceTraceListener(Activity activity, int i8, TraceListener listener) {
        UiTrace uiTrace = (UiTrace) ((Map) this.registry).get(getActivityName(activity));
        if (uiTrace != null) {
            ListenerSlots slots = uiTrace.listenerSlots;
            // Swaps in the listener only when slot i8 holds a PlaceholderTraceListener, so a real
            // listener is never overwritten. A missing trace or missing slots, or an index outside
            // 0 to length-1 (for example i8 = 3 on three slots), leaves everything unchanged.
            if (!(slots == null || i8 < 0)) {
                TraceListener[] listeners = (TraceListener[]) slots.listeners;
                if (i8 < listeners.length) {
                    if (listeners[i8] instanceof PlaceholderTraceListener) {
                        listeners[i8] = listener;
                    }
                }
            }
        }
    }

    public final void handleUploadResponse(RequestResponse requestResponse) throws JSONException {
        switch (this.type) {
            case 8:
                ViewUtils.logDebug("IBG-CR", ResponseLogs.logResponseCode(requestResponse,
                        new StringBuilder("uploadingAnrAttachmentRequest Succeeded, Response code:"), "IBG-CR",
                        "uploadingAnrAttachmentRequest Succeeded, Response body: ")
                        .append(requestResponse.getResponseBody()).toString());
                // ANR role: first is the uploaded attachment, second the report and third the list
                // of finished attachments; only an attachment with a localPath is deleted and
                // counted.
                Attachment attachment = (Attachment) this.first;
                if (attachment.localPath != null) {
                    CoreUtilsKt.deleteAttachment(attachment, ((AnrReport) this.second).id);
                    ((List) this.third).add(this.first);
                }
                // With a report of three attachments, the response that brings the list to size 3
                // sends TRUE to the outer handler in registry.
                if (((List) this.third).size() == ((AnrReport) this.second).attachmentState.attachments.size()) {
                    ((Handler2) this.registry).onSucceeded(Boolean.TRUE);
                    return;
                }
                return;
            case 10:
                ViewUtils.logDebug("IBG-BR", ResponseLogs.logResponseCode(requestResponse,
                        new StringBuilder("uploadingMessageAttachmentRequest succeeded, Response code: "), "IBG-BR",
                        "uploadingMessageAttachmentRequest succeeded, Response body: ")
                        .append(requestResponse.getResponseBody()).toString());
                ((List) this.first).add((MessageAttachment) this.second);
                if (((List) this.first).size() == ((LabelSource) this.third).attachments.size()) {
                    ((Handler2) this.registry).onSucceeded(Boolean.TRUE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(requestResponse, "requestResponse");
                ViewUtils.logDebug("IBG-CR", "uploadingFatalHangAttachmentRequest Succeeded, Response code: " + requestResponse.getResponseCode() + ", Response body: " + requestResponse.getResponseBody());
                // Fatal-hang role with swapped slots: second is the finished list and third the
                // report.
                Attachment attachment2 = (Attachment) this.first;
                if (attachment2.localPath != null) {
                    CoreUtilsKt.deleteAttachment(attachment2, ((FatalHangReport) this.third).id);
                    ((List) this.second).add(attachment2);
                }
                if (((List) this.second).size() == ((FatalHangReport) this.third).attachmentState.attachments.size()) {
                    ((Handler2) this.registry).onSucceeded(Boolean.TRUE);
                    return;
                }
                return;
        }
    }

    public final void handleUploadError(Throwable th) {
        switch (this.type) {
            case 8:
                ViewUtils.logError("IBG-CR", "uploading AnrAttachment Request got error: " + th.getMessage());
                ((Handler2) this.registry).onFailed((AnrReport) this.second);
                return;
            case 10:
                ViewUtils.logDebug("IBG-BR", "uploadingMessageAttachmentRequest got error: " + th.getMessage());
                ((List) this.first).add((MessageAttachment) this.second);
                if (((List) this.first).size() == ((LabelSource) this.third).attachments.size()) {
                    ((Handler2) this.registry).onFailed((LabelSource) this.third);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "error");
                ViewUtils.logError("IBG-CR", AppUtils.prependString(th.getMessage(), "uploadingFatalHangAttachmentRequest got error: "));
                ((Handler2) this.registry).onFailed(th);
                return;
        }
    }

    public final void runOnTraceExecutor(Activity activity, Runnable runnable) {
        // Every queued trace action goes through the executor named UiTracesExecutor, wrapped
        // together with this handler and the activity under the fixed code 11.
        BackgroundExecutor.getNamedExecutor("UiTracesExecutor").execute(new androidx.emoji2.text.m_2(this, activity, runnable, 11));
    }

    @Override
    public final Object run() {
        ((Database) this.registry).ensureOpen();
        try {
            if (((Database) this.registry).isOpen()) {
                // Returns the number of rows deleted; every failure path returns 0 instead.
                return Integer.valueOf(((Database) this.registry).sqliteDatabase.delete((String) this.first, (String) this.second, WhereArgument.toArray((List) this.third)));
            }
            ((Database) this.registry).logFailure("DB deletion failed");
            return 0;
        } catch (Exception e8) {
            ReportHelpers.reportNonFatal(0, "DB deletion failed: " + e8.getMessage() + Arrays.toString(e8.getStackTrace()), e8);
            Database database = (Database) this.registry;
            StringBuilder sb2 = new StringBuilder();
            sb2.append("DB deletion failed due to: ");
            sb2.append(e8.getMessage());
            sb2.append(Arrays.toString(e8.getStackTrace()));
            database.logFailure(sb2.toString());
            return 0;
        } catch (OutOfMemoryError e10) {
            ReportHelpers.reportNonFatal(0, "DB deletion failed: " + e10.getMessage() + Arrays.toString(e10.getStackTrace()), e10);
            Database database2 = (Database) this.registry;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("DB deletion failed due to: ");
            sb3.append(e10.getMessage());
            sb3.append(Arrays.toString(e10.getStackTrace()));
            database2.logFailure(sb3.toString());
            return 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) th;
    }

    /**
     * MAC role (type 7): first is the key size, second the tag size, third the hash type and
     * registry the variant. Checks run in order: all four set, key at least 16 bytes, tag at least
     * 10, then tag no longer than the hash output (20, 28, 32, 48 or 64 bytes for SHA1 through
     * SHA512). Example: SHA256 with tag 33 fails, tag 32 passes.
     */
    public final MacParameters buildCipherParameters() throws GeneralSecurityException {
        if (this.first == null) {
            throw new GeneralSecurityException("key size is not set");
        }
        if (this.second == null) {
            throw new GeneralSecurityException("tag size is not set");
        }
        if (this.third == null) {
            throw new GeneralSecurityException("hash type is not set");
        }
        if (this.registry == null) {
            throw new GeneralSecurityException("variant is not set");
        }
        int intValue = ((Integer) this.first).intValue();
        if (intValue >= 16) {
            int intValue2 = ((Integer) this.second).intValue();
            HashType hashType = (HashType) this.third;
            if (intValue2 >= 10) {
                HashType sha1 = HashType.SHA1;
                if (hashType == sha1) {
                    if (intValue2 > 20) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", Integer.valueOf(intValue2)));
                    }
                } else if (hashType == HashType.SHA224) {
                    if (intValue2 > 28) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", Integer.valueOf(intValue2)));
                    }
                } else if (hashType == HashType.SHA256) {
                    if (intValue2 > 32) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", Integer.valueOf(intValue2)));
                    }
                } else if (hashType == HashType.SHA384) {
                    if (intValue2 > 48) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", Integer.valueOf(intValue2)));
                    }
                } else if (hashType == HashType.SHA512) {
                    if (intValue2 > 64) {
                        throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", Integer.valueOf(intValue2)));
                    }
                } else {
                    throw new GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512");
                }
                return new MacParameters((Integer) this.first, (Integer) this.second, (Variant) this.registry, (HashType) this.third);
            }
            throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", new Object[]{Integer.valueOf(intValue2)}));
        }
        // InvalidAlgorithmParameterException is a GeneralSecurityException subtype, so callers
        // that catch the latter also see an undersized key.
        throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", new Object[]{(Integer) this.first}));
    }

    /**
     * Repro role used by onBitmap and onError.
     */
    public UiTraceHandler(ReproStepsCapturer capturer, ReproSession reproSession, String str, String str2) {
        this.type = 15;
        this.registry = capturer;
        this.second = reproSession;
        this.first = str;
        this.third = str2;
    }

    /**
     * Database-delete role read by run.
     */
    public UiTraceHandler(Database database, String str, String str2, List list) {
        this.type = 14;
        this.registry = database;
        this.first = str;
        this.second = str2;
        this.third = list;
    }

    /**
     * Channel role: third becomes the message channel and registry the offer counter used by
     * awaitChannel.
     */
    public UiTraceHandler(WorkScope workScope, CallbackAdapter callbackAdapter, ReadMessageHandler readMessageHandler) {
        UpdateCancellationHandler updateCancellationHandler = UpdateCancellationHandler.INSTANCE;
        this.type = 2;
        this.first = workScope;
        this.second = readMessageHandler;
        this.third = AppUtils.createChannel(Integer.MAX_VALUE, null, 6);
        this.registry = new AtomicInteger(0);
        WorkHandle workHandle = (WorkHandle) ((WorkScope) this.first).getCoroutineContext().get(CoroutineJobKey.KEY);
        // When the scope carries a job, a completion listener built from the callback adapter,
        // this handler and UpdateCancellationHandler is registered on it.
        if (workHandle != null) {
            DispatchLambda completionListener = new DispatchLambda(callbackAdapter, this, updateCancellationHandler, 12);
            ((WorkHandleImpl) workHandle).addCompletionListener(completionListener);
        }
    }

    /**
     * Holds the context only weakly, together with an empty AtomicReference and a latch with count
     * 1.
     */
    public UiTraceHandler(Context context) {
        this.type = 18;
        this.first = new WeakReference(context);
        this.second = new AtomicReference();
        this.third = new CountDownLatch(1);
    }

    /**
     * Upload-callback form: registry is the outer Handler2 that handleUploadResponse and
     * handleUploadError notify.
     */
    public UiTraceHandler(Serializable first, Object second, Object third, Handler2 registry, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.registry = registry;
    }

    public UiTraceHandler(Object first, Object second, Object third, Object registry, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.registry = registry;
    }

    /**
     * The argument is ignored; this always builds the type 7 MAC role with the default variant.
     */
    public UiTraceHandler(Object obj) {
        this(7);
    }

    /**
     * Type 3 gets four empty maps, 7 the MAC shape with Variant.DEFAULT, 6 the same shape with
     * KeyVariant.DEFAULT, 5 an empty string and list, 16 nothing, and any other value null slots
     * with an empty ArrayDeque.
     */
    public UiTraceHandler(int i8) {
        this.type = i8;
        if (i8 == 3) {
            this.first = new KeyedMap();
            this.second = new SparseArray();
            this.third = new LongKeyedMap();
            this.registry = new KeyedMap();
        } else if (i8 == 7) {
            this.first = null;
            this.second = null;
            this.third = null;
            this.registry = Variant.DEFAULT;
        } else if (i8 == 16) {
            // Type 16 leaves every slot unset.
        } else {
            // Only 17 reaches the FALSE defaults below, and these pre-fill both permission caches,
            // so both permission methods return false without querying.
            if (i8 != 17) {
                switch (i8) {
                    case 5:
                        this.second = null;
                        this.third = new ArrayList();
                        this.registry = null;
                        this.first = "";
                        return;
                    case 6:
                        this.first = null;
                        this.second = null;
                        this.third = null;
                        this.registry = KeyVariant.DEFAULT;
                        return;
                    default:
                        this.first = null;
                        this.second = null;
                        this.third = null;
                        this.registry = new ArrayDeque();
                        return;
                }
            }
            Boolean bool = Boolean.FALSE;
            this.second = bool;
            this.third = bool;
        }
    }
}

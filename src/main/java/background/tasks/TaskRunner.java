/*
 * Runs one of many small, unrelated jobs on a background or UI thread, chosen by the id given at
 * construction: chat syncing, feature-request list updates, database cleanup, call and recording
 * timers, screen tracking, survey display and NTP time sync. Ids 0 through 27 each select one job;
 * any other id goes to the default job, which stops a managed worker and releases its resource.
 * The single target object is cast to whatever type the chosen job expects, so a caller must pair
 * each id with a matching target or run() throws a ClassCastException. The call-timer job (17)
 * posts this same instance back to a handler, so one runner can run many times.
 */
package background.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lyft.kronos.internal.ntp.NTPSyncException;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import actions.TaskAction;

import activities.BaseActivity;

import analytics.AppUtils;

import announcements.AnnouncementDisplayTask;

import apm.network.AccessibilityHelper;
import apm.network.DataHandler;
import apm.network.RequestCallback;
import apm.network.SyncCallback;

import app.chat.ui2.ChatsFragment;
import app.chat.ui2.MessageTask;

import app.compose.content.ReflectionFactory;

import app.compose.visibility.ComposeHelpers;

import app.diagnostics4.ActivityTracker;
import app.diagnostics4.ScreenState;

import app.dispatch2.DispatchDelegate;

import app.dispatch4.MultiRoleHandler;

import app.executor.BackgroundExecutor;

import app.explore.ComposableLambdas;

import app.helpers.AppHelpers;

import app.hiking.ui.CallKitHelper;

import app.logging.SdkUtils;
import app.logging.ViewUtils;

import app.prompt2.PromptHolder;

import app.session.AnrLogHandler;
import app.session.SessionRecorder;
import app.session.sync.SessionUtils;
import app.session.sync.TaskDispatcher;
import app.session2.SessionStore;

import app.task.Task2;

import app.ui.predicates.Predicates;

import app.userdata.EntryPair;
import app.userdata.UserCategory;
import app.userdata.UserDataColumns;

import callbacks.ResultConsumer;

import chats.cache.ChatsCacheManager;
import chats.network.ChatsSyncClient;
import chats.settings.ChatSettings;

import com.instabug.chat.R;
import com.instabug.featuresrequest.ui.custom.IbFrRippleView;
import com.instabug.library.annotation.ShapeSuggestionsLayout;
import com.instabug.library.ui.custom.InstabugViewPager;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;
import com.instabug.survey.ui.SurveyActivity;

import controllers.ControllerHolder;

import core.config.QuaternaryPoolHolder;

import database.DatabaseManager;

import errors.ErrorLogger;

import feature.requests.ui.FeatureDetailsFragment;

import featurerequests.FeatureRequestsController;
import featurerequests.FeatureRequestsFragment;
import featurerequests.FeatureRequestsView;
import featurerequests.models.FeatureRequest;

import instabug.core.ActivityMarker;
import instabug.core.DataStoreImpl;
import instabug.core.ScreenTracker;
import instabug.core.SqlDatabase;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import logdispatch.LogDispatcher;

import logtags.LogTag;

import managed.ManagedTask;

import org.json.JSONException;

import pager.PagerHolder;

import permissions.PermissionHost;

import presenters.AnnouncementBase;

import provider.BitmapScaler;

import recording.CallSession;
import recording.CallState;
import recording.Feature2;
import recording.FeatureTask;
import recording.GestureHolder;
import recording.RecordingListener;

import retention.GpxDocument;

import screenrecording.RecordingEvent;
import screenrecording.RecordingFile;
import screenrecording.RecordingSession;

import services.ServiceHolder;

import storage.DiskCache;
import storage.UserStepsManager;

import surveys.models.SurveyEntry;
import surveys.models.SurveyQuestion;
import surveys.queries.SurveyQuery;
import surveys.state.EventType;
import surveys.state.SessionEvent;
import surveys.state.SessionRecord;
import surveys.state.SessionState;
import surveys.triggers.BitmapCompressor;
import surveys.triggers.SurveyTrigger;
import surveys.util.SurveyUtils;

import telemetry.Telemetry;

import time.clock.Clock;
import time.sync.KronosService;
import time.sync.SyncSnapshot;
import time.sync.SyncStatus;

import tracking.GestureCallback;
import tracking.ProgressTracker;

import tuples.Pair2;

/** Runs one of several background tasks, selected by {@link #taskId}, on {@link #target}. */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run(): 0 to 27 pick a specific job and every other value falls through
     * to the default branch.
     */
    public final int taskId;
    /**
     * Holds the only input to the job; each branch casts it to its own expected type, and some
     * branches cast it again to reach fields of nested holders.
     */
    public final Object target;

    /**
     * Builds a runner; nothing runs until run() is called, usually by an executor or a handler.
     */
    public TaskRunner(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    // The third argument is ignored.
    public TaskRunner(int taskId, Object target, int flags) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Deletes one row from feature_requests_table, using the string form of the request id taken
     * from the handler's target as the _id match.
     */
    private void deleteFeatureRequest() {
        // Appending the id and an empty string to a new builder turns the id into its text form,
        // which is then bound as the single selection argument.
        String id = ReflectionFactory.appendValue(new StringBuilder(), ((FeatureRequest) ((MultiRoleHandler) this.target).target).id, "");
        // Taking the lock on the AppHelpers class means two feature-request deletes never share
        // the database at once through this path.
        synchronized (AppHelpers.class) {
            SqlDatabase database = DatabaseManager.getInstance().getDatabase();
            String[] strArr = {id};
            // The delete runs inside a transaction, so it is committed only once
            // setTransactionSuccessful has been reached.
            database.beginTransaction();
            try {
                try {
                    database.delete("feature_requests_table", "_id=? ", strArr);
                    database.setTransactionSuccessful();
                } catch (OutOfMemoryError e) {
                    // OutOfMemoryError and any other Exception are both reported as non-fatal with
                    // the same message, and the success mark is skipped, so the transaction ends
                    // without being marked successful.
                    ComposeHelpers.reportNonFatal(0, "Error while deleting feature-request: " + e.getMessage(), e);
                } catch (Exception e2) {
                    ComposeHelpers.reportNonFatal(0, "Error while deleting feature-request: " + e2.getMessage(), e2);
                }
            } finally {
                // endTransaction sits in finally so that the transaction begun above is ended on
                // success and on every caught failure alike.
                database.endTransaction();
                // waits until no other thread holds the database lock
                synchronized (database) {
                }
            }
        }
    }

    /**
     * Each case ends with return, so exactly one job runs per call; the only case that runs again
     * is 17, which reposts this runner.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // Case 0 syncs chats: the holder carries the synchronizer as its target and a weak
                // reference to a Context as its argument.
                holders.TaskRunner syncRequest = (holders.TaskRunner) obj2;
                Reference contextReference = (WeakReference) syncRequest.argument;
                // When the context has been collected, or was never set, the sync is skipped and
                // the callback still receives an empty result, so callers are always answered.
                if (contextReference != null && contextReference.get() != null) {
                    ChatsSynchronizer synchronizer = (ChatsSynchronizer) syncRequest.target;
                    Context chatsContext = (Context) ((WeakReference) syncRequest.argument).get();
                    ResultConsumer resultConsumer = (ResultConsumer) ((ChatsSynchronizer) syncRequest.target).callback;
                    synchronizer.getClass();
                    // Syncing is attempted only while the device reports being online; offline,
                    // the callback gets an empty result right away.
                    if (CallKitHelper.isOnline()) {
                        try {
                            // The syncing flag is set before the request is sent, and the
                            // RequestCallback carries the pending messages so it can handle them
                            // when the reply arrives.
                            synchronizer.syncing = true;
                            List pendingMessages = ChatsCacheManager.getInstance().getPendingMessages();
                            // The request passes the stored last sync time, the sync interval and
                            // the timestamp of the newest cached message.
                            ChatsSyncClient.getInstance().syncChats(ChatSettings.getLastSyncTime(), ChatSettings.getSyncInterval(),
                                    ChatsCacheManager.getInstance().getLastMessageTimestamp(),
                                    new RequestCallback(synchronizer, chatsContext, resultConsumer, pendingMessages, 11));
                        } catch (JSONException e) {
                            // A JSONException while building the request is passed to the
                            // synchronizer's error handler together with the callback.
                            synchronizer.handleSyncError(resultConsumer);
                        }
                    } else {
                        ViewUtils.logWarning("IBG-BR", "Can't sync chats because device is offline");
                        try {
                            // A failure inside the consumer itself is logged and goes no further.
                            resultConsumer.accept(CallKitHelper.emptyResult());
                        } catch (Exception e) {
                            ErrorLogger.logError(e, new StringBuilder("Syncing chats got error: "), "IBG-BR");
                        }
                    }
                } else {
                    try {
                        ((ResultConsumer) ((ChatsSynchronizer) syncRequest.target).callback).accept(CallKitHelper.emptyResult());
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("Exception was occurred,"), "IBG-BR");
                    }
                }
                return;
            case 1:
                // Case 1 asks for a permission from the host's activity and dialog view, handing
                // over a callback built around this runner.
                PermissionHost permissionHost = (PermissionHost) obj2;
                BitmapScaler.requestPermission(permissionHost.getActivity(), permissionHost.dialogView, new androidx.activity.result.k_2(17, this));
                return;
            case 2:
                ChatsFragment chatsFragment = (ChatsFragment) obj2;
                // Case 2 announces the conversations screen description for accessibility, but
                // only when the fragment still has a view.
                if (chatsFragment.getView() != null) {
                    int screenId = ChatsFragment.SCREEN_ID;
                    chatsFragment.getView().announceForAccessibility(chatsFragment.getLocalizedText(R.string.ibg_chats_conversations_screen_content_description));
                    return;
                }
                return;
            case 3:
                // Case 3 runs the action and catches every Throwable so nothing escapes to the
                // executor thread.
                try {
                    ((TaskAction) obj2).execute();
                    return;
                } catch (Throwable th2) {
                    AppUtils.logExecutorError(th2);
                    // Any Throwable that is not an OutOfMemoryError is set to null here, so only
                    // an out-of-memory error is reported a second time after the general log.
                    if (!(th2 instanceof OutOfMemoryError)) {
                        th2 = null;
                    }
                    OutOfMemoryError outOfMemoryError = (OutOfMemoryError) th2;
                    if (outOfMemoryError != null) {
                        AppUtils.reportOutOfMemory(outOfMemoryError);
                        return;
                    }
                    return;
                }
            case 4:
                try {
                    // Case 4 deletes a feature request; any Throwable that escapes is thrown again
                    // unchanged.
                    deleteFeatureRequest();
                    return;
                } catch (Throwable th3) {
                    // The helper never returns normally; writing throw in front of its call lets
                    // the compiler see that this branch cannot fall through.
                    throw rethrowUnchecked(th3);
                }
            case 5:
                // Case 5 updates the feature-request list after loading ends, doing nothing if the
                // controller no longer has a view.
                FeatureRequestsController featureRequestsController = (FeatureRequestsController) ((ControllerHolder) obj2).controller;
                FeatureRequestsView featureRequestsView = featureRequestsController.view;
                if (featureRequestsView != null) {
                    FeatureRequestsFragment featureRequestsFragment = (FeatureRequestsFragment) featureRequestsView;
                    // The pull-to-refresh spinner is stopped first, whatever the outcome.
                    SwipeRefreshLayout swipeRefreshLayout = featureRequestsFragment.refreshLayout;
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // With zero loaded requests the empty state is shown; otherwise the error is
                    // shown as a short toast (duration 0) and the existing list is left in place.
                    if (featureRequestsController.requests.count() == 0) {
                        featureRequestsFragment.showEmptyState();
                        return;
                    }
                    int i2 = com.instabug.featuresrequest.R.string.feature_requests_error_state_title;
                    if (featureRequestsFragment.getContext() != null) {
                        Toast.makeText(featureRequestsFragment.getContext(), featureRequestsFragment.getLocalizedText(i2), 0).show();
                    }
                    View view = featureRequestsFragment.emptyView;
                    if (view != null) {
                        // Visibility 8 is View.GONE, which hides the empty view so it does not
                        // cover the items already shown.
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                // Case 6 moves the list back to the top and reloads it, doing nothing if the
                // controller has no view.
                FeatureRequestsView featureRequestsView2 = ((FeatureRequestsController) ((UserStepsManager) obj2).wrapper).view;
                if (featureRequestsView2 != null) {
                    FeatureRequestsFragment featureRequestsFragment2 = (FeatureRequestsFragment) featureRequestsView2;
                    ListView listView = featureRequestsFragment2.listView;
                    if (listView != null) {
                        listView.smoothScrollToPosition(0);
                    }
                    // The fragment is refreshed before the controller it holds reloads all data;
                    // if that controller is null, only the refresh happens.
                    featureRequestsFragment2.refresh();
                    FeatureRequestsController featureRequestsController2 = (FeatureRequestsController) featureRequestsFragment2.announcement;
                    if (featureRequestsController2 != null) {
                        featureRequestsController2.reloadAll();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((IbFrRippleView) obj2).invalidate();
                return;
            case 8:
                // Case 8 finishes tracking on the progress tracker held by the log handler.
                ProgressTracker progressTracker = (ProgressTracker) ((AnrLogHandler) obj2).target;
                LogTag logTag = ProgressTracker.TAG;
                progressTracker.finishTracking();
                return;
            case 9:
                FeatureDetailsFragment featureDetailsFragment = (FeatureDetailsFragment) obj2;
                // Case 9 flips the expanded state of the description; it only changes the flag and
                // does not redraw anything itself.
                featureDetailsFragment.descriptionExpanded = !featureDetailsFragment.descriptionExpanded;
                return;
            case 10:
                ((ShapeSuggestionsLayout) obj2).a();
                return;
            case 11:
                // Case 11 winds down the session recorder in the order flush, stop, reset, and
                // then posts the passthrough filter to the task dispatcher.
                SessionRecorder sessionRecorder = ((DataStoreImpl) ((ServiceHolder) obj2).service).recorder;
                sessionRecorder.flush();
                sessionRecorder.stop();
                sessionRecorder.reset();
                SessionStore sessionStore = SessionStore.INSTANCE;
                TaskDispatcher.instance.post(SessionUtils.passthroughFilter);
                return;
            case 12:
                // Deletes rows whose last-seen time is older than six months.
                Iterator it = ((GpxDocument) obj2).entries.iterator();
                while (it.hasNext()) {
                    UserDataColumns userDataColumns = (UserDataColumns) it.next();
                    userDataColumns.getClass();
                    // Each column set names a table (userKey) and two of its columns: an id column
                    // (uuidKey) and a last-seen timestamp column (lastSeenKey).
                    String str = userDataColumns.userKey;
                    String str2 = userDataColumns.uuidKey;
                    String str3 = userDataColumns.lastSeenKey;
                    String[] strArr2 = {str2, str3};
                    ((UserCategory) userDataColumns.categoryProvider).getClass();
                    // The age limit is computed again for every table; last-seen values are
                    // compared with the current time in milliseconds.
                    long monthToMillis = TimeUtils.monthToMillis(6);
                    List emptyList = Collections.emptyList();
                    SqlDatabase database2 = DatabaseManager.getInstance().getDatabase();
                    ArrayList<EntryPair> arrayList = new ArrayList<>();
                    Cursor cursor = null;
                    try {
                        // All rows of the table are read with no selection, so each row's id and
                        // last-seen time are loaded before any row is deleted.
                        cursor = database2.query(str, strArr2, null, null, null);
                        if (cursor != null && cursor.getCount() > 0) {
                            int columnIndex = cursor.getColumnIndex(str2);
                            int columnIndex2 = cursor.getColumnIndex(str3);
                            // Each row becomes a pair whose first part holds the id column name
                            // and value and whose second part holds the last-seen column name and
                            // value.
                            while (cursor.moveToNext()) {
                                String string = cursor.getString(columnIndex);
                                long j = cursor.getLong(columnIndex2);
                                arrayList.add(new EntryPair(new DataHandler(13, str2, string), new DataHandler(13, str3, Long.valueOf(j))));
                            }
                        }
                    } catch (Exception e3) {
                        // A failed query is logged, and any rows already collected before the
                        // failure are still checked below.
                        ViewUtils.logError("IBG-Core", "DB query failed: ");
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        // waits until no other thread holds the database lock
                        synchronized (database2) {
                        }
                    }
                    for (EntryPair entryPair : arrayList) {
                        // A last-seen value of 0 is never deleted; any other value is deleted once
                        // the current time minus that value exceeds the limit, so a row last seen
                        // exactly at the limit is kept.
                        if (((Long) entryPair.second.second).longValue() != 0 && System.currentTimeMillis() - ((Long) entryPair.second.second).longValue() > monthToMillis) {
                            Iterator it2 = emptyList.iterator();
                            if (it2.hasNext()) {
                                ReflectionFactory.rejectValue(it2.next());
                                throw null;
                            }
                            SqlDatabase database3 = DatabaseManager.getInstance().getDatabase();
                            // The delete matches both the id and the exact last-seen value, so a
                            // row whose last-seen time changed after it was read is not removed.
                            String s = entryPair.first.keyName() + " = ? AND " + entryPair.second.keyName() + " = ?";
                            String[] strArr3 = {(String) entryPair.first.second, ((Long) entryPair.second.second).toString()};
                            try {
                                database3.beginTransaction();
                                // Each stale row is deleted in its own transaction, ended in
                                // finally.
                                database3.delete(str, s, strArr3);
                                database3.setTransactionSuccessful();
                            } finally {
                                database3.endTransaction();
                                // waits until no other thread holds the database lock
                                synchronized (database3) {
                                }
                            }
                        }
                    }
                }
                return;
            case 13:
                // Case 13 runs every queued task in order; one task throwing is logged and does
                // not stop the tasks after it.
                for (Task2 task2 : (List<Task2>) ((SyncCallback) obj2).tasks) {
                    try {
                        task2.run();
                    } catch (Exception e4) {
                        ViewUtils.logError("IBG-Core", "Error while running action: " + e4.getMessage());
                    }
                }
                return;
            case 14:
                Feature2 feature2 = (Feature2) obj2;
                // Case 14 calls prepare before start on the feature.
                feature2.prepare();
                feature2.start();
                return;
            // Case 15 finishes the activity held by the prompt holder.
            case 15:
                ((BaseActivity) ((PromptHolder) obj2).activity).finish();
                return;
            // Case 16 stops the feature task's worker.
            case 16:
                ((FeatureTask) obj2).worker.stop();
                return;
            case 17:
                CallSession callSession = (CallSession) obj2;
                if (callSession.running) {
                    // Case 17 ticks a call timer once a second for as long as running is true; the
                    // elapsed time is measured from startTime in milliseconds.
                    long currentTimeMillis = System.currentTimeMillis() - callSession.startTime;
                    if (callSession.timerView != null) {
                        // Hours, minutes and seconds come from the elapsed milliseconds; for
                        // example 3,725,000 ms gives 1, 2 and 5 and shows "01:02:05", while 65,000
                        // ms gives 0, 1 and 5 and shows "01:05" because the hours part is left
                        // out.
                        int i4 = (int) (currentTimeMillis / 3600000);
                        int i5 = (int) ((currentTimeMillis % 3600000) / 60000);
                        int i6 = (int) ((currentTimeMillis % 60000) / 1000);
                        String format = i4 > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6)) : String.format(Locale.getDefault(), "%02d:%02d", Integer.valueOf(i5), Integer.valueOf(i6));
                        CallState callState = callSession.timerView;
                        callState.setTimerText(format, true);
                        if (AccessibilityHelper.isEnabled()) {
                            // Whole seconds are used for the accessibility check, and 0 is
                            // excluded so nothing is announced at the very start.
                            int millisToSeconds = TimeUtils.millisToSeconds(currentTimeMillis);
                            // announces the duration every ten seconds
                            if (millisToSeconds != 0 && millisToSeconds % 10 == 0 && callSession.timerView != null) {
                                long millisToSeconds2 = TimeUtils.millisToSeconds(System.currentTimeMillis() - callSession.startTime);
                                View view2 = callSession.timerView;
                                AccessibilityHelper.announce(view2 == null ? "" : view2.getContext().getResources().getString(com.instabug.library.R.string.ibg_screen_recording_duration_for_accessibility, Long.valueOf(millisToSeconds2)));
                            }
                        }
                    }
                    // Once more than 30,000 ms have passed, an active recording is closed with a
                    // RecordingEvent of kind 1 and the session is reset.
                    if (currentTimeMillis > 30000) {
                        RecordingListener recordingListener = callSession.recordingState;
                        TimeUtils.millisToSeconds(System.currentTimeMillis() - callSession.startTime);
                        RecordingSession recordingSession2 = (RecordingSession) recordingListener;
                        if (recordingSession2.recording) {
                            AnnouncementBase secondaryInstance = QuaternaryPoolHolder.getSecondaryInstance();
                            RecordingFile recordingFile = recordingSession2.currentFile;
                            Uri uri = null;
                            // The event's URI stays null when there is no current file or the file
                            // has no path.
                            if (recordingFile != null) {
                                File recordingPath = recordingFile.path;
                                if (recordingPath != null) {
                                    uri = Uri.fromFile(recordingPath);
                                }
                            }
                            secondaryInstance.post(new RecordingEvent(1, uri));
                            recordingSession2.reset();
                        }
                    }
                    // The runner posts itself again after 1,000 ms, so ticking stops only when
                    // running becomes false before the next run.
                    callSession.handler.postDelayed(this, 1000L);
                    return;
                }
                return;
            case 18:
                // Case 18 sets up a gesture detector; on API 29 and below it uses the holder's own
                // context, and above that the top context from the activity tracker.
                Context topContext = Build.VERSION.SDK_INT <= 29 ? ((GestureHolder) obj2).context : ActivityTracker.instance.getTopContext();
                if (topContext != null) {
                    try {
                        GestureHolder gestureHolder = (GestureHolder) obj2;
                        // The listener is created before the dispatcher because the dispatcher
                        // takes that listener; ready is set only after both exist.
                        gestureHolder.listener = new GestureCallback(2, (GestureHolder) obj2);
                        GestureHolder gestureHolder2 = (GestureHolder) obj2;
                        gestureHolder2.dispatcher = new DispatchDelegate(topContext, gestureHolder2.listener);
                        ((GestureHolder) obj2).ready = true;
                        return;
                    } catch (Exception e5) {
                        String message = e5.getMessage();
                        // An exception with no message is logged with a fixed fallback text
                        // instead.
                        if (message == null) {
                            message = "Couldn't initialize GestureDetector";
                        }
                        ViewUtils.logError("IBG-Core", message);
                        return;
                    }
                } else {
                    return;
                }
            case 19:
                ScreenTracker screenTracker = ScreenTracker.getInstance();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                holders.TaskRunner runner = (holders.TaskRunner) obj2;
                // Case 19 records a screen change, but only once at least 300 ms of elapsed real
                // time have passed since pendingSince and a tracker exists.
                if (elapsedRealtime - ((ScreenState) runner.target).pendingSince >= 300 && screenTracker != null) {
                    Reference currentActivityRef = (WeakReference) screenTracker.currentActivity;
                    String localClassName;
                    Activity activity;
                    // With no tracked activity, or one that has been collected, the current name
                    // is treated as empty and so never matches.
                    if (currentActivityRef != null && (activity = (Activity) currentActivityRef.get()) != null) {
                        localClassName = activity.getLocalClassName();
                    } else {
                        localClassName = "";
                    }
                    // When the same activity is shown again while a change is pending, the pending
                    // time is moved forward to now.
                    if (localClassName.equalsIgnoreCase(((Activity) runner.argument).getLocalClassName())) {
                        ScreenState screenState = (ScreenState) runner.target;
                        if (screenState.pending) {
                            screenState.pendingSince = SystemClock.elapsedRealtime();
                        }
                    }
                    // The tracker always switches to the new activity, held only through a weak
                    // reference.
                    screenTracker.currentActivity = new WeakReference<>((Activity) runner.argument);
                    ScreenState screenState2 = (ScreenState) runner.target;
                    // A pending change is consumed here without notifying; otherwise the change is
                    // reported unless the activity is an ActivityMarker.
                    if (screenState2.pending) {
                        screenState2.pending = false;
                        return;
                    } else if (!((Activity) runner.argument instanceof ActivityMarker)) {
                        screenTracker.onActivityChanged();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 20:
                int i7 = Telemetry.DEFAULT_ID;
                // Case 20 deletes the old survey disk cache once; the stored flag being true means
                // this was already done, so nothing happens.
                if (DataHandler.getInstance() != null) {
                    SharedPreferences sharedPreferences = (SharedPreferences) DataHandler.getInstance().first;
                    if (sharedPreferences != null ? sharedPreferences.getBoolean("should_remove_old_survey_cache_file", false) : false) {
                        return;
                    }
                }
                WeakReference<Context> weakReference = ((SurveyPlugin) obj2).contextWeakReference;
                if (weakReference != null && weakReference.get() != null) {
                    Context context = (Context) ((SurveyPlugin) obj2).contextWeakReference.get();
                    // Building the cache object only locates the file named by these arguments;
                    // the file is deleted only if it exists.
                    DiskCache diskCache = new DiskCache(context, "surveys_disk_cache", "/surveys.cache", SurveyEntry.class);
                    File file = diskCache.cacheFile;
                    if (file != null && file.exists()) {
                        ViewUtils.logDebug("OnDiskCache", "Cache file  exist");
                        // The delete is done while holding the lock on the cache file object.
                        synchronized (diskCache.cacheFile) {
                            diskCache.cacheFile.delete();
                        }
                    }
                    if (DataHandler.getInstance() != null) {
                        DataHandler dataHandler = DataHandler.getInstance();
                        // The flag is written only when an editor exists, and apply saves it in
                        // the background; if the context had been lost, the flag is never set and
                        // the job runs again next time.
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) dataHandler.second;
                        if (editor != null) {
                            editor.putBoolean("should_remove_old_survey_cache_file", true);
                            ((SharedPreferences.Editor) dataHandler.second).apply();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 21:
                // Case 21 ends the call before finishing the activity that shows the announcement.
                CallKitHelper.endCall();
                ((AnnouncementDisplayTask) obj2).activity.finish();
                return;
            case 22:
                SurveyTrigger surveyTrigger = (SurveyTrigger) obj2;
                BitmapCompressor bitmapCompressor = surveyTrigger.compressor;
                // Case 22 decides whether to show a survey, looking its stored entry up by id on
                // the surveys-db-executor.
                long j2 = surveyTrigger.survey.id;
                bitmapCompressor.getClass();
                SurveyEntry surveyEntry = (SurveyEntry) BackgroundExecutor.getExecutor("surveys-db-executor").submit(new SurveyQuery(j2, 3));
                if (surveyEntry != null) {
                    SessionState sessionState = surveyEntry.state;
                    SessionRecord sessionRecord = sessionState.record;
                    // Mode 2 always allows showing, an entry not yet dismissed allows it, and any
                    // mode other than 1 allows it once enough days have passed.
                    boolean z = sessionRecord.policy.mode == 2;
                    boolean z2 = !sessionState.dismissed;
                    boolean z3 = sessionRecord.policy.mode != 1;
                    // Days are whole days since startedAt, in seconds; for example 864,000 seconds
                    // becomes 10 days, which meets a maxDays of 7 but not one of 11.
                    long currentTimeMillis2 = (System.currentTimeMillis() / 1000) - sessionState.startedAt;
                    boolean z4 = ((int) TimeUnit.SECONDS.toDays(currentTimeMillis2)) >= sessionRecord.policy.maxDays();
                    if (z || z2 || (z3 && z4) || surveyEntry.shouldShowAgain()) {
                        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
                        // With no current activity, or when the survey hook is missing, the survey
                        // is not shown and nothing is logged.
                        if (currentActivity != null && com.instabug.survey.f_2.i() != null) {
                            com.instabug.survey.f_2.i().n();
                            CallKitHelper.clearPending();
                            // Answers are cleared only for a valid survey that has questions and
                            // has not been shown before, so it opens blank.
                            if (((SurveyTrigger) obj2).survey.isValid() && ((SurveyTrigger) obj2).survey.getQuestions() != null && ((SurveyTrigger) obj2).survey.getQuestions().size() > 0 && !((SurveyTrigger) obj2).survey.hasBeenShown()) {
                                for (SurveyQuestion surveyQuestion : (ArrayList<SurveyQuestion>) ((SurveyTrigger) obj2).survey.questions) {
                                    surveyQuestion.setAnswer(null);
                                }
                            }
                            ((SurveyTrigger) obj2).compressor.getClass();
                            SurveyEntry surveyEntry2 = ((SurveyTrigger) obj2).survey;
                            // Showing updates the survey's own state: startedAt becomes now in
                            // seconds, shownCount goes up by one, and a SHOW event is added with
                            // the incremented event count.
                            surveyEntry2.state.startedAt = TimeUtils.currentTimeSeconds();
                            SessionState sessionState2 = surveyEntry2.state;
                            sessionState2.shownCount++;
                            SessionEvent sessionEvent = new SessionEvent(EventType.SHOW, sessionState2.startedAt, ++sessionState2.eventCount);
                            sessionState2.record.events.add(sessionEvent);
                            // The survey travels as an extra in the intent, and the transition is
                            // set to 0, 0 so the activity opens with no animation.
                            Intent intent = new Intent(currentActivity, SurveyActivity.class);
                            intent.putExtra("survey", ((SurveyTrigger) obj2).survey);
                            currentActivity.startActivity(intent);
                            currentActivity.overridePendingTransition(0, 0);
                        }
                        return;
                    }
                }
                // Reached when no stored entry is found or none of the four conditions holds.
                ViewUtils.logErrorMessage(BitmapCompressor.class.getSimpleName(), "this survey " + ((SurveyTrigger) obj2).survey.id + " is answered and outdated");
                return;
            case 23:
                // Case 23 gives each survey a state for the current locale and saves them in the
                // background; an empty survey list does nothing.
                List surveysList = SdkUtils.getSurveysList();
                if (!surveysList.isEmpty()) {
                    ((com.instabug.survey.f_2) obj2).getClass();
                    String locale = SurveyUtils.getLocale();
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it4 = surveysList.iterator();
                    while (it4.hasNext()) {
                        SurveyEntry surveyEntry3 = (SurveyEntry) it4.next();
                        // Surveys whose state resolves to null are left out of the list that is
                        // saved.
                        SessionState resolveState = ComposableLambdas.resolveState(locale, 0, surveyEntry3.id);
                        if (resolveState != null) {
                            surveyEntry3.state = resolveState;
                            arrayList2.add(surveyEntry3);
                        }
                    }
                    if (!surveysList.isEmpty()) {
                        // The kept surveys are written by a MessageTask on the
                        // surveys-db-executor, so this thread does not wait for the database.
                        BackgroundExecutor.getExecutor("surveys-db-executor").execute(new MessageTask(arrayList2));
                        return;
                    }
                    return;
                }
                return;
            // Case 24 calls the pager directly; case 25 does the same through a holder and skips
            // it when the pager is null.
            case 24:
                ((InstabugViewPager) obj2).y();
                return;
            case 25:
                InstabugViewPager instabugViewPager = ((PagerHolder) obj2).pager;
                if (instabugViewPager != null) {
                    instabugViewPager.y();
                    return;
                }
                return;
            case 26:
                TextView textView = (TextView) obj2;
                // Case 26 shrinks long titles: more than two lines gives 16 sp, exactly two lines
                // gives 17 sp, and one line or none leaves the view untouched (unit 2 is sp).
                if (textView.getLineCount() > 2) {
                    textView.setTextSize(2, 16.0f);
                } else if (textView.getLineCount() <= 1) {
                    return;
                } else {
                    textView.setTextSize(2, 17.0f);
                }
                // Both shrunk sizes then get a 1.1 line-spacing multiplier and are capped at two
                // lines.
                textView.setLineSpacing(1.0f, 1.1f);
                textView.setMaxLines(2);
                return;
            case 27:
                // Tries each host in turn and stops at the first accepted response.
                KronosService kronosService = (KronosService) obj2;
                // Case 27 syncs the clock over NTP and fails at once if the service has been shut
                // down.
                kronosService.ensureNotShutdown();
                for (String str4 : (List<String>) kronosService.ntpPools) {
                    AtomicLong atomicLong = kronosService.lastSyncTime;
                    SyncStatus syncStatus = SyncStatus.IDLE;
                    AtomicReference atomicReference = kronosService.state;
                    SyncStatus syncStatus2 = SyncStatus.SYNCING;
                    // getAndSet claims the SYNCING state; if another sync already holds it, this
                    // host is skipped without a query.
                    if (((SyncStatus) atomicReference.getAndSet(syncStatus2)) != syncStatus2) {
                        Clock clock = kronosService.clock;
                        // The start time is read from the service's clock so the round trip can be
                        // measured in milliseconds.
                        long now = clock.now();
                        com.instabug.survey.e_2 instabugLogger = kronosService.listener;
                        if (instabugLogger != null) {
                            Intrinsics.checkNotNullParameter(str4, "host");
                        }
                        try {
                            // Each host is queried with the configured minimum wait between
                            // attempts.
                            SyncSnapshot query = kronosService.config.query(str4, kronosService.minWaitMs);
                            // A response is valid only if its offset plus start time plus the time
                            // since it ended is not negative, meaning the corrected current time
                            // is at or after zero.
                            if (query.offset + query.startTime + (query.source.now() - query.endTime) >= 0) {
                                long now2 = clock.now() - now;
                                long j3 = kronosService.timeoutMs;
                                // A round trip longer than timeoutMs is refused; for example 1,200
                                // ms against a 1,000 ms limit throws, and the next host is tried.
                                if (now2 > j3) {
                                    StringBuilder sb = new StringBuilder("Ignoring response from ");
                                    sb.append(str4);
                                    sb.append(" because the network latency (");
                                    sb.append(now2);
                                    sb.append(" ms) is longer than the required value (");
                                    sb.append(j3);
                                    sb.append(" ms");
                                    throw new NTPSyncException(sb.toString());
                                }
                                // Only a response that passes both checks is applied to the
                                // syncer.
                                kronosService.syncer.apply(query);
                            } else {
                                StringBuilder sb2 = new StringBuilder("Invalid time ");
                                sb2.append((query.source.now() - query.endTime) + query.startTime + query.offset);
                                sb2.append(" received from ");
                                sb2.append(str4);
                                throw new NTPSyncException(sb2.toString());
                            }
                        } catch (Throwable th5) {
                            try {
                                if (instabugLogger != null) {
                                    Intrinsics.checkNotNullParameter(str4, "host");
                                    String m = "Kronos onError @host:".concat(str4);
                                    Map singletonMapOf = app.ui.util.AppHelpers.singletonMapOf(new Pair2("kronos.sync.host", str4));
                                    LogDispatcher logDispatcher = Predicates.logger;
                                    logDispatcher.getClass();
                                    Intrinsics.checkNotNullParameter(m, "message");
                                    LogDispatcher.log(logDispatcher, 6, m, th5, singletonMapOf);
                                }
                            } finally {
                                // After a failed host the state returns to IDLE and the attempt
                                // time is recorded, even if logging throws.
                                atomicReference.set(syncStatus);
                                atomicLong.set(clock.now());
                            }
                            // The loop goes on to the next host; if every host fails, the method
                            // returns after the loop with no time applied.
                            continue;
                        }
                        // On success the state returns to IDLE, the sync time is recorded and the
                        // remaining hosts are not queried.
                        atomicReference.set(syncStatus);
                        atomicLong.set(clock.now());
                        return;
                    }
                }
                return;
            default:
                // The default case stops the managed worker and releases its resource.
                ManagedTask managedTask = (ManagedTask) obj2;
                try {
                    managedTask.worker.stop();
                    return;
                } finally {
                    // The release sits in finally, so it happens even when stopping the worker
                    // throws.
                    managedTask.resource.release();
                }
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked ones included, be thrown without
     * declaring it, and the return type lets callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

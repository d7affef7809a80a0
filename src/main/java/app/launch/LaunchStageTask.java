/*
 * Runs one step of launch timing or one upload attempt, chosen by taskType. Types 0 and 1 advance
 * the stage timeline in the tracker's AppLaunchState: activity creation closes APP_CREATION and
 * opens ACTIVITY_CREATION, and activity start closes that stage and opens ACTIVITY_START, which
 * AppLaunchTracker.onActivityStarted needs before it can build a record. Any other type, as set by
 * the uploader constructor, checks connectivity and either uploads or reschedules with the next
 * count, running the finish callback in every case.
 */
package app.launch;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import callbacks.IndexedCallback;
import guard.SynchronizationException;
import guard.SynchronizationGuard;
import persistence.EventStore;
import persistence.SqliteEventStore;
import scheduling.JobWorkScheduler;
import scheduling.Uploader;
import scheduling.WorkScheduler;
import app.apm3.AppLaunchStage;
import app.apm3.AppLaunchStageDetails;
import app.apm3.ClockSnapshot;
import transport.UploadContext;

import java.util.HashMap;
import java.util.Objects;

/**
 * Runnable whose work is selected by {@link #taskType}: recording an activity creation (0),
 * recording an activity start (1), or running an upload attempt (any other value).
 */
public final class LaunchStageTask implements Runnable {

    /**
     * For stage tasks this selects whether the stage is recorded; for upload tasks it is the count
     * passed to upload and, plus one, to schedule.
     */
    public final int value;
    public final int taskType;
    /**
     * Holds the tracker or the Uploader; payload holds a ClockSnapshot or UploadContext, and extra
     * an Activity or the finish Runnable, depending on which constructor built the task.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public LaunchStageTask(int value, AppLaunchTracker appLaunchTracker, ClockSnapshot clockSnapshot, Activity activity, int taskType) {
        this.taskType = taskType;
        this.value = value;
        this.owner = appLaunchTracker;
        this.payload = clockSnapshot;
        this.extra = activity;
    }

    /**
     * The type is fixed at 2, so run takes the default upload branch.
     */
    public LaunchStageTask(Uploader uploader, UploadContext uploadContext, int value, Runnable runnable) {
        this.taskType = 2;
        this.owner = uploader;
        this.payload = uploadContext;
        this.value = value;
        this.extra = runnable;
    }

    @Override
    public final void run() {
        AppLaunchStage activityCreation = AppLaunchStage.ACTIVITY_CREATION;
        int type = this.taskType;
        Object extra = this.extra;
        int value = this.value;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (type) {
            case 0: {
                AppLaunchTracker tracker = (AppLaunchTracker) owner;
                ClockSnapshot clockSnapshot = (ClockSnapshot) payload;
                Activity activity = (Activity) extra;
                AppLaunchState launchState = tracker.launchState;
                // Only value 0 touches the stages, while isAppLaunching is cleared for any value.
                // APP_CREATION ends and ACTIVITY_CREATION begins at the same monotonic reading, so
                // the two phases share a boundary; the activity's class name becomes the stage
                // screen name read by applyEalDurations.
                if (value == 0) {
                    AppLaunchStageDetails appCreationStage =
                            (AppLaunchStageDetails) launchState.stages.get(AppLaunchStage.APP_CREATION);
                    if (appCreationStage != null) {
                        appCreationStage.stageEndTimeMicro = clockSnapshot.getTimeMicros();
                    }
                    HashMap stages = launchState.stages;
                    stages.put(activityCreation, new AppLaunchStageDetails(
                            4, clockSnapshot.getTimeStampMicros(), clockSnapshot.getTimeMicros(), activity.getClass().getName()));
                    // A later onActivityStarted must set the launch type again.
                    launchState.launchType = null;
                }
                launchState.isAppLaunching = false;
                return;
            }
            case 1: {
                AppLaunchTracker tracker = (AppLaunchTracker) owner;
                ClockSnapshot clockSnapshot = (ClockSnapshot) payload;
                Activity activity = (Activity) extra;
                boolean started;
                // Only value 1 counts as started; a pending start flag survives only when this
                // call does not start the activity.
                if (value == 1) {
                    started = true;
                } else {
                    started = false;
                }
                AppLaunchState launchState = tracker.launchState;
                launchState.isActivityStarted = started;
                launchState.hasPendingActivityStart = launchState.hasPendingActivityStart && !started;
                if (started) {
                    HashMap stages = launchState.stages;
                    AppLaunchStageDetails creationStage = (AppLaunchStageDetails) stages.get(activityCreation);
                    if (creationStage != null) {
                        // ACTIVITY_CREATION ends at the same monotonic reading at which
                        // ACTIVITY_START begins.
                        creationStage.stageEndTimeMicro = clockSnapshot.getTimeMicros();
                    }
                    stages.put(AppLaunchStage.ACTIVITY_START, new AppLaunchStageDetails(
                            4, clockSnapshot.getTimeStampMicros(), clockSnapshot.getTimeMicros(), activity.getClass().getName()));
                    launchState.launchType = null;
                }
                return;
            }
            default: {
                Uploader uploader = (Uploader) owner;
                UploadContext uploadContext = (UploadContext) payload;
                Runnable onFinish = (Runnable) extra;
                WorkScheduler workScheduler = uploader.workScheduler;
                SynchronizationGuard guard = uploader.guard;
                // A SynchronizationException from the guarded step or any later step here
                // reschedules with the next count, and onFinish runs whether the attempt uploaded,
                // rescheduled or threw.
                try {
                    EventStore eventStore = uploader.eventStore;
                    Objects.requireNonNull(eventStore);
                    com.mapbox.common.battery.a_2 guardedAction = new com.mapbox.common.battery.a_2(7, eventStore);
                    ((SqliteEventStore) guard).runGuarded(guardedAction);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    // Only a connected active network triggers an upload with the current count;
                    // null network info is treated as offline.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.upload(uploadContext, value);
                    } else {
                        // No connection: reschedule the next attempt inside a transaction
                        SqliteEventStore eventStoreImpl = (SqliteEventStore) guard;
                        SQLiteDatabase database = eventStoreImpl.getDatabase();
                        eventStoreImpl.runWithRetry(new com.mapbox.common.battery.a_2(12, database), new IndexedCallback(13));
                        int nextAttempt = value + 1;
                        // If schedule throws, setTransactionSuccessful is skipped while
                        // endTransaction still runs.
                        try {
                            ((JobWorkScheduler) workScheduler).schedule(uploadContext, nextAttempt, false);
                            database.setTransactionSuccessful();
                        } finally {
                            database.endTransaction();
                        }
                    }
                } catch (SynchronizationException exception) {
                    // E.g. a failing attempt with value 3 is rescheduled as 4.
                    value++;
                    ((JobWorkScheduler) workScheduler).schedule(uploadContext, value, false);
                } finally {
                    onFinish.run();
                }
                return;
            }
        }
    }
}

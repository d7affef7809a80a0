/*
 * Turns activity and memory callbacks into session events and schedules rating-dialog checks. The
 * needsReset flag ensures a ResetEvent goes out once on the next resume after each
 * StateChangeEvent(false). That event is sent, and the flag re-armed, from stop, destroy and
 * UI-hidden trims. When the activity hosting the review dialog resumes or is destroyed, tasks
 * built from the session module's RatingDetection are posted to the rating dialog executor with
 * microsecond timestamps. The object must be registered as both activity lifecycle and component
 * callbacks for every path to fire.
 */
package app.session3

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import instabug.core.SdkCore
import app.diagnostics4.ActivityTimestampSource
import app.events.ResetEvent
import app.events.StateChangeEvent
import app.executor.BackgroundExecutor
import app.handlers.ResumeDispatchTask
import app.rating.ConditionalTask
import app.rating.ExecutorDispatchTask
import app.rating.RatingDetection
import app.session2.SessionModule
import app.tasks.WithResult
import app.ui5.hasForegroundService

object ActivityRatingTracker : Application.ActivityLifecycleCallbacks,
    ComponentCallbacks2 {

    @JvmField
    var needsReset = true

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // The cast throws if the module's value is not a RatingDetection. This work runs on the
        // detection's own executor, not on BackgroundExecutor.
        val detection = SessionModule.ratingDetection.value as RatingDetection
        detection.executor.execute(
            WithResult(27, detection, activity)
        )
    }

    override fun onActivityResumed(activity: Activity) {
        // The reset is sent only while the flag is armed; the else branch keeps the flag at false.
        needsReset = if (needsReset) {
            SessionEventDispatcher.dispatch(ResetEvent(), false)
            false
        } else {
            needsReset
        }
        val detection = SessionModule.ratingDetection.value as RatingDetection
        // Monotonic microseconds, e.g. 2,500,000,000 ns becomes 2,500,000 µs.
        val nowMicro = System.nanoTime() / 1000
        // The in-app review dialog is hosted by PlayCoreDialogWrapperActivity.
        if (activity::class.simpleName?.trim() == "PlayCoreDialogWrapperActivity") {
            BackgroundExecutor.postTask(
                ConditionalTask(detection, ResumeDispatchTask(detection, nowMicro, 1), 0),
                "RATING_DIALOG_EXECUTOR"
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        // Requires a zero tracker count and a context reporting a foreground service; a null
        // context makes this false.
        if (ActivityTimestampSource.instance.tracker.count == 0 &&
            SdkCore.context?.hasForegroundService() == true
        ) {
            SessionEventDispatcher.dispatch(StateChangeEvent(false), false)
            needsReset = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        val detection = SessionModule.ratingDetection.value as RatingDetection
        val nanoTs = System.nanoTime() / 1000
        // Wall-clock microseconds alongside the monotonic value, e.g. 1,700 ms becomes 1,700,000
        // µs.
        val epochTs = System.currentTimeMillis() * 1000
        if (activity::class.simpleName?.trim() == "PlayCoreDialogWrapperActivity") {
            BackgroundExecutor.postTask(
                ConditionalTask(detection, ExecutorDispatchTask(detection, nanoTs, epochTs), 0),
                "RATING_DIALOG_EXECUTOR"
            )
        }

        // This repeats the check in onActivityStopped; each callback tests it independently, so
        // each can dispatch the event.
        if (ActivityTimestampSource.instance.tracker.count == 0 &&
            SdkCore.context?.hasForegroundService() == true
        ) {
            SessionEventDispatcher.dispatch(StateChangeEvent(false), false)
            needsReset = true
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    override fun onLowMemory() {
    }

    override fun onTrimMemory(level: Int) {
        // Only TRIM_MEMORY_UI_HIDDEN, sent when the app's UI is no longer visible, counts; other
        // levels are ignored.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            SessionEventDispatcher.dispatch(event = StateChangeEvent(false), essential = false)
            needsReset = true
        }
    }
}

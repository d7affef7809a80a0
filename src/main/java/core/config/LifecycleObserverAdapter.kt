/*
 * Adapts one of two receivers to a Listener of ActivityState events, and variant picks both the
 * receiver and how each event is handled. Variant 0 forwards selected states to the SyncContext's
 * StateCallback. Any other variant logs every state and, on STARTED, posts a LogoutOrMigrateAction
 * and drops the tracker's disposable. getFunctionDelegate describes the matching member function,
 * and equals and hashCode go through it, so two adapters compare equal when their delegates do.
 */
package core.config

import app.diagnostics4.ActivityState
import app.profile.settings2.LogoutOrMigrateAction
import disposables.Listener
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import logging.DiagnosticLog
import terminations.ActivityTracker

class LifecycleObserverAdapter(
    // 0 wraps a SyncContext, anything else an ActivityTracker
    val variant: Int,
    val target: Any
) : Listener<ActivityState>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = when (this.variant) {
        0 -> FunctionReferenceImpl(
            1, this.target as SyncContext, SyncContext::class.java, "handleEvent",
            "handleEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V", 0
        )

        else -> FunctionReferenceImpl(
            1, this.target as ActivityTracker, ActivityTracker::class.java, "onActivityEvent",
            "onActivityEvent(Lcom/instabug/library/tracking/ActivityLifeCycleEvent;)V", 0
        )
    }

    override fun onValue(activityState: ActivityState) {
        when (this.variant) {
            0 -> {
                val stateCallback = (this.target as SyncContext).callback as StateCallback
                // Adding 1 to the ordinal maps the first constant to 1. For example, the fourth
                // state (ordinal 3) gives 4 and calls onStop.
                when (activityState.ordinal + 1) {
                    // These events need no handling
                    1, 2, 5 -> {}
                    3 -> stateCallback.onEvent()
                    4 -> stateCallback.onStop()
                    6 -> stateCallback.onStart()
                }
            }

            else -> {
                val activityTracker = this.target as ActivityTracker
                DiagnosticLog.log("Terminations received lifecycle event $activityState")
                if (activityState == ActivityState.STARTED) {
                    ActivityTracker.post(LogoutOrMigrateAction(1, activityTracker))
                    // After the dispose, the field is cleared, so a later STARTED event finds null
                    // and the safe call skips dispose.
                    activityTracker.disposable?.dispose()
                    activityTracker.disposable = null
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean = other is Listener<*> && other is FunctionAdapter &&
        getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

package app.flow

import android.app.Activity
import app.ui6.ActionLambda

/**
 * Runs steps on an activity one after another: a step is `(Activity, () -> Unit) -> Unit` and
 * calls its completion when done; the steps left then run on the main thread (ActionLambda's last
 * kind), and [onComplete] runs after the last one.
 */
class StepCoordinator {
    @Suppress("UNCHECKED_CAST")
    fun run(steps: List<*>, activity: Activity, onComplete: () -> Unit) {
        if (steps.isEmpty()) {
            onComplete()
            return
        }
        val step = steps[0] as (Activity, () -> Unit) -> Unit
        step(activity) { ActionLambda(this, activity, steps, onComplete, 10).invoke() }
    }
}

package app.runnable

import android.app.Activity
import app.flow.StepCoordinator

/** Kind 3: runs the steps left of a [StepCoordinator] on the activity. */
class TaskRunnable(
    private val coordinator: StepCoordinator,
    private val steps: List<*>,
    private val activity: Activity,
    private val onComplete: Function0<*>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        if (kind == 3) {
            coordinator.run(steps, activity) { onComplete.invoke() }
        }
    }
}

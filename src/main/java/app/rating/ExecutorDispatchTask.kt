/*
 * When invoked, queues a new RatingDialogEndTask with this timeout and interval on the owner's
 * executor, one task per call.
 */
package app.rating

class ExecutorDispatchTask(
    val owner: RatingDialogDetection,
    val timeoutMillis: Long,
    val intervalMillis: Long,
) : () -> Unit {

    override fun invoke() {
        owner.executor.execute(
            RatingDialogEndTask(
                owner = owner,
                timeoutMillis = timeoutMillis,
                intervalMillis = intervalMillis,
            )
        )
    }
}

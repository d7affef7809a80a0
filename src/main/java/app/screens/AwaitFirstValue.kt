/*
 * Waits until the owner's state reaches a zero step, then stores that step on the owner and clears
 * its flag.
 */
package app.screens

import kotlinx.coroutines.CoroutineScope

class AwaitFirstValue(
    val owner: LoadOwner,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val current = owner.state
        current.await(Step(Step.Zero))
        owner.setStep(Step.Zero)
        owner.mark(false)
    }
}

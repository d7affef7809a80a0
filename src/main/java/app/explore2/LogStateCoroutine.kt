/*
 * Logs the next machine state under the machine's tag, then stores it in the Ref holder. Later
 * readers of that same Ref see the new state.
 */
package app.explore2

import kotlin.jvm.internal.Ref
import timber.log.Timber

/** Logs and stores the next machine state. */
class LogStateCoroutine(
    private val machine: ExploreMachine,
    private val currentState: Ref.ObjectRef<Any>,
) : suspend (Any) -> Unit {

    override suspend operator fun invoke(nextState: Any) {
        Timber.tag(machine.tag)
        Timber.d("\tNew state: $nextState")
        currentState.element = nextState
    }
}

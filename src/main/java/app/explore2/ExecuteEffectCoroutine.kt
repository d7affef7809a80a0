/*
 * Logs an explore-machine effect under the machine's tag, together with its class name and its
 * text rendering of the shared current state. It then returns what the effect's suspending mapper
 * yields for that same state.
 */
package app.explore2

import app.explore.Effect
import kotlin.jvm.internal.Ref
import timber.log.Timber

/** Runs a side-effect result mapper and returns its follow-up result. */
class ExecuteEffectCoroutine(
    private val machine: ExploreMachine,
    private val currentState: Ref.ObjectRef<Any>,
) : suspend (Effect) -> Any? {

    override suspend operator fun invoke(mapper: Effect): Any? {
        // Timber.tag applies only to the next log call, so it must directly precede Timber.d.
        Timber.tag(machine.tag)
        Timber.d(
            "Executing effect: %s %s",
            mapper.javaClass.simpleName,
            mapper.toText(currentState.element),
        )
        return mapper.mapSuspending(currentState.element)
    }
}

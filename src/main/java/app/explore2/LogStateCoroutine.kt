package app.explore2

import kotlin.jvm.internal.Ref

/** Logs and stores the next machine state. */
class LogStateCoroutine(
    private val machine: ExploreMachine,
    private val currentState: Ref.ObjectRef<Any>,
) : suspend (Any) -> Unit {

    override suspend operator fun invoke(nextState: Any) {
        ta0.d_2.a.o(machine.tag)
        ta0.d_2.a.k("\tNew state: $nextState")
        // Overwrites the shared ref in place, so every holder of it sees the new state.
        currentState.element = nextState
    }
}

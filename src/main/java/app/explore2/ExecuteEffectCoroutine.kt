package app.explore2

import kotlin.jvm.internal.Ref

/** Runs a side-effect result mapper and returns its follow-up result. */
class ExecuteEffectCoroutine(
    private val machine: ExploreMachine,
    private val currentState: Ref.ObjectRef<Any>,
) : suspend (ResultMapper) -> Any? {

    override suspend operator fun invoke(mapper: ResultMapper): Any? {
        ta0.d_2.a.o(machine.tag)
        ta0.d_2.a.k(
            "Executing effect: %s %s",
            mapper.javaClass.simpleName,
            m80.e0_2.M(mapper.toText(currentState.element)),
        )
        // Logging runs first, so the effect appears in the log even if mapping throws.
        return mapper.mapSuspending(currentState.element)
    }
}

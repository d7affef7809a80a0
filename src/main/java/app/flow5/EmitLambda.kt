/*
 * Runs one of several two-argument suspend actions chosen by _instanceCase. The no-argument
 * constructor selects case 2 and sets no collector.
 */
package app.flow5

import app.util.ValueGuard
import kotlinx.coroutines.flow.FlowCollector

class EmitLambda(val collector: Any?, val _instanceCase: Int) : suspend (Any?, Any?) -> Unit {

    constructor() : this(null, 2)

    override suspend fun invoke(p1: Any?, p2: Any?) {
        when (_instanceCase) {
            0 -> {
                ValueGuard.check(collector)
                // The body then runs on a copy that holds no value
                ValueGuard.check(null)
            }
            1 -> {
                collector as Generation
            }
            // Emits false into the collector passed as the first argument and ignores the second
            // argument.
            2 -> {
                (p1 as FlowCollector<Any?>).emit(false)
            }
            else -> {
                (collector as () -> Any?).invoke()
            }
        }
    }
}

/*
 * Waits for a requested time, then stores remainingMillis as that time minus the span clock
 * measured; budgetMillis only sets the starting value.
 */
package app.timing

import app.network4.Clock
import app.network4.ElapsedRealtimeClock
import kotlinx.coroutines.delay

class TimeBudgetRunner(val budgetMillis: Long) {
    var remainingMillis = budgetMillis
    val clock: Clock = ElapsedRealtimeClock.instance

    suspend fun runWithinBudget(millis: Long) {
        val startTime = clock.now()
        try {
            delay(millis)
        } finally {
            // Also updated when the delay fails or is cancelled
            val endTime = clock.now()
            // Asking for 100 and measuring 103 gives -3; a cancel after 40 gives 60.
            remainingMillis = millis - (endTime - startTime)
        }
    }
}

package app.timing

import app.network4.Clock2
import app.network4.ElapsedRealtimeClock
import app.util3.AppHelpers

class TimeBudgetRunner(val budgetMillis: Long) {
    var remainingMillis = budgetMillis
    val clock: Clock2 = ElapsedRealtimeClock

    suspend fun runWithinBudget(millis: Long) {
        val startTime = clock.now()
        try {
            AppHelpers.delayMillis(millis)
        } finally {
            // Also updated when the delay fails or is cancelled
            val endTime = clock.now()
            // A 100 ms delay that took 30 ms leaves 70, and an overrun goes negative.
            remainingMillis = millis - (endTime - startTime)
        }
    }
}

/*
 * Groups a set of SuspendCallback instances and forwards reset and fetch to each one.
 */
package app.flow2

import app.listeners2.SuspendCallback

internal class PlanInitializer(private val initializablePlans: Set<SuspendCallback>) : SuspendCallback {
    override fun reset() {
        initializablePlans.forEach(SuspendCallback::reset)
    }

    override suspend fun fetch() {
        // Each fetch finishes before the next starts. A throw stops the rest.
        initializablePlans.forEach { it.fetch() }
    }
}

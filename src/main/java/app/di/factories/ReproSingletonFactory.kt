/*
 * Builds a StepsReproExecutor around the shared UpdateMessage instance and an ordered tracker from
 * StorageFactory. The instance is checked and set while holding the UpdateMessage class lock, so
 * two calls here cannot both create one.
 */
package app.di.factories

import app.repro.StepsReproExecutor
import app.repro.UpdateMessage

object ReproSingletonFactory : () -> Any {

    override fun invoke(): Any {
        // Creates the shared instance on first use.
        val tracker = synchronized(UpdateMessage::class.java) {
            if (UpdateMessage.instance == null) {
                UpdateMessage.instance = UpdateMessage()
            }
            UpdateMessage.instance
        }
        val executorHolder = StorageFactory.createOrderedTracker()
        return StepsReproExecutor(tracker, executorHolder)
    }
}

/*
 * Creates a repro Session whose executorHolder is the tracker returned by
 * StorageFactory.createOrderedTracker.
 */
package app.di.factories

import app.repro.Session

object ReproCaptorFactory : () -> Any {

    override fun invoke(): Any {
        val executorGetter = StorageFactory.createOrderedTracker()
        return Session(
            executorHolder = executorGetter
        )
    }
}

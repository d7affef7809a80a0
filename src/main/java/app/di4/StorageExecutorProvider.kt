/*
 * Returns a new StorageExecutor around whatever StorageFactory.create() produces when it is
 * called.
 */
package app.di4

import app.di.factories.StorageFactory
import threads.StorageExecutor

internal object StorageExecutorProvider : () -> Any? {
    override fun invoke(): Any {
        return StorageExecutor(StorageFactory.create())
    }
}

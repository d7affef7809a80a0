/*
 * Creates an ActivityScreenTracker bound to the root currently held in StorageFactory.rootHolder.
 */
package app.di.factories

import app.diagnostics4.ActivityScreenTracker

object UploadHandlerFactory : () -> Any {

    override fun invoke(): Any =
        ActivityScreenTracker(StorageFactory.rootHolder.value)
}

/*
 * Builds a ScreenshotReproExecutor from the screenshot store and an ordered tracker, both obtained
 * from StorageFactory on each call.
 */
package app.di.factories

import app.repro.ScreenshotReproExecutor

object ReproRequestFactory : () -> Any {

    override fun invoke(): Any {
        val captureRequestStore = StorageFactory.screenshotStore()
        return ScreenshotReproExecutor(captureRequestStore, StorageFactory.createOrderedTracker())
    }
}

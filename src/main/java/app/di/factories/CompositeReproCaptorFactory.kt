/*
 * Builds a CompositeReproCaptor over two captors taken from StorageFactory. The list holds the
 * steps executor first and the screenshot executor from screenshotExecutor.value second.
 */
package app.di.factories

import app.repro.CompositeReproCaptor

object CompositeReproCaptorFactory : () -> Any {

    override fun invoke(): Any {
        val stepsExecutor = StorageFactory.stepsExecutor()
        val screenshotExecutor = StorageFactory.screenshotExecutor.value
        return CompositeReproCaptor(
            listOf(stepsExecutor, screenshotExecutor)
        )
    }
}

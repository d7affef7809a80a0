/*
 * Creates a RensaFenCaptor and sets its root from StorageFactory.rootHolder and its rensaFenCaptor
 * to the steps executor before returning it.
 */
package app.di.factories

import apm.network.RensaFenCaptor

object RensaFenFactory : () -> Any {

    override fun invoke(): Any {
        val rootSource = StorageFactory.rootHolder.value
        val stepsExecutor = StorageFactory.stepsExecutor()
        return RensaFenCaptor().apply {
            root = rootSource
            rensaFenCaptor = stepsExecutor
        }
    }
}

package app.navigation.screens

import kotlin.jvm.internal.Lambda
import creation.CreationUiModel

/** Click handler that ignores the clicked creation. */
object CreationClickSink : Lambda<Unit>(1), (CreationUiModel) -> Unit {
    /**
     * Does nothing with the creation, so clicks reaching this handler have no effect.
     */
    override fun invoke(creation: CreationUiModel) {
    }
}

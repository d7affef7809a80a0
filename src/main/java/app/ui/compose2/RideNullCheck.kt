package app.ui.compose2

import creation.CreationUiModel

/**
 * Invoked with a CreationUiModel, does nothing
 */
object RideNullCheck : (CreationUiModel) -> Unit {

    /**
     * @param info CreationUiModel
     */
    override fun invoke(info: CreationUiModel) {}
}

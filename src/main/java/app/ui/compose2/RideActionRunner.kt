package app.ui.compose2

import creation.CreationUiModel

/**
 * Action that passes the captured <trip> to onAction
 * Created by RideListItemRenderer.renderItem
 *
 * @method invoke() — call the onAction function with the captured ride
 */
class RideActionRunner(
    val onAction: (CreationUiModel) -> Unit,
    val ride: CreationUiModel,
    val type: Int
) : () -> Unit {
    /**
     * Appelle onAction(ride).
     */
    override fun invoke() {
        onAction(ride)
    }
}

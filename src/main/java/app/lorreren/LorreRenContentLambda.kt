package app.lorreren

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.hiking.ui.RouteStateContent
import app.network3.ConnectivityState
import app.shared.utils.LorreRenContent

/**
 * Restart lambda that renders the route sheet content again with the captured arguments.
 * [kind] 0 renders the generic content, any other value the loaded-state content.
 */
class LorreRenContentLambda(
    private val navigator: LorreRenUiState,
    private val networkStatus: ConnectivityState,
    private val isCompact: Boolean,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onTertiaryClick: () -> Unit,
    private val onRetry: () -> Unit,
    private val onClose: () -> Unit,
    private val onItemSelected: (Any?) -> Unit,
    private val onMapTap: (Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val changedBits: Int,
    private val defaultBits: Int,
    private val extraBits: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 0) {
            // Setting the low bit of the changed flags forces this restarted call to run instead
            // of being skipped. Example: changedBits 4 is passed as 5.
            LorreRenContent(navigator, networkStatus, isCompact, onPrimaryClick, onSecondaryClick, onTertiaryClick, onRetry, onClose, onItemSelected, onMapTap, onDismiss, modifier, composer, updateChangedFlags(changedBits or 1), updateChangedFlags(defaultBits), extraBits)
        } else {
            // With any nonzero kind, navigator must be a LorreRenLoadedState, or this cast
            // throws ClassCastException.
            RouteStateContent(navigator as LorreRenLoadedState, networkStatus, isCompact, onPrimaryClick, onSecondaryClick, onTertiaryClick, onRetry, onClose, onItemSelected, onMapTap, onDismiss, modifier, composer, updateChangedFlags(changedBits or 1), updateChangedFlags(defaultBits), extraBits)
        }
    }
}

package app.stats

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import messages.MessageBar

/**
 * The snackbar content of [HapticSnackbarComposables.HapticSnackbarHost]: the role of index 2
 * (SPACER) of the merged SportDefinitionLambda, which stays out of the build. Each snackbar's
 * message is shown in a [MessageBar].
 */
class HapticSnackbarContent {
    @Composable
    operator fun invoke(arg: Any): Any? {
        // arg must match the type its index expects. A mismatch throws ClassCastException.
        return MessageBar.Content((arg as SnackbarData).message, Modifier.padding(16.dp))
    }

    companion object {
        @JvmField
        val SPACER: HapticSnackbarContent = HapticSnackbarContent()
    }
}

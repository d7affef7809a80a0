/*
 * Collects the view model's event flow while this composable is on screen and sends each
 * AccountEvent to a callback. ON_BACK calls onBack. Both open events call onSuccess with the app
 * context. An ActivityNotFoundException thrown by onSuccess goes to onError.
 */
package account

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel
import kotlinx.coroutines.flow.collectLatest

@Composable
fun DeleteAccountEffect(
    viewModel: DecathlonAccountViewModel,
    onBack: () -> Unit,
    onError: (Throwable) -> Unit,
    appContext: Context,
    onSuccess: (Context) -> Unit,
) {
    // Because the effect is keyed on viewModel, collection restarts only when a different view
    // model instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collectLatest { event ->
            when (event) {
                AccountEvent.ON_BACK -> onBack()

                AccountEvent.OPEN_REMOVE_ACCOUNT,
                AccountEvent.OPEN_THIRD_PARTY_ACCESS -> {
                    try {
                        onSuccess(appContext)
                    } catch (e: ActivityNotFoundException) {
                        onError(e)
                    }
                }
            }
        }
    }
}

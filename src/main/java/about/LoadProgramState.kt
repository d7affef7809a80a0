package about

import androidx.compose.runtime.MutableState
import com.torrodex.membersdk.membership.about.ui.AboutProgramActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the programme into the programme screen's state when a membership state is delivered (after a screen it opened reported a change).
 */
class LoadProgramState(
    private val activity: AboutProgramActivity,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val viewModel = (activity.viewModel as Lazy<AboutViewModel>).value
        @Suppress("UNCHECKED_CAST")
        viewModel.loadInto(activity.state as MutableState<Any?>)
    }
}

/*
 * Holds the body of the programme's first-load coroutine. It takes the activity's lazily created
 * AboutViewModel and lets loadInto either write an AboutProgram into the activity's state or set
 * the view model's error.
 */
package about

import androidx.compose.runtime.MutableState
import com.torrodex.membersdk.membership.about.ui.AboutProgramActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The programme screen's first load, at creation: the programme into the screen's state.
 */
class InitProgramCoroutine(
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

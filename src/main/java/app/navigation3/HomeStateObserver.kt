/*
 * Suspend function object that collects the home view model's event flow with collectLatest and
 * hands each event to NotificationDeeplinkAction for the nav host; a newer event cancels handling
 * of the previous one.
 */
package app.navigation3

import androidx.navigation.NavHostController
import com.torrodex.outdoor.base.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class HomeStateObserver(
    private val navHost: NavHostController,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventsFlow.collectLatest(NotificationDeeplinkAction(navHost, null) as suspend (Any?) -> Unit)
    }
}

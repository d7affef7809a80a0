/*
 * Suspend function object that collects the nav host's back-stack entry flow, as mapped by
 * FlowMapping, into a ViewModelCollector for the home view model; it suspends until that flow
 * completes or the caller is cancelled.
 */
package app.navigation3

import androidx.navigation.NavHostController
import collectors.ViewModelCollector
import com.torrodex.outdoor.base.ui.HomeViewModel
import design.FlowMapping
import kotlinx.coroutines.CoroutineScope

public class HomeSessionCollector(
    private val navHost: NavHostController,
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FlowMapping(navHost.currentBackStackEntryFlow, 10).collect(ViewModelCollector(2, viewModel))
    }
}

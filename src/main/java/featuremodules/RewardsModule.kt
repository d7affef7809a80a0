package featuremodules

import androidx.compose.runtime.MutableState
import com.torrodex.membersdk.membership.activerewards.ui.ActiveRewardsViewModel
import core.NetworkState
import org.koin.dsl.module

/**
 * The rewards feature of the member SDK's Koin graph: the active rewards screen's view model,
 * given that screen's network state; a new one for each screen that asks.
 */
object RewardsModule {
    val module = module {
        factory { (networkState: MutableState<NetworkState>) -> ActiveRewardsViewModel(networkState) }
    }
}

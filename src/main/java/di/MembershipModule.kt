package di

import androidx.compose.runtime.MutableState
import com.torrodex.membersdk.membership.activerewards.ui.ActiveRewardsViewModel
import com.torrodex.membersdk.membership.earnmorepoints.ui.EarnMorePointsViewModel
import core.NetworkState
import org.koin.dsl.module

/**
 * The membership screens' view models: active rewards (given its screen's network state) and earn
 * more points; a new one for each screen that asks.
 */
internal val membershipModule = module {
    factory { (networkState: MutableState<NetworkState>) -> ActiveRewardsViewModel(networkState) }
    factory { EarnMorePointsViewModel() }
}

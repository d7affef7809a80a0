package featuremodules

import com.torrodex.membersdk.membership.earnmorepoints.ui.EarnMorePointsViewModel
import org.koin.dsl.module

/**
 * The points feature of the member SDK's Koin graph: the earn-more-points screen's view model; a
 * new one for each screen that asks.
 */
object PointsModule {
    val module = module {
        factory { EarnMorePointsViewModel() }
    }
}

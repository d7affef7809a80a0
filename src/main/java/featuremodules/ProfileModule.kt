package featuremodules

import com.torrodex.membersdk.account.sports.partners.ui.PartnerConnectionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The member SDK's profile screens resolved through Koin: the sport partner connection. */
object ProfileModule {
    val module = module {
        viewModel { PartnerConnectionViewModel() }
    }
}

package featuremodules

import com.torrodex.membersdk.account.stores.ui.StoresActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.StoresViewModel

/** The member SDK's store locator in its Koin graph: its view model, built for its screen. */
object StoreModule {
    val module = module {
        viewModel { (activity: StoresActivity) -> StoresViewModel(activity) }
    }
}

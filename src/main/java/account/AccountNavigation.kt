package account

import android.content.Context
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Plain form of the brand-account screen's navigation (the first commit names it but holds no
 * body): each account event of [viewModel] goes to its callback through [AccountEventHandler]
 * (back, account removal and third-party access pages, the latter two with [context]).
 */
@Suppress("UNCHECKED_CAST")
suspend fun handleAccountNavigation(
    viewModel: DecathlonAccountViewModel,
    onBack: () -> Unit,
    openRemoveAccount: (Context) -> Unit,
    context: Context,
    openManageThirdPartyAccess: (Context) -> Unit,
) {
    val handler = AccountEventHandler(onBack, openRemoveAccount, context, openManageThirdPartyAccess, null)
    (viewModel.eventFlow as kotlinx.coroutines.flow.SharedFlow<Any?>).collectLatest(handler as suspend (Any?) -> Unit)
}

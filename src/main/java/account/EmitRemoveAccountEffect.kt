/*
 * Each call to run puts AccountEvent.OPEN_REMOVE_ACCOUNT on the view model's event flow.
 */
package account

import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel

internal class EmitRemoveAccountEffect(
    private val viewModel: DecathlonAccountViewModel,
) {
    suspend fun run() {
        viewModel.mutableEventFlow.emit(AccountEvent.OPEN_REMOVE_ACCOUNT)
    }
}

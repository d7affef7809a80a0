/*
 * A call to run puts AccountEvent.OPEN_THIRD_PARTY_ACCESS on the view model's event flow for
 * collectors.
 */
package account

import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel

internal class EmitThirdPartyAccessEffect(
    private val viewModel: DecathlonAccountViewModel,
) {
    suspend fun run() {
        viewModel.mutableEventFlow.emit(AccountEvent.OPEN_THIRD_PARTY_ACCESS)
    }
}

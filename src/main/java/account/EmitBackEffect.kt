/*
 * Puts AccountEvent.ON_BACK on the view model's event flow whenever run is called.
 */
package account

import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel

internal class EmitBackEffect(
    private val viewModel: DecathlonAccountViewModel,
) {
    suspend fun run() {
        viewModel.mutableEventFlow.emit(AccountEvent.ON_BACK)
    }
}

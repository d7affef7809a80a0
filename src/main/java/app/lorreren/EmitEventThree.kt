/*
 * Emits Event9 on the shared view model's event flow when run.
 */
package app.lorreren

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel

class EmitEventThree(internal val viewModel: LorreRenSharedViewModel) {
    internal suspend fun run() {
        viewModel.eventFlow.emit(LorreRenEventSingleton.Event9)
    }
}

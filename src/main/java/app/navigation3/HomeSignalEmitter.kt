package app.navigation3

import com.torrodex.outdoor.base.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import origin.SignalOrigin

public class HomeSignalEmitter(
    private val viewModel: HomeViewModel,
    private val source: SignalOrigin,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is emitted unless a signal is pending; the event carries the given source.
        if (viewModel.signalCheck.isPending()) {
            viewModel.events.emit(SignalEvent(source))
        }
    }
}

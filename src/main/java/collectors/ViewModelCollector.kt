package collectors

import com.torrodex.outdoor.base.ui.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import navigation.TabType

/**
 * Hands each collected value to a view model, the call chosen by kind. Kind 2 passes each tab
 * the home screen shows to HomeViewModel.dispatch, which may ask for the push permission from it.
 */
public class ViewModelCollector(
    private val kind: Int,
    private val viewModel: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> (viewModel as HomeViewModel).dispatch(value as TabType)
            else -> throw IllegalArgumentException("Unknown view model collector kind $kind")
        }
    }
}

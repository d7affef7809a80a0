/*
 * Acts as a plain callback that, when called, passes AppUtils.launchCoroutine the end sheet view
 * model's scope and a block that emits Dismissed into that view model's events. A non-suspending
 * caller can trigger the suspending emit this way.
 */
package app.navigation.endsheet

import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel

class EndSheetRefreshAction(private val endViewModel: NavigationEndBottomSheetViewModel) : () -> Unit {
    override fun invoke() {
        AppUtils.launchCoroutine(endViewModel.viewModelScope) {
            endViewModel.mutableEvents.emit(Dismissed.INSTANCE)
        }
    }
}

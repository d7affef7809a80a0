package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sports.SportFaqViewModel
import sports.SportPartnersViewModel

/**
 * Lazily gives a sport partners screen its view model, scoped to [activity]; [index] names the
 * screen (7: sport partners FAQ, 8: sport partners list).
 */
class ViewModelSupplier(
    private val index: Int,
    private val activity: ComponentActivity,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        7 -> ViewModelProvider(activity)[SportFaqViewModel::class.java]
        8 -> ViewModelProvider(activity)[SportPartnersViewModel::class.java]
        else -> throw IllegalArgumentException("no view model for sport partners screen $index")
    }
}

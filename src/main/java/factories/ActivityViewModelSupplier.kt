package factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import faq.FaqViewModel

/**
 * Lazily gives a membership screen its view model, scoped to [activity]; [index] names the screen
 * (24: membership FAQ).
 */
class ActivityViewModelSupplier(
    private val index: Int,
    private val activity: ComponentActivity,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        24 -> ViewModelProvider(activity)[FaqViewModel::class.java]
        else -> throw IllegalArgumentException("no view model for membership screen $index")
    }
}

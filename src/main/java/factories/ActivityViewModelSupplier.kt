package factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import errors.CountryMismatchViewModel
import faq.FaqViewModel

/**
 * Lazily gives a membership screen its view model, scoped to [activity]; [index] names the screen
 * (16: country mismatch, 24: membership FAQ).
 */
class ActivityViewModelSupplier(
    private val index: Int,
    private val activity: ComponentActivity,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        16 -> ViewModelProvider(activity)[CountryMismatchViewModel::class.java]
        24 -> ViewModelProvider(activity)[FaqViewModel::class.java]
        else -> throw IllegalArgumentException("no view model for membership screen $index")
    }
}

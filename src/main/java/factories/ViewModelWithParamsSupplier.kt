package factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import earnpoints.OfferDetailsViewModel

/**
 * Lazily gives a membership screen a view model built with the parameter [params] supplies,
 * scoped to [activity]; [index] names the screen (4: offer details, with the offer id).
 */
class ViewModelWithParamsSupplier(
    private val index: Int,
    private val activity: ComponentActivity,
    private val params: () -> Any,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = when (index) {
                4 -> OfferDetailsViewModel(params() as String)
                else -> throw IllegalArgumentException("no view model for membership screen $index")
            } as T
        }
        return when (index) {
            4 -> ViewModelProvider(activity, factory)[OfferDetailsViewModel::class.java]
            else -> throw IllegalArgumentException("no view model for membership screen $index")
        }
    }
}

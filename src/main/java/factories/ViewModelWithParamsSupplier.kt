package factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import earnpoints.ChallengeDetailsViewModel
import earnpoints.OfferDetailsViewModel

/**
 * Lazily gives a membership screen a view model built with the parameter [params] supplies,
 * scoped to [activity]; [index] names the screen (3: challenge details, with the challenge id;
 * 4: offer details, with the offer id).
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
                3 -> ChallengeDetailsViewModel(params() as String)
                4 -> OfferDetailsViewModel(params() as String)
                else -> throw IllegalArgumentException("no view model for membership screen $index")
            } as T
        }
        return when (index) {
            3 -> ViewModelProvider(activity, factory)[ChallengeDetailsViewModel::class.java]
            4 -> ViewModelProvider(activity, factory)[OfferDetailsViewModel::class.java]
            else -> throw IllegalArgumentException("no view model for membership screen $index")
        }
    }
}

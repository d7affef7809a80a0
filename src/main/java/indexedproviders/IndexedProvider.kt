package indexedproviders

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import loyalty.LoyaltyCardViewModel
import sportprofile.SportProfileViewModel
import sportprofile.SportSearchViewModel

/**
 * Lazily gives an account screen its view model, scoped to [activity]; [index] names the screen
 * (14: loyalty card, 27: sport profile, 28: sport search).
 */
class IndexedProvider(
    private val index: Int,
    private val activity: ComponentActivity,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        14 -> ViewModelProvider(activity)[LoyaltyCardViewModel::class.java]
        27 -> ViewModelProvider(activity)[SportProfileViewModel::class.java]
        28 -> ViewModelProvider(activity)[SportSearchViewModel::class.java]
        else -> throw IllegalArgumentException("no view model for account screen $index")
    }
}

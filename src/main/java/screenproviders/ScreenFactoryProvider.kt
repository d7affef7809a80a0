package screenproviders

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import homepage.HomePageViewModel

/**
 * Lazily gives an account screen its view model, scoped to [activity] and built with the creation
 * extras [producer] gives; [index] names the screen (18: account home page).
 */
class ScreenFactoryProvider(
    private val index: Int,
    private val activity: ComponentActivity,
    private val producer: () -> CreationExtras,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        if (index != 18) throw IllegalArgumentException("no view model for account screen $index")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = HomePageViewModel() as T
        }
        return ViewModelProvider(activity.viewModelStore, factory, producer())[HomePageViewModel::class.java]
    }
}

package factoryproviders

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import sportprofile.SportProfileDetailsViewModel

/**
 * Lazily gives an account screen a view model built with the parameter [producer] supplies,
 * scoped to [activity]; [index] names the screen (6: sport profile details, with the sport id).
 */
class FactoryProvider(
    private val index: Int,
    private val activity: ComponentActivity,
    private val producer: () -> Any,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        if (index != 6) throw IllegalArgumentException("no view model for account screen $index")
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SportProfileDetailsViewModel(producer() as String) as T
        }
        return ViewModelProvider(activity, factory)[SportProfileDetailsViewModel::class.java]
    }
}

package providers

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import about.AboutViewModel

/**
 * Lazily gives the programme screen its view model, built with the language [params] supplies and
 * scoped to [activity]; [index] names the screen (27: about the programme).
 */
class AboutViewModelInitializer(
    private val index: Int,
    private val activity: ComponentActivity,
    private val params: () -> Any,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        require(index == 27) { "no view model for membership screen $index" }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AboutViewModel(params() as String) as T
        }
        return ViewModelProvider(activity, factory)[AboutViewModel::class.java]
    }
}

package viewmodelinit

import addressform.AddressFormViewModel
import addresshub.AddressHubViewModel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lazily gives an address screen its view model, scoped to [activity] and built with the creation
 * extras [producer] gives; [index] names the screen (11: address form, with the ADDRESS_ID of the
 * address to edit; 12: billing address form; 14: address hub).
 */
class ViewModelInitializer(
    private val index: Int,
    private val activity: ComponentActivity,
    private val producer: () -> CreationExtras,
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val type = when (index) {
            11, 12 -> AddressFormViewModel::class.java
            14 -> AddressHubViewModel::class.java
            else -> throw IllegalArgumentException("no view model for account screen $index")
        }
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = when (index) {
                11 -> AddressFormViewModel(extras.createSavedStateHandle().get<String>("ADDRESS_ID"), false)
                12 -> AddressFormViewModel(null, true)
                else -> AddressHubViewModel()
            } as T
        }
        return ViewModelProvider(activity.viewModelStore, factory, producer())[type]
    }
}

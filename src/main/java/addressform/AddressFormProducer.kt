package addressform

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Gives the address form's view model its creation extras: those of [activity], whose intent
 * carries ADDRESS_ID, the address to edit ([index] 0).
 */
class AddressFormProducer(
    private val activity: ComponentActivity,
    private val index: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}

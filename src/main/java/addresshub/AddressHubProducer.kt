package addresshub

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Gives the address hub's view model the creation extras of [activity] ([index] 0). */
class AddressHubProducer(
    private val activity: ComponentActivity,
    private val index: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}

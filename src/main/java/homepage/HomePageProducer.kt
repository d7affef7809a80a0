package homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/** Gives the account home page's view model the creation extras of [activity] ([index] 0). */
class HomePageProducer(
    private val activity: ComponentActivity,
    private val index: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}

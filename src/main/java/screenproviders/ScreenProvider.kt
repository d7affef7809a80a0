package screenproviders

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import editinformation.EditInformationViewModel

/**
 * Lazily gives an account screen its view model, scoped to [activity]; [index] names the screen
 * (22: personal information edition, 23: personal information dashboard).
 */
class ScreenProvider(
    private val index: Int,
    private val activity: ComponentActivity,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        22, 23 -> ViewModelProvider(activity)[EditInformationViewModel::class.java]
        else -> throw IllegalArgumentException("no view model for account screen $index")
    }
}

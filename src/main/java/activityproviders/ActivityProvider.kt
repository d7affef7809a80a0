package activityproviders

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bodyscreens.BodyEditionViewModel
import bodyscreens.BodyMeasurementViewModel

/**
 * Lazily gives an account screen its view model, scoped to [activity]; [index] names the screen
 * (12: body measurement edition, 13: body measurements main).
 */
class ActivityProvider(
    private val index: Int,
    private val activity: ComponentActivity,
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (index) {
        12 -> ViewModelProvider(activity)[BodyEditionViewModel::class.java]
        13 -> ViewModelProvider(activity)[BodyMeasurementViewModel::class.java]
        else -> throw IllegalArgumentException("no view model for account screen $index")
    }
}

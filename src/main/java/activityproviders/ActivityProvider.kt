package activityproviders

import addressform.AddressPresenter
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import bodyscreens.BodyEditionViewModel
import bodyscreens.BodyMeasurementViewModel

/**
 * Lazily gives an account screen its view model, scoped to [activity], or its presenter; [index]
 * names the screen (3: the address hub's presenter, 12: body measurement edition, 13: body
 * measurements main).
 */
class ActivityProvider(
    private val index: Int,
    private val activity: ComponentActivity,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        3 -> AddressPresenter(locale = activity.resources.configuration.locales[0])
        12 -> ViewModelProvider(activity)[BodyEditionViewModel::class.java]
        13 -> ViewModelProvider(activity)[BodyMeasurementViewModel::class.java]
        else -> throw IllegalArgumentException("no view model for account screen $index")
    }
}

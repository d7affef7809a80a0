package about

import android.app.Activity

/**
 * Gives the programme screen's view model its parameter: the language the programme is to be
 * described in, the activity's own ([index] 0).
 */
class AboutInitializer(
    private val activity: Activity,
    private val index: Int,
) : () -> String {
    override fun invoke(): String = activity.resources.configuration.locales[0].language
}

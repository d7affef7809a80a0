package faq

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import baseactivity.AccountTextScreen
import baseactivity.invokeComposable
import model.FaqDetailsData

/**
 * Content of the FAQ details screen: the question as its title and the answer below it.
 * [kind] is the screen's index among the membership screens.
 */
class FaqDetailsContent(
    private val activity: ComponentActivity,
    private val data: FaqDetailsData,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            AccountTextScreen(activity, data.question, listOf(data.answer))
        }, composer, changed)
    }
}

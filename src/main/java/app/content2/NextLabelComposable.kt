/*
 * A shared instance renders a "Next" Text label when it is invoked with a composer.
 */
package app.content2

import androidx.compose.runtime.Composer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class NextLabelComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) =
        @Suppress("UNCHECKED_CAST") (nextLabel as (Composer, Int) -> Unit)(composer, 0)

    companion object {
        @JvmField val instance = NextLabelComposable()

        private val nextLabel: @Composable () -> Unit = { Text("Next") }
    }
}

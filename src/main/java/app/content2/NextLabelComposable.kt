package app.content2

import androidx.compose.runtime.Composer
import app.flow3.v8_2

class NextLabelComposable : Function2<Composer, Int, Unit> {
    /**
     * Renders the fixed text "Next", and the caller's changed flags are not passed on.
     */
    override fun invoke(composer: Composer, changed: Int) =
        v8_2.d("Next", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 6, 0, 65534)

    companion object {
        val instance = NextLabelComposable()
    }
}

/*
 * Supplies initial values as a no-argument function, choosing the product by kind; the two
 * companion instances cover kinds 0 and 1.
 */
package app.stats

import app.flow3.ScreenStore
import app.logging.ViewUtils
import app.ui.util.AppHelpers
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.structuralEqualityPolicy

internal class DefaultProvider(private val kind: Int) : () -> Any? {
    /**
     * Kind 1 builds a new ScreenState, with its own ScreenStore and Main-dispatcher scope, on
     * every call.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> ViewUtils.createMutableState(false, structuralEqualityPolicy())
        else -> ScreenState(
            store = ScreenStore(),
            scope = AppHelpers.createCoroutineScope(Dispatchers.Main),
            forceRefreshPref = null
        )
    }

    companion object {
        val FalseState = DefaultProvider(0)
        val ScreenFactory = DefaultProvider(1)
    }
}

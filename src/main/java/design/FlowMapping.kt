package design

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import navigation.TabType

/**
 * A flow mapped from another one, the mapping chosen by kind. Kind 10 turns the navigation back
 * stack's current entry into the bottom-bar tab whose home screen it shows (create, favourites,
 * profile); entries of any other screen are skipped.
 */
public class FlowMapping(
    private val upstream: Flow<*>,
    private val kind: Int,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            10 -> upstream.collect { entry ->
                val tab = when ((entry as NavBackStackEntry).destination.route) {
                    "/create/home" -> TabType.CREATE
                    "/favorites/home" -> TabType.FAVORITE
                    "/profile/home" -> TabType.PROFILE
                    else -> null
                }
                if (tab != null) {
                    collector.emit(tab)
                }
            }
            else -> throw IllegalArgumentException("Unknown flow mapping kind $kind")
        }
    }
}

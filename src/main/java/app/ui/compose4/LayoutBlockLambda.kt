/*
 * Places one measured child according to kind: most kinds make one call on the scope with a zero
 * position, kind 3 adds the child's own stored offset and mirrors x under a non-Ltr direction, and
 * kinds 7, 8, 10 and 12 use other placement calls.
 */
package app.ui.compose4

import kotlin.jvm.internal.Lambda
import app.create.support.AppUtils

/**
 * Placement block for a layout with a single placeable; [kind] picks how it is placed.
 */
class LayoutBlockLambda(
    @JvmField val kind: Int,
    @JvmField val placeable: androidx.compose.ui.layout.Placeable,
) : Lambda<Unit>(1), (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
        when (kind) {
            // Same call as the else branch, so unlisted kinds behave like these.
            0, 1, 2, 4, 5, 6, 9, 11 -> scope.d(placeable, 0, 0, 0.0f)
            3 -> {
                val offset = androidx.compose.ui.unit.IntOffset.Zero
                // Right-to-left parents mirror the x offset within the parent width.
                if (androidx.compose.ui.layout.Placeable.PlacementScope.b != androidx.compose.ui.unit.LayoutDirection.Ltr && androidx.compose.ui.layout.Placeable.PlacementScope.a(scope) != 0) {
                    // Positions are packed longs, x in the upper 32 bits and y in the lower, as
                    // the unpacking shows. Example: with a(scope) = 300, placeable.a = 100 and the
                    // zero offset, x becomes 200 before placeable.e is added.
                    val shifted = AppUtils.combineToLong(
                        androidx.compose.ui.layout.Placeable.PlacementScope.a(scope) - placeable.a - (offset shr 32).toInt(),
                        (offset and 0xFFFFFFFFL).toInt(),
                    )
                    placeable.b0(
                        AppUtils.combineToLong(
                            (shifted shr 32).toInt() + (placeable.e shr 32).toInt(),
                            (shifted and 0xFFFFFFFFL).toInt() + (placeable.e and 0xFFFFFFFFL).toInt(),
                        ),
                        0.0f,
                        null,
                    )
                } else {
                    // Unmirrored path: the zero offset plus placeable.e, component by component.
                    placeable.b0(
                        AppUtils.combineToLong(
                            (offset shr 32).toInt() + (placeable.e shr 32).toInt(),
                            (offset and 0xFFFFFFFFL).toInt() + (placeable.e and 0xFFFFFFFFL).toInt(),
                        ),
                        0.0f,
                        null,
                    )
                }
            }

            7, 8, 12 -> {
                androidx.compose.ui.layout.Placeable.PlacementScope.b(placeable, 0, 0, 0.0f)
            }

            10 -> {
                androidx.compose.ui.layout.Placeable.PlacementScope.e(scope, placeable, 0, 0)
            }

            else -> {
                scope.d(placeable, 0, 0, 0.0f)
            }
        }
    }
}

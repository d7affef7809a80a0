/*
 * Builds composition-local content as a two-argument composable function, with kind choosing the
 * body. Kind 0 either skips or passes value to a helper that fails. Any other kind turns the
 * ProvidedValue array in value into a new persistent local map, filtered against the parent map in
 * scope. All of that work happens inside balanced replaceable groups.
 */
package compose.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import kotlin.jvm.internal.Lambda
import outline.ComposeOutlines

class ProvideLocalsLambda
    (
    val kind: Int,
    val value: Any?,
    val scope: PersistentCompositionLocalMap
) : Lambda<Any?>(2), Function2<Composer, Int, Any?> {

    override fun invoke(composer: Composer, changed: Int): Any? {
        return when (kind) {
            0 -> {
                // Skipping keeps the earlier output; the helper is reached only when the composer
                // cannot skip.
                if (changed and 0b1011 == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    Unit
                } else {
                    // The helper never returns normally for this content.
                    ComposeOutlines.failWith(value)
                    throw NullPointerException()
                }
            }

            else -> {
                composer.startReplaceableGroup(-948105361)
                @Suppress("UNCHECKED_CAST")
                val values = value as Array<ProvidedValue<*>>
                composer.startReplaceableGroup(-300354947)
                val result = PersistentCompositionLocalHashMap.Builder(PersistentCompositionLocalHashMap.Empty)
                // Each element gets its own group, so the number of groups follows the array
                // length; an empty array yields an empty map.
                for (provided in values) {
                    composer.startReplaceableGroup(680845765)
                    @Suppress("UNCHECKED_CAST")
                    val local = provided.compositionLocal as CompositionLocal<Any?>
                    // Only locals missing from the parent scope are added, unless overriding is allowed.
                    if (provided.canOverride || !scope.containsKey(local)) {
                        // The check is made against the parent scope, not against the map being
                        // built, so if the array names one local twice, both entries pass and the
                        // later one wins.
                        result[local] = local.provided(
                            provided.value, composer
                        )
                    }
                    composer.endReplaceableGroup()
                }
                // The two outer groups are closed only after the map is built, matching the two
                // opened above.
                val map = result.build()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                map
            }
        }
    }
}

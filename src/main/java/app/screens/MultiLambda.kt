/*
 * Adapts one provider function to single-argument callbacks: kind 0 finds the argument in a list,
 * kind 1 copies a boxed long, kinds 3, 7 and 8 drive a layer, and the rest call the provider for
 * its effect.
 */
package app.screens

import app.sheet.collapseEasing
import app.sheet.expandEasing

// One class serves several callbacks, selected by kind.
class MultiLambda(
    val provider: () -> Any?,
    val kind: Int,
) : (Any) -> Any? {

    override fun invoke(p1: Any): Any? {
        when (kind) {
            0 -> {
                // Linear scan using equals; the first match wins, so items equal to the argument
                // at 2 and 5 give 2, and an empty list or no match gives -1.
                val list = provider() as ItemList
                var i = 0
                val size = list.itemCount
                while (i < size) {
                    if (list.itemAt(i) != p1) {
                        i += 1
                        continue
                    }
                    return i
                }
                return -1
            }
            1 -> {
                // Builds a new LongBox around the provider's value rather than returning the
                // provider's box.
                val getter = provider() as LongBox
                val androidMagnifier = getter.value
                return LongBox(androidMagnifier)
            }
            2 -> {
                val setter = p1 as LongBox
                val setter2 = setter.value
                provider()
                return Unit
            }
            3 -> {
                applyLayer(p1 as AnimateLayer)
                return Unit
            }
            4 -> {
                provider()
                return Unit
            }
            5 -> {
                provider()
                return Unit
            }
            6 -> {
                provider()
                // The provider runs only for its effect; this callback always answers false.
                return false
            }
            7 -> {
                applyLayer(p1 as AnimateLayer)
                return Unit
            }
            8 -> {
                applyLayer(p1 as AnimateLayer)
                return Unit
            }
            9 -> {
                provider()
                return Unit
            }
            10 -> {
                provider()
                return Unit
            }
            else -> {
                // Kinds above 10 or below 0 hand back whatever the provider returns.
                return provider()
            }
        }
    }

    fun applyLayer(layer: AnimateLayer) {
        when (kind) {
            3 -> {
                // Mirrors the provider's angle within a full turn, so 90 gives a rotationZ of 270.
                layer.rotationZ = 360f - (provider() as Number).toDouble().toFloat()
            }
            7 -> {
                // The provider must return a Number, otherwise the cast throws.
                layer.alpha = expandEasing.transform((provider() as Number).toFloat())
            }
            else -> {
                // Any other kind fades out, so an eased value of 0.25 gives alpha 0.75.
                layer.alpha =
                    1.0f - collapseEasing.transform((provider() as Number).toFloat())
            }
        }
    }
}

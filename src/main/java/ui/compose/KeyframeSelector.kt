/*
 * Returns the provider it is given, or ValueProvider.Float when that is null, ignoring the
 * keyframe list; instance is one shared object.
 */
package ui.compose

class KeyframeSelector(arity: Int) :
    kotlin.jvm.internal.Lambda<ValueProvider?>(arity), (ValueProvider?, List<*>) -> ValueProvider? {
    override fun invoke(previous: ValueProvider?, keyframes: List<*>): ValueProvider? {
        return previous ?: ValueProvider.Float
    }

    companion object {
        @JvmField
        val instance = KeyframeSelector(2)
    }
}

/*
 * Wraps captured colors, a selection flag, a content lambda and changed flags as a two-argument
 * callback that renders them through ContentColorTransition.render.
 */
package app.flow3

import app.recompose.RecompositionKt
import app.runtime.ComposeContext
import kotlin.jvm.internal.Lambda

class ComposableRecomposeLambda(
    @JvmField val activeColor: Long,
    @JvmField val inactiveColor: Long,
    @JvmField val selected: Boolean,
    @JvmField val content: Function3<Any?, Any?, Any?, Any?>,
    @JvmField val changedFlags: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposeContext
        (p2 as Number).toInt()
        // p1 must be a ComposeContext and p2 a Number or the casts throw; changedFlags always gets
        // its lowest bit set before interleaveBits.
        ContentColorTransition.render(
            activeColor,
            inactiveColor,
            selected,
            content,
            composer,
            RecompositionKt.interleaveBits(changedFlags or 1),
        )
        return Unit
    }
}

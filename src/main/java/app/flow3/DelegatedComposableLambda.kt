/*
 * Packs thickness, color, modifier, changed flags and defaults into one two-argument callback that
 * renders one of three composables chosen by caseId. invoke casts its arguments and calls render.
 * render switches on caseId and passes the same captured values, in the same order, to the
 * divider, colored box or icon renderer.
 */
package app.flow3

import app.icons.IconRendering
import app.recompose.RecompositionKt
import app.runtime.ComposeContext
import app.ui.UiModifier
import app.compose.utils.ComposeHelpers
import kotlin.jvm.internal.Lambda

class DelegatedComposableLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {

    /**
     * Selects the renderer: 0 draws a divider line, 1 a colored box, and any other value an icon.
     */
    @JvmField val caseId: Int
    @JvmField val thickness: Float
    @JvmField val color: Long
    @JvmField val modifier: UiModifier
    @JvmField val changedFlags: Int
    @JvmField val defaults: Int

    constructor(thickness: Float, color: Long, modifier: UiModifier, changedFlags: Int, defaults: Int, caseId: Int) : super(2) {
        this.caseId = caseId
        this.thickness = thickness
        this.color = color
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    /**
     * Always builds the divider variant (caseId 0). Its parameter order starts with the modifier,
     * which keeps it distinct from the overload that starts with the thickness.
     */
    constructor(modifier: UiModifier, color: Long, thickness: Float, changedFlags: Int, defaults: Int) : super(2) {
        this.caseId = 0
        this.modifier = modifier
        this.color = color
        this.thickness = thickness
        this.changedFlags = changedFlags
        this.defaults = defaults
    }

    /**
     * Each branch sets the lowest bit of changedFlags before interleaving it; for example,
     * changedFlags 4 becomes 5 before the call.
     */
    fun render(composer: ComposeContext, changed: Int) {
        val caseId = this.caseId
        val changedFlags = this.changedFlags
        when (caseId) {
            0 -> {
                val modifier = this.modifier
                val color = this.color
                DividerLine.render(thickness, RecompositionKt.interleaveBits(changedFlags or 1), defaults, color, composer, modifier)
                return
            }

            1 -> {
                val thickness = this.thickness
                val color = this.color
                val modifier = this.modifier
                ComposeHelpers.ColoredBox(thickness, RecompositionKt.interleaveBits(changedFlags or 1), defaults, color, composer, modifier)
                return
            }

            else -> {
                val thickness = this.thickness
                val color = this.color
                val modifier = this.modifier
                IconRendering.renderIcon(thickness, RecompositionKt.interleaveBits(changedFlags or 1), defaults, color, composer, modifier)
                return
            }
        }
    }

    /**
     * p1 must be a ComposeContext and p2 a Number. Every caseId ends in render, which does the
     * real dispatch, and Unit is returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val done = Unit
        when (caseId) {
            0 -> {
                render(p1 as ComposeContext, (p2 as Number).toInt())
                return done
            }

            1 -> {
                render(p1 as ComposeContext, (p2 as Number).toInt())
                return done
            }

            else -> {
                render(p1 as ComposeContext, (p2 as Number).toInt())
                return done
            }
        }
    }
}

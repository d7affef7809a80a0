/*
 * Modifier factory of arity three that builds one of two modifiers depending on mode. Mode 0 reads
 * the text selection colors and remembers a DrawCacheTintLambda keyed on that color and the three
 * captured values. It then chains a drawWithCache onto the incoming modifier. Mode 1 remembers a
 * pointer handler built from state holders of source and enabled, and returns a pointerInput
 * modifier only when flag is true. invoke and u both lead to composeModifier.
 */
package app.collect

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import app.logging.ViewUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.input.pointer.pointerInput

/**
 * mode is fixed by which constructor is called: the ResolvedTextDirection one gives 0 and the b0.j3_2 one gives
 * 1. source is cast to match, so the mode and the source type always agree.
 */
class ComposedModifier private constructor(
    private val mode: Int,
    private val enabled: Boolean,
    private val source: Any,
    private val flag: Boolean
) : Lambda<androidx.compose.ui.Modifier>(3), kotlin.jvm.functions.Function3<androidx.compose.ui.Modifier, Composer, Int, androidx.compose.ui.Modifier> {

    // secondary constructor for mode 1
    constructor(source: b0.j3_2, enabled: Boolean, flag: Boolean) : this(1, enabled, source, flag)

    // secondary constructor for mode 0
    constructor(enabled: Boolean, source: androidx.compose.ui.text.style.ResolvedTextDirection, flag: Boolean) : this(0, enabled, source, flag)

    @OptIn(InternalComposeApi::class)
    fun composeModifier(modifier: androidx.compose.ui.Modifier, composer: Composer): androidx.compose.ui.Modifier {
        val c = androidx.compose.ui.Modifier.Companion
        when (mode) {
            0 -> {
                // Four keys are used: the selection color, enabled, the shape and flag; a change
                // in any one of them rebuilds the draw cache lambda.
                val keys = arrayOfNulls<Any>(4)
                composer.startReplaceableGroup(-1538687176)
                val screenState: androidx.compose.foundation.text.selection.TextSelectionColors = composer.consume(androidx.compose.foundation.text.selection.LocalTextSelectionColors)
                val colorValue = screenState.a
                keys[0] = androidx.compose.ui.graphics.Color(colorValue.toULong())
                keys[1] = enabled
                val shape = source as androidx.compose.ui.text.style.ResolvedTextDirection
                keys[2] = shape
                keys[3] = flag
                composer.startReplaceableGroup(-568225417)
                var keysChanged = false
                // Uses or, not ||, so changed is called for every key on every pass and each key
                // stays recorded in the composer.
                for (key in keys) {
                    keysChanged = keysChanged or composer.changed(key)
                }
                var drawCache = composer.rememberedValue()
                // Composer.Empty means nothing has been remembered at this position yet, as on the
                // first composition.
                if (keysChanged || drawCache === Composer.Empty) {
                    drawCache = DrawCacheTintLambda(colorValue, enabled, shape, flag)
                    composer.updateRememberedValue(drawCache)
                }
                composer.endReplaceableGroup()
                val result = modifier.then(c.drawWithCache(drawCache as Function1<androidx.compose.ui.draw.CacheDrawScope, Any>))
                composer.endReplaceableGroup()
                return result
            }
            else -> {
                composer.startReplaceableGroup(647998779)
                val stateOfSource = ViewUtils.rememberStateValue(source as b0.j3_2, composer)
                val stateOfEnabled = ViewUtils.rememberStateValue(enabled, composer)
                composer.startReplaceableGroup(857743434)
                var pointerHandler = composer.rememberedValue()
                // There is only the empty check and no keys, so the handler is created once and
                // keeps the stateOfEnabled and stateOfSource objects it was first given.
                if (pointerHandler === Composer.Empty) {
                    pointerHandler = ij.g_2(stateOfEnabled, stateOfSource, null)
                    composer.updateRememberedValue(pointerHandler)
                }
                val handler = pointerHandler as Function2<*, *, *>
                composer.endReplaceableGroup()
                // When flag is false no pointer input is attached, and the bare androidx.compose.ui.Modifier.Companion is
                // returned.
                val result = if (flag) {
                    // The result starts from Modifier.Companion, so the incoming modifier is not
                    // chained in this branch.
                    c.pointerInput(Unit, handler)
                } else {
                    c
                }
                composer.endReplaceableGroup()
                return result
            }
        }
    }

    fun u(modifier: androidx.compose.ui.Modifier, composer: Composer, changes: Int): androidx.compose.ui.Modifier {
        return composeModifier(modifier, composer)
    }

    override fun invoke(modifier: androidx.compose.ui.Modifier, composer: Composer, changes: Int): androidx.compose.ui.Modifier {
        return u(modifier, composer, changes)
    }
}

/*
 * Builds a clickable modifier inside a composition: it reads the current indication from
 * LocalIndicationEffect, keeps one interaction source across recompositions in a remembered slot,
 * and passes both, along with the stored enabled flag, label, role and click handler, to
 * clickable.
 */
package app.compose.content

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import interaction.MutableInteractions
import kotlin.jvm.internal.Lambda
import semantics.ElementRole
import androidx.compose.foundation.clickable

class ComposedModifier(
    val enabled: Boolean,
    val label: String,
    val role: ElementRole?,
    val onClick: () -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        (p3 as Number).toInt()
        composer.startReplaceableGroup(-756081143)
        val companion = Modifier
        val indication = composer.consume(LocalIndicationEffect) as IndicationEffect
        composer.startReplaceableGroup(-492369756)
        // A value already stored from an earlier composition is used again, so the same source
        // survives recomposition.
        val remembered = composer.rememberedValue()
        // Creates and stores a new interaction source on first composition
        val interactionSource = if (remembered == Composer.Empty) createInteractionSource(composer) else remembered
        composer.endReplaceableGroup()
        // The result is built on the Modifier companion, not on the incoming modifier.
        val result = companion.clickable(
            interactionSource as MutableInteractions,
            indication,
            enabled,
            label,
            role,
            onClick
        )
        composer.endReplaceableGroup()
        return result
    }
}

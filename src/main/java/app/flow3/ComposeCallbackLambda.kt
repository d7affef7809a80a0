/*
 * Stores the arguments of one call to either ClickableBox (kind 0) or SurfaceWithContent (kind 1)
 * and replays that call when invoked with a Composer and changed flags. Each constructor fixes
 * kind and fills the same fields. Where the two targets take different types, the fields are
 * loosely typed, and render casts them back to the types that kind's constructor accepted.
 */
package app.flow3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import dialog.DialogOptions
import interaction.InteractionTracker
import kotlin.jvm.internal.Lambda
import recompose.updateChangedFlags

// Restarts one of two composables with the arguments it was first called with.
@Suppress("UNCHECKED_CAST")
class ComposeCallbackLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the constructor taking DialogOptions and to 1 by the one taking ElevationSpec;
     * render picks its target from it.
     */
    @JvmField
    val kind: Int

    @JvmField
    val onClick: () -> Unit

    @JvmField
    val content: (Composer, Int) -> Unit

    @JvmField
    val modifier: Modifier

    @JvmField
    val secondaryContent: ((Composer, Int) -> Unit)?

    @JvmField
    val extra: Any?

    @JvmField
    val shape: Shape

    @JvmField
    val color1: Long

    @JvmField
    val color2: Long

    /**
     * Holds DialogOptions for kind 0 and ElevationSpec for kind 1, just as extra holds a content
     * lambda or an InteractionTracker, so both are Any? here.
     */
    @JvmField
    val options: Any?

    @JvmField
    val flags1: Int

    /**
     * Passed through unchanged on every render, unlike flags1.
     */
    @JvmField
    val flags2: Int

    constructor(
        onClick: () -> Unit,
        content: (Composer, Int) -> Unit,
        modifier: Modifier,
        secondaryContent: ((Composer, Int) -> Unit)?,
        extra: ((Composer, Int) -> Unit)?,
        shape: Shape,
        color1: Long,
        color2: Long,
        options: DialogOptions,
        flags1: Int,
        flags2: Int,
    ) : super(2) {
        this.kind = 0
        this.onClick = onClick
        this.content = content
        this.modifier = modifier
        this.secondaryContent = secondaryContent
        this.extra = extra
        this.shape = shape
        this.color1 = color1
        this.color2 = color2
        this.options = options
        this.flags1 = flags1
        this.flags2 = flags2
    }

    /**
     * The stored arguments go out in their original order with the live composer. Only flags1 is
     * altered: its lowest bit is set before updateChangedFlags, so a stored 6 enters as 7.
     */
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                ComposeLambdas.ClickableBox(onClick, content, modifier, secondaryContent, extra as ((Composer, Int) -> Unit)?, shape, color1, color2, options as DialogOptions, composer, updateChangedFlags(flags1 or 1), flags2)
            }
            else -> {
                SurfaceWithContent(content, onClick, modifier, secondaryContent, extra as InteractionTracker?, shape, color1, color2, options as ElevationSpec, composer, updateChangedFlags(flags1 or 1), flags2)
            }
        }
    }

    /**
     * Both branches behave the same: p1 must be a Composer and p2 any Number, truncated to Int, or
     * a ClassCastException is thrown. The result is always Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                render(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /**
     * Takes content before onClick, the reverse of the kind-0 constructor, but stores each into
     * the field of the same name, so render reads them the same way for both kinds.
     */
    constructor(
        content: (Composer, Int) -> Unit,
        onClick: () -> Unit,
        modifier: Modifier,
        secondaryContent: ((Composer, Int) -> Unit)?,
        extra: InteractionTracker?,
        shape: Shape,
        color1: Long,
        color2: Long,
        options: ElevationSpec,
        flags1: Int,
        flags2: Int,
    ) : super(2) {
        this.kind = 1
        this.content = content
        this.onClick = onClick
        this.modifier = modifier
        this.secondaryContent = secondaryContent
        this.extra = extra
        this.shape = shape
        this.color1 = color1
        this.color2 = color2
        this.options = options
        this.flags1 = flags1
        this.flags2 = flags2
    }
}

/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer
 * and a changed mask. Each constructor fills the shared untyped slots and fixes switchId. render
 * switches on switchId, casts each slot back to the type its callee needs and makes the call, so a
 * constructor and its render branch must change together.
 */
package app.ui.compose4

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.map.camera.MapCamera
import app.map3.GeoCoordinate
import app.ui.common.RouteLabel
import app.ui.components.AnimatedVisibility
import app.ui.components.interleaveBits
import app.ui.style.BackButtonStyle
import app.ui7.BackButtons
import kotlin.jvm.internal.Lambda

// Re-invokes one of several labelled composables with its captured arguments; switchId selects which one.
class LabelContentLambda : Lambda<Unit>, Function2<Any?, Any?, Unit> {
    /**
     * 0 and 1 select AnimatedVisibility on a RowScope or ColumnScope receiver, 2 selects
     * BackButtonContent, and any other value falls to RouteLabel.
     */
    @JvmField val switchId: Int
    /**
     * Holds the receiver scope for 0 and 1, the BackButtons for 2, and the MapCamera otherwise.
     */
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    @JvmField val modifier: Modifier
    /**
     * Holds the EnterTransition, the Painter or the first GeoCoordinate, depending on the branch;
     * third and fourth are reused the same way.
     */
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val label: String
    @JvmField val fourth: Any?
    @JvmField val changedFlags: Int
    @JvmField val defaultFlags: Int

    /**
     * Serves both AnimatedVisibility branches, so kind must be 0 for a RowScope receiver or 1 for
     * a ColumnScope one. Any other kind reaches a branch whose casts on the receiver throw
     * ClassCastException.
     */
    constructor(
        receiver: Any?,
        visible: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: Function3<*, *, *, *>,
        changed: Int,
        defaults: Int,
        kind: Int,
    ) : super(2) {
        switchId = kind
        first = receiver
        flag = visible
        this.modifier = modifier
        second = enter
        third = exit
        this.label = label
        fourth = content
        changedFlags = changed
        defaultFlags = defaults
    }

    /**
     * The changed argument is not read here. Every branch passes the stored changedFlags with bit
     * 0 set through interleaveBits (for example 6 becomes 7), plus defaultFlags unchanged.
     */
    fun render(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> AnimatedVisibility(
                first as RowScope,
                flag,
                modifier,
                second as EnterTransition,
                third as ExitTransition,
                label,
                fourth as Function3<*, *, *, *>,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            1 -> AnimatedVisibility(
                first as ColumnScope,
                flag,
                modifier,
                second as EnterTransition,
                third as ExitTransition,
                label,
                fourth as Function3<*, *, *, *>,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            // Here third carries the click action and fourth the BackButtonStyle, unlike the
            // transitions and content they hold in branches 0 and 1.
            2 -> (first as BackButtons).BackButtonContent(
                second as Painter,
                label,
                third as Function0<*>,
                modifier,
                flag,
                fourth as BackButtonStyle,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )

            else -> RouteLabel(
                label,
                flag,
                first as MapCamera,
                second as GeoCoordinate,
                third as GeoCoordinate,
                modifier,
                fourth as Function0<*>,
                composer,
                interleaveBits(changedFlags or 1),
                defaultFlags,
            )
        }
    }

    /**
     * Unboxes the untyped arguments; a composer that is not a Composer, or a changed value that is
     * not a Number, throws ClassCastException.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        render(composer as Composer, (changed as Number).toInt())
    }

    /**
     * Sets switchId 3, which render has no explicit case for and reaches through its else branch.
     */
    constructor(
        label: String,
        enabled: Boolean,
        camera: MapCamera,
        coordinate: GeoCoordinate,
        secondCoordinate: GeoCoordinate,
        modifier: Modifier,
        action: Function0<*>,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 3
        this.label = label
        flag = enabled
        first = camera
        second = coordinate
        third = secondCoordinate
        this.modifier = modifier
        fourth = action
        changedFlags = changed
        defaultFlags = defaults
    }

    constructor(
        buttons: BackButtons,
        painter: Painter,
        label: String,
        action: Function0<*>,
        modifier: Modifier,
        enabled: Boolean,
        style: BackButtonStyle,
        changed: Int,
        defaults: Int,
    ) : super(2) {
        switchId = 2
        first = buttons
        second = painter
        this.label = label
        third = action
        this.modifier = modifier
        flag = enabled
        fourth = style
        changedFlags = changed
        defaultFlags = defaults
    }
}

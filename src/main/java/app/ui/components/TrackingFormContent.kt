/*
 * Holds a restart lambda that calls one of three button composables again with the arguments
 * captured at construction. The kind comes from which public constructor was used. All three
 * constructors share one private constructor's slots, so the same field can hold a String, a
 * Modifier or an action depending on kind. invoke casts each slot back and passes the values in
 * the order the matching public constructor took them. The changed, changed1 and defaults flag
 * words are kept as captured and handed back to the callee.
 */
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import buttons.AppButtons
import buttons.ButtonBorders
import buttons.ButtonDimensions
import buttons.ButtonSize
import buttons.ButtonStyle
import iconbutton.IconTextButtons
import app.changeflags.interleaveBits

/** Recomposition entry that calls one of three composables again with the captured arguments. */
class TrackingFormContent private constructor(
    private val kind: Int,
    private val text: Any?,
    private val enabled: Boolean,
    private val colors: Any?,
    private val style: Any?,
    private val appearance: Any?,
    private val onClick: Function0<*>,
    private val modifier: Modifier,
    private val icon: Any?,
    private val sizes: Any?,
    private val borders: Any?,
    private val elevation: Any?,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * Kind 2: dimensions is kept in sizes and cast back to ButtonDimensions.
     */
    constructor(
        text: String,
        enabled: Boolean,
        colors: androidx.compose.material.ButtonColors,
        style: ButtonStyle,
        appearance: androidx.compose.material.ripple.RippleTheme,
        onClick: Function0<*>,
        modifier: Modifier,
        icon: androidx.compose.ui.graphics.painter.Painter,
        dimensions: ButtonDimensions,
        borders: ButtonBorders,
        elevation: androidx.compose.material.ButtonElevation,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) : this(
        2, text, enabled, colors, style, appearance, onClick, modifier, icon, dimensions, borders, elevation,
        changed, changed1, defaults,
    )

    /**
     * Kind 0: iconModifier is kept in style and size in sizes, and both are cast back to Modifier
     * and ButtonSize.
     */
    constructor(
        icon: androidx.compose.ui.graphics.painter.Painter,
        text: String,
        modifier: Modifier,
        iconModifier: Modifier,
        enabled: Boolean,
        size: ButtonSize,
        colors: androidx.compose.material.ButtonColors,
        appearance: androidx.compose.material.ripple.RippleTheme,
        borders: ButtonBorders,
        elevation: androidx.compose.material.ButtonElevation,
        onClick: Function0<*>,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) : this(
        0, text, enabled, colors, iconModifier, appearance, onClick, modifier, icon, size, borders, elevation,
        changed, changed1, defaults,
    )

    /**
     * Kind 1: the actions are spread over text, icon, style, sizes, colors, appearance, borders
     * and elevation, and invoke reads them back in parameter order.
     */
    constructor(
        enabled: Boolean,
        onClick: Function0<*>,
        secondAction: Function0<*>,
        thirdAction: Function0<*>,
        fourthAction: Function0<*>,
        fifthAction: Function0<*>,
        sixthAction: Function0<*>,
        seventhAction: Function0<*>,
        eighthAction: Function0<*>,
        modifier: Modifier,
        ninthAction: Function0<*>,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) : this(
        1, thirdAction, enabled, sixthAction, fourthAction, seventhAction, onClick, modifier, secondAction,
        fifthAction, eighthAction, ninthAction, changed, changed1, defaults,
    )

    /**
     * The flags passed in as changedFlags are not used. Only the captured words reach the callee.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            // Setting the low bit of changed forces the callee to run again rather than skip.
            // Kinds 0 and 1 pass the flags through interleaveBits, while kind 2 passes them as they
            // are.
            0 -> IconTextButtons.iconTextButton(
                icon as androidx.compose.ui.graphics.painter.Painter, text as String, modifier, style as Modifier, enabled, sizes as ButtonSize,
                colors as androidx.compose.material.ButtonColors, appearance as androidx.compose.material.ripple.RippleTheme, borders as ButtonBorders, elevation as androidx.compose.material.ButtonElevation, onClick,
                composer, interleaveBits(changed or 1), interleaveBits(changed1), defaults,
            )
            // The call rebuilds the constructor's order: icon gives secondAction, text gives
            // thirdAction, style gives fourthAction, sizes gives fifthAction, colors gives
            // sixthAction, appearance gives seventhAction, borders gives eighthAction and
            // elevation gives ninthAction.
            1 -> m80.e0_2.I(
                enabled, onClick, icon as Function0<*>, text as Function0<*>, style as Function0<*>,
                sizes as Function0<*>, colors as Function0<*>, appearance as Function0<*>, borders as Function0<*>,
                modifier, elevation as Function0<*>,
                composer, interleaveBits(changed or 1), interleaveBits(changed1), defaults,
            )
            else -> AppButtons.appButton(
                text as String, enabled, colors as androidx.compose.material.ButtonColors, style as ButtonStyle, appearance as androidx.compose.material.ripple.RippleTheme, onClick,
                modifier, icon as androidx.compose.ui.graphics.painter.Painter, sizes as ButtonDimensions, borders as ButtonBorders, elevation as androidx.compose.material.ButtonElevation,
                composer, changed or 1, changed1, defaults,
            )
        }
    }
}

package app.ui.layout

import actions.ToggleClickLambda
import buttons.ActionButtons
import app.map.camera.CameraState
import app.ui.ComposableUtilsKt
import constraints.ConstrainRefLambda
import photos.PhotoUriList
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import app.compose.content.StateUpdateLambda
import toggles.ToggleButtons
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * Constraint layout content: resets the scope, creates three references and places
 * a header, an action button, a toggle backed by [toggleState] and a selector.
 * Skips when the composer reports nothing changed.
 */
class ComposableContent(
    private val constraintScope: ConstraintLayoutScope,
    extraFlags: Int,
    extraAction: () -> Unit,
    private val title: String,
    private val changedFlags: Int,
    private val onButtonClick: () -> Unit,
    private val outerComposer: Composer,
    private val handler: androidx.compose.ui.unit.Density,
    private val selectorFirstValue: Int,
    private val selectorSecondValue: Int,
    private val items: PhotoUriList,
    private val onSelectorAction: () -> Unit,
    private val cameraStateHolder: MutableState<*>,
    private val toggleState: MutableState<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed and 0xb equals 2 and skipping is true; then skipToGroupEnd() is called and
        // nothing is laid out.
        if (((changed and 0xb) xor 2) == 0 && (composer as ComposerImpl).skipping) {
            (composer as ComposerImpl).skipToGroupEnd()
        } else {
            val scope = constraintScope
            // The scope is cleared and b reset to 0 before the three references are created on
            // each pass.
            scope.a.clear()
            scope.b = 0
            val toggleRef = scope.createRef()
            val selectorRef = scope.createRef()
            val buttonRef = scope.createRef()
            val modifier = androidx.compose.ui.Modifier
            val fillModifier = modifier.fillMaxSize()
            // The holder's value must be a CameraState or null, or the cast throws.
            val cameraState = cameraStateHolder.value as CameraState?
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(-1863018352)
            var stateUpdater = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // When rememberedValue() yields Composer.Empty nothing is stored yet, so a new updater is built and stored
            // with updateRememberedValue; later passes reuse it.
            if (stateUpdater == empty) {
                stateUpdater = StateUpdateLambda(toggleState, 15)
                composerImpl.updateRememberedValue(stateUpdater)
            }
            val onStateUpdate = stateUpdater as (Any?) -> Unit
            composerImpl.endReplaceableGroup()
            // Keeps only the bits of 0xe, for example 0x1f gives 0xe.
            val flagBits = changedFlags and 0xe
            ElevationProfileScreenKt.headerContent(flagBits or 0xdc0, 0, composerImpl, fillModifier, cameraState, title, onStateUpdate)
            ActionButtons.actionButton((changedFlags shr 12) and 0x70, 0, composerImpl, with(scope) { androidx.compose.foundation.layout.a_2.y(modifier).constrainAs(buttonRef) { ConstraintLambda.TOP_CONSTRAINT(this) } }, onButtonClick)
            val paddedModifier = modifier.padding(16.dp)
            composerImpl.startReplaceableGroup(-1863017854)
            val selectorRefChanged = composerImpl.changed(selectorRef)
            var constrainBlock = composerImpl.rememberedValue()
            // Rebuilt when changed(selectorRef) reports a change or no block is stored yet.
            if (selectorRefChanged || constrainBlock == empty) {
                constrainBlock = ConstrainRefLambda(5, selectorRef)
                composerImpl.updateRememberedValue(constrainBlock)
            }
            val constrainToSelector = constrainBlock as (Any?) -> Unit
            composerImpl.endReplaceableGroup()
            val toggleModifier = with(scope) { paddedModifier.constrainAs(toggleRef, constrainToSelector) }
            // toggleState must hold a non-null Boolean, or the cast throws.
            val checked = toggleState.value as Boolean
            composerImpl.startReplaceableGroup(-1863017659)
            // Uses or rather than ||, so changed(handler) on the outer composer is always called, even
            // when flagBits is 4.
            val shouldRecreate = (flagBits == 4) or (outerComposer as ComposerImpl).changed(handler)
            var onToggle = composerImpl.rememberedValue()
            if (shouldRecreate || onToggle == empty) {
                // The handler captures title, handler, toggleState and cameraStateHolder, so it is
                // rebuilt when flagBits is 4 or handler changed.
                onToggle = ToggleClickLambda(title, handler, toggleState, cameraStateHolder, 9)
                composerImpl.updateRememberedValue(onToggle)
            }
            val onToggleClick = onToggle as () -> Unit
            composerImpl.endReplaceableGroup()
            ToggleButtons.toggleButton(toggleModifier, checked, 0L, onToggleClick, composerImpl, 0, 4)
            val selectorModifier = with(scope) { modifier.constrainAs(selectorRef) { ConstraintLambda.BOTTOM_CONSTRAINT(this) } }
            // Lower bits are shifted down by 3 while bits in 0xe000 pass unshifted, for example
            // changedFlags 0x70 gives 0xe.
            val shiftedFlags = changedFlags shr 3
            ComposableUtilsKt.selector(
                selectorFirstValue,
                selectorSecondValue,
                items,
                selectorModifier,
                onSelectorAction,
                composerImpl,
                (shiftedFlags and 0x380) or ((shiftedFlags and 0xe) or (shiftedFlags and 0x70)) or (changedFlags and 0xe000),
                0,
            )
        }
    }
}

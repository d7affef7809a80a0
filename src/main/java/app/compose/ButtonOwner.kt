package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The owner of the microphone action button: [render] draws it (the body ActionButton runs for its
 * kind 1: an icon button with LabelContent's microphone icon, described by [label]), and the
 * button's restart lambda (ActionButton kind 0) calls [render] again with the same arguments.
 */
internal class ButtonOwner {
    fun render(
        onClick: () -> Unit,
        label: String,
        modifier: Modifier?,
        primary: Boolean,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        ActionButton(this, onClick, label, modifier, primary, interactionSource, changed, defaults, 1).invoke(composer, changed)
    }
}

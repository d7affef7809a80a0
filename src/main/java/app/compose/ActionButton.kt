/*
 * Renders a Material IconButton around the LabelContent kind 2 drawing and handles Compose's
 * restart and skip bookkeeping itself. Each instance is also its own restart lambda. Kind 0
 * forwards every captured argument to ButtonOwner.render, and any other kind runs the local
 * render. render builds a per-parameter change mask, then either skips the group or fills in
 * defaults and emits the button. Last, it registers a kind 1 copy of itself so a restart reruns
 * render with the resolved arguments.
 */
package app.compose

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.explore.ComposableLambdas
import androidx.compose.runtime.currentComposer

/**
 * In defaultFlags, bits 0 to 4 mark onClick, label, modifier, primary and interactionSource as
 * omitted by the caller. changedFlags carries the caller's change mask.
 */
internal class ActionButton(
    private val owner: ButtonOwner,
    private val onClick: () -> Unit,
    private val label: String,
    private val modifier: Modifier?,
    private val primary: Boolean,
    private val interactionSource: MutableInteractionSource?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * OR-ing in 0x1 sets bit 0 of the mask, so the skip test in render fails and the body reruns
     * whenever this lambda restarts it.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                owner.render(
                    onClick,
                    label,
                    modifier,
                    primary,
                    interactionSource,
                    composer,
                    changedFlags or 0x1,
                    defaultFlags,
                )
            }
            else -> render(
                composer,
                changedFlags or 0x1,
            )
        }
    }

    private fun render(composer: Composer, changed: Int) {
        val text  = label
        val flags = changed
        val dflags = defaultFlags
        val onClick = onClick

        composer.startRestartGroup(118114894)

        // Each parameter owns a three-bit slot starting at bit 1. An omitted parameter gets fixed
        // bits. An undecided slot asks the composer and records 0b10 in the slot if the value
        // changed or 0b01 if it did not. A decided slot is kept as passed.
        val slotSelectBits: Int
        if (dflags.and(0b01) != 0) {
            slotSelectBits = changedFlags or 0b111
        } else if (flags.and(0b1110) == 0) {
            slotSelectBits = flags or if (composer.changed(onClick)) 0b0100 else 0b0010
        } else {
            slotSelectBits = flags
        }

        val labelBits: Int
        if (dflags.and(0b10) != 0) {
            labelBits = slotSelectBits or 0x30
        } else if (flags.and(0x70) == 0) {
            labelBits = slotSelectBits or if (composer.changed(text)) 0x20 else 0x10
        } else {
            labelBits = slotSelectBits
        }

        var modifierBits = labelBits
        if (dflags.and(0b100) != 0) {
            modifierBits = labelBits or 0x180
        } else if (flags.and(0x380) == 0) {
            modifierBits = labelBits or if (composer.changed(modifier)) 0x100 else 0x80
        }

        var primaryBits = modifierBits
        if (dflags.and(0b1000) != 0) {
            primaryBits = modifierBits or 0xC00
        } else if (flags.and(0x1C00) == 0) {
            primaryBits = modifierBits or if (composer.changed(primary)) 0x800 else 0x400
        }

        var sourceBits = primaryBits
        if (dflags.and(0b10000) != 0) {
            sourceBits = primaryBits or 0x6000
        } else if (flags.and(0xE000) == 0) {
            sourceBits = primaryBits or if (composer.changed(interactionSource)) 0x4000 else 0x2000
        }

        var hasModifier = modifier
        var hasPrimary = primary
        var hasSource = interactionSource
        // 9362 is 0x2 + 0x10 + 0x80 + 0x400 + 0x2000, the "unchanged" code of all five slots.
        // Under mask 0xB6DB the test passes only when every slot reads unchanged and bit 0 is
        // clear. Only then is the previous output kept.
        if (sourceBits.and(0xB6DB) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // parameters left out by the caller fall back to their defaults
            if (dflags.and(0b100) != 0) {
                hasModifier = Modifier
            }
            if (dflags.and(0b1000) != 0) {
                hasPrimary = true
            }
            if (dflags.and(0b10000) != 0) {
                // The first composition sees Composer.Empty, so it creates and stores one
                // MutableInteractionSource. Later compositions get that same stored instance back.
                composer.startReplaceableGroup(-492369756)
                val remembered = composer.rememberedValue()
                val source = if (remembered === Composer.Empty) MutableInteractionSource().also { composer.updateRememberedValue(it) } else remembered
                composer.endReplaceableGroup()
                hasSource = source as MutableInteractionSource
            }

            val iconContent: (Composer, Int) -> Any? =
                ComposableLambdas.composableLambda(composer, -712913642, LabelContent(text, sourceBits, 2))

            val positionBits = sourceBits shr 3
            val button: @Composable () -> Unit = { IconButton(
                onClick,
                hasModifier ?: Modifier,
                hasPrimary,
                hasSource,
            ) { iconContent.invoke(currentComposer, 0) } }
            @Suppress("UNCHECKED_CAST")
            (button as (Composer, Int) -> Unit).invoke(composer, 0)
        }

        // endRestartGroup returns null when the group read no state, and then no restart lambda is
        // stored.
        composer.endRestartGroup()?.updateScope(
            ActionButton(owner, onClick, text, hasModifier, hasPrimary, hasSource, flags, dflags, 1)
        )
    }
}

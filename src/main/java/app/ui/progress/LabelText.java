/*
 * Draws one line of text through TextComponents.text and defines the labelStyle composition local.
 * LabelText builds a dirty mask from changed, with one three-bit slot per argument: text 0xe,
 * color 0x70, style 0x380, modifier 0x1c00. It skips when every slot reads unchanged. Otherwise it
 * substitutes Modifier.Companion for a defaulted modifier and draws the text. Finally it registers
 * a LabelRestart with the arguments so the composer can rerun it.
 */
package app.ui.progress;

import locals.CompositionLocals;
import material.LabelRestart;
import app.material.TextComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public abstract class LabelText {

    /**
     * Default value is LabelStyleDefault.INSTANCE. The circular bar provides null for it around
     * its content.
     */
    public static final ProvidableCompositionLocal labelStyle = CompositionLocals.compositionLocalOf(LabelStyleDefault.INSTANCE);

    public static final void LabelText(String text, long color, TextStyle textStyle, Modifier modifier2, Composer composer, int changed, int defaults) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-966981965);
        int dirty;
        // Bit 1 of defaults marks text as defaulted. That slot is stored as 6 without asking the
        // composer.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = ($composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= $composer.changed(color) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= $composer.changed(textStyle) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifier = modifier2;
        } else if ((changed & 0x1c00) == 0) {
            modifier = modifier2;
            dirty |= $composer.changed(modifier2) ? 2048 : 1024;
        } else {
            modifier = modifier2;
        }
        // Skip when no argument changed and the composer allows skipping.
        if ((dirty & 0x16db) == 1170 && $composer.getSkipping()) {
            // Example: unchanged arguments give 2, 16, 128 and 1024, which sum to 1170, so the
            // call skips. A changed text gives 4 in slot 0, bit 1 is lost under the mask, and the
            // text is redrawn.
            $composer.skipToGroupEnd();
        } else {
            // Modifier.Companion is substituted only on the drawing path; a skipped pass keeps the
            // argument as given.
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }
            // Only text, modifier, color and textStyle vary here; every other argument is fixed.
            TextComponents.text(text, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 1, null, textStyle, $composer,
                    0, 0, 55288);
        }
        ScopeUpdateScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart receives this pass's modifier but the caller's original changed and
            // defaults.
            recomposeScope.updateScope(new LabelRestart(text, color, textStyle, modifier, changed, defaults));
        }
    }
}

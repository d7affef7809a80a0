/*
 * Provides two composable top-bar buttons, an arrow-back button whose label comes from a string
 * resource and a close button whose label is supplied by the caller. Each one fills in defaults
 * (modifier, enabled set to true, and colours read from AppBarSurfaces.LocalTextStyleDefault) and
 * packs per-parameter change slots into dirty. When every slot reports no change it skips drawing;
 * otherwise it remaps those slots to the parameter positions of BackButtonContent and calls it.
 * BackButtonContent pads the modifier and draws a Material IconButton whose content is a
 * TopBarContent lambda. Every method registers a restart lambda holding its resolved arguments.
 */
package app.ui7;

import com.torrodex.quechuafinder.R;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.vector.VectorPainter;

import androidx.compose.material.IconButtonKt;
import androidx.compose.material.icons.Icons;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;

import searchbar.SearchBarColors;

import androidx.compose.ui.graphics.vector.VectorPainterKt;
import app.layout.ContentPadding;

public final class BackButtons {
    /**
     * The methods are instance methods, and the instance itself takes the last change slot in each
     * of them (the changed(this) checks).
     */
    public static final BackButtons INSTANCE = new BackButtons();

    /**
     * Bits of defaults map to parameters in order: 1 onClick, 2 modifier, 4 enabled, 8 colors and
     * 16 the receiver.
     */
    public final void BackButton(kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, SearchBarColors colors, Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-469315721);
        // Compose change flags for each parameter
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            if ((changed & 14) == 0) {
                dirty = (composerImpl.changedInstance(onClick) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
        }
        int modifierDefault = defaults & 2;
        Modifier resolvedModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        SearchBarColors resolvedColors = colors;
        if ((7168 & changed) == 0) {
            // A defaulted colors gets 1024 rather than 3072 because its value is read from the
            // composition local at run time, not fixed here.
            dirty |= (defaults & 8) == 0 ? composerImpl.changed(colors) ? 2048 : 1024 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.changed(this) ? 16384 : 8192;
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, meaning all five slots are unchanged or defaulted;
        // the mask also requires bit 0 to be clear.
        if ((46811 & dirty) == 9362 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                // -7169 clears bits 10 to 12, the colors slot, because the reused colours were not
                // compared this pass.
                if ((defaults & 8) != 0) {
                    dirty &= -7169;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    // Takes the colours from the nearest provider of the local, or from
                    // NoTopBarColors.INSTANCE when none is provided.
                    resolvedColors = (SearchBarColors) composerImpl.consume(AppBarSurfaces.LocalTextStyleDefault);
                    dirty &= -7169;
                }
            }
            composerImpl.endDefaults();
            VectorPainter painter = VectorPainterKt.rememberVectorPainter(androidx.compose.material.icons.automirrored.filled.ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), composerImpl, 0);
            String contentDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.back_content_description, composerImpl, 0);
            // Shifting by 6 moves onClick from slot 0 to slot 2, and modifier, enabled, colors and
            // the receiver to slots 3 to 6, which match BackButtonContent's parameter order. The
            // contentDescription slot is left empty because that string is produced here.
            int shifted = dirty << 6;
            BackButtonContent(painter, contentDescription, onClick, resolvedModifier, enabled, resolvedColors, composerImpl, (shifted & 896) | 8 | (shifted & 7168) | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016), 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BackButtonRestart(this, onClick, resolvedModifier, enabled, resolvedColors, changed, defaults));
        }
    }

    public final void BackButtonWithDescription(String contentDescription, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, SearchBarColors colors, Composer composer, int changed, int defaults) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "onClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1687375131);
        // Compose change flags for each parameter
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else {
            if ((changed & 14) == 0) {
                dirty = (composerImpl.changed(contentDescription) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier resolvedModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        SearchBarColors resolvedColors = colors;
        if ((changed & 57344) == 0) {
            dirty |= (defaults & 16) == 0 ? composerImpl.changed(colors) ? 16384 : 8192 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composerImpl.changed(this) ? 131072 : 65536;
        }
        if ((0x5b6db & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 16) != 0) {
                    resolvedColors = (SearchBarColors) composerImpl.consume(AppBarSurfaces.LocalTextStyleDefault);
                    dirty &= -57345;
                }
            }
            composerImpl.endDefaults();
            VectorPainter painter = VectorPainterKt.rememberVectorPainter(androidx.compose.material.icons.filled.CloseKt.getClose(Icons.Filled.INSTANCE), composerImpl, 0);
            // Shifting by 3 moves every slot up one position, because this method's parameters
            // start with contentDescription, which is BackButtonContent's second parameter.
            int shifted = dirty << 3;
            BackButtonContent(painter, contentDescription, onClick, resolvedModifier, enabled, resolvedColors, composerImpl, (shifted & 112) | 8 | (shifted & 896) | (shifted & 7168) | (shifted & 57344) | (shifted & 458752) | (shifted & 3670016), 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new BackButtonWithDescriptionRestart(this, contentDescription, onClick, resolvedModifier, enabled, resolvedColors, changed, defaults));
        }
    }

    /**
     * Performs no skip check and always draws; bits 8, 16 and 32 of defaults stand for modifier,
     * enabled and colors.
     */
    public final void BackButtonContent(androidx.compose.ui.graphics.painter.Painter icon, String contentDescription, kotlin.jvm.functions.Function0 onClick, Modifier modifier, boolean enabled, SearchBarColors colors, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1985988091);
        Modifier resolvedModifier;
        if ((defaults & 8) != 0) {
            resolvedModifier = androidx.compose.ui.Modifier.Companion;
        } else {
            resolvedModifier = modifier;
        }
        if ((defaults & 16) != 0) {
            enabled = true;
        }
        SearchBarColors resolvedColors;
        int dirty;
        if ((defaults & 32) != 0) {
            resolvedColors = (SearchBarColors) composerImpl.consume(AppBarSurfaces.LocalTextStyleDefault);
            // -458753 clears bits 16 to 18, the colors slot, since the colour value came from the
            // composition local rather than the caller.
            dirty = changed & -458753;
        } else {
            resolvedColors = colors;
            dirty = changed;
        }
        // Adds padding built from a ContentPadding whose first value is 12 and whose other three
        // values are 0.
        Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(resolvedModifier, new ContentPadding(12, 0.0f, 0.0f, 0.0f));
        androidx.compose.runtime.internal.ComposableLambda content = ComposableLambdaKt.composableLambda(composerImpl, 363391209, true, new TopBarContent(enabled, resolvedColors, icon, contentDescription));
        // Shifting right by 6 moves onClick from slot 2 to slot 0 and enabled from slot 4 to slot
        // 2, the positions IconButton uses. 24576 marks the content slot like a defaulted
        // parameter, and defaults of 8 lets IconButton use its own default for the null passed as
        // the fourth argument.
        int shifted = dirty >> 6;
        IconButtonKt.IconButton(onClick, paddedModifier, enabled, null, (kotlin.jvm.functions.Function2) content, composerImpl, (shifted & 14) | 24576 | (shifted & 896), 8);
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores the original changed and defaults masks with the resolved values, so a
            // restart repeats the same default handling.
            scope.updateScope(new BackButtonContentRestart(this, icon, contentDescription, onClick, resolvedModifier, enabled, resolvedColors, changed, defaults));
        }
    }
}

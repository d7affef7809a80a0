/*
 * Compose functions that draw a circular progress indicator with optional centered content, and a
 * linear bar with an optional label placed before it. Each call turns changed into a dirty mask
 * and skips the body when every argument reports unchanged. It then resolves defaults: colors from
 * AppHelpersKt.rememberTintColors, circular sizes from DialogContent.rememberCircularSizes, and
 * linear sizes from a remembered instance using 8 for stroke and padding. Next it emits one layout
 * node with its measure policy and locals and composes the children inside it. Last, it registers
 * a restart block holding the resolved arguments.
 */
package app.ui.progress;

import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.ViewConfiguration;
import composable.ComposableLambda;
import app.surveys.AppHelpersKt;
import dialogs.DialogContent;
import dimension.Dimension;
import dimension.FinalState;
import dimension.ScreenDensity;
import functions.ComposableContent;
import graphics.ColorValue;
import helpers.ComposerHelpers;
import app.explore.ComposableLambdas;
import app.layout.ArrangementDefaults;
import androidx.compose.foundation.layout.BoxMeasurePolicy;
import app.layout.HorizontalArrangement;
import app.layout.RowMeasurePolicy;
import layout.VerticalArrangement;
import locals.LocalHelpers;
import material.ContentColors;
import material.ProgressIndicators;
import material.TextComponents;
import materialize.MaterializerHelpers;
import androidx.compose.ui.layout.MeasurePolicy;
import app.ui.callbacks.LayoutNodeCompanion;
import app.ui.callbacks.LayoutNodeFactory;
import app.ui.compose4.ScreenContentLambda;
import androidx.compose.runtime.Composer;
import compose.lambdas.ComposerCallback;
import runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import runtime.DynamicLocal;
import compose.lambdas.NodeApplier;
import runtime.ProvidableLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import shapes.RoundShapes;
import shared.ContentLambda;
import androidx.compose.ui.graphics.Shape;
import app.vitamin.ButtonStyle;
import app.vitamin.TypographyLocal;
import onboarding.data.AlignmentFactory;
import onboarding.data.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import util.AppUtils;

public final class ProgressBars {
    /**
     * ProgressBars has no instance fields, so circular and linear are interchangeable and either
     * can run both methods.
     */
    public static final ProgressBars circular = new ProgressBars();
    public static final ProgressBars linear = new ProgressBars();

    /**
     * Defaults bits mark modifier 1, colors 2, sizes 4 and content 8. changed holds the caller's
     * three-bit state per argument: modifier in 0xe, colors 0x70, sizes 0x380, content 0x1c00.
     */
    public void CircularProgressBar(Modifier modifier2, ProgressBarColors progressBarColors, CircularProgressBarSizes circularProgressBarSizes, ComposableContent composableContent, Composer composer, int changed, int defaults) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-1942072782);
        int modifierDefault = defaults & 1;
        Modifier modifier;
        int dirty;
        // A defaulted modifier is recorded as 6, which the mask below reads as unchanged.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier = modifier2;
        } else if ((changed & 0xe) == 0) {
            modifier = modifier2;
            dirty = ($composer.changed(modifier2) ? 4 : 2) | changed;
        } else {
            modifier = modifier2;
            dirty = changed;
        }
        ProgressBarColors progressBarColors2;
        // Without caller state, composer.changed picks 32 for changed or 16 for unchanged.
        // Defaulted colors get 16 without checking, since their value is resolved later.
        if ((changed & 0x70) == 0) {
            int colorsFlag;
            if ((defaults & 2) == 0) {
                progressBarColors2 = progressBarColors;
                if ($composer.changed(progressBarColors)) {
                    colorsFlag = 32;
                } else {
                    colorsFlag = 16;
                }
            } else {
                progressBarColors2 = progressBarColors;
                colorsFlag = 16;
            }
            dirty |= colorsFlag;
        } else {
            progressBarColors2 = progressBarColors;
        }
        CircularProgressBarSizes circularProgressBarSizes2;
        // Sizes follow the same rule one slot higher: 256 for changed and 128 otherwise.
        if ((changed & 0x380) == 0) {
            int sizesFlag;
            if ((defaults & 4) == 0) {
                circularProgressBarSizes2 = circularProgressBarSizes;
                if ($composer.changed(circularProgressBarSizes)) {
                    sizesFlag = 256;
                } else {
                    sizesFlag = 128;
                }
            } else {
                circularProgressBarSizes2 = circularProgressBarSizes;
                sizesFlag = 128;
            }
            dirty |= sizesFlag;
        } else {
            circularProgressBarSizes2 = circularProgressBarSizes;
        }
        int contentDefault = defaults & 8;
        ComposableContent content;
        // Defaulted content is marked 0xc00, which masks to 0x400, the unchanged pattern.
        if (contentDefault != 0) {
            dirty |= 0xc00;
            content = composableContent;
        } else if ((changed & 0x1c00) == 0) {
            content = composableContent;
            dirty |= $composer.changed(composableContent) ? 2048 : 1024;
        } else {
            content = composableContent;
        }
        // Skip when no argument changed and the composer allows skipping.
        if ((dirty & 0x16db) == 1170 && $composer.getSkipping()) {
            // Example: an all-default call gives 6, 16, 128 and 0xc00. Masking with 0x16db leaves
            // 2+16+128+1024 = 1170, so it skips. A changed modifier gives 4, bit 1 is lost, and
            // the body runs.
            $composer.skipToGroupEnd();
        } else {
            // Defaults are resolved in their own group, so that group can be skipped while the
            // stored defaults stay valid.
            $composer.startDefaults();
            HorizontalAlignment horizontalAlignment = HorizontalAlignment.EMPTY;
            // With bit 0 of changed set and valid defaults, the group is skipped. The colors and
            // sizes slots of defaulted arguments are cleared instead of recomputed.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
                dirty = (defaults & 4) != 0 ? dirty & ~0x380 : dirty;
            } else {
                // Otherwise a defaulted modifier becomes HorizontalAlignment.EMPTY. Defaulted
                // colors and sizes come from remember helpers, and clearing their slots drops the
                // 16 and 128 marks set earlier.
                if (modifierDefault != 0) {
                    modifier = horizontalAlignment;
                }
                if ((defaults & 2) != 0) {
                    progressBarColors2 = AppHelpersKt.rememberTintColors($composer);
                    dirty &= ~0x70;
                }
                if ((defaults & 4) != 0) {
                    circularProgressBarSizes2 = DialogContent.rememberCircularSizes($composer);
                    dirty &= ~0x380;
                }
                if (contentDefault != 0) {
                    // Defaulted content is null, which leaves the box holding only the indicator.
                    content = null;
                }
            }
            $composer.endDefaults();
            // The box takes boxSize on both axes. The indicator below uses the same boxSize, so it
            // fills the box.
            Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.size(modifier, circularProgressBarSizes2.boxSize);
            $composer.startReplaceableGroup(733328855);
            // Children align to TOP_START by default; the indicator overrides this with CENTER.
            MeasurePolicy measurePolicy = BoxMeasurePolicy.remember(AlignmentFactory.TOP_START, false, $composer);
            $composer.startReplaceableGroup(-1323940314);
            // Density, layout direction and view configuration come from composition locals and
            // are handed to the node along with the measure policy.
            ScreenDensity density = (ScreenDensity) $composer.consume(CompositionLocalsKt.getLocalDensity());
            FinalState layoutDirection = (FinalState) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            LayoutNodeFactory nodeFactory = LayoutNodeCompanion.CONSTRUCTOR;
            ComposableLambda materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(boxModifier);
            // Emitting a node requires the composer's applier to be a NodeApplier. Otherwise
            // throwInvalidApplier is called and the method goes no further.
            if (!($composer.applier instanceof NodeApplier)) {
                AppUtils.throwInvalidApplier();
                throw null;
            }
            // On first composition a node is built from LayoutNodeCompanion.CONSTRUCTOR; on
            // recomposition the existing node is reused.
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            // Reuse is off while the node's properties are applied and turned back on right after.
            $composer.reusing = false;
            ComposerHelpersSet.apply($composer, measurePolicy, density, layoutDirection, viewConfiguration);
            $composer.enableReusing();
            // The box modifier is materialized onto the node before any child is composed.
            MaterializerHelpers.invokeMaterializer(0, materializer, new ComposerCallback($composer), $composer, 2058660585);
            $composer.startReplaceableGroup(-2137368960);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            $composer.startReplaceableGroup(-229869930);
            // Content gets three locals: TextComponents.LOCAL_STYLE set to sizes.textStyle,
            // labelStyle reset to null, and ContentColors.LOCAL set to labelColor. Text inside
            // therefore takes the bar's label color without it being passed in.
            if (content != null) {
                ProvidedValue[] providedValues = new ProvidedValue[3];
                providedValues[0] = TextComponents.LOCAL_STYLE.provides(circularProgressBarSizes2.textStyle);
                providedValues[1] = LabelText.labelStyle.provides(null);
                ProvidableLocal contentColor = ContentColors.LOCAL;
                long labelColor = progressBarColors2.labelColor;
                providedValues[2] = contentColor.provides(new ColorValue(labelColor));
                // The content lambda carries the sizes, the content and the dirty mask; 56 is the
                // changed value given to provideLocals.
                LocalHelpers.provideLocals(providedValues, ComposableLambdas.composableLambda($composer, -1812106191, new ContentLambda(circularProgressBarSizes2, content, dirty, 20)), $composer, 56);
            }
            $composer.endReplaceableGroup();
            // The indicator is composed after the content, so within the box it lies over it,
            // centered by boxScope.align.
            Modifier indicatorModifier = androidx.compose.foundation.layout.SizeKt.size(boxScope.align(horizontalAlignment, AlignmentFactory.CENTER), circularProgressBarSizes2.boxSize);
            long progressColor = progressBarColors2.progressColor;
            // strokeSize sets the ring width and progressColor its color; the two zero arguments
            // are passed as they stand.
            ProgressIndicators.circular(circularProgressBarSizes2.strokeSize, 0, 0, progressColor, $composer, indicatorModifier);
            // endGroups and the endReplaceableGroup after it close the groups opened around the
            // node and its children. Every start above must pair with an end here.
            ComposerHelpers.endGroups($composer, false, false, true, false);
            $composer.endReplaceableGroup();
        }
        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block holds the resolved modifier, colors, sizes and content with the
            // original changed and defaults, so a rerun applies the same default rules.
            recomposeScope.restartBlock = new ScreenContentLambda(this, modifier, progressBarColors2, circularProgressBarSizes2, content, changed, defaults, 23);
        }
    }

    /**
     * Same scheme as the circular bar with different slots: modifier 0xe, label 0x70, colors
     * 0x380, sizes 0x1c00. Defaults bits are 1, 2, 4 and 8 in that order.
     */
    public void LinearProgressBar(Modifier modifier2, String str, ProgressBarColors progressBarColors, LinearProgressBarSizes linearProgressBarSizes, Composer composer, int changed, int defaults) {
        ComposerImpl $composer = (ComposerImpl) composer;
        $composer.startRestartGroup(-116148212);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier companion;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            companion = modifier2;
        } else if ((changed & 0xe) == 0) {
            companion = modifier2;
            dirty = ($composer.changed(modifier2) ? 4 : 2) | changed;
        } else {
            companion = modifier2;
            dirty = changed;
        }
        int labelDefault = defaults & 2;
        String str2;
        // A defaulted label is marked 0x30, which masks to 16, the unchanged value.
        if (labelDefault != 0) {
            dirty |= 0x30;
            str2 = str;
        } else if ((changed & 0x70) == 0) {
            str2 = str;
            dirty |= $composer.changed(str) ? 32 : 16;
        } else {
            str2 = str;
        }
        ProgressBarColors progressBarColors2;
        // Colors use 256 for changed and 128 for unchanged or defaulted.
        if ((changed & 0x380) == 0) {
            int colorsFlag;
            if ((defaults & 4) == 0) {
                progressBarColors2 = progressBarColors;
                if ($composer.changed(progressBarColors)) {
                    colorsFlag = 256;
                } else {
                    colorsFlag = 128;
                }
            } else {
                progressBarColors2 = progressBarColors;
                colorsFlag = 128;
            }
            dirty |= colorsFlag;
        } else {
            progressBarColors2 = progressBarColors;
        }
        LinearProgressBarSizes linearProgressBarSizes2;
        // Sizes use 2048 for changed and 1024 for unchanged or defaulted.
        if ((changed & 0x1c00) == 0) {
            int sizesFlag;
            if ((defaults & 8) == 0) {
                linearProgressBarSizes2 = linearProgressBarSizes;
                if ($composer.changed(linearProgressBarSizes)) {
                    sizesFlag = 2048;
                } else {
                    sizesFlag = 1024;
                }
            } else {
                linearProgressBarSizes2 = linearProgressBarSizes;
                sizesFlag = 1024;
            }
            dirty |= sizesFlag;
        } else {
            linearProgressBarSizes2 = linearProgressBarSizes;
        }
        // Skip when no argument changed and the composer allows skipping.
        if ((dirty & 0x16db) == 1170 && $composer.getSkipping()) {
            // Example: a new label string puts 32 in its slot. That masks to 0, so 16 is missing
            // from 1170 and the body runs.
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            HorizontalAlignment horizontalAlignment = HorizontalAlignment.EMPTY;
            // With bit 0 of changed set and valid defaults, the stored defaults are kept and only
            // the defaulted colors and sizes slots are cleared.
            if ((changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else {
                if (modifierDefault != 0) {
                    companion = horizontalAlignment;
                }
                // A defaulted label becomes null, so no text is drawn.
                if (labelDefault != 0) {
                    str2 = null;
                }
                if ((defaults & 4) != 0) {
                    progressBarColors2 = AppHelpersKt.rememberTintColors($composer);
                    dirty &= ~0x380;
                }
                if ((defaults & 8) != 0) {
                    // Default sizes use 8 for both stroke and label padding. The text style is the
                    // label field of the ButtonStyle read from TypographyLocal.
                    $composer.startReplaceableGroup(1430757812);
                    float spacing = 8;
                    $composer.startReplaceableGroup(1711981310);
                    ButtonStyle actionTextStyle = (ButtonStyle) $composer.consume(TypographyLocal.LOCAL);
                    $composer.endReplaceableGroup();
                    Shape shape = actionTextStyle.label;
                    Dimension strokeKey = new Dimension(spacing);
                    Dimension paddingKey = new Dimension(spacing);
                    $composer.startReplaceableGroup(1618982084);
                    // A new sizes object is built only when one of the three keys reports a change
                    // or nothing is stored yet. Otherwise the remembered instance is reused.
                    boolean changedInstance = $composer.changed(strokeKey) | $composer.changed(paddingKey) | $composer.changed(shape);
                    Object remembered = $composer.rememberedValue();
                    if (changedInstance || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new LinearProgressBarSizes(spacing, spacing, shape);
                        $composer.updateRememberedValue(remembered);
                    }
                    $composer.endReplaceableGroup();
                    linearProgressBarSizes2 = (LinearProgressBarSizes) remembered;
                    $composer.endReplaceableGroup();
                    // Clearing the sizes slot drops the 1024 mark set for the defaulted argument.
                    dirty &= ~0x1c00;
                }
            }
            $composer.endDefaults();
            HorizontalArrangement startArrangement = ArrangementDefaults.START;
            // Label and bar are spaced by labelBottomPadding and aligned to START.
            VerticalArrangement arrangement = ArrangementDefaults.spacedBy(linearProgressBarSizes2.labelBottomPadding);
            int modifierDirty = dirty & 0xe;
            $composer.startReplaceableGroup(-483455358);
            MeasurePolicy measurePolicy = RowMeasurePolicy.measurePolicy(arrangement, AlignmentFactory.START, $composer);
            $composer.startReplaceableGroup(-1323940314);
            ScreenDensity density = (ScreenDensity) $composer.consume(CompositionLocalsKt.getLocalDensity());
            FinalState layoutDirection = (FinalState) $composer.consume(CompositionLocalsKt.getLocalLayoutDirection());
            ViewConfiguration viewConfiguration = (ViewConfiguration) $composer.consume(CompositionLocalsKt.getLocalViewConfiguration());
            LayoutNodeFactory nodeFactory = LayoutNodeCompanion.CONSTRUCTOR;
            ComposableLambda materializer = androidx.compose.ui.layout.LayoutKt.materializerOf(companion);
            // Example: modifierDirty 4 gives 4<<3 = 32, masked to 32, shifted to 16384. Then 16384
            // & 0x1c00 is 0, so nodeChanged is 6.
            int nodeChanged = (modifierDirty << 3 & 0x70) << 9 & 0x1c00 | 6;
            if (!($composer.applier instanceof NodeApplier)) {
                AppUtils.throwInvalidApplier();
                throw null;
            }
            $composer.startNode();
            if ($composer.inserting) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            $composer.reusing = false;
            ComposerHelpersSet.apply($composer, measurePolicy, density, layoutDirection, viewConfiguration);
            $composer.enableReusing();
            // nodeChanged >> 3 & 0x70 is the changed value for the materializer; with nodeChanged
            // 6 it is 0.
            MaterializerHelpers.invokeMaterializer(nodeChanged >> 3 & 0x70, materializer, new ComposerCallback($composer), $composer, 2058660585);
            $composer.startReplaceableGroup(-1163856341);
            // Both tests read skip flags from nodeChanged and modifierDirty. With nodeChanged 6, 6
            // >> 9 & 0xa is 0, not 2, so the first test does not skip.
            if ((nodeChanged >> 9 & 0xa) == 2 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else if (((modifierDirty >> 6 & 0x70 | 6) & 0x51) == 16 && $composer.getSkipping()) {
                $composer.skipToGroupEnd();
            } else {
                $composer.startReplaceableGroup(1513683744);
                // The label is drawn only when non-null, in labelColor with the sizes' textStyle.
                if (str2 != null) {
                    // dirty >> 3 & 0xe moves the label's slot from 0x70 down to LabelText's text
                    // slot. Defaults 8 marks LabelText's modifier as defaulted.
                    LabelText.LabelText(str2, progressBarColors2.labelColor, linearProgressBarSizes2.textStyle, null, $composer, dirty >> 3 & 0xe, 8);
                }
                $composer.endReplaceableGroup();
                DynamicLocal labelStyle = LabelText.labelStyle;
                // The bar fills the width, is clipped to RoundShapes.ROUNDED and is strokeSize
                // tall. It receives progressColor and then backgroundColor.
                ProgressIndicators.linear(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(horizontalAlignment),
                        RoundShapes.ROUNDED), linearProgressBarSizes2.strokeSize), progressBarColors2.progressColor, progressBarColors2.backgroundColor, $composer, 0, 0);
            }
            ComposerHelpers.endGroups($composer, false, false, true, false);
            $composer.endReplaceableGroup();
        }
        RecomposeScope recomposeScope = $composer.endRestartGroup();
        if (recomposeScope != null) {
            // The restart block carries the resolved modifier, label, colors and sizes plus the
            // original changed and defaults.
            recomposeScope.restartBlock = new ScreenContentLambda(this, companion, str2, progressBarColors2, linearProgressBarSizes2, changed, defaults);
        }
    }
}

/*
 * Renders the explore filter bottom sheet in a Compose-style runtime and builds the filter button
 * label. BottomSheet packs a change state for each of its six arguments into one flag word. From
 * that word it either skips the body or composes an UpdateMessage lambda, wrapped in a provided
 * text style taken from the remembered color scheme. It then registers Message2 so that a later
 * recomposition repeats the call with the same arguments and masks. filterButtonLabel picks a
 * fixed string for zero and a plural string for any other count. The class also exposes two shared
 * cubic-bezier easing constants.
 */
package app.explore.filter;

import kotlin.jvm.internal.Intrinsics;

import app.explore.ComposableLambdas;

import app.ui6.CubicBezierEasing;

import app.ui7.AppBarSurfaces;

import app.utils2.InstabugHelpers;

import com.torrodex.quechuafinder.R;

import compose.lambdas.Composer;
import compose.lambdas.ComposerImpl;
import compose.lambdas.ProvidedValue;
import compose.lambdas.RecomposeScope;

import uimodifier.HorizontalAlignment;
import uimodifier.Modifier2;

import composehelpers.ComposerHelpers;

import resources.PluralResources;

import functions.Function0;

public abstract class BottomSheetKt {
    /**
     * Both curves share the first control point (0.8, 0.0) and differ only in the second.
     */
    public static final CubicBezierEasing expandEasing = new CubicBezierEasing(0.8f, 0.0f, 0.8f, 0.15f);
    public static final CubicBezierEasing collapseEasing = new CubicBezierEasing(0.8f, 0.0f, 0.2f, 1.0f);

    public static void BottomSheet(int i, Function0 function0, float f, Function0 function02, Function0 function03, Modifier2 modifier2, Composer composer, int i2, int i3) {
        int iUpdateChangedFlags;
        int iUpdateChangedFlags2;
        Modifier2 modifier;
        Intrinsics.checkNotNullParameter(function0, "bottomSheetExpansionProgression");
        Intrinsics.checkNotNullParameter(function02, "onDismiss");
        Intrinsics.checkNotNullParameter(function03, "onOpen");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-958363809);
        // Argument n owns a three-bit field of the flags at shift 3n+1, so the masks are 14 for i,
        // 112 for function0 and so on up to 458752 for the modifier. A set bit in i3 marks the
        // argument as defaulted and fills its field with 3 (6 for i). Otherwise, if the caller
        // left the field zero, the composer is asked and writes 2 (changed) or 1 (same) into the
        // field, which is 4 or 2 for i.
        int i4 = i3 & 1;
        if (i4 != 0) {
            iUpdateChangedFlags = i2 | 6;
        } else if ((i2 & 14) == 0) {
            iUpdateChangedFlags = i2 | (composerImpl.changed(i) ? 4 : 2);
        } else {
            iUpdateChangedFlags = i2;
        }
        int i5 = i3 & 2;
        if (i5 != 0) {
            iUpdateChangedFlags |= 48;
        } else if ((i2 & 112) == 0) {
            iUpdateChangedFlags |= composerImpl.changedInstance(function0) ? 32 : 16;
        }
        int i6 = i3 & 4;
        if (i6 != 0) {
            iUpdateChangedFlags |= 384;
        } else if ((i2 & 896) == 0) {
            iUpdateChangedFlags |= composerImpl.changed(f) ? 256 : 128;
        }
        int i7 = i3 & 8;
        if (i7 != 0) {
            iUpdateChangedFlags |= 3072;
        } else if ((i2 & 7168) == 0) {
            iUpdateChangedFlags |= composerImpl.changedInstance(function02) ? 2048 : 1024;
        }
        int i8 = i3 & 16;
        if (i8 != 0) {
            iUpdateChangedFlags |= 24576;
        } else if ((i2 & 57344) == 0) {
            iUpdateChangedFlags |= composerImpl.changedInstance(function03) ? 16384 : 8192;
        }
        // For the modifier, i and modifier2 are copied into locals on every branch so that the
        // body and the restart block use the same values.
        int i9 = i3 & 32;
        if (i9 != 0) {
            iUpdateChangedFlags |= 196608;
            iUpdateChangedFlags2 = i;
            modifier = modifier2;
        } else if ((i2 & 458752) == 0) {
            iUpdateChangedFlags2 = i;
            modifier = modifier2;
            iUpdateChangedFlags |= composerImpl.changed(modifier) ? 131072 : 65536;
        } else {
            iUpdateChangedFlags2 = i;
            modifier = modifier2;
        }
        // Skip the content when nothing changed and the composer allows skipping
        if ((iUpdateChangedFlags & 374491) != 74898 || !composerImpl.getSkipping()) {
            // A defaulted modifier is replaced only when the body actually runs; the restart block
            // then captures the replacement.
            if (i9 != 0) {
                modifier = HorizontalAlignment.EMPTY;
            }
            // The content lambda captures the modifier, function0, f, function02, the raw i and
            // function03, and runs under the text style taken from the color scheme.
            InstabugHelpers.provideLocals(new ProvidedValue[]{AppBarSurfaces.LocalTextStyleDefault.provides(InstabugHelpers.rememberColorScheme(composerImpl))}, ComposableLambdas.composableLambda(composerImpl, 745794591, new UpdateMessage(modifier, function0, f, function02, iUpdateChangedFlags2, function03)), composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // endRestartGroup may return null, in which case no restart block is stored. Otherwise
        // Message2 receives the caller's original i2 and i3, so the defaults and change checks are
        // evaluated again on restart.
        RecomposeScope recomposeScope = composerImpl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.block = new Message2(iUpdateChangedFlags2, function0, f, function02, function03, modifier, i2, i3);
        }
    }

    /**
     * A count of 0 yields the plain button label. For any other count, such as 3, i is both the
     * plural quantity and its format argument. The inner replaceable group is closed before the
     * outer one, so groups stay balanced on both paths.
     */
    public static String filterButtonLabel(int i, Composer composer) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(44780527);
        String label;
        if (i == 0) {
            label = ComposerHelpers.groupedStringResource(composerImpl, 1307235848, R.string.explore_home_filter_button_label, composerImpl, false);
        } else {
            composerImpl.startReplaceableGroup(1307235931);
            label = PluralResources.pluralStringResource(R.plurals.explore_home_filter_plurials_title, i, new Object[]{i}, composerImpl);
            composerImpl.end(false);
        }
        composerImpl.end(false);
        return label;
    }
}

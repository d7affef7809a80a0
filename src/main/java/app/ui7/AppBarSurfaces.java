/*
 * Draws a top bar surface whose container colour and elevation come from the resolved parameters,
 * and exposes a static composition local whose default is NoTopBarColors.INSTANCE.
 * SurfaceWithContent fills in defaults for its six parameters, packs a three-bit change slot per
 * parameter into dirty, and skips drawing when every slot reports no change. Otherwise, it passes
 * the container colour, the elevation and a TopBarLambda that wraps the remaining values to
 * TopBarPartsKt.topBarSurface. The restart scope re-runs the call through TopBarHost.
 */
package app.ui7;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import searchbar.SearchBarColors;

public abstract class AppBarSurfaces {
    /**
     * A static composition local, so providing a new value recomposes the whole subtree below the
     * provider rather than only its readers; BackButtons reads it whenever its colors argument is
     * defaulted.
     */
    public static final ProvidableCompositionLocal LocalTextStyleDefault = CompositionLocalKt.staticCompositionLocalOf(searchbar.NoTopBarColors.INSTANCE);

    public static final void SurfaceWithContent(Modifier modifier, String text, SearchBarColors colors, kotlin.jvm.functions.Function3 content, kotlinx.collections.immutable.ImmutableList items, float elevation, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens a restart group that endRestartGroup closes at the end; both the skip path and the
        // draw path must reach that call so the groups balance.
        composerImpl.startRestartGroup(-541919279);
        // Compose change flags for each parameter
        int modifierDefault = defaults & 1;
        Modifier resolvedModifier = modifier;
        // Holds three bits per parameter, starting at bit 1 in declaration order: 2 means
        // changed() returned false, 4 means it returned true, and 6 is used for a defaulted
        // parameter, with the same pattern shifted by 3 for each later slot.
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else {
            if ((changed & 14) == 0) {
                dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }
        }
        int textDefault = defaults & 2;
        String resolvedText = text;
        if (textDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerImpl.changed(text) ? 32 : 16;
        }
        SearchBarColors resolvedColors = colors;
        if ((changed & 896) == 0) {
            // A defaulted colors is flagged 128, not the 384 other defaults would get, because its
            // value comes from TopBarPartsKt.defaultTopBarColors through the composer.
            dirty |= (defaults & 4) == 0 ? composerImpl.changed(colors) ? 256 : 128 : 128;
        }
        int contentDefault = defaults & 8;
        kotlin.jvm.functions.Function3 resolvedContent = content;
        if (contentDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 2048 : 1024;
        }
        int itemsDefault = defaults & 16;
        kotlinx.collections.immutable.ImmutableList resolvedItems = items;
        if (itemsDefault != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composerImpl.changed(items) ? 16384 : 8192;
        }
        int elevationDefault = defaults & 32;
        if (elevationDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composerImpl.changed(elevation) ? 131072 : 65536;
        }
        // 74898 is 2 + 16 + 128 + 1024 + 8192 + 65536, the value each of the six slots gets when
        // changed() is false. The mask keeps that bit, the bit above it in each slot, and bit 0,
        // so drawing is skipped only when every parameter is unchanged or defaulted and no forced
        // recomposition is requested.
        if ((0x5b6db & dirty) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed with valid defaults means the defaults were already computed in an
            // earlier pass, so that computation is skipped; the colors slot (bits 7 to 9) is
            // cleared because its value was never compared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 4) != 0) {
                    dirty &= -897;
                }
            } else {
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.Modifier.Companion;
                }
                if (textDefault != 0) {
                    resolvedText = null;
                }
                if ((defaults & 4) != 0) {
                    // Reads the default colours through the composer, which is why this has to
                    // happen between startDefaults and endDefaults.
                    resolvedColors = TopBarPartsKt.defaultTopBarColors(composerImpl, 0);
                    dirty &= -897;
                }
                if (contentDefault != 0) {
                    resolvedContent = null;
                }
                if (itemsDefault != 0) {
                    resolvedItems = kotlinx.collections.immutable.ExtensionsKt.persistentListOf();
                }
                if (elevationDefault != 0) {
                    // A defaulted elevation is 8.
                    elevation = 8;
                }
            }
            composerImpl.endDefaults();
            // Only the container colour is taken out here; the rest of resolvedColors reaches the
            // content through TopBarLambda.
            long j = resolvedColors.containerColor;
            TopBarPartsKt.topBarSurface(j, elevation, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composerImpl, 1269798677, true, new TopBarLambda(resolvedColors, resolvedContent, resolvedModifier, resolvedText, resolvedItems)), composerImpl, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Captures the resolved values together with the original changed and defaults masks,
            // so a recomposition re-enters this method with the same argument state.
            scope.updateScope(new TopBarHost(resolvedModifier, resolvedText, resolvedColors, resolvedContent, resolvedItems, elevation, changed, defaults, 0));
        }
    }
}

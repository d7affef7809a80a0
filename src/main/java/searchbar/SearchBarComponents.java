/*
 * Composes a search bar under the Compose restart-group protocol. SearchBar first folds changed,
 * changed1 and defaults into per-argument change flags and skips to the group end when those flags
 * and the composer allow it. Otherwise it resolves omitted arguments, remembering the interaction
 * source, the theme colors and a FocusRequester in composition slots. It then launches
 * FocusRequestEffect keyed on visible, provides the colors through
 * SearchBarLocals.LocalSearchColors, and composes a TopBarScaffold that gets the resolved values
 * and both flag words. On every path each group start is matched by an end, keeping the slot table
 * aligned between compositions.
 */
package searchbar;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;

import kotlin.collections.CollectionsKt;

import java.util.List;

import androidx.compose.material.Typography;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.ui.focus.FocusRequester;
import app.vitamin.ButtonColor;
import app.vitamin.ThemeColors;
import app.vitamin.TypographyLocal;
import graphics.ColorValue;

public final class SearchBarComponents {
    /**
     * Shared instance; SearchBar keeps its state in the composer rather than in fields, so one
     * instance serves every call site.
     */
    public static final SearchBarComponents instance = new SearchBarComponents();

    /**
     * Draws the search bar. Bit n of defaults means argument n was omitted, counting from 0 =
     * value up to 12 = navigationIcon. Omitted arguments take defaults: modifier androidx.compose.ui.Modifier.Companion, enabled
     * true, visible false, suggestions t_2.a, and colors and shape from the theme.
     */
    public final void SearchBar(String value, String placeholder, Modifier modifier, boolean enabled, boolean visible, List suggestions, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, MutableInteractionSource eventChannel, SearchBarColors colors, TextStyle shape, kotlin.jvm.functions.Function1 onValueChange, kotlin.jvm.functions.Function3 navigationIcon, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // This key marks the group in the slot table; endRestartGroup at the end closes it on both
        // the skip path and the compose path.
        composerImpl.startRestartGroup(1975799908);
        // Change flags: three bits per parameter, set from "defaults" or by comparing with the stored value
        int dirty;
        // Worked example for value: if it was omitted, 6 is OR'd in; otherwise, unless the caller
        // already set bits 1 to 3, a changed value adds 4 and an equal one adds 2.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            // placeholder uses the next group, bits 4 to 6: omitted gives 0x30, changed 32,
            // unchanged 16; each later argument shifts the same scheme by three more bits.
            dirty |= composerImpl.changed(placeholder) ? 32 : 16;
        }
        // Kept in a local because the default branch below tests it again before substituting
        // Modifier.Companion.
        int defaultModifier = defaults & 4;
        if (defaultModifier != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        int defaultEnabled = defaults & 8;
        if (defaultEnabled != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changed(enabled) ? 2048 : 1024;
        }
        int defaultVisible = defaults & 0x10;
        if (defaultVisible != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changed(visible) ? 16384 : 8192;
        }
        // suggestions is never compared with the stored value: omitted, it is marked unchanged
        // (0x10000); passed, its group keeps the caller's bits. The skip test below requires it
        // omitted, so a passed list always leads to full composition.
        int defaultSuggestions = defaults & 0x20;
        if (defaultSuggestions != 0) {
            dirty |= 0x10000;
        }
        // Starts as the passed value because neither the skip branch nor the reuse branch assigns
        // it; only fresh default resolution replaces it.
        KeyboardOptions keyboardOptions2 = keyboardOptions;
        if ((changed & 0x380000) == 0) {
            // An omitted keyboardOptions counts as unchanged (524288) without any comparison;
            // keyboardActions, colors and shape below are handled the same way.
            dirty |= (defaults & 0x40) == 0 && composerImpl.changed(keyboardOptions) ? 1048576 : 524288;
        }
        if ((changed & 0x1c00000) == 0) {
            dirty |= (defaults & 0x80) == 0 && composerImpl.changed(keyboardActions) ? 8388608 : 4194304;
        }
        int defaultEventChannel = defaults & 0x100;
        if (defaultEventChannel != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0xe000000) == 0) {
            dirty |= composerImpl.changed(eventChannel) ? 67108864 : 33554432;
        }
        if ((changed & 0x70000000) == 0) {
            dirty |= (defaults & 0x200) == 0 && composerImpl.changed(colors) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 0xe) == 0) {
            // changed1 holds the flags of shape, onValueChange and navigationIcon in the same
            // three-bit layout, starting again at bits 1 to 3.
            dirty1 = changed1 | ((defaults & 0x400) == 0 && composerImpl.changed(shape) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((defaults & 0x800) != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x70) == 0) {
            dirty1 |= composerImpl.changed(onValueChange) ? 32 : 16;
        }
        if ((defaults & 0x1000) != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x380) == 0) {
            dirty1 |= composerImpl.changed(navigationIcon) ? 256 : 128;
        }
        Modifier modifier2;
        KeyboardActions keyboardActions2;
        MutableInteractionSource eventChannel2;
        SearchBarColors colors2;
        TextStyle shape2;
        List list;
        // Nothing changed since the last composition: skip
        if (defaultSuggestions == 32 && (0x5b6db6db & dirty) == 306783378 && (dirty1 & 0x2db) == 146 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            modifier2 = modifier;
            keyboardActions2 = keyboardActions;
            eventChannel2 = eventChannel;
            colors2 = colors;
            shape2 = shape;
            list = suggestions;
        } else {
            composerImpl.startDefaults();
            Object empty = Composer.Companion.getEmpty();
            // When bit 0 of changed is set and the composer still holds valid defaults, omitted
            // arguments are not resolved again and the passed values are used as they are. The
            // groups of the suggestions, keyboard, colors and shape defaults are cleared to 0, so
            // they no longer read as unchanged.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (defaultSuggestions != 0) {
                    dirty &= ~0x70000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    // 0xfe3fffff is the complement of 0x1c00000, the keyboardActions group;
                    // 0x8fffffff below likewise clears the colors group 0x70000000.
                    dirty &= 0xfe3fffff;
                }
                if ((defaults & 0x200) != 0) {
                    dirty &= 0x8fffffff;
                }
                modifier2 = modifier;
                list = suggestions;
                keyboardActions2 = keyboardActions;
                eventChannel2 = eventChannel;
                colors2 = colors;
                shape2 = shape;
                if ((defaults & 0x400) != 0) {
                    dirty1 &= ~0xe;
                }
            } else {
                // Fresh resolution: each omitted argument takes its default, and the same groups
                // are cleared as in the branch above.
                if (defaultModifier != 0) {
                    modifier2 = androidx.compose.ui.Modifier.Companion;
                } else {
                    modifier2 = modifier;
                }
                if (defaultEnabled != 0) {
                    enabled = true;
                }
                if (defaultVisible != 0) {
                    visible = false;
                }
                if (defaultSuggestions != 0) {
                    list = CollectionsKt.emptyList();
                    dirty &= ~0x70000;
                } else {
                    list = suggestions;
                }
                if ((defaults & 0x40) != 0) {
                    keyboardOptions2 = KeyboardOptions.Companion.getDefault();
                    dirty &= ~0x380000;
                } else {
                    keyboardOptions2 = keyboardOptions;
                }
                if ((defaults & 0x80) != 0) {
                    keyboardActions2 = KeyboardActions.Companion.getDefault();
                    dirty &= 0xfe3fffff;
                } else {
                    keyboardActions2 = keyboardActions;
                }
                if (defaultEventChannel != 0) {
                    composerImpl.startReplaceableGroup(-492369756);
                    // The slot is read once; MutableInteractionSource() supplies the channel only when the slot
                    // holds the empty marker Composer.Companion.getEmpty().
                    Object cachedEventChannel = composerImpl.rememberedValue();
                    Object rememberedEventChannel = cachedEventChannel == empty ? InteractionSourceKt.MutableInteractionSource() : cachedEventChannel;
                    if (cachedEventChannel == empty) {
                        composerImpl.updateRememberedValue(rememberedEventChannel);
                    }
                    composerImpl.endReplaceableGroup();
                    eventChannel2 = (MutableInteractionSource) rememberedEventChannel;
                } else {
                    eventChannel2 = eventChannel;
                }
                if ((defaults & 0x200) != 0) {
                    // Six theme reads produce the six colors in a fixed order, each inside a group
                    // keyed -1750181571; that order and nesting must stay the same from one
                    // composition to the next.
                    composerImpl.startReplaceableGroup(-1597389499);
                    composerImpl.startReplaceableGroup(-1750181571);
                    Object[] keys = new Object[6];
                    ProvidableCompositionLocal localColors = ThemeColors.LocalColorScheme;
                    ButtonColor themeColors = (ButtonColor) composerImpl.consume(localColors);
                    composerImpl.endReplaceableGroup();
                    long containerColor = ColorValue.valueOf(themeColors.backgroundSubtle.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    themeColors = (ButtonColor) composerImpl.consume(localColors);
                    composerImpl.endReplaceableGroup();
                    long textColor = ColorValue.valueOf(themeColors.text.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    // The consume in the argument runs inside the group opened just above;
                    // mutedColor then closes that group and opens a new one for the next read, so
                    // starts and ends still pair up.
                    long placeholderColor = mutedColor(composerImpl, (ButtonColor) composerImpl.consume(localColors), -1750181571);
                    themeColors = (ButtonColor) composerImpl.consume(localColors);
                    composerImpl.endReplaceableGroup();
                    long iconColor = ColorValue.valueOf(themeColors.content.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    long cursorColor = mutedColor(composerImpl, (ButtonColor) composerImpl.consume(localColors), -1750181571);
                    themeColors = (ButtonColor) composerImpl.consume(localColors);
                    composerImpl.endReplaceableGroup();
                    long trailingIconColor = ColorValue.valueOf(themeColors.content.getValue());
                    // The six colors are boxed as keys, so the remembered SearchBarColors is
                    // rebuilt whenever any theme color differs from the last composition.
                    keys[0] = SearchBarColorValues.boxed(containerColor);
                    keys[1] = SearchBarColorValues.boxed(textColor);
                    keys[2] = SearchBarColorValues.boxed(placeholderColor);
                    keys[3] = SearchBarColorValues.boxed(iconColor);
                    keys[4] = SearchBarColorValues.boxed(cursorColor);
                    keys[5] = SearchBarColorValues.boxed(trailingIconColor);
                    composerImpl.startReplaceableGroup(-568225417);
                    boolean invalid = false;
                    // The non-short-circuit |= calls changed() for all six keys on every pass, so
                    // each key's slot is visited even after an earlier key has already reported a
                    // change.
                    for (int i = 0; i < 6; i++) {
                        invalid |= composerImpl.changed(keys[i]);
                    }
                    Object cachedColors = composerImpl.rememberedValue();
                    // A new SearchBarColors is built when a key changed or the slot is still
                    // empty, as on first composition; otherwise the cached instance is reused and
                    // keeps its identity.
                    if (invalid || cachedColors == empty) {
                        cachedColors = new SearchBarColors(containerColor, textColor, placeholderColor, SearchBarColorValues.boxed(iconColor), SearchBarColorValues.boxed(cursorColor), SearchBarColorValues.boxed(trailingIconColor));
                        composerImpl.updateRememberedValue(cachedColors);
                    }
                    composerImpl.endReplaceableGroup();
                    colors2 = (SearchBarColors) cachedColors;
                    composerImpl.endReplaceableGroup();
                    // These colors come from composition, so their group in dirty is cleared as
                    // well.
                    dirty &= 0x8fffffff;
                } else {
                    colors2 = colors;
                }
                if ((defaults & 0x400) != 0) {
                    composerImpl.startReplaceableGroup(1711981310);
                    Typography typography = (Typography) composerImpl.consume(TypographyLocal.local);
                    composerImpl.endReplaceableGroup();
                    // The default shape is the typography's body1, read from TypographyLocal.
                    shape2 = typography.getBody1();
                    dirty1 &= ~0xe;
                } else {
                    shape2 = shape;
                }
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceableGroup(-492369756);
            // The FocusRequester is created once for this position in the composition and then
            // reused, so the effect below and TopBarScaffold share the same requester.
            Object cachedFocusRequester = composerImpl.rememberedValue();
            if (cachedFocusRequester == empty) {
                cachedFocusRequester = new FocusRequester();
                composerImpl.updateRememberedValue(cachedFocusRequester);
            }
            composerImpl.endReplaceableGroup();
            FocusRequester focusRequester = (FocusRequester) cachedFocusRequester;
            // Keyed on visible: the effect starts on first composition and restarts only when
            // visible changes, requesting focus when the new value is true.
            EffectsKt.LaunchedEffect(visible, new FocusRequestEffect(visible, focusRequester, null), composerImpl, 0);
            // Colors reach LocalSearchColors only inside the content lambda; dirty and dirty1 are
            // passed on to TopBarScaffold with the resolved values.
            CompositionLocalKt.CompositionLocalProvider(new ProvidedValue[]{SearchBarLocals.LocalSearchColors.provides(colors2)},
                    (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composerImpl, -1511987932, true,
                    new TopBarScaffold(modifier2, new TopBarsColors(colors2), dirty, navigationIcon, dirty1, shape2, focusRequester, value, onValueChange, enabled, keyboardOptions2, keyboardActions2, eventChannel2, list, placeholder)), composerImpl, 56);
        }
        // When the group can be restarted, the callback gets this instance, the resolved values
        // and the original changed, changed1 and defaults, so the omission bits stay as they were
        // on this call.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateScope = composerImpl.endRestartGroup();
        if (scopeUpdateScope != null) {
            scopeUpdateScope.updateScope(new ScreenWrapper(this, value, placeholder, modifier2, enabled, visible, list, keyboardOptions2, keyboardActions2, eventChannel2, colors2, shape2, onValueChange, navigationIcon, changed, changed1, defaults));
        }
    }
    /** The design system's muted text colour (placeholder and cursor), read between the two groups of key [key]. */
    private static long mutedColor(androidx.compose.runtime.ComposerImpl composerImpl, ButtonColor colors, int key) {
        // Closes the caller's group, whose consume has already run as an argument, and reopens one
        // with the same key for the caller to close.
        composerImpl.endReplaceableGroup();
        composerImpl.startReplaceableGroup(key);
        return ColorValue.valueOf(colors.textMuted.getValue());
    }
}

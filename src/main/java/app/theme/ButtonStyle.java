/*
 * Renders a toggleable button by tracking which of six arguments changed, filling in defaulted
 * ones and passing all of them to ButtonSurface.render. The defaults mask flags defaulted
 * arguments (1 checked, 2 modifier, 4 enabled, 8 event channel, 16 colors, 32 callback); only
 * checked keeps its passed value when flagged. When no argument changed and the composer allows
 * it, render is skipped. When endRestartGroup returns a scope, its updateBlock gets a
 * RecomposeLambda holding the resolved values and both original masks.
 */
package app.theme;

import app.compose.content.ReflectionFactory;
import app.events.EventChannel;
import app.flow3.ButtonColors;
import app.flow3.ButtonRow;
import app.flow3.ButtonSurface;
import app.vitamin.ButtonColor;
import app.vitamin.ColorPalette;
import app.vitamin.ThemeColors;

import compose.lambdas.Composer;
import compose.lambdas.ComposerConstants;
import compose.lambdas.ComposerImpl;
import compose.lambdas.CompositionLocal;
import compose.lambdas.RecomposeScope;

import functions.Function1;

import graphics.Color;

import onboarding.data.HorizontalAlignment;
import onboarding.data.Modifier2;

public final class ButtonStyle {

    public static final ButtonStyle INSTANCE = new ButtonStyle();

    public final void ButtonContent(int changed, int defaults, EventChannel eventChannel,
                                    ButtonColors buttonColors, Composer composer,
                                    Modifier2 modifier, Function1 onCheckedChange,
                                    boolean checked, boolean enabled) {
        ComposerImpl composer3 = (ComposerImpl) composer;
        composer3.startRestartGroup(-1519548118);
        // dirty gives each argument a three-bit slot: checked 14, modifier 112, enabled 896, event
        // channel 7168, colors 57344, callback 458752. This code writes 2 for unchanged, 4 for
        // changed and 6 for defaulted; a slot the caller already set in changed is kept.
        int dirty;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composer3.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier2 = modifier;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer3.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer3.changed(enabled) ? 256 : 128;
        }
        int channelDefault = defaults & 8;
        EventChannel eventChannel2 = eventChannel;
        if (channelDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer3.changed(eventChannel) ? 2048 : 1024;
        }
        ButtonColors buttonColorsVar = buttonColors;
        if ((changed & 57344) == 0) {
            // Colors get no defaulted marking: a defaulted value is recorded as unchanged (8192),
            // and only a supplied, changed value sets 16384.
            dirty |= (defaults & 16) == 0 && composer3.changed(buttonColors) ? 16384 : 8192;
        }
        int callbackDefault = defaults & 32;
        Function1 onCheckedChange2 = onCheckedChange;
        if (callbackDefault != 0) {
            dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            dirty |= composer3.changed(onCheckedChange) ? 131072 : 65536;
        }
        // 374491 picks each slot's lowest and highest bit plus bit 0; matching 74898 needs every
        // slot's 2 bit set, its 8 bit clear and bit 0 clear, so slots holding 2 or 6 qualify while
        // a 4 blocks skipping. Example: six unchanged slots give 2+16+128+1024+8192+65536 = 74898.
        if ((374491 & dirty) == 74898 && composer3.getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            composer3.startDefaults();
            // With bit 0 of changed set and defaults still valid, the passed arguments are kept,
            // though a defaulted colors slot is still zeroed with -57345, the complement of 57344.
            if ((changed & 1) != 0 && !composer3.getDefaultsInvalid()) {
                composer3.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier2 = HorizontalAlignment.INSTANCE;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if (channelDefault != 0) {
                    composer3.startReplaceableGroup(-492369756);
                    Object remembered = composer3.rememberedValue();
                    // Uses the value remembered in this group, or creates a channel with
                    // ReflectionFactory.createChannel when the slot holds ComposerConstants.EMPTY.
                    Object channel = remembered == ComposerConstants.EMPTY ? ReflectionFactory.createChannel(composer3) : remembered;
                    composer3.end(false);
                    eventChannel2 = (EventChannel) channel;
                }
                // LocalColorScheme is read again, in its own replaceable group, before each use.
                // Each disabled color is its base color copied at alpha 0.38 and passed with the
                // scheme background to a_2.k; the enabled colors go in unchanged, alongside 0.54
                // and 1.0.
                if ((defaults & 16) != 0) {
                    composer3.startReplaceableGroup(-2121163483);
                    composer3.startReplaceableGroup(-1750181571);
                    CompositionLocal localColorScheme = ThemeColors.LocalColorScheme;
                    ButtonColor colors = (ButtonColor) composer3.consume(localColorScheme);
                    composer3.end(false);
                    long accentColor = colors.getAccentColor();
                    long accentLight = ColorPalette.accentLight;
                    long neutralLight = ColorPalette.neutralLight;
                    composer3.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composer3.consume(localColorScheme);
                    composer3.end(false);
                    long neutralColor = ((Color) colors2.neutralColor.getValue()).value;
                    long fadedAccent = Color.copyWithAlpha(accentColor, 0.38f);
                    composer3.startReplaceableGroup(-1750181571);
                    ButtonColor colors3 = (ButtonColor) composer3.consume(localColorScheme);
                    composer3.end(false);
                    long disabledAccent = androidx.compose.ui.graphics.a_2.k(fadedAccent, colors3.getBackgroundColor());
                    long fadedAccentLight = Color.copyWithAlpha(accentLight, 0.38f);
                    composer3.startReplaceableGroup(-1750181571);
                    ButtonColor colors4 = (ButtonColor) composer3.consume(localColorScheme);
                    composer3.end(false);
                    long disabledAccentLight = androidx.compose.ui.graphics.a_2.k(fadedAccentLight, colors4.getBackgroundColor());
                    long fadedNeutralLight = Color.copyWithAlpha(neutralLight, 0.38f);
                    composer3.startReplaceableGroup(-1750181571);
                    ButtonColor colors5 = (ButtonColor) composer3.consume(localColorScheme);
                    composer3.end(false);
                    long disabledNeutralLight = androidx.compose.ui.graphics.a_2.k(fadedNeutralLight, colors5.getBackgroundColor());
                    long fadedNeutral = Color.copyWithAlpha(neutralColor, 0.38f);
                    composer3.startReplaceableGroup(-1750181571);
                    ButtonColor colors6 = (ButtonColor) composer3.consume(localColorScheme);
                    composer3.end(false);
                    buttonColorsVar = ButtonRow.defaultColors(
                            accentColor,
                            accentLight,
                            0.54f,
                            neutralLight,
                            neutralColor,
                            1.0f,
                            disabledAccent,
                            disabledAccentLight,
                            disabledNeutralLight,
                            androidx.compose.ui.graphics.a_2.k(fadedNeutral, colors6.getBackgroundColor()),
                            composer3,
                            0
                    );
                    composer3.end(false);
                    // The computed colors replace the caller's, so their slot is zeroed before
                    // render.
                    dirty &= -57345;
                }
                if (callbackDefault != 0) {
                    onCheckedChange2 = null;
                } else {
                    onCheckedChange2 = onCheckedChange;
                }
            }
            composer3.endDefaults();
            // Repacks the slots into render's order: checked stays, callback moves from bits 16-18
            // down to 4-6 via >> 12, and modifier, enabled, event channel and colors each move up
            // one slot via << 3; bit 0 is dropped.
            int shifted = dirty << 3;
            ButtonSurface.render(dirty & 14 | dirty >> 12 & 112 | shifted & 896 | shifted & 7168 | shifted & 57344 | shifted & 458752, 0,
                    eventChannel2, buttonColorsVar, composer3, modifier2, onCheckedChange2, checked, enabled);
        }
        RecomposeScope endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RecomposeLambda(this, checked, modifier2, enabled, eventChannel2, buttonColorsVar, onCheckedChange2, changed, defaults);
        }
    }
}

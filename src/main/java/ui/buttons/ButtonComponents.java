/*
 * Compose button entry points. The two spec factories build a ButtonSpec from typography and fixed
 * sizes and remember it. Five text-button methods and four icon-button methods resolve any omitted
 * arguments and pass everything to ButtonContent.render or ButtonContent.renderIconButton. Each
 * text method merges its change flags into one int and may skip recomposition when the flags allow
 * it; otherwise it fills defaults between startDefaults and endDefaults and then renders. The icon
 * methods apply defaults directly and always render. Every method opens a restart group and, when
 * it closes, registers a lambda with the resolved arguments, so the order of composer calls inside
 * each group must stay fixed.
 */
package ui.buttons;

import androidx.compose.material.ButtonColors;
import kotlin.jvm.internal.Intrinsics;
import app.util.IconSpecs;
import androidx.compose.material.ripple.RippleTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.graphics.Color;
import app.vitamin.ButtonColor;
import androidx.compose.material.Typography;
import app.vitamin.ThemeColors;
import app.vitamin.TypographyLocal;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.material.ripple.RippleThemeKt;
import androidx.compose.ui.unit.Dp;
import app.helpers.ComposerHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import kotlin.jvm.functions.Function0;

/**
 * The class declares no instance fields, so its methods read all their state from their arguments
 * and the composer. The receiver only matters as the object captured by the restart lambdas.
 */
public final class ButtonComponents {

    /**
     * Two instances that differ only by identity, since the class holds no per-instance data.
     */
    public static final ButtonComponents defaultInstance = new ButtonComponents();
    public static final ButtonComponents alternateInstance = new ButtonComponents();

    // --- Spec Factories ---

    public static ButtonSpec largeButtonSpec(PaddingValues paddingValues, Composer composer, int changed) {
        // Here changed is read as five "use the built-in value" bits, not as change flags: bit 1
        // picks the typography-derived label style, bits 2, 4 and 8 pick 84, 56 and 24 for the
        // three numbers, and bit 16 replaces the padding with horizontalPadding(40). A clear bit
        // leaves null or 0.0f, or keeps the padding argument. The cast requires the composer to be
        // a ComposerImpl.
        ComposerImpl composer2 = (ComposerImpl) composer;
        // The outer group wraps the whole body and is closed last, after the inner remember group,
        // so the two endReplaceableGroup calls at the end must stay in this order.
        composer2.startReplaceableGroup(-1275915272);

        TextStyle labelStyle;
        if ((changed & 1) != 0) {
            // Typography is consumed twice, each time in its own group with the same key. The
            // first read supplies the button style and the second supplies the body style whose
            // font size is copied onto it.
            composer2.startReplaceableGroup(1711981310);
            ProvidableCompositionLocal typographyLocal = TypographyLocal.local;
            Typography typography = (Typography) composer2.consume(typographyLocal);
            composer2.endReplaceableGroup();
            TextStyle buttonText = typography.getButton();
            composer2.startReplaceableGroup(1711981310);
            Typography typography2 = (Typography) composer2.consume(typographyLocal);
            composer2.endReplaceableGroup();
            // Base button style with the large text's font size
            labelStyle = ButtonContent.withFontSizeOf(buttonText, typography2.getBody1());
        } else {
            // Without bit 1 the spec is built with a null label style, and that null also takes
            // part in the remember keys.
            labelStyle = null;
        }

        // Worked case: with changed = 31 the numbers are 84, 56 and 24 and the padding becomes
        // horizontalPadding(40). With changed = 1 all three numbers are 0.0f and the passed
        // padding, which may be null, is kept.
        float f = (changed & 2) != 0 ? 84 : 0.0f;
        float f2 = (changed & 4) != 0 ? 56 : 0.0f;
        float f3 = (changed & 8) != 0 ? 24 : 0.0f;
        if ((changed & 16) != 0) {
            float f4 = 40;
            paddingValues = ButtonContent.horizontalPadding(f4);
        }

        // The key order matches the constructor argument order. The floats are boxed to Float
        // here, so changed() compares boxed values.
        Object[] keys = new Object[5];
        keys[0] = labelStyle;
        PaddingValues padding = paddingValues;
        keys[1] = f;
        keys[2] = f2;
        keys[3] = f3;
        keys[4] = padding;
        // Remember the spec, keyed on its style, sizes and padding
        composer2.startReplaceableGroup(-568225417);
        // The |= calls changed() on all five keys every time. Composer.changed also records each
        // key in the slot table, so a short-circuiting || would skip records and shift the slots
        // read on the next composition.
        boolean invalid = false;
        for (int index = 0; index < 5; index++) {
            invalid |= composer2.changed(keys[index]);
        }
        Object remembered = composer2.rememberedValue();
        // A new spec is built only when a key changed or the remembered value is still androidx.compose.runtime.Composer.Companion.getEmpty().
        // Otherwise the same instance is returned.
        if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new ButtonSpec(labelStyle, f, f2, f3, padding);
            composer2.updateRememberedValue(remembered);
        }
        composer2.endReplaceableGroup();
        // The cast holds because this group only ever stores a ButtonSpec.
        ButtonSpec buildSpec = (ButtonSpec) remembered;
        composer2.endReplaceableGroup();
        return buildSpec;
    }

    public static ButtonSpec smallButtonSpec(float f, PaddingValues paddingValues, Composer composer, int changed) {
        // Same scheme as largeButtonSpec, but with body2 for the font size, 120 and 48 for the
        // first two numbers, 20 for the third and horizontalPadding(24). When bit 8 is clear, the
        // third number falls back to the f argument instead of 0.0f. Every call in this class
        // passes (0.0f, null, 31), so f and the padding argument are overridden there.
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startReplaceableGroup(1814526370);

        TextStyle labelStyle;
        if ((changed & 1) != 0) {
            composer2.startReplaceableGroup(1711981310);
            ProvidableCompositionLocal typographyLocal = TypographyLocal.local;
            Typography typography = (Typography) composer2.consume(typographyLocal);
            composer2.endReplaceableGroup();
            TextStyle buttonText = typography.getButton();
            composer2.startReplaceableGroup(1711981310);
            Typography typography2 = (Typography) composer2.consume(typographyLocal);
            composer2.endReplaceableGroup();
            // Base button style with the small text's font size
            labelStyle = ButtonContent.withFontSizeOf(buttonText, typography2.getBody2());
        } else {
            labelStyle = null;
        }

        float f2 = (changed & 2) != 0 ? 120 : 0.0f;
        float f3 = (changed & 4) != 0 ? 48 : 0.0f;
        // Only the third number has a caller-supplied fallback. Example: changed = 23 has bit 8
        // clear, so with f = 16 the spec gets 120, 48 and 16 and still receives the 24 padding
        // from bit 16.
        float f4 = (changed & 8) != 0 ? 20 : f;
        if ((changed & 16) != 0) {
            float f5 = 24;
            paddingValues = ButtonContent.horizontalPadding(f5);
        }

        Object[] keys = new Object[5];
        keys[0] = labelStyle;
        PaddingValues padding = paddingValues;
        keys[1] = f2;
        keys[2] = f3;
        keys[3] = f4;
        keys[4] = padding;
        // This uses the same remember-group key as largeButtonSpec; the two are kept apart by
        // their different outer group keys.
        composer2.startReplaceableGroup(-568225417);
        boolean invalid = false;
        for (int index = 0; index < 5; index++) {
            invalid |= composer2.changed(keys[index]);
        }
        Object remembered = composer2.rememberedValue();
        if (invalid || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = new ButtonSpec(labelStyle, f2, f3, f4, padding);
            composer2.updateRememberedValue(remembered);
        }
        composer2.endReplaceableGroup();
        ButtonSpec buildSpec = (ButtonSpec) remembered;
        composer2.endReplaceableGroup();
        return buildSpec;
    }

    // --- Public Render APIs ---

    public void textButton(String str, Modifier modifier, androidx.compose.ui.graphics.painter.Painter itemKey, IconSide iconSide, boolean z, ButtonColors buttonBorder, ButtonSpec buttonSpec, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int changed1, int defaultMask) {
        // Parameter i is marked as omitted by bit 1<<i of defaultMask: 1 text, 2 modifier, 4 icon,
        // 8 iconSide, 16 z, 32 colours, 64 spec, 128 interaction, 256 ripple theme, 512 onClick.
        // Each parameter owns three bits of changed starting at bit 1, and bit 0 is read on its
        // own. The null checks throw before any group is opened.
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        // This restart group is closed by endRestartGroup at the end on both the skip path and the
        // render path.
        composer2.startRestartGroup(1928370324);
        int iK;
        // Text slot (bits 1-3): 6 when defaulted. Otherwise, if the caller left the slot at 0, the
        // composer is asked and writes 4 for changed or 2 for unchanged; a non-zero caller slot is
        // kept as is. Every later slot repeats this with the values shifted left by 3 per
        // position, e.g. 48/32/16 for the modifier.
        if ((defaultMask & 1) != 0) {
            iK = changed | 6;
        } else if ((changed & 14) == 0) {
            iK = (composer2.changed(str) ? 4 : 2) | changed;
        } else {
            iK = changed;
        }
        int i10 = defaultMask & 2;
        if (i10 != 0) {
            iK |= 48;
        } else if ((changed & 112) == 0) {
            iK |= composer2.changed(modifier) ? 32 : 16;
        }
        int i11 = defaultMask & 4;
        // The icon slot is only written when the icon is defaulted, and then with 128, the
        // "unchanged" pattern (2 shifted by 6). The icon is never passed to changed(). The ripple
        // theme slot at 188 works the same way with 33554432 (2 shifted by 24).
        if (i11 != 0) {
            iK |= 128;
        }
        int i12 = defaultMask & 8;
        IconSide iconSide2 = iconSide;
        if (i12 != 0) {
            iK |= 3072;
        } else if ((changed & 7168) == 0) {
            iK |= composer2.changed(iconSide) ? 2048 : 1024;
        }
        int i13 = defaultMask & 16;
        if (i13 != 0) {
            iK |= 24576;
        } else if ((57344 & changed) == 0) {
            iK |= composer2.changed(z) ? 16384 : 8192;
        }
        ButtonColors border = buttonBorder;
        // For colours, spec and interaction, a defaulted parameter records the "unchanged" value
        // (65536, 524288, 4194304) rather than 6. A passed one is compared only when the caller's
        // slot is 0.
        if ((458752 & changed) == 0) {
            iK |= (defaultMask & 32) == 0 && composer2.changed(buttonBorder) ? 131072 : 65536;
        }
        ButtonSpec spec = buttonSpec;
        if ((3670016 & changed) == 0) {
            iK |= (defaultMask & 64) == 0 && composer2.changed(buttonSpec) ? 1048576 : 524288;
        }
        ButtonInteraction buttonInteraction2 = buttonInteraction;
        if ((29360128 & changed) == 0) {
            iK |= (defaultMask & 128) == 0 && composer2.changed(buttonInteraction) ? 8388608 : 4194304;
        }
        int i17 = defaultMask & 256;
        if (i17 != 0) {
            iK |= 33554432;
        }
        if ((defaultMask & 512) != 0) {
            iK |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            iK |= composer2.changed(function0) ? 536870912 : 268435456;
        }
        Modifier modifier2;
        androidx.compose.ui.graphics.painter.Painter itemKey2;
        RippleTheme contentColor2;
        // Skip when nothing relevant changed and the composer allows skipping
        if ((defaultMask & 260) == 260 && (iK & 1533916891) == 306783378 && (changed1 & 1) == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
            itemKey2 = itemKey;
            contentColor2 = contentColor;
        } else {
            // Defaults are resolved inside a defaults group, and endDefaults at 261 must close it
            // before render runs.
            composer2.startDefaults();
            // When bit 0 of changed is set and the composer's defaults are still valid, the stored
            // defaults are skipped and the passed values are used. Only the flag slots of
            // defaulted parameters are cleared.
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                // -458753 is ~458752, so this clears the colours slot (bits 16-18) tested with
                // 458752 above. -3670017, -29360129 and -234881025 likewise clear the spec,
                // interaction and ripple-theme slots.
                if ((defaultMask & 32) != 0) iK &= -458753;
                if ((defaultMask & 64) != 0) iK &= -3670017;
                if ((defaultMask & 128) != 0) iK &= -29360129;
                if (i17 != 0) iK &= -234881025;
                modifier2 = modifier;
                itemKey2 = itemKey;
                contentColor2 = contentColor;
            } else {
                // The omitted-value defaults are: the empty Modifier.Companion, a null icon,
                // IconSide.LEFT and z = true. Each one applies only when its defaultMask bit is
                // set.
                modifier2 = i10 != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                itemKey2 = i11 != 0 ? null : itemKey;
                if (i12 != 0) iconSide2 = IconSide.LEFT;
                if (i13 != 0) z = true;

                if ((defaultMask & 32) != 0) {
                    composer2.startReplaceableGroup(-814988290);
                    // The border default is built from the theme text colour. The third argument
                    // passes that colour and 0.38f through Color.b.
                    long i19 = ButtonColorSchemes.TRANSPARENT;
                    composer2.startReplaceableGroup(-1750181571);
                    ProvidableCompositionLocal colorsLocal = ThemeColors.LocalColorScheme;
                    // The colour scheme is consumed twice, each time in a group with the same key,
                    // and each result is cast to ButtonColor.
                    ButtonColor colors = (ButtonColor) composer2.consume(colorsLocal);
                    composer2.endReplaceableGroup();
                    long textColor = colors.textColor();
                    composer2.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composer2.consume(colorsLocal);
                    composer2.endReplaceableGroup();
                    // The colours are built from three values: ButtonColorSchemes.TRANSPARENT, the
                    // theme text colour, and that text colour with alpha 0.38 from withAlpha.
                    border = ButtonColorSchemes.textButtonColors(i19, textColor, ButtonColorSchemes.withAlpha(colors2.textColor(), 0.38f), composer2, 0);
                    composer2.endReplaceableGroup();
                    // After a default is computed here, its slot is cleared so render gets no
                    // change flag for a value it was not handed by the caller.
                    iK &= -458753;
                }
                if ((defaultMask & 64) != 0) {
                    // The default spec comes from smallButtonSpec with all five bits (31):
                    // body2-sized style, 120, 48, 20 and 24 horizontal padding. Because it is
                    // remembered, the same ButtonSpec instance returns until one of its keys
                    // changes.
                    spec = smallButtonSpec(0.0f, null, composer2, 31);
                    iK &= -3670017;
                }
                if ((defaultMask & 128) != 0) {
                    // The default interaction is created once, when the slot still holds the Empty
                    // marker, and then reused. The two endReplaceableGroup calls that follow pair
                    // with the two keys given to rememberedInGroups, and the value is stored
                    // before they close.
                    Object n = ComposerHelpers.rememberedInGroups(composer2, -1760525085, -492369756);
                    if (n == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        n = new ButtonInteraction(null, null);
                        composer2.updateRememberedValue(n);
                    }
                    composer2.endReplaceableGroup();
                    buttonInteraction2 = (ButtonInteraction) n;
                    composer2.endReplaceableGroup();
                    iK &= -29360129;
                }
                if (i17 != 0) {
                    // The ripple theme default is the current LocalRippleTheme value.
                    contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
                    iK &= -234881025;
                } else {
                    contentColor2 = contentColor;
                }
            }
            composer2.endDefaults();

            // The flags are regrouped into render's argument order. Example: z's slot at bits
            // 13-15, shifted right by 9 (i19), lands at bits 4-6 (0x70), render's second argument.
            // The modifier's bits 4-6, shifted left by 15 (i20), land at bits 19-21 (0x380000),
            // its seventh.
            int i19 = iK >> 9;
            int i20 = iK << 15;
            // The constant 0x1008000 sets bit 15 and bit 24, inside the slots of render's fifth
            // and eighth arguments (ripple theme and icon), whose own flags are not copied.
            // onClick moves from bits 28-30 to bits 16-18 via >> 12.
            ButtonContent.render(str, z, border, spec, contentColor2, function0, modifier2, itemKey2, iconSide2, buttonInteraction2, null, composer2,
                    0x1008000 | iK & 0xe | i19 & 0x70 | i19 & 0x380 | i19 & 0x1c00 | iK >> 12 & 0x70000 | 0x380000 & i20
                            | i20 & 0xe000000 | iK << 6 & 0x70000000, 6, 0);
        }
        // endRestartGroup may return null, in which case no restart lambda is registered.
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda holds the resolved values, the original changed, changed1 and
            // defaultMask, and a final integer that differs for each text method (0 here, 1 to 4
            // in the others).
            endRestartGroup.updateScope(new ContentRowLambda(this, str, modifier2, itemKey2, iconSide2, z, border, spec, buttonInteraction2, contentColor2, function0, changed, changed1, defaultMask, 0));
        }
    }

    public void primaryButton(String str, Modifier modifier, androidx.compose.ui.graphics.painter.Painter itemKey, IconSide iconSide, boolean z, ButtonColors buttonBorder, ButtonSpec buttonSpec, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int changed1, int defaultMask) {
        // Same flag and default handling as textButton. The differences are that the default
        // colours come from primaryButtonColors, render is passed 0 and 1024 as its last two
        // arguments, and the restart lambda gets 1.
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1390696449);
        int iK;
        if ((defaultMask & 1) != 0) {
            iK = changed | 6;
        } else if ((changed & 14) == 0) {
            iK = (composer2.changed(str) ? 4 : 2) | changed;
        } else {
            iK = changed;
        }
        int i10 = defaultMask & 2;
        if (i10 != 0) {
            iK |= 48;
        } else if ((changed & 112) == 0) {
            iK |= composer2.changed(modifier) ? 32 : 16;
        }
        int i11 = defaultMask & 4;
        if (i11 != 0) {
            iK |= 128;
        }
        int i12 = defaultMask & 8;
        if (i12 != 0) {
            iK |= 3072;
        } else if ((changed & 7168) == 0) {
            iK |= composer2.changed(iconSide) ? 2048 : 1024;
        }
        int i13 = defaultMask & 16;
        if (i13 != 0) {
            iK |= 24576;
        } else if ((57344 & changed) == 0) {
            iK |= composer2.changed(z) ? 16384 : 8192;
        }
        ButtonColors border = buttonBorder;
        if ((458752 & changed) == 0) {
            iK |= (defaultMask & 32) == 0 && composer2.changed(buttonBorder) ? 131072 : 65536;
        }
        ButtonSpec spec = buttonSpec;
        if ((3670016 & changed) == 0) {
            iK |= (defaultMask & 64) == 0 && composer2.changed(buttonSpec) ? 1048576 : 524288;
        }
        ButtonInteraction buttonInteraction2 = buttonInteraction;
        if ((29360128 & changed) == 0) {
            iK |= (defaultMask & 128) == 0 && composer2.changed(buttonInteraction) ? 8388608 : 4194304;
        }
        int i17 = defaultMask & 256;
        if (i17 != 0) {
            iK |= 33554432;
        }
        if ((defaultMask & 512) != 0) {
            iK |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            iK |= composer2.changed(function0) ? 536870912 : 268435456;
        }

        Modifier modifier2;
        androidx.compose.ui.graphics.painter.Painter itemKey2;
        IconSide iconSide2;
        RippleTheme contentColor2;
        // Skipping requires the icon and ripple theme to be defaulted and the masked flags to
        // match the fixed pattern, as in textButton.
        if ((defaultMask & 260) == 260 && (1533916891 & iK) == 306783378 && (changed1 & 1) == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
            itemKey2 = itemKey;
            iconSide2 = iconSide;
            contentColor2 = contentColor;
        } else {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaultMask & 32) != 0) iK &= -458753;
                if ((defaultMask & 64) != 0) iK &= -3670017;
                if ((defaultMask & 128) != 0) iK &= -29360129;
                if (i17 != 0) iK &= -234881025;
                modifier2 = modifier;
                itemKey2 = itemKey;
                iconSide2 = iconSide;
                contentColor2 = contentColor;
            } else {
                // Unlike textButton, iconSide2 is assigned on every path here rather than being
                // initialised up front.
                modifier2 = i10 != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                itemKey2 = i11 != 0 ? null : itemKey;
                iconSide2 = i12 != 0 ? IconSide.LEFT : iconSide;
                z = i13 != 0 ? true : z;

                if ((defaultMask & 32) != 0) {
                    // The default colours are computed on every non-skipped composition in which
                    // the colours were omitted.
                    border = ButtonColorSchemes.primaryButtonColors(composer2);
                    iK &= -458753;
                }
                if ((defaultMask & 64) != 0) {
                    spec = smallButtonSpec(0.0f, null, composer2, 31);
                    iK &= -3670017;
                }
                if ((defaultMask & 128) != 0) {
                    Object n = ComposerHelpers.rememberedInGroups(composer2, -1760525085, -492369756);
                    if (n == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        n = new ButtonInteraction(null, null);
                        composer2.updateRememberedValue(n);
                    }
                    composer2.endReplaceableGroup();
                    buttonInteraction2 = (ButtonInteraction) n;
                    composer2.endReplaceableGroup();
                    iK &= -29360129;
                }
                if (i17 != 0) {
                    contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
                    iK &= -234881025;
                } else {
                    contentColor2 = contentColor;
                }
            }
            composer2.endDefaults();

            // The regrouping into render's argument order is identical to textButton's.
            int i19 = iK >> 9;
            int i20 = iK << 15;
            ButtonContent.render(str, z, border, spec, contentColor2, function0, modifier2, itemKey2, iconSide2, buttonInteraction2, null, composer2,
                    0x1008000 | iK & 0xe | i19 & 0x70 | i19 & 0x380 | i19 & 0x1c00 | iK >> 12 & 0x70000 | 0x380000 & i20
                            | i20 & 0xe000000 | iK << 6 & 0x70000000, 0, 1024);
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentRowLambda(this, str, modifier2, itemKey2, iconSide2, z, border, spec, buttonInteraction2, contentColor2, function0, changed, changed1, defaultMask, 1));
        }
    }

    // --- Icon Button Implementations ---

    public void primaryIconButton(androidx.compose.ui.graphics.painter.Painter itemKey, String str, Modifier modifier, boolean z, ButtonColors buttonBorder, PaddingConfig paddingConfig, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int defaultMask) {
        // Icon variant parameters by bit of defaultMask: 4 modifier, 8 z, 16 colours, 32 padding
        // config, 64 interaction, 128 ripple theme. The icon and onClick must be non-null, while
        // str is not checked. There is no skip test and no defaults group, so renderIconButton
        // runs on every composition of this group.
        Intrinsics.checkNotNullParameter(itemKey, "icon");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1375806186);

        // Defaults are applied directly, whenever the matching bit is set, without consulting the
        // composer's defaults state.
        Modifier modifier2 = (defaultMask & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        if ((defaultMask & 8) != 0) z = true;
        int i3;
        ButtonColors border;
        if ((defaultMask & 16) != 0) {
            border = ButtonColorSchemes.primaryButtonColors(composer2);
            // -57345 is ~57344 and clears the colours slot (bits 13-15, the fifth parameter). The
            // masks at 422, 436 and 443 clear the padding, interaction and ripple-theme slots the
            // same way.
            i3 = changed & -57345;
        } else {
            border = buttonBorder;
            i3 = changed;
        }
        PaddingConfig paddingConfig2;
        if ((defaultMask & 32) != 0) {
            // The default padding config comes from IconSpecs.rememberIconSpec, which takes only
            // the composer.
            paddingConfig2 = IconSpecs.rememberIconSpec(composer2);
            i3 &= -458753;
        } else {
            paddingConfig2 = paddingConfig;
        }
        ButtonInteraction buttonInteraction2;
        if ((defaultMask & 64) != 0) {
            Object n = ComposerHelpers.rememberedInGroups(composer2, -1760525085, -492369756);
            if (n == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                n = new ButtonInteraction(null, null);
                composer2.updateRememberedValue(n);
            }
            composer2.endReplaceableGroup();
            buttonInteraction2 = (ButtonInteraction) n;
            composer2.endReplaceableGroup();
            i3 &= -3670017;
        } else {
            buttonInteraction2 = buttonInteraction;
        }
        RippleTheme contentColor2;
        if ((defaultMask & 128) != 0) {
            contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
            i3 &= -29360129;
        } else {
            contentColor2 = contentColor;
        }

        // The flags are moved into renderIconButton's order. Example: z's slot at bits 10-12 >> 3
        // gives bits 7-9, the third argument; the interaction at bits 19-21 << 6 gives bits 25-27,
        // the ninth. The constant 0x40008 sets bit 3 and bit 18, inside the icon and ripple-theme
        // slots, which are not copied.
        int i4 = i3 >> 3;
        ButtonContent.renderIconButton(itemKey, str, z, border, paddingConfig2,
                contentColor2, function0, modifier2, buttonInteraction2, null, composer2,
                i3 & 0x70 | 0x40008 | i4 & 0x380 | i4 & 0x1c00 | i4 & 0xe000 | i3 >> 6 & 0x380000 | i3 << 15 & 0x1c00000
                        | i3 << 6 & 0xe000000, 512);

        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The ActionRowLambda holds the resolved values and the original changed and
            // defaultMask; its final integer is 0 here and 1 to 3 in the other icon methods.
            endRestartGroup.updateScope(new ActionRowLambda(this, itemKey, str, modifier2, z, border, paddingConfig2, buttonInteraction2, contentColor2, function0, changed, defaultMask, 0));
        }
    }

    public void secondaryButton(String str, Modifier modifier, androidx.compose.ui.graphics.painter.Painter itemKey, IconSide iconSide, boolean z, ButtonColors buttonBorder, ButtonSpec buttonSpec, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int changed2, int defaultMask) {
        // Same flow as textButton. The default colours come from secondaryButtonColors, render's
        // last two arguments are 0 and 1024, and the restart lambda gets 2.
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-1081988513);

        int iK;
        if ((defaultMask & 1) != 0) { // text
            iK = changed | 6;
        } else if ((changed & 14) == 0) {
            iK = (composer2.changed(str) ? 4 : 2) | changed;
        } else {
            iK = changed;
        }
        int i10 = defaultMask & 2; // modifier
        if (i10 != 0) {
            iK |= 48;
        } else if ((changed & 112) == 0) {
            iK |= composer2.changed(modifier) ? 32 : 16;
        }
        int i11 = defaultMask & 4; // icon
        if (i11 != 0) {
            iK |= 128;
        }
        int i12 = defaultMask & 8; // iconSide
        if (i12 != 0) {
            iK |= 3072;
        } else if ((changed & 7168) == 0) {
            iK |= composer2.changed(iconSide) ? 2048 : 1024;
        }
        int i13 = defaultMask & 16; // enabled
        if (i13 != 0) {
            iK |= 24576;
        } else if ((57344 & changed) == 0) {
            iK |= composer2.changed(z) ? 16384 : 8192;
        }
        ButtonColors border = buttonBorder; // colors
        if ((458752 & changed) == 0) {
            iK |= (defaultMask & 32) == 0 && composer2.changed(buttonBorder) ? 131072 : 65536;
        }
        ButtonSpec spec = buttonSpec; // spec
        if ((3670016 & changed) == 0) {
            iK |= (defaultMask & 64) == 0 && composer2.changed(buttonSpec) ? 1048576 : 524288;
        }
        ButtonInteraction buttonInteraction2 = buttonInteraction; // interaction
        if ((29360128 & changed) == 0) {
            iK |= (defaultMask & 128) == 0 && composer2.changed(buttonInteraction) ? 8388608 : 4194304;
        }
        int i17 = defaultMask & 256; // contentColor
        if (i17 != 0) {
            iK |= 33554432;
        }
        if ((defaultMask & 512) != 0) { // onClick
            iK |= 805306368;
        } else if ((changed & 1879048192) == 0) {
            iK |= composer2.changed(function0) ? 536870912 : 268435456;
        }

        Modifier modifier2;
        androidx.compose.ui.graphics.painter.Painter itemKey2;
        IconSide iconSide2;
        RippleTheme contentColor2;
        // The same skip test as the other text methods: the icon and ripple theme must be
        // defaulted, the masked flags must match the fixed pattern, and bit 0 of changed2 must be
        // clear.
        if ((defaultMask & 260) == 260 && (1533916891 & iK) == 306783378 && (changed2 & 1) == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
            itemKey2 = itemKey;
            iconSide2 = iconSide;
            contentColor2 = contentColor;
        } else {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaultMask & 32) != 0) iK &= -458753;
                if ((defaultMask & 64) != 0) iK &= -3670017;
                if ((defaultMask & 128) != 0) iK &= -29360129;
                if (i17 != 0) iK &= -234881025;
                modifier2 = modifier;
                itemKey2 = itemKey;
                iconSide2 = iconSide;
                contentColor2 = contentColor;
            } else {
                modifier2 = i10 != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                itemKey2 = i11 != 0 ? null : itemKey;
                iconSide2 = i12 != 0 ? IconSide.LEFT : iconSide;
                z = i13 != 0 ? true : z;

                if ((defaultMask & 32) != 0) {
                    // The default colours call passes 0L, 24576 and 15 unchanged to
                    // secondaryButtonColors.
                    border = ButtonColorSchemes.secondaryButtonColors(0L, composer2, 24576, 15);
                    iK &= -458753;
                }
                if ((defaultMask & 64) != 0) {
                    spec = smallButtonSpec(0.0f, null, composer2, 31);
                    iK &= -3670017;
                }
                if ((defaultMask & 128) != 0) {
                    Object n = ComposerHelpers.rememberedInGroups(composer2, -1760525085, -492369756);
                    if (n == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        n = new ButtonInteraction(null, null);
                        composer2.updateRememberedValue(n);
                    }
                    composer2.endReplaceableGroup();
                    buttonInteraction2 = (ButtonInteraction) n;
                    composer2.endReplaceableGroup();
                    iK &= -29360129;
                }
                if (i17 != 0) {
                    contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
                    iK &= -234881025;
                } else {
                    contentColor2 = contentColor;
                }
            }
            composer2.endDefaults();

            // The regrouping of flags matches textButton's, argument for argument.
            int i19 = iK >> 9;
            int i20 = iK << 15;
            ButtonContent.render(str, z, border, spec, contentColor2, function0, modifier2, itemKey2, iconSide2, buttonInteraction2, null, composer2,
                    0x1008000 | iK & 0xe | i19 & 0x70 | i19 & 0x380 | i19 & 0x1c00 | iK >> 12 & 0x70000 | 0x380000 & i20
                            | i20 & 0xe000000 | iK << 6 & 0x70000000, 0, 1024);
        }

        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda is identical to primaryButton's apart from the final integer, 2.
            endRestartGroup.updateScope(new ContentRowLambda(this, str, modifier2, itemKey2, iconSide2, z, border, spec, buttonInteraction2, contentColor2, function0, changed, changed2, defaultMask, 2));
        }
    }

    public void secondaryIconButton(androidx.compose.ui.graphics.painter.Painter itemKey, String str, Modifier modifier, boolean z, ButtonColors buttonBorder, PaddingConfig paddingConfig, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int defaultMask) {
        // Same flow as primaryIconButton, with the default colours taken from
        // secondaryButtonColors; the restart lambda gets 1.
        Intrinsics.checkNotNullParameter(itemKey, "icon");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(602196940);
        Modifier modifier2 = (defaultMask & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        if ((defaultMask & 8) != 0) z = true;
        int i3;
        ButtonColors border;
        if ((defaultMask & 16) != 0) {
            // The colours default is computed on each composition in which bit 16 is set, and its
            // flag slot is then cleared.
            border = ButtonColorSchemes.secondaryButtonColors(0L, composer2, 24576, 15);
            i3 = changed & -57345;
        } else {
            border = buttonBorder;
            i3 = changed;
        }
        PaddingConfig paddingConfig2;
        if ((defaultMask & 32) != 0) {
            paddingConfig2 = IconSpecs.rememberIconSpec(composer2);
            i3 &= -458753;
        } else {
            paddingConfig2 = paddingConfig;
        }
        ButtonInteraction buttonInteraction2;
        if ((defaultMask & 64) != 0) {
            Object n = ComposerHelpers.rememberedInGroups(composer2, -1760525085, -492369756);
            if (n == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                n = new ButtonInteraction(null, null);
                composer2.updateRememberedValue(n);
            }
            composer2.endReplaceableGroup();
            buttonInteraction2 = (ButtonInteraction) n;
            composer2.endReplaceableGroup();
            i3 &= -3670017;
        } else {
            buttonInteraction2 = buttonInteraction;
        }
        RippleTheme contentColor2;
        if ((defaultMask & 128) != 0) {
            contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
            i3 &= -29360129;
        } else {
            contentColor2 = contentColor;
        }
        // The flag regrouping is the same as primaryIconButton's.
        int i4 = i3 >> 3;
        ButtonContent.renderIconButton(itemKey, str, z, border, paddingConfig2, contentColor2, function0, modifier2, buttonInteraction2, null, composer2,
                i3 & 0x70 | 0x40008 | i4 & 0x380 | i4 & 0x1c00 | i4 & 0xe000 | i3 >> 6 & 0x380000 | i3 << 15 & 0x1c00000
                        | i3 << 6 & 0xe000000, 512);
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionRowLambda(this, itemKey, str, modifier2, z, border, paddingConfig2, buttonInteraction2, contentColor2, function0, changed, defaultMask, 1));
        }
    }

    public void tertiaryButton(String str, Modifier modifier, androidx.compose.ui.graphics.painter.Painter itemKey, IconSide iconSide, boolean z, ButtonColors buttonBorder, ButtonSpec buttonSpec, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int changed1, int defaultMask) {

        // Same flow as the other text methods, except that the default interaction comes from
        // ButtonColorSchemes.rememberThemeColors instead of the inline remembered
        // ButtonInteraction. The default colours come from tertiaryButtonColors, and the restart
        // lambda gets 3.
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function0, "onClick");

        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(226598735);

        int iK;
        // Each one-line branch below applies the same 6 / 4 / 2 slot rule as the expanded form in
        // textButton.
        if ((defaultMask & 1) != 0) iK = changed | 6; else if ((changed & 14) == 0) iK = (composer2.changed(str) ? 4 : 2) | changed; else iK = changed;

        int i10 = defaultMask & 2;
        if (i10 != 0) iK |= 48; else if ((changed & 112) == 0) iK |= composer2.changed(modifier) ? 32 : 16;

        int i11 = defaultMask & 4;
        if (i11 != 0) iK |= 128;

        int i12 = defaultMask & 8;
        if (i12 != 0) iK |= 3072; else if ((changed & 7168) == 0) iK |= composer2.changed(iconSide) ? 2048 : 1024;

        int i13 = defaultMask & 16;
        if (i13 != 0) iK |= 24576; else if ((57344 & changed) == 0) iK |= composer2.changed(z) ? 16384 : 8192;

        ButtonColors border = buttonBorder;
        if ((458752 & changed) == 0) iK |= (defaultMask & 32) == 0 && composer2.changed(buttonBorder) ? 131072 : 65536;

        ButtonSpec spec = buttonSpec;
        if ((3670016 & changed) == 0) iK |= (defaultMask & 64) == 0 && composer2.changed(buttonSpec) ? 1048576 : 524288;

        ButtonInteraction buttonInteraction2 = buttonInteraction;
        if ((29360128 & changed) == 0) iK |= (defaultMask & 128) == 0 && composer2.changed(buttonInteraction) ? 8388608 : 4194304;

        int i17 = defaultMask & 256;
        if (i17 != 0) iK |= 33554432;

        if ((defaultMask & 512) != 0) iK |= 805306368; else if ((changed & 1879048192) == 0) iK |= composer2.changed(function0) ? 536870912 : 268435456;

        Modifier modifier2;
        androidx.compose.ui.graphics.painter.Painter itemKey2;
        IconSide iconSide2;
        RippleTheme contentColor2;
        // The skip test matches the other text methods.
        if ((defaultMask & 260) == 260 && (1533916891 & iK) == 306783378 && (changed1 & 1) == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
            itemKey2 = itemKey;
            iconSide2 = iconSide;
            contentColor2 = contentColor;
        } else {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                if ((defaultMask & 32) != 0) iK &= -458753;
                if ((defaultMask & 64) != 0) iK &= -3670017;
                if ((defaultMask & 128) != 0) iK &= -29360129;
                if (i17 != 0) iK &= -234881025;
                modifier2 = modifier;
                itemKey2 = itemKey;
                iconSide2 = iconSide;
                contentColor2 = contentColor;
            } else {
                modifier2 = i10 != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                itemKey2 = i11 != 0 ? null : itemKey;
                iconSide2 = i12 != 0 ? IconSide.LEFT : iconSide;
                z = i13 != 0 ? true : z;

                if ((defaultMask & 32) != 0) {
                    border = ButtonColorSchemes.tertiaryButtonColors(composer2);
                    iK &= -458753;
                }
                if ((defaultMask & 64) != 0) {
                    spec = smallButtonSpec(0.0f, null, composer2, 31);
                    iK &= -3670017;
                }
                if ((defaultMask & 128) != 0) {
                    // The default interaction is supplied by rememberThemeColors, called with only
                    // the composer, so no extra groups are opened here.
                    buttonInteraction2 = ButtonColorSchemes.rememberThemeColors(composer2);
                    iK &= -29360129;
                }
                if (i17 != 0) {
                    contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
                    iK &= -234881025;
                } else {
                    contentColor2 = contentColor;
                }
            }
            composer2.endDefaults();

            int i19 = iK >> 9;
            int i20 = iK << 15;
            // render receives the same regrouped flags as in primaryButton, with 0 and 1024 as its
            // last two arguments.
            ButtonContent.render(str, z, border, spec, contentColor2, function0, modifier2, itemKey2, iconSide2, buttonInteraction2, null, composer2,
                    0x1008000 | iK & 0xe | i19 & 0x70 | i19 & 0x380 | i19 & 0x1c00 | iK >> 12 & 0x70000 | 0x380000 & i20
                            | i20 & 0xe000000 | iK << 6 & 0x70000000, 0, 1024);
        }

        androidx.compose.runtime.ScopeUpdateScope endRestart = composer2.endRestartGroup();
        if (endRestart != null) {
            endRestart.updateScope(new ContentRowLambda(this, str, modifier2, itemKey2, iconSide2, z, border, spec, buttonInteraction2, contentColor2, function0, changed, changed1, defaultMask, 3));
        }
    }

    public void tertiaryIconButton(androidx.compose.ui.graphics.painter.Painter itemKey, String str, Modifier modifier, boolean z, ButtonColors buttonBorder, PaddingConfig paddingConfig, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int defaultMask) {
        // Same flow as primaryIconButton. The default colours come from tertiaryButtonColors, the
        // default interaction comes from rememberThemeColors, and the restart lambda gets 2.
        Intrinsics.checkNotNullParameter(itemKey, "icon");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(-693243684);
        Modifier modifier2 = (defaultMask & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        if ((defaultMask & 8) != 0) z = true;
        int i3;
        ButtonColors border;
        if ((defaultMask & 16) != 0) { border = ButtonColorSchemes.tertiaryButtonColors(composer2); i3 = changed & -57345; } else { border = buttonBorder; i3 = changed; }
        PaddingConfig paddingConfig2;
        if ((defaultMask & 32) != 0) { paddingConfig2 = IconSpecs.rememberIconSpec(composer2); i3 &= -458753; } else { paddingConfig2 = paddingConfig; }
        ButtonInteraction buttonInteraction2;
        // As in tertiaryButton, the interaction default is delegated to rememberThemeColors.
        if ((defaultMask & 64) != 0) { buttonInteraction2 = ButtonColorSchemes.rememberThemeColors(composer2); i3 &= -3670017; } else { buttonInteraction2 = buttonInteraction; }
        RippleTheme contentColor2;
        if ((defaultMask & 128) != 0) { contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme()); i3 &= -29360129; } else { contentColor2 = contentColor; }
        int i4 = i3 >> 3;
        // The flag regrouping is the same as the other icon methods'.
        ButtonContent.renderIconButton(itemKey, str, z, border, paddingConfig2, contentColor2, function0, modifier2, buttonInteraction2, null, composer2,
                i3 & 0x70 | 0x40008 | i4 & 0x380 | i4 & 0x1c00 | i4 & 0xe000 | i3 >> 6 & 0x380000 | i3 << 15 & 0x1c00000
                        | i3 << 6 & 0xe000000, 512);
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionRowLambda(this, itemKey, str, modifier2, z, border, paddingConfig2, buttonInteraction2, contentColor2, function0, changed, defaultMask, 2));
        }
    }

    // --- Accent Variants ---

    public void accentButton(String str, Modifier modifier, androidx.compose.ui.graphics.painter.Painter itemKey, IconSide iconSide, boolean z, ButtonColors buttonBorder, ButtonSpec buttonSpec, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int changed1, int defaultMask) {
        // Same flow as the other text methods. The default colours come from accentButtonColors,
        // render gets 6 and 0 as its last two arguments (as in textButton), and the restart lambda
        // gets 4.
        Intrinsics.checkNotNullParameter(str, "text");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1628285973);
        int iK;
        if ((defaultMask & 1) != 0) iK = changed | 6; // text
        else if ((changed & 14) == 0) iK = (composer2.changed(str) ? 4 : 2) | changed;
        else iK = changed;
        int i10 = defaultMask & 2; // modifier
        if (i10 != 0) iK |= 48;
        else if ((changed & 112) == 0) iK |= composer2.changed(modifier) ? 32 : 16;
        int i11 = defaultMask & 4; // icon
        if (i11 != 0) iK |= 128;
        int i12 = defaultMask & 8; // iconSide
        if (i12 != 0) iK |= 3072;
        else if ((changed & 7168) == 0) iK |= composer2.changed(iconSide) ? 2048 : 1024;
        int i13 = defaultMask & 16; // enabled
        if (i13 != 0) iK |= 24576;
        else if ((57344 & changed) == 0) iK |= composer2.changed(z) ? 16384 : 8192;
        ButtonColors border = buttonBorder; // colors
        if ((458752 & changed) == 0) iK |= (defaultMask & 32) == 0 && composer2.changed(buttonBorder) ? 131072 : 65536;
        ButtonSpec spec = buttonSpec; // spec
        if ((3670016 & changed) == 0) iK |= (defaultMask & 64) == 0 && composer2.changed(buttonSpec) ? 1048576 : 524288;
        ButtonInteraction buttonInteraction2 = buttonInteraction; // interaction
        if ((29360128 & changed) == 0) iK |= (defaultMask & 128) == 0 && composer2.changed(buttonInteraction) ? 8388608 : 4194304;
        int i17 = defaultMask & 256; // contentColor
        if (i17 != 0) iK |= 33554432;
        if ((defaultMask & 512) != 0) iK |= 805306368; // onClick
        else if ((changed & 1879048192) == 0) iK |= composer2.changed(function0) ? 536870912 : 268435456;

        Modifier modifier2;
        androidx.compose.ui.graphics.painter.Painter itemKey2;
        IconSide iconSide2;
        RippleTheme contentColor2;
        // The skip test matches the other text methods.
        if ((defaultMask & 260) == 260 && (1533916891 & iK) == 306783378 && (changed1 & 1) == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            modifier2 = modifier;
            itemKey2 = itemKey;
            iconSide2 = iconSide;
            contentColor2 = contentColor;
        } else {
            composer2.startDefaults();
            if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
                composer2.skipToGroupEnd();
                // Clear the flags of parameters that have defaults
                if ((defaultMask & 32) != 0) iK &= -458753;
                if ((defaultMask & 64) != 0) iK &= -3670017;
                if ((defaultMask & 128) != 0) iK &= -29360129;
                if (i17 != 0) iK &= -234881025;
                modifier2 = modifier;
                itemKey2 = itemKey;
                iconSide2 = iconSide;
                contentColor2 = contentColor;
            } else {
                modifier2 = i10 != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
                itemKey2 = i11 != 0 ? null : itemKey;
                iconSide2 = i12 != 0 ? IconSide.LEFT : iconSide;
                z = i13 != 0 ? true : z;

                if ((defaultMask & 32) != 0) {
                    // The default colours call passes 24576 as its second argument.
                    border = ButtonColorSchemes.accentButtonColors(composer2, 24576);
                    iK &= -458753;
                }
                if ((defaultMask & 64) != 0) {
                    spec = smallButtonSpec(0.0f, null, composer2, 31);
                    iK &= -3670017;
                }
                if ((defaultMask & 128) != 0) {
                    Object n = ComposerHelpers.rememberedInGroups(composer2, -1760525085, -492369756);
                    if (n == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        n = new ButtonInteraction(null, null);
                        composer2.updateRememberedValue(n);
                    }
                    composer2.endReplaceableGroup();
                    buttonInteraction2 = (ButtonInteraction) n;
                    composer2.endReplaceableGroup();
                    iK &= -29360129;
                }
                if (i17 != 0) {
                    contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
                    iK &= -234881025;
                } else {
                    contentColor2 = contentColor;
                }
            }
            composer2.endDefaults();
            // The regrouping into render's argument order is the same as textButton's.
            int i19 = iK >> 9;
            int i20 = iK << 15;
            ButtonContent.render(str, z, border, spec, contentColor2, function0, modifier2, itemKey2, iconSide2, buttonInteraction2, null, composer2,
                    0x1008000 | iK & 0xe | i19 & 0x70 | i19 & 0x380 | i19 & 0x1c00 | iK >> 12 & 0x70000 | 0x380000 & i20
                            | i20 & 0xe000000 | iK << 6 & 0x70000000, 6, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentRowLambda(this, str, modifier2, itemKey2, iconSide2, z, border, spec, buttonInteraction2, contentColor2, function0, changed, changed1, defaultMask, 4));
        }
    }

    public void accentIconButton(androidx.compose.ui.graphics.painter.Painter itemKey, String str, Modifier modifier, boolean z, ButtonColors buttonBorder, PaddingConfig paddingConfig, ButtonInteraction buttonInteraction, RippleTheme contentColor, Function0 function0, Composer composer, int changed, int defaultMask) {
        // Same flow as primaryIconButton, with the default colours from accentButtonColors; the
        // restart lambda gets 3.
        Intrinsics.checkNotNullParameter(itemKey, "icon");
        Intrinsics.checkNotNullParameter(function0, "onClick");
        ComposerImpl composer2 = (ComposerImpl) composer;
        composer2.startRestartGroup(1299211862);

        Modifier modifier2 = (defaultMask & 4) != 0 ? androidx.compose.ui.Modifier.Companion : modifier;
        if ((defaultMask & 8) != 0) z = true;
        int i3;
        ButtonColors border;
        if ((defaultMask & 16) != 0) {
            // The accent colours default is rebuilt on each composition in which bit 16 is set.
            border = ButtonColorSchemes.accentButtonColors(composer2, 24576);
            i3 = changed & -57345;
        } else {
            border = buttonBorder;
            i3 = changed;
        }
        PaddingConfig paddingConfig2;
        if ((defaultMask & 32) != 0) {
            paddingConfig2 = IconSpecs.rememberIconSpec(composer2);
            i3 &= -458753;
        } else {
            paddingConfig2 = paddingConfig;
        }
        ButtonInteraction buttonInteraction2;
        if ((defaultMask & 64) != 0) {
            Object n = ComposerHelpers.rememberedInGroups(composer2, -1760525085, -492369756);
            if (n == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                n = new ButtonInteraction(null, null);
                composer2.updateRememberedValue(n);
            }
            composer2.endReplaceableGroup();
            buttonInteraction2 = (ButtonInteraction) n;
            composer2.endReplaceableGroup();
            i3 &= -3670017;
        } else {
            buttonInteraction2 = buttonInteraction;
        }
        RippleTheme contentColor2;
        if ((defaultMask & 128) != 0) {
            contentColor2 = (RippleTheme) composer2.consume(RippleThemeKt.getLocalRippleTheme());
            i3 &= -29360129;
        } else {
            contentColor2 = contentColor;
        }
        int i4 = i3 >> 3;
        // Unlike the other icon methods, the constant here is 0x30040008, which also sets bits 28
        // and 29, and the last argument is 0 instead of 512. The other bits are moved exactly as
        // in primaryIconButton.
        ButtonContent.renderIconButton(itemKey, str, z, border, paddingConfig2, contentColor2, function0, modifier2, buttonInteraction2, null, composer2,
                i3 & 0x70 | 0x30040008 | i4 & 0x380 | i4 & 0x1c00 | i4 & 0xe000 | i3 >> 6 & 0x380000
                        | i3 << 15 & 0x1c00000 | i3 << 6 & 0xe000000, 0);

        androidx.compose.runtime.ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionRowLambda(this, itemKey, str, modifier2, z, border, paddingConfig2, buttonInteraction2, contentColor2, function0, changed, defaultMask, 3));
        }
    }
}

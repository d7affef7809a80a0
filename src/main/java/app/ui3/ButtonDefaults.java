/*
 * Six button variants are drawn by resolving their optional arguments and handing everything to
 * LabeledButtons.ComposeLabeledContainer: a modifier, an item key, a ButtonType color pair built
 * from the theme's ButtonColor scheme, a screen style and a callback. Every method has the same
 * shape. It merges the caller's changed bits into a $dirty set, skips the body when every argument
 * reads as unchanged, and otherwise fills defaults between startDefaults and endDefaults before
 * drawing. It then registers a ScreenLambda so the runtime can re-run the same call later. The
 * variants differ only in group keys, in which ButtonColor container color seeds the ButtonType,
 * in how the content color is read, and in the index passed to ScreenLambda. Each start call on
 * the composer must be matched by its end call in the same nesting order, or the composer's group
 * structure breaks.
 */
package app.ui3;

import app.explore.ComposableLambdas;
import app.vitamin.ButtonColor;
import app.vitamin.ThemeColors;

import components.LabeledButtons;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.Color;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import graphics.ColorValue;

/**
 * Holds no state besides the shared instance, so the methods depend on their arguments, the
 * composer and the theme local; the receiver is only forwarded into ScreenLambda.
 */
public final class ButtonDefaults {
    /**
     * Receiver for the variant methods; each method hands this object to its ScreenLambda.
     */
    public final static ButtonDefaults instance = new ButtonDefaults();

    /**
     * In changed, bit 0 is a flag and each argument owns a 3-bit slot: label bits 1-3 (mask 14),
     * Modifier 4-6 (112), ItemKey 7-9 (896), ButtonType 10-12 (7168), ScreenStyle 13-15 (57344),
     * Function0 16-18 (458752). In defaults, bits 1, 2, 4, 8, 16 and 32 mark label, Modifier,
     * ItemKey, ButtonType, ScreenStyle and Function0 as omitted. The slot order differs from the
     * parameter order.
     */
    public final void filledColors(int changed, int defaults, Composer composer, Modifier Modifier, androidx.compose.ui.graphics.painter.Painter ItemKey,
                                   ButtonType ButtonType, app.ui3.ScreenStyle ScreenStyle, String label, kotlin.jvm.functions.Function0 Function0) {
        // The composer must be a ComposerImpl; any other Composer makes this cast throw ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The key is unique to this variant, and the group stays open until endRestartGroup at the
        // end of the method, on both the skip and the draw paths.
        composerImpl.startRestartGroup(214109903);
        // Starts from the caller's bits; the checks below fill only the slots the caller left at
        // zero.
        int $dirty = changed;
        if ((defaults & 1) != 0) {
            // 6 sets bits 1 and 2; the skip mask tests bit 1 set and bit 3 clear, so an omitted
            // label counts as unchanged.
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            // changed() compares with the value stored at this position last time: 4 means
            // different, 2 means same.
            $dirty |= composerImpl.changed(label) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            // 48 is the Modifier slot's equivalent of 6 and reads as unchanged to the skip mask.
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= composerImpl.changed(Modifier) ? 32 : 16;
        }
        // ItemKey is never passed to changed(), so its slot is filled only when it is omitted; a
        // supplied key leaves bit 7 clear and can never satisfy the skip mask.
        if ((defaults & 4) != 0) {
            $dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            // Unlike label, the defaults bit does not gate this check: an omitted ButtonType gets
            // 1024, the "same" value, and only a supplied one is compared.
            $dirty |= (defaults & 8) != 0
                    ? 1024
                    : composerImpl.changed(ButtonType) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            // Same rule for ScreenStyle: 8192 means same, 16384 means different.
            $dirty |= (defaults & 16) != 0
                    ? 8192
                    : composerImpl.changed(ScreenStyle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            // 196608 is 65536|131072, both low bits of the Function0 slot, which the skip mask
            // reads as unchanged.
            $dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            $dirty |= composerImpl.changed(Function0) ? 131072 : 65536;
        }
        // These locals, plus the reassigned Modifier parameter, carry either the caller's values
        // or the resolved defaults to both the drawing call and the restart lambda.
        androidx.compose.ui.graphics.painter.Painter itemKey = ItemKey;
        ButtonType buttonType = ButtonType;
        ScreenStyle screenStyle = ScreenStyle;
        kotlin.jvm.functions.Function0 function0 = Function0;
        // Skip recomposition when nothing has changed
        if ((defaults & 4) == 4 && ($dirty & 374491) == 74898 && composerImpl.getSkipping()) {
            // Example: label same (2), Modifier omitted (48), ItemKey omitted (128), ButtonType
            // same (1024), ScreenStyle same (8192), Function0 omitted (196608); masking with
            // 374491 leaves 2+16+128+1024+8192+65536 = 74898, so nothing is drawn.
            composerImpl.skipToGroupEnd();
        } else {
            // Defaults are computed inside this group so the composer can skip it as a unit; it
            // must be closed by endDefaults before drawing.
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the composer still holds valid defaults, the
            // default group is skipped and the arguments stay as passed.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    // -7169 is ~7168, which zeroes the ButtonType slot; a default value carries no
                    // change state from the caller.
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // -57345 is ~57344, which zeroes the ScreenStyle slot for the same reason.
                    $dirty &= -57345;
                }
            } else {
                // Defaulted Modifier, ItemKey and Function0 become androidx.compose.ui.Modifier.Companion, null and null.
                if ((defaults & 2) != 0) {
                    Modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    itemKey = null;
                }
                if ((defaults & 8) != 0) {
                    // Outer group around the whole ButtonType default; its key differs in each
                    // variant.
                    composerImpl.startReplaceableGroup(-1659291702);
                    // Each theme read sits in its own group with the same key, so both reads keep
                    // the same positions in every variant.
                    composerImpl.startReplaceableGroup(-1750181571);
                    ProvidableCompositionLocal compositionLocal = ThemeColors.LocalColorScheme;
                    // consume returns the current ThemeColors.LocalColorScheme value and ties this
                    // scope to it; the cast throws if the provided value is not a ButtonColor.
                    ButtonColor colors = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // The filled container color is converted to a packed long so it can serve as
                    // a remember key.
                    long p = ColorValue.valueOf(colors.filledContainer.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // Only the filled variant takes its content color from a dedicated field; the
                    // other variants call defaultContentColor().
                    long p2 = ColorValue.valueOf(colors2.filledContent.getValue());
                    // Group for the remembered ButtonType, keyed on both colors.
                    composerImpl.startReplaceableGroup(511388516);
                    // The non-short-circuit | runs both changed() calls every time; with || the
                    // second key would not be recorded whenever the first differs, and the stored
                    // slots would shift.
                    boolean changed2 = composerImpl.changed(p) | composerImpl.changed(p2);
                    Object next = composerImpl.rememberedValue();
                    // A new ButtonType is built only when a color differs or nothing is stored yet
                    // (the Empty sentinel); with the same theme colors the stored instance is
                    // reused, so the argument stays identical across recompositions.
                    if (changed2 || next == Composer.Companion.getEmpty()) {
                        next = new ButtonType(p, p2);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    // The cast matches the only type this slot is ever updated with.
                    buttonType = (ButtonType) next;
                    // Cleared so the computed default is passed on with a zero slot rather than
                    // "same".
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // Resolved through the same composer, so its groups nest inside this default
                    // group; the slot is then cleared like ButtonType's.
                    screenStyle = ScreenStyleDefaults.defaultScreenStyle(null, composerImpl, 0, 1);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    function0 = null;
                }
            }
            // Closes the default group, so the drawing call runs outside it.
            composerImpl.endDefaults();
            // The flags are remapped to the callee's order: label stays in bits 1-3, ButtonType
            // moves to 4-6, ScreenStyle to 7-9, Modifier to 10-12, Function0 stays at 16-18, and
            // ItemKey's slot is always just 32768. Example: label 4, Modifier 16, ButtonType 0,
            // ScreenStyle 16384, Function0 65536 gives 4+256+1024+65536+32768 = 99588.
            LabeledButtons.ComposeLabeledContainer(label, buttonType, screenStyle, Modifier, itemKey, function0, composerImpl, ($dirty & 14) | (($dirty >> 6) & 112) | (($dirty >> 6) & 896) | (7168 & ($dirty << 6)) | (458752 & $dirty) | 32768, 0);
        }
        // Closing the restart group returns a scope, or null when there is none to update.
        androidx.compose.runtime.ScopeUpdateScope x = composerImpl.endRestartGroup();
        if (x != null) {
            // The lambda receives the resolved arguments together with the original changed and
            // defaults; index 0 belongs to this variant, and the other five pass 1 to 5.
            x.updateScope(new ScreenLambda(this, label, Modifier, itemKey, buttonType, screenStyle, function0, changed, defaults, 0));
        }
    }

    /**
     * Same flow as filledColors, with restart key 865763636, container color from tonalContainer,
     * content color from defaultContentColor(), and index 1 for ScreenLambda.
     */
    public final void tonalColors(int changed, int defaults, Composer composer, Modifier Modifier, androidx.compose.ui.graphics.painter.Painter ItemKey,
                                  ButtonType ButtonType, app.ui3.ScreenStyle ScreenStyle, String label2, kotlin.jvm.functions.Function0 Function0) {
        // Requires a ComposerImpl; any other Composer implementation makes the cast throw.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(865763636);
        int $dirty = changed;
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            $dirty |= composerImpl.changed(label2) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= composerImpl.changed(Modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            $dirty |= (defaults & 8) != 0
                    ? 1024
                    : composerImpl.changed(ButtonType) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            $dirty |= (defaults & 16) != 0
                    ? 8192
                    : composerImpl.changed(ScreenStyle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            $dirty |= composerImpl.changed(Function0) ? 131072 : 65536;
        }
        androidx.compose.ui.graphics.painter.Painter itemKey = ItemKey;
        ButtonType buttonType = ButtonType;
        ScreenStyle screenStyle = ScreenStyle;
        kotlin.jvm.functions.Function0 function0 = Function0;
        // Skip recomposition when nothing has changed
        if ((defaults & 4) == 4 && ($dirty & 374491) == 74898 && composerImpl.getSkipping()) {
            // Example of a miss: if the label slot holds 4 (changed), masking leaves 0 in bits 1-3
            // instead of 2, so the total differs from 74898 and the button is drawn.
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // With defaults still valid, the caller's arguments stand and only the slot clearing
            // below runs.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                if ((defaults & 2) != 0) {
                    Modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    itemKey = null;
                }
                if ((defaults & 8) != 0) {
                    // Group key specific to the tonal default.
                    composerImpl.startReplaceableGroup(-846458321);
                    composerImpl.startReplaceableGroup(-1750181571);
                    ProvidableCompositionLocal compositionLocal = ThemeColors.LocalColorScheme;
                    ButtonColor colors = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // The container color comes from the tonal field of the theme's ButtonColor.
                    long p = ColorValue.valueOf(colors.tonalContainer.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // The content color comes from a method on ButtonColor instead of a field, as
                    // in the remaining variants.
                    long p2 = colors2.defaultContentColor();
                    composerImpl.startReplaceableGroup(511388516);
                    // Both keys are always checked; see the note on the filled variant.
                    boolean changed2 = composerImpl.changed(p) | composerImpl.changed(p2);
                    Object next = composerImpl.rememberedValue();
                    // A changed container color alone is enough to build a new ButtonType.
                    if (changed2 || next == Composer.Companion.getEmpty()) {
                        next = new ButtonType(p, p2);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    buttonType = (ButtonType) next;
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // Omitted ScreenStyle comes from ScreenStyleDefaults and then has its slot
                    // cleared.
                    screenStyle = ScreenStyleDefaults.defaultScreenStyle(null, composerImpl, 0, 1);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    function0 = null;
                }
            }
            composerImpl.endDefaults();
            // Example: label 2, Modifier omitted (48), ScreenStyle 16384, Function0 65536 packs to
            // 2+256+3072+65536+32768 = 101634; the two bits of 48 move together into bits 10-11.
            LabeledButtons.ComposeLabeledContainer(label2, buttonType, screenStyle, Modifier, itemKey, function0, composerImpl, ($dirty & 14) | (($dirty >> 6) & 112) | (($dirty >> 6) & 896) | (7168 & ($dirty << 6)) | (458752 & $dirty) | 32768, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope x = composerImpl.endRestartGroup();
        if (x != null) {
            // Index 1 marks the tonal variant.
            x.updateScope(new ScreenLambda(this, label2, Modifier, itemKey, buttonType, screenStyle, function0, changed, defaults, 1));
        }
    }

    /**
     * Same flow as filledColors, with restart key 1309465201, container color from
     * outlinedContainer, content color from defaultContentColor(), and index 2 for ScreenLambda.
     */
    public final void outlinedColors(int changed, int defaults, Composer composer, Modifier Modifier, androidx.compose.ui.graphics.painter.Painter ItemKey,
                                     ButtonType ButtonType, app.ui3.ScreenStyle ScreenStyle, String label, kotlin.jvm.functions.Function0 Function0) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Restart group for the outlined variant; it is closed at the end of the method on every
        // path.
        composerImpl.startRestartGroup(1309465201);
        int $dirty = changed;
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            $dirty |= composerImpl.changed(label) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= composerImpl.changed(Modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            $dirty |= (defaults & 8) != 0
                    ? 1024
                    : composerImpl.changed(ButtonType) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            $dirty |= (defaults & 16) != 0
                    ? 8192
                    : composerImpl.changed(ScreenStyle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            $dirty |= composerImpl.changed(Function0) ? 131072 : 65536;
        }
        androidx.compose.ui.graphics.painter.Painter itemKey = ItemKey;
        ButtonType buttonType = ButtonType;
        ScreenStyle screenStyle = ScreenStyle;
        kotlin.jvm.functions.Function0 function0 = Function0;
        // Skip recomposition when nothing has changed
        if ((defaults & 4) == 4 && ($dirty & 374491) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Skipping the default group leaves the caller's ButtonType and ScreenStyle in use,
            // while their slots are still cleared when they were omitted.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                if ((defaults & 2) != 0) {
                    Modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    itemKey = null;
                }
                if ((defaults & 8) != 0) {
                    // Group key specific to the outlined default.
                    composerImpl.startReplaceableGroup(-1021475412);
                    composerImpl.startReplaceableGroup(-1750181571);
                    ProvidableCompositionLocal compositionLocal = ThemeColors.LocalColorScheme;
                    ButtonColor colors = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // The container color comes from the outlined field.
                    long p = ColorValue.valueOf(colors.outlinedContainer.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    long p2 = colors2.defaultContentColor();
                    composerImpl.startReplaceableGroup(511388516);
                    boolean changed2 = composerImpl.changed(p) | composerImpl.changed(p2);
                    Object next = composerImpl.rememberedValue();
                    // A ButtonType is reused only while both outlined colors match the stored
                    // keys.
                    if (changed2 || next == Composer.Companion.getEmpty()) {
                        next = new ButtonType(p, p2);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    buttonType = (ButtonType) next;
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // The shared screen-style default, as in every variant.
                    screenStyle = ScreenStyleDefaults.defaultScreenStyle(null, composerImpl, 0, 1);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    function0 = null;
                }
            }
            composerImpl.endDefaults();
            // ItemKey always reaches the callee with slot value 32768, whatever was passed.
            LabeledButtons.ComposeLabeledContainer(label, buttonType, screenStyle, Modifier, itemKey, function0, composerImpl, ($dirty & 14) | (($dirty >> 6) & 112) | (($dirty >> 6) & 896) | (7168 & ($dirty << 6)) | (458752 & $dirty) | 32768, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope x = composerImpl.endRestartGroup();
        if (x != null) {
            // Index 2 marks the outlined variant.
            x.updateScope(new ScreenLambda(this, label, Modifier, itemKey, buttonType, screenStyle, function0, changed, defaults, 2));
        }
    }

    /**
     * Same flow as filledColors, with restart key -2058200359, container color from textContainer,
     * content color from defaultContentColor(), and index 3 for ScreenLambda.
     */
    public final void textColors(int changed, int defaults, Composer composer, Modifier Modifier, androidx.compose.ui.graphics.painter.Painter ItemKey,
                                 ButtonType ButtonType, app.ui3.ScreenStyle ScreenStyle, String label2, kotlin.jvm.functions.Function0 Function0) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Restart group for the text variant.
        composerImpl.startRestartGroup(-2058200359);
        int $dirty = changed;
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            $dirty |= composerImpl.changed(label2) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= composerImpl.changed(Modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            $dirty |= (defaults & 8) != 0
                    ? 1024
                    : composerImpl.changed(ButtonType) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            $dirty |= (defaults & 16) != 0
                    ? 8192
                    : composerImpl.changed(ScreenStyle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            $dirty |= composerImpl.changed(Function0) ? 131072 : 65536;
        }
        androidx.compose.ui.graphics.painter.Painter itemKey = ItemKey;
        ButtonType buttonType = ButtonType;
        ScreenStyle screenStyle = ScreenStyle;
        kotlin.jvm.functions.Function0 function0 = Function0;
        // Skip recomposition when nothing has changed
        if ((defaults & 4) == 4 && ($dirty & 374491) == 74898 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            // Bit 0 of changed together with valid stored defaults selects the skip path.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                if ((defaults & 2) != 0) {
                    Modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    itemKey = null;
                }
                if ((defaults & 8) != 0) {
                    // Group key specific to the text default.
                    composerImpl.startReplaceableGroup(1595432020);
                    composerImpl.startReplaceableGroup(-1750181571);
                    ProvidableCompositionLocal compositionLocal = ThemeColors.LocalColorScheme;
                    ButtonColor colors = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // The container color comes from the text field.
                    long p = ColorValue.valueOf(colors.textContainer.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    long p2 = colors2.defaultContentColor();
                    composerImpl.startReplaceableGroup(511388516);
                    boolean changed2 = composerImpl.changed(p) | composerImpl.changed(p2);
                    Object next = composerImpl.rememberedValue();
                    // The Empty sentinel marks the first composition at this position, so a
                    // ButtonType is always built then.
                    if (changed2 || next == Composer.Companion.getEmpty()) {
                        next = new ButtonType(p, p2);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    buttonType = (ButtonType) next;
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // The shared screen-style default, as in every variant.
                    screenStyle = ScreenStyleDefaults.defaultScreenStyle(null, composerImpl, 0, 1);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    function0 = null;
                }
            }
            composerImpl.endDefaults();
            // The final 0 tells the callee that no argument was omitted, since everything is
            // resolved here.
            LabeledButtons.ComposeLabeledContainer(label2, buttonType, screenStyle, Modifier, itemKey, function0, composerImpl, ($dirty & 14) | (($dirty >> 6) & 112) | (($dirty >> 6) & 896) | (7168 & ($dirty << 6)) | (458752 & $dirty) | 32768, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope x = composerImpl.endRestartGroup();
        if (x != null) {
            // Index 3 marks the text variant.
            x.updateScope(new ScreenLambda(this, label2, Modifier, itemKey, buttonType, screenStyle, function0, changed, defaults, 3));
        }
    }

    /**
     * Same flow as filledColors, with restart key 1209204178, container color from
     * elevatedContainer, content color from defaultContentColor(), and index 4 for ScreenLambda.
     */
    public final void elevatedColors(int changed, int defaults, Composer composer, Modifier Modifier, androidx.compose.ui.graphics.painter.Painter ItemKey,
                                     ButtonType ButtonType, app.ui3.ScreenStyle ScreenStyle, String label2, kotlin.jvm.functions.Function0 Function0) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Restart group for the elevated variant.
        composerImpl.startRestartGroup(1209204178);
        int $dirty = changed;
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            $dirty |= composerImpl.changed(label2) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= composerImpl.changed(Modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            $dirty |= (defaults & 8) != 0
                    ? 1024
                    : composerImpl.changed(ButtonType) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            $dirty |= (defaults & 16) != 0
                    ? 8192
                    : composerImpl.changed(ScreenStyle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            $dirty |= composerImpl.changed(Function0) ? 131072 : 65536;
        }
        androidx.compose.ui.graphics.painter.Painter itemKey = ItemKey;
        ButtonType buttonType = ButtonType;
        ScreenStyle screenStyle = ScreenStyle;
        kotlin.jvm.functions.Function0 function0 = Function0;
        // Skip recomposition when nothing has changed
        if ((defaults & 4) == 4 && ($dirty & 374491) == 74898 && composerImpl.getSkipping()) {
            // With every slot reading unchanged and the composer skipping, nothing inside the
            // restart group runs, but the scope update below still happens.
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                if ((defaults & 2) != 0) {
                    Modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    itemKey = null;
                }
                if ((defaults & 8) != 0) {
                    // Group key specific to the elevated default.
                    composerImpl.startReplaceableGroup(739818637);
                    composerImpl.startReplaceableGroup(-1750181571);
                    ProvidableCompositionLocal compositionLocal = ThemeColors.LocalColorScheme;
                    ButtonColor colors = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // The container color comes from the elevated field.
                    long p = ColorValue.valueOf(colors.elevatedContainer.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    long p2 = colors2.defaultContentColor();
                    composerImpl.startReplaceableGroup(511388516);
                    boolean changed2 = composerImpl.changed(p) | composerImpl.changed(p2);
                    Object next = composerImpl.rememberedValue();
                    // The rule for rebuilding or reusing is the same as in the other variants.
                    if (changed2 || next == Composer.Companion.getEmpty()) {
                        next = new ButtonType(p, p2);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    buttonType = (ButtonType) next;
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    screenStyle = ScreenStyleDefaults.defaultScreenStyle(null, composerImpl, 0, 1);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    // An omitted callback is passed on as null.
                    function0 = null;
                }
            }
            composerImpl.endDefaults();
            // The flag packing is the same as in the other variants.
            LabeledButtons.ComposeLabeledContainer(label2, buttonType, screenStyle, Modifier, itemKey, function0, composerImpl, ($dirty & 14) | (($dirty >> 6) & 112) | (($dirty >> 6) & 896) | (7168 & ($dirty << 6)) | (458752 & $dirty) | 32768, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope x = composerImpl.endRestartGroup();
        if (x != null) {
            // Index 4 marks the elevated variant.
            x.updateScope(new ScreenLambda(this, label2, Modifier, itemKey, buttonType, screenStyle, function0, changed, defaults, 4));
        }
    }

    /**
     * Same flow as filledColors, with restart key 2023708722, container color from
     * containedContainer, content color from defaultContentColor(), and index 5 for ScreenLambda.
     */
    public final void containedColors(int changed, int defaults, Composer composer, Modifier Modifier, androidx.compose.ui.graphics.painter.Painter ItemKey,
                                      ButtonType ButtonType, app.ui3.ScreenStyle ScreenStyle, String label2, kotlin.jvm.functions.Function0 Function0) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Restart group for the contained variant.
        composerImpl.startRestartGroup(2023708722);
        int $dirty = changed;
        if ((defaults & 1) != 0) {
            $dirty |= 6;
        } else if ((changed & 14) == 0) {
            $dirty |= composerImpl.changed(label2) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            $dirty |= 48;
        } else if ((changed & 112) == 0) {
            $dirty |= composerImpl.changed(Modifier) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            $dirty |= 128;
        }
        if ((changed & 7168) == 0) {
            $dirty |= (defaults & 8) != 0
                    ? 1024
                    : composerImpl.changed(ButtonType) ? 2048 : 1024;
        }
        if ((changed & 57344) == 0) {
            $dirty |= (defaults & 16) != 0
                    ? 8192
                    : composerImpl.changed(ScreenStyle) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            $dirty |= 196608;
        } else if ((changed & 458752) == 0) {
            $dirty |= composerImpl.changed(Function0) ? 131072 : 65536;
        }
        androidx.compose.ui.graphics.painter.Painter itemKey = ItemKey;
        ButtonType buttonType = ButtonType;
        ScreenStyle screenStyle = ScreenStyle;
        kotlin.jvm.functions.Function0 function0 = Function0;
        // Skip recomposition when nothing has changed
        if ((defaults & 4) == 4 && ($dirty & 374491) == 74898 && composerImpl.getSkipping()) {
            // Taken only when ItemKey is omitted and every other slot reads unchanged.
            composerImpl.skipToGroupEnd();
        } else {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                if ((defaults & 2) != 0) {
                    Modifier = androidx.compose.ui.Modifier.Companion;
                }
                if ((defaults & 4) != 0) {
                    itemKey = null;
                }
                if ((defaults & 8) != 0) {
                    // Group key specific to the contained default.
                    composerImpl.startReplaceableGroup(-1194511699);
                    composerImpl.startReplaceableGroup(-1750181571);
                    ProvidableCompositionLocal compositionLocal = ThemeColors.LocalColorScheme;
                    ButtonColor colors = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    // The container color comes from the contained field.
                    long p = ColorValue.valueOf(colors.containedContainer.getValue());
                    composerImpl.startReplaceableGroup(-1750181571);
                    ButtonColor colors2 = (ButtonColor) composerImpl.consume(compositionLocal);
                    composerImpl.endReplaceableGroup();
                    long p2 = colors2.defaultContentColor();
                    composerImpl.startReplaceableGroup(511388516);
                    boolean changed2 = composerImpl.changed(p) | composerImpl.changed(p2);
                    Object next = composerImpl.rememberedValue();
                    // The same remember rule as in the other variants, keyed on the contained
                    // colors.
                    if (changed2 || next == Composer.Companion.getEmpty()) {
                        next = new ButtonType(p, p2);
                        composerImpl.updateRememberedValue(next);
                    }
                    composerImpl.endReplaceableGroup();
                    composerImpl.endReplaceableGroup();
                    buttonType = (ButtonType) next;
                    $dirty &= -7169;
                }
                if ((defaults & 16) != 0) {
                    // The shared screen-style default, as in every variant.
                    screenStyle = ScreenStyleDefaults.defaultScreenStyle(null, composerImpl, 0, 1);
                    $dirty &= -57345;
                }
                if ((defaults & 32) != 0) {
                    function0 = null;
                }
            }
            composerImpl.endDefaults();
            // Modifier, which is the fourth argument here, carries its caller-side slot shifted
            // left by 6.
            LabeledButtons.ComposeLabeledContainer(label2, buttonType, screenStyle, Modifier, itemKey, function0, composerImpl, ($dirty & 14) | (($dirty >> 6) & 112) | (($dirty >> 6) & 896) | (7168 & ($dirty << 6)) | (458752 & $dirty) | 32768, 0);
        }
        androidx.compose.runtime.ScopeUpdateScope x = composerImpl.endRestartGroup();
        if (x != null) {
            // Index 5 marks the contained variant.
            x.updateScope(new ScreenLambda(this, label2, Modifier, itemKey, buttonType, screenStyle, function0, changed, defaults, 5));
        }
    }

}

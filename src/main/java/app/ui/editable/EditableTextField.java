/*
 * Renders a Compose text field through one shared instance, using the compiled composable calling
 * convention. TextField packs the caller's change words and default mask into 3-bit slots for each
 * parameter, and skips the body when the composer allows it. Otherwise it fills omitted arguments
 * inside a defaults group, wraps everything in an EditableTextFieldInput lambda and hands that
 * lambda to CoreUtilsKt.ShowSessionInfo. The restart scope then stores an EditableTextFieldContent
 * that replays the call on recomposition.
 */
package app.ui.editable;

import app.compose.content.ReflectionFactory;

import app.flow3.EditableTextFieldInput;

import app.ui.util.AppHelpers;
import app.ui.util.CoreUtilsKt;

import app.vitamin.ButtonStyle;
import app.vitamin.TypographyLocal;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.TextStyle;

import kotlin.Pair;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.Composer;

/**
 * A composable to display a text field.
 */
public final class EditableTextField {

	/**
	 * TextField reads no instance state, so this single instance is the receiver for every call,
	 * including the replay stored at the end of the method.
	 */
	public final static EditableTextField instance = new EditableTextField();

	/**
	 * Text field composable. The last three ints are the composer's change flags and the flags of
	 * the parameters left at their default values.
	 */
	public final void TextField(final String value, final String label, final kotlin.jvm.functions.Function1 onValueChange, Modifier modifier, String placeholder, Pair helperText, boolean singleLine, int maxLines, boolean readOnly, boolean enabled, VisualTransformation shape, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, MutableInteractionSource interactionSource, ElementStyle colors, TextStyle containerShape, kotlin.jvm.functions.Function2 trailingIcon, final androidx.compose.runtime.Composer composer, final int changed, final int changed1, final int defaultFlags) {
		// Only these three parameters are null-checked; the other references are taken as passed,
		// and those flagged in defaultFlags are replaced on the rendering path.
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(label, "label");
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onValueChange, "onValueChange");
		androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) composer;
		// Opened here and closed by endRestartGroup, whether the body is skipped or rendered, so
		// the group structure stays balanced.
		composer2.startRestartGroup(-1294064022);
		int flags;
		// Each parameter gets a 3-bit slot: 6 if defaulted, 4 if the composer saw a change, 2 if
		// not, or the caller's bits if already non-zero. For example, a non-defaulted value with
		// changed 0 and composer2.changed false gives flags 2.
		if ((defaultFlags & 1) != 0) {
			flags = changed | 6;
		} else if ((changed & 0xe) == 0) {
			flags = (composer2.changed(value) ? 4 : 2) | changed;
		} else {
			flags = changed;
		}
		if ((defaultFlags & 2) != 0) {
			flags |= 0x30;
		} else if ((changed & 0x70) == 0) {
			flags |= composer2.changed(label) ? 32 : 16;
		}
		if ((defaultFlags & 4) != 0) {
			flags |= 0x180;
		} else if ((changed & 0x380) == 0) {
			flags |= composer2.changed(onValueChange) ? 256 : 128;
		}
		int defaultModifier = defaultFlags & 8;
		if (defaultModifier != 0) {
			flags |= 0xc00;
		} else if ((changed & 0x1c00) == 0) {
			flags |= composer2.changed(modifier) ? 2048 : 1024;
		}
		int defaultPlaceholder = defaultFlags & 0x10;
		if (defaultPlaceholder != 0) {
			flags |= 0x6000;
		} else if ((changed & 0xe000) == 0) {
			flags |= composer2.changed(placeholder) ? 16384 : 8192;
		}
		int defaultHelperText = defaultFlags & 0x20;
		if (defaultHelperText != 0) {
			flags |= 0x30000;
		} else if ((changed & 0x70000) == 0) {
			flags |= composer2.changed(helperText) ? 131072 : 65536;
		}
		int defaultSingleLine = defaultFlags & 0x40;
		if (defaultSingleLine != 0) {
			flags |= 0x180000;
		} else if ((changed & 0x380000) == 0) {
			flags |= composer2.changed(singleLine) ? 1048576 : 524288;
		}
		int defaultMaxLines = defaultFlags & 0x80;
		if (defaultMaxLines != 0) {
			flags |= 0xc00000;
		} else if ((changed & 0x1c00000) == 0) {
			flags |= composer2.changed(maxLines) ? 8388608 : 4194304;
		}
		int defaultReadOnly = defaultFlags & 0x100;
		if (defaultReadOnly != 0) {
			flags |= 0x6000000;
		} else if ((changed & 0xe000000) == 0) {
			flags |= composer2.changed(readOnly) ? 67108864 : 33554432;
		}
		int defaultEnabled = defaultFlags & 0x200;
		if (defaultEnabled != 0) {
			flags |= 0x30000000;
		} else if ((changed & 0x70000000) == 0) {
			flags |= composer2.changed(enabled) ? 536870912 : 268435456;
		}
		// From shape onward the slots restart at bit 1 of changed1, with the same encoding.
		int defaultShape = defaultFlags & 0x400;
		int flags1;
		if (defaultShape != 0) {
			flags1 = changed1 | 6;
		} else if ((changed1 & 0xe) == 0) {
			flags1 = changed1 | (composer2.changed(shape) ? 4 : 2);
		} else {
			flags1 = changed1;
		}
		if ((changed1 & 0x70) == 0) {
			// keyboardOptions, keyboardActions, colors and containerShape never take 6: a
			// defaulted one records 2, and its slot is zeroed once its default has been fetched by
			// a call below.
			flags1 |= (defaultFlags & 0x800) == 0 && composer2.changed(keyboardOptions) ? 32 : 16;
		}
		int flags2 = (changed1 & 0x380) == 0 ? flags1 | ((defaultFlags & 0x1000) == 0 && composer2.changed(keyboardActions) ? 256 : 128) : flags1;
		int defaultInteractionSource = defaultFlags & 0x2000;
		if (defaultInteractionSource != 0) {
			flags2 |= 0xc00;
		} else if ((changed1 & 0x1c00) == 0) {
			flags2 |= composer2.changed(interactionSource) ? 2048 : 1024;
		}
		if ((changed1 & 0xe000) == 0) {
			flags2 |= (defaultFlags & 0x4000) == 0 && composer2.changed(colors) ? 16384 : 8192;
		}
		if ((changed1 & 0x70000) == 0) {
			// Written the other way round, but it matches the slots above: 131072 only when not
			// defaulted and composer2.changed is true.
			flags2 |= (defaultFlags & 0x8000) != 0 || !composer2.changed(containerShape) ? 65536 : 131072;
		}
		int defaultTrailingIcon = defaultFlags & 0x10000;
		if (defaultTrailingIcon != 0) {
			flags2 |= 0x180000;
		} else if ((changed1 & 0x380000) == 0) {
			flags2 |= composer2.changed(trailingIcon) ? 1048576 : 524288;
		}
		// Skips only if every flags slot equals the 2 pattern 0x12492492, every flags2 slot equals
		// 0x92492, and composer2.getSkipping() holds.
		if ((flags & 0x5b6db6db) == 306783378 && (0x2db6db & flags2) == 599186 && composer2.getSkipping()) {
			composer2.skipToGroupEnd();
		} else {
			composer2.startDefaults();
			// When bit 0 of changed is set and the defaults are still valid, the defaults group is
			// skipped and arguments stay as passed, but the four fetched-default slots are still
			// zeroed so flags2 matches the other branch.
			if ((changed & 1) != 0 && !composer2.getDefaultsInvalid()) {
				composer2.skipToGroupEnd();
				if ((defaultFlags & 0x800) != 0) {
					flags2 &= ~0x70;
				}
				if ((defaultFlags & 0x1000) != 0) {
					flags2 &= ~0x380;
				}
				if ((defaultFlags & 0x4000) != 0) {
					flags2 &= ~0xe000;
				}
				if ((defaultFlags & 0x8000) != 0) {
					flags2 &= ~0x70000;
				}
			} else {
				// Fixed defaults: Modifier.Companion, null placeholder, helper text and trailing
				// icon, singleLine false, maxLines Integer.MAX_VALUE, readOnly false, enabled
				// true, and ShapeDefaults.shape.
				if (defaultModifier != 0) {
					modifier = androidx.compose.ui.Modifier.Companion;
				}
				if (defaultPlaceholder != 0) {
					placeholder = null;
				}
				if (defaultHelperText != 0) {
					helperText = null;
				}
				if (defaultSingleLine != 0) {
					singleLine = false;
				}
				if (defaultMaxLines != 0) {
					maxLines = Integer.MAX_VALUE;
				}
				if (defaultReadOnly != 0) {
					readOnly = false;
				}
				if (defaultEnabled != 0) {
					enabled = true;
				}
				if (defaultShape != 0) {
					shape = ShapeDefaults.shape;
				}
				if ((defaultFlags & 0x800) != 0) {
					keyboardOptions = KeyboardOptions.Companion.getDefault();
					flags2 &= ~0x70;
				}
				if ((defaultFlags & 0x1000) != 0) {
					keyboardActions = KeyboardActions.Companion.getDefault();
					flags2 &= ~0x380;
				}
				if (defaultInteractionSource != 0) {
					composer2.startReplaceableGroup(-492369756);
					// Reuses the stored object; a new one is created only when the stored value is
					// Composer.Empty.
					Object rememberObject = composer2.rememberedValue();
					Object source = rememberObject == Composer.Companion.getEmpty() ? ReflectionFactory.createRemembered(composer2) : rememberObject;
					composer2.endReplaceableGroup();
					interactionSource = (MutableInteractionSource) source;
				}
				if ((defaultFlags & 0x4000) != 0) {
					colors = AppHelpers.defaultStyle(composer2);
					flags2 &= ~0xe000;
				}
				if ((defaultFlags & 0x8000) != 0) {
					composer2.startReplaceableGroup(1711981310);
					// The default containerShape is read from the ButtonStyle supplied by
					// LocalButtonStyle, inside its own replaceable group.
					ButtonStyle style = (ButtonStyle) composer2.consume(TypographyLocal.LocalButtonStyle);
					composer2.endReplaceableGroup();
					containerShape = style.shape;
					flags2 &= ~0x70000;
				}
				if (defaultTrailingIcon != 0) {
					trailingIcon = null;
				}
			}
			composer2.endDefaults();
			// The lambda captures every resolved argument together with flags and flags2, so
			// EditableTextFieldInput receives both the values and their slot states.
			androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer2, 185570052, true,
					new EditableTextFieldInput(colors, flags2, placeholder, helperText, value, onValueChange, enabled, readOnly, containerShape, shape, keyboardOptions, keyboardActions, singleLine, maxLines, interactionSource, flags, label, trailingIcon));
			// This call reorders slots into ShowSessionInfo's parameter order. Placeholder moves
			// from 0xe000 to 0xe and helperText from 0x70000 to 0x70, both shifted right by 12.
			// Colors moves from 0xe000 to 0x380 (shifted right by 6), enabled from 0x70000000 to
			// 0x1c00 (shifted right by 18), and modifier from 0x1c00 to 0x70000 (shifted left by
			// 6). The constant 0x6000 sets the content slot to 6, and the final 0 means no
			// ShowSessionInfo parameter is defaulted.
			int shiftedFlags = flags >> 12;
			CoreUtilsKt.ShowSessionInfo(placeholder, helperText, colors, enabled, content, modifier, composer2,
					shiftedFlags & 0x70 | (shiftedFlags & 0xe | 0x6000) | flags2 >> 6 & 0x380 | flags >> 18 & 0x1c00 | flags << 6 & 0x70000, 0);
		}
		// A non-null scope means the call can be restarted; the stored EditableTextFieldContent
		// re-invokes TextField with the current argument values and the original changed, changed1
		// and defaultFlags.
		androidx.compose.runtime.ScopeUpdateScope scope = composer2.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new EditableTextFieldContent(this, value, label, onValueChange, modifier, placeholder, helperText, singleLine, maxLines, readOnly, enabled, shape, keyboardOptions, keyboardActions, interactionSource, colors, containerShape, trailingIcon, changed, changed1, defaultFlags));
		}
	}
}

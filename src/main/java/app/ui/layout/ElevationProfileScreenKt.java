/*
 * Compose screen for an elevation profile. showElevationProfile renders elevationProfileContent
 * and wires the back callback. elevationProfileContent remembers camera, flag and layout state and
 * hands them to a multi-measure layout whose content is a ComposableContent. elevationChart draws
 * a full-size map with theme-coloured UI settings and content built from the geometry. Each
 * function builds a dirty bitmask from changed and defaults, skips its body when every argument
 * reads as unchanged, and on exit stores a restart block that re-invokes it with the same
 * arguments.
 */
package app.ui.layout;

import analytics.AppUtils;
import app.compose.content.ReflectionFactory;
import app.explore.ComposableLambdas;
import app.layout.ContentPadding;
import app.logging.ViewUtils;
import androidx.compose.runtime.SnapshotStateKt;
import app.map.camera.CameraState;
import app.map.camera.MapProperties;
import app.map.camera.MapUiSettings;
import app.map2.MapComposables;
import app.navigation.graph.DelegatingAction;
import app.preview.SemanticsPropertySetter;
import app.ui.components.MapContent;
import app.vitamin.ButtonColor;
import app.vitamin.ThemeColors;
import chart.ElevationChartRestart;
import collections.PhotoUriList;
import androidx.compose.runtime.Composer;
import compose.lambdas.ComposerConstants;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.StructuralEqualityPolicy;
import constraints.LayoutHolder;
import constraints.MeasureHolder;
import focus.FocusableModifiers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import helpers.ComposerHelpers;
import modifiers.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import slots.EmptyValue;
import tuples.Pair2;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.unit.Density;

public abstract class ElevationProfileScreenKt {

	/**
	 * Built once at class load with start and end 48, top 96 and bottom 252, in PaddingValues'
	 * start, top, end, bottom order.
	 */
	public static final ContentPadding chartPadding;

	static {
		float horizontalPadding = 48;
		chartPadding = androidx.compose.foundation.layout.PaddingKt.PaddingValues(horizontalPadding, 96, horizontalPadding, 252);
	}

	/**
	 * Each parameter owns a three-bit slot in changed, starting at bit 1: geometry 14, rangeStart
	 * 112, rangeEnd 896, elevationProfile 7168, onElevationProfileTouch 57344, onBack 458752 and
	 * modifier 3670016; bit 0 lies outside every slot.
	 */
	public static final void showElevationProfile(String geometry, int rangeStart, int rangeEnd,
			PhotoUriList elevationProfile, Function0 onElevationProfileTouch, Function0 onBack, Modifier modifier,
			Composer composer, int changed, int defaults) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.start(-166879028);
		int dirty;
		// A defaulted argument gets slot value 6. When the caller left the slot at zero, the
		// composer is asked, and the slot becomes 4 if the value changed or 2 if not. A slot the
		// caller already filled is kept. For example, a changed geometry gives dirty = changed |
		// 4.
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 14) == 0) {
			dirty = changed | (composerImpl.changed(geometry) ? 4 : 2);
		} else {
			dirty = changed;
		}
		if ((defaults & 2) != 0) {
			dirty |= 48;
		} else if ((changed & 112) == 0) {
			dirty |= composerImpl.changed(rangeStart) ? 32 : 16;
		}
		if ((defaults & 4) != 0) {
			dirty |= 384;
		} else if ((changed & 896) == 0) {
			dirty |= composerImpl.changed(rangeEnd) ? 256 : 128;
		}
		if ((defaults & 8) != 0) {
			dirty |= 3072;
		} else if ((changed & 7168) == 0) {
			dirty |= composerImpl.changed(elevationProfile) ? 2048 : 1024;
		}
		if ((defaults & 16) != 0) {
			dirty |= 24576;
		} else if ((changed & 57344) == 0) {
			// Callbacks go through changedInstance, so a new lambda object counts as changed even
			// if it behaves the same.
			dirty |= composerImpl.changedInstance(onElevationProfileTouch) ? 16384 : 8192;
		}
		if ((defaults & 32) != 0) {
			dirty |= 196608;
		} else if ((changed & 458752) == 0) {
			dirty |= composerImpl.changedInstance(onBack) ? 131072 : 65536;
		}
		int modifierDefault = defaults & 64;
		Modifier currentModifier = modifier;
		if (modifierDefault != 0) {
			dirty |= 1572864;
		} else if ((changed & 3670016) == 0) {
			dirty |= composerImpl.changed(modifier) ? 1048576 : 524288;
		}
		// 2995931 keeps bit 0 plus the upper two bits of each of the seven slots. 599186 is
		// 2+16+128+1024+8192+65536+524288, meaning every slot reads unchanged and bit 0 is clear.
		// A static slot also passes, since 6 masked to those bits equals 2. The body is left out
		// only then, and only while the composer is skipping.
		if ((dirty & 2995931) == 599186 && composerImpl.skipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			// A defaulted modifier is replaced by HorizontalAlignment.companion, and the restart
			// block below receives this substituted value.
			if (modifierDefault != 0) {
				currentModifier = HorizontalAlignment.companion;
			}
			int onBackDirty = dirty & 458752;
			// Forwards every slot but drops bit 0. Because the child declares the same parameter
			// order, it reuses these results instead of querying the composer again.
			elevationProfileContent(geometry, rangeStart, rangeEnd, elevationProfile, onElevationProfileTouch, onBack,
					currentModifier, composerImpl,
					(dirty & 14) | (dirty & 112) | (dirty & 896) | (dirty & 7168) | (dirty & 57344) | onBackDirty
							| (dirty & 3670016),
					0);
			composerImpl.startReplaceableGroup(987126021);
			// The wrapper is rebuilt only when onBack's slot reads 131072 (4 shifted into its
			// slot, meaning changed) or nothing is remembered yet. A static or unchanged onBack
			// keeps the previous DelegatingAction.
			boolean onBackChanged = onBackDirty == 131072;
			Object rememberedValue = composerImpl.rememberedValue();
			if (onBackChanged || rememberedValue == ComposerConstants.EMPTY) {
				rememberedValue = new DelegatingAction(onBack, 5);
				composerImpl.updateRememberedValue(rememberedValue);
			}
			Function0 backAction = (Function0) rememberedValue;
			composerImpl.endGroup(false);
			// Passes the remembered wrapper rather than onBack itself, so the handler receives the
			// same object across passes in which onBack did not change.
			ViewUtils.BackHandler(false, backAction, composerImpl, 0, 1);
		}
		// A null scope means no restart is needed. Otherwise the block re-runs this function with
		// the original changed and defaults. The trailing 0 here, against 1 in
		// elevationProfileContent, is the only difference between the two blocks.
		RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateBlock = new ElevationProfileRestart(geometry, rangeStart, rangeEnd, elevationProfile,
					onElevationProfileTouch, onBack, currentModifier, changed, defaults, 0);
		}
	}

	/**
	 * Uses the same argument slots and skip rule as showElevationProfile, then feeds remembered
	 * state into a MultiMeasureLayout.
	 */
	public static final void elevationProfileContent(String geometry, int rangeStart, int rangeEnd,
			PhotoUriList elevationProfile, Function0 onElevationProfileTouch, Function0 onBack, Modifier modifier,
			Composer composer, int changed, int defaults) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.start(-1757039219);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 14) == 0) {
			dirty = changed | (composerImpl.changed(geometry) ? 4 : 2);
		} else {
			dirty = changed;
		}
		if ((defaults & 2) != 0) {
			dirty |= 48;
		} else if ((changed & 112) == 0) {
			dirty |= composerImpl.changed(rangeStart) ? 32 : 16;
		}
		if ((defaults & 4) != 0) {
			dirty |= 384;
		} else if ((changed & 896) == 0) {
			dirty |= composerImpl.changed(rangeEnd) ? 256 : 128;
		}
		if ((defaults & 8) != 0) {
			dirty |= 3072;
		} else if ((changed & 7168) == 0) {
			dirty |= composerImpl.changed(elevationProfile) ? 2048 : 1024;
		}
		if ((defaults & 16) != 0) {
			dirty |= 24576;
		} else if ((changed & 57344) == 0) {
			dirty |= composerImpl.changedInstance(onElevationProfileTouch) ? 16384 : 8192;
		}
		if ((defaults & 32) != 0) {
			dirty |= 196608;
		} else if ((changed & 458752) == 0) {
			dirty |= composerImpl.changedInstance(onBack) ? 131072 : 65536;
		}
		int modifierDefault = defaults & 64;
		Modifier currentModifier = modifier;
		if (modifierDefault != 0) {
			dirty |= 1572864;
		} else if ((changed & 3670016) == 0) {
			dirty |= composerImpl.changed(modifier) ? 1048576 : 524288;
		}
		if ((dirty & 2995931) == 599186 && composerImpl.skipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			if (modifierDefault != 0) {
				currentModifier = HorizontalAlignment.companion;
			}
			// Each remembered value is created only when its slot holds ComposerConstants.EMPTY,
			// so flagState starts at TRUE and cameraState at a fresh CameraState just once. Later
			// passes reuse them. Changing a group key such as 259182463 discards what was
			// remembered under it.
			composerImpl.startReplaceableGroup(259182463);
			Object rememberedValue = composerImpl.rememberedValue();
			EmptyValue empty = ComposerConstants.EMPTY;
			StructuralEqualityPolicy policy = StructuralEqualityPolicy.INSTANCE;
			if (rememberedValue == empty) {
				rememberedValue = SnapshotStateKt.mutableStateOf(Boolean.TRUE, policy);
				composerImpl.updateRememberedValue(rememberedValue);
			}
			MutableState flagState = (MutableState) rememberedValue;
			Object rememberedCamera = ReflectionFactory.rememberValue(composerImpl, false, 259182520);
			if (rememberedCamera == empty) {
				rememberedCamera = SnapshotStateKt.mutableStateOf(new CameraState(null, 0.0d, 127), policy);
				composerImpl.updateRememberedValue(rememberedCamera);
			}
			MutableState cameraState = (MutableState) rememberedCamera;
			composerImpl.endGroup(false);
			// Density is read through the composition local, so a density change reaches
			// ComposableContent on the next pass.
			Density density = (Density) composerImpl.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity());
			// Moves modifier's slot (bits 19–21) down to the first slot for ComposableContent. For
			// example, a changed modifier (1048576) becomes 1048576 >> 18 = 4.
			int scopeDirty = (dirty >> 18) & 14;
			// layoutHolder, measureHolder and the remeasure flag, which starts FALSE, are each
			// remembered once and handed together to AppUtils.rememberMeasurePolicy.
			Object rememberedLayout = ComposerHelpers.rememberGroup(composerImpl, -270267587, -3687241);
			if (rememberedLayout == empty) {
				rememberedLayout = new LayoutHolder();
				composerImpl.updateRememberedValue(rememberedLayout);
			}
			composerImpl.endGroup(false);
			LayoutHolder layoutHolder = (LayoutHolder) rememberedLayout;
			composerImpl.startReplaceableGroup(-3687241);
			Object rememberedMeasure = composerImpl.rememberedValue();
			if (rememberedMeasure == empty) {
				rememberedMeasure = new MeasureHolder();
				composerImpl.updateRememberedValue(rememberedMeasure);
			}
			composerImpl.endGroup(false);
			MeasureHolder measureHolder = (MeasureHolder) rememberedMeasure;
			composerImpl.startReplaceableGroup(-3687241);
			Object rememberedRemeasure = composerImpl.rememberedValue();
			if (rememberedRemeasure == empty) {
				rememberedRemeasure = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
				composerImpl.updateRememberedValue(rememberedRemeasure);
			}
			composerImpl.endGroup(false);
			Pair2 rememberMeasurePolicy = AppUtils.rememberMeasurePolicy(measureHolder,
					(MutableState) rememberedRemeasure, layoutHolder, composerImpl);
			// first becomes the layout's MeasurePolicy, and second is passed into
			// ComposableContent as onHelpersChanged.
			MeasurePolicy measurePolicy = (MeasurePolicy) rememberMeasurePolicy.first;
			Function0 onHelpersChanged = (Function0) rememberMeasurePolicy.second;
			// The content lambda receives every screen input plus the remembered states. The flag
			// 48 marks the second argument's slot, which holds the lambda, as static.
			androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(
					FocusableModifiers.focusable(currentModifier, false, new SemanticsPropertySetter(layoutHolder, 1)),
					ComposableLambdas.composableLambda(composerImpl, -819894182,
							new ComposableContent(measureHolder, scopeDirty, onHelpersChanged, geometry, dirty, onBack,
									composerImpl, density, rangeStart, rangeEnd, elevationProfile,
									onElevationProfileTouch, cameraState, flagState)),
					measurePolicy, composerImpl, 48, 0);
			composerImpl.endGroup(false);
		}
		// This block carries 1, so a restart re-invokes elevationProfileContent with the original
		// flags and the substituted modifier.
		RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateBlock = new ElevationProfileRestart(geometry, rangeStart, rangeEnd, elevationProfile,
					onElevationProfileTouch, onBack, currentModifier, changed, defaults, 1);
		}
	}

	/**
	 * Its slots are geometry 14, cameraState 112, modifier 896 and mapCallback 7168. The pair 5851
	 * and 1170 applies the same skip rule as above to these four slots.
	 */
	public static final void elevationChart(int changed, int defaults, Composer composer, Modifier modifier,
			CameraState cameraState, String geometry, Function1 mapCallback) {
		ComposerImpl composerImpl = (ComposerImpl) composer;
		composerImpl.start(1952906476);
		int dirty;
		if ((defaults & 1) != 0) {
			dirty = changed | 6;
		} else if ((changed & 14) == 0) {
			dirty = changed | (composerImpl.changed(geometry) ? 4 : 2);
		} else {
			dirty = changed;
		}
		if ((defaults & 2) != 0) {
			dirty |= 48;
		} else if ((changed & 112) == 0) {
			dirty |= composerImpl.changed(cameraState) ? 32 : 16;
		}
		int modifierDefault = defaults & 4;
		Modifier currentModifier = modifier;
		if (modifierDefault != 0) {
			dirty |= 384;
		} else if ((changed & 896) == 0) {
			dirty |= composerImpl.changed(modifier) ? 256 : 128;
		}
		if ((defaults & 8) != 0) {
			dirty |= 3072;
		} else if ((changed & 7168) == 0) {
			dirty |= composerImpl.changedInstance(mapCallback) ? 2048 : 1024;
		}
		if ((dirty & 5851) == 1170 && composerImpl.skipping()) {
			composerImpl.skipToGroupEnd();
		} else {
			if (modifierDefault != 0) {
				currentModifier = HorizontalAlignment.companion;
			}
			// The map fills the space of the given modifier. The UI settings take the primary
			// colour from LocalColorScheme, which is read again on every pass that is not skipped.
			Modifier wrapModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(currentModifier);
			MapProperties mapProperties = new MapProperties(null, 7);
			composerImpl.startReplaceableGroup(-1750181571);
			ButtonColor buttonColor = (ButtonColor) composerImpl.consume(ThemeColors.LocalColorScheme);
			composerImpl.endGroup(false);
			long primaryColor = buttonColor.primaryColor();
			float paddingValue = 94;
			// Both paddings share paddingValue 94 as their third component and differ only in the
			// first, 115 against 24. Both go into MapUiSettings.
			ContentPadding paddingValues = androidx.compose.foundation.layout.PaddingKt.PaddingValues(115, 0.0f, paddingValue, 6);
			ContentPadding paddingValues2 = androidx.compose.foundation.layout.PaddingKt.PaddingValues(24, 0.0f, paddingValue, 6);
			// Shifts cameraState's slot up by 6 into bits 10–12, its fourth argument position, and
			// mapCallback's up by 18 into bits 28–30, its tenth. For example, a changed
			// cameraState (32) becomes 32 << 6 = 2048.
			MapComposables.MapContent(wrapModifier, mapProperties,
					new MapUiSettings(false, false, false, null, 0, primaryColor, paddingValues, paddingValues2, 218),
					cameraState, null, null, null, null, null, mapCallback, null, null,
					ComposableLambdas.composableLambda(composerImpl, 450830542, new MapContent(geometry, 4)),
					composerImpl, ((dirty << 6) & 7168) | 4144 | ((dirty << 18) & 1879048192), 384, 3568);
		}
		// The restart block re-invokes elevationChart with the same geometry, cameraState and
		// mapCallback, the substituted modifier and the original changed and defaults.
		RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
		if (endRestartGroup != null) {
			endRestartGroup.updateBlock = new ElevationChartRestart(geometry, cameraState, currentModifier, mapCallback,
					changed, defaults);
		}
	}
}

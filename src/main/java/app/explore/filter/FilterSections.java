/*
 * Builds the Compose UI of a filter sheet from composable functions that share one pattern. Each
 * one packs per-parameter change flags into a bitmask, skips its body when nothing changed,
 * otherwise emits its layout, and finally registers a recompose lambda that calls it again with
 * the same arguments. expansionSheet turns a progress lambda into two remembered derived booleans,
 * runs effects and back handling keyed on them, and wraps everything in a scaffold. filterContent
 * stacks sport, difficulty, duration and length sections in a scrolling column. Each section is a
 * title above a selector, and the three static option lists below are shared by all calls.
 * actionButtons draws the clear/apply row, and actionButtonsDefault resolves its modifier before
 * delegating to it.
 */
package app.explore.filter;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.actions.ActionRecompose;
import androidx.compose.runtime.ComposablesKt;
import kotlin.collections.ArraysKt;
import app.calc.DerivedStateCalc;
import app.callbacks.SheetCallback;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import kotlin.jvm.functions.Function3;
import app.difficulty.DifficultySelector;
import app.explore.ComposableLambdas;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.groups.GroupHelpers;
import app.helpers.ComposerHelpers;
import kotlinx.collections.immutable.ImmutableList;
import kotlinx.collections.immutable.ImmutableSet;
import kotlinx.collections.immutable.PersistentList;
import app.lambdas.SectionRecompose;
import app.layout.ArrangementDefaults;
import androidx.compose.foundation.layout.ColumnKt;
import app.layout.ContentPadding;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;
import app.layout.StateContentLambda;
import app.length.LengthSelector;
import androidx.compose.ui.node.ComposeUiNode;
import app.material.SurfaceComponents;
import app.material.TextComponents;
import app.materialize.MaterializerHelpers;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.node.NodeUpdates;
import app.recompose.SheetRecompose;
import app.recompose.TitleRecompose;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.sport.SportSelector;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlinx.collections.immutable.ExtensionsKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.views.StateBodyLambda;
import androidx.compose.material.Typography;
import app.vitamin.ButtonColor;
import app.vitamin.ThemeColors;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ScopeUpdateScope;
import app.explore.filter.FilterModifiers;
import route.Difficulty;
import route2.SportType;
import routes.ReviewsRange;
import routes.LengthRange;
import ui.buttons.ButtonComponents;
import ui.sheet.FilterController;

import com.torrodex.quechuafinder.R;

/**
 * Holds only static members, so it serves as a namespace and is never instantiated.
 */
public abstract class FilterSections {
   /**
    * Every Difficulty constant in enum declaration order, built once at class load and handed by
    * filterContent to difficultySection as the full option list.
    */
   public static final ImmutableList difficultyLevels;
   /**
    * Every ReviewsRange constant in declaration order; filterContent passes it to durationSection
    * as the list of choices.
    */
   public static final ImmutableList durationRanges;
   /**
    * Every LengthRange constant in declaration order, used as the option list for lengthSection.
    */
   public static final ImmutableList lengthRanges;

   static {
      // values() returns a fresh array, which is wrapped and converted once here. The lists stay
      // the same instances for the life of the class, which lets the sections' changed() checks
      // see them as unchanged.
      difficultyLevels = ExtensionsKt.toImmutableList(ArraysKt.asList(Difficulty.values()));
      durationRanges = ExtensionsKt.toImmutableList(ArraysKt.asList(ReviewsRange.values()));
      lengthRanges = ExtensionsKt.toImmutableList(ArraysKt.asList(LengthRange.values()));
   }

   /**
    * Flag slots follow this order: onClear in bits 1–3, onValidate in bits 4–6, modifier in bits
    * 7–9. Bit 0 of $changed forces recomposition. In $default, bits 1, 2 and 4 mark the first,
    * second and third parameter as not supplied; only the modifier default is later replaced with
    * Modifier.Companion.
    */
   public static final void actionButtons(int $changed, int $default, Composer $composer, Modifier modifier, Function0 onClear, Function0 onValidate) {
      // Fails fast when either callback is null, before any composer group is opened, so no group
      // is left unbalanced.
      Intrinsics.checkNotNullParameter(onClear, "onClear");
      Intrinsics.checkNotNullParameter(onValidate, "onValidate");
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(2064261114);
      // change-tracking bitmask of the parameters
      int dirty;
      // Encoding per 3-bit slot: 6 when the argument was defaulted, 4 when the composer saw a new
      // instance, 2 when it is the same as last time. A non-zero slot in $changed means the caller
      // already knows the answer, and that answer is reused without asking the composer again.
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.changedInstance(onClear) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      // Same rule for the second slot, so the values are multiplied by 8 (16, 32, 0x30).
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changedInstance(onValidate) ? 32 : 16;
      }
      int modifierDefault = $default & 4;
      Modifier modifier1;
      // modifier1 keeps the caller's value on every branch here; the default is substituted only
      // inside the non-skip branch below. The recompose lambda therefore receives either the
      // caller's value or the resolved Modifier.Companion.
      if (modifierDefault != 0) {
         dirty |= 0x180;
         modifier1 = modifier;
      } else if (($changed & 0x380) == 0) {
         modifier1 = modifier;
         dirty |= composer.changed(modifier) ? 256 : 128;
      } else {
         modifier1 = modifier;
      }
      // 0x2db drops the middle bit of each slot, so an unchanged slot (2) and a defaulted slot (6)
      // both mask to 2, while a changed slot (4) masks to 0. Example: onClear same (2), onValidate
      // same (16), modifier defaulted (0x180) gives 0x192, and 0x192 & 0x2db = 146, so the body is
      // skipped when the composer allows it. With onValidate changed (32) the result is 130 and
      // the row is emitted again.
      if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier emptyModifier = Modifier.Companion;
         if (modifierDefault != 0) {
            modifier1 = emptyModifier;
         }
         // Fills the width first, then adds the shadow, so the shadow covers the full-width
         // bounds. The background and padding below wrap this in that order.
         Modifier shadowed = FilterModifiers.shadow(SizeKt.fillMaxWidth(modifier1, 1.0F), 6, null,
               ColorKt.Color(0.0F, 0.33F, 0.5F, 1.0F, ColorSpaces.INSTANCE.getSrgb()));
         composer.startReplaceableGroup(-1750181571);
         // Reads the current color scheme from a composition local; the replaceable group around
         // it keeps the slot table layout stable for this read.
         ButtonColor colors = (ButtonColor) composer.consume(ThemeColors.LocalColorScheme);
         composer.endReplaceableGroup();
         Modifier background = FilterModifiers.background(shadowed, colors.surfaceColor(), RectangleShapeKt.getRectangleShape());
         // The same 8 is both the second padding argument and, below, the horizontal gap between
         // the two buttons.
         float vertical = 8;
         float horizontal = 16;
         Modifier padded = FilterModifiers.padding(background, horizontal, vertical, horizontal, horizontal);
         Arrangement.HorizontalOrVertical arrangement = ArrangementDefaults.spacedBy(vertical);
         composer.startReplaceableGroup(693286680);
         // Row measure policy with the 8-unit spacing and vertically centered children, so buttons
         // of different heights line up on their centers.
         MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(arrangement, Alignment.Companion.getCenterVertically(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         // The key hash and the local map are captured before startNode so they describe this call
         // site and can be written into the node after it is created or reused.
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 content = LayoutKt.modifierMaterializerOf(padded);
         // The node can only be emitted under an Applier. invalidApplier raises the error, and the
         // throw stops the method if that call ever returns.
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         composer.startNode();
         // During the first composition (inserting) a new layout node is built with the factory;
         // on later passes the existing node at this position is reused.
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         // Pushes the measure policy and composition locals onto the node through the
         // ComposeUiNode setters.
         NodeUpdates.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         NodeUpdates.update(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only on insertion or when the remembered value differs, which
         // avoids a redundant write on each recomposition.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         // Applies the materializer built from the padded modifier to the node before its children
         // are emitted; the node's modifier chain therefore starts from padded.
         MaterializerHelpers.materialize(0, content, composer, composer, 2058660585);
         ButtonComponents buttons = ButtonComponents.defaultInstance;
         // Clear button on the left. dirty << 27 & 0x70000000 moves onClear's slot (bits 1–3) into
         // bits 28–30, the flag slot of the tenth argument, where onClear is passed. The change
         // state of onClear therefore travels with it.
         buttons.secondaryButton(StringResources_androidKt.stringResource(R.string.explore_home_filter_erase_button_label, composer, 0), null, null, null, false, null, null,
               null, null, onClear, composer, dirty << 27 & 0x70000000, 0, 510);
         // The weight must be positive; with the constant 1.0 this check always passes.
         if (!(1.0F > 0.0)) {
            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero".toString());
         }
         // Weight 1 with fill true gives the apply button all the row width left after the clear
         // button and the spacing.
         LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
         emptyModifier.then(element);
         // dirty << 24 & 0x70000000 moves onValidate's slot (bits 4–6) into bits 28–30, again the
         // flag slot of the tenth argument, which is onValidate.
         buttons.primaryButton(StringResources_androidKt.stringResource(R.string.explore_home_filter_apply_button_label, composer, 0), element, null, null, false, null,
               null, null, null, onValidate, composer, dirty << 24 & 0x70000000, 0, 508);
         // Closes the node and the groups opened above; it must stay paired with the
         // startReplaceableGroup/startNode calls, or the slot table is corrupted.
         ComposerHelpers.endNode(composer, false, true, false, false);
      }
      // endRestartGroup returns a scope only when one must be kept for later recomposition, hence
      // the null check.
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // The lambda re-invokes this function with the original $changed and $default, so flags
         // and default resolution are computed the same way when the scope is recomposed on its
         // own.
         recomposeScope.updateScope(new ActionRecompose(onClear, onValidate, modifier1, $changed, $default, 8));
      }
   }

   /**
    * Slots: progress lambda in bits 1–3 (checked by instance), scrollPercentage in 4–6 (by value),
    * state in 7–9, modifier in 10–12. $default bits 1, 2, 4 and 8 follow the same order.
    */
   public static final void expansionSheet(Function0 bottomSheetExpansionProgression, float scrollPercentage, FilterController state, Modifier modifier, Composer $composer, int $changed, int $default) {
      Intrinsics.checkNotNullParameter(bottomSheetExpansionProgression, "bottomSheetExpansionProgression");
      Intrinsics.checkNotNullParameter(state, "state");
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(-829815504);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.changedInstance(bottomSheetExpansionProgression) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changed(scrollPercentage) ? 32 : 16;
      }
      if (($default & 4) != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.changed(state) ? 256 : 128;
      }
      int modifierDefault = $default & 8;
      Modifier modifier1;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         modifier1 = modifier;
      } else if (($changed & 0x1c00) == 0) {
         modifier1 = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         modifier1 = modifier;
      }
      // 0x16db extends the skip mask to four slots, and 1170 = 2 + 16 + 128 + 1024 means every
      // slot is unchanged or defaulted. Example: state changed gives 256 in slot 3, which masks to
      // 0, so the body runs.
      if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier1 = Modifier.Companion;
         }
         composer.startReplaceableGroup(-916088723);
         // The derived state is created only when its slot is still empty, so it keeps the
         // progress lambda from the first composition; a different lambda passed later does not
         // reach it.
         Object expanded = composer.rememberedValue();
         Object empty = Composer.Companion.getEmpty();
         if (expanded == empty) {
            // derivedStateOf recomputes the boolean only when snapshot state read by the lambda
            // changes, and it notifies readers only when the result flips.
            expanded = SnapshotStateKt.derivedStateOf(new DerivedStateCalc(bottomSheetExpansionProgression, 29));
            composer.updateRememberedValue(expanded);
         }
         State expandedState = (State) expanded;
         // Fetches the slot for the second derived state under a new group key, so the two
         // remembered values never share a slot.
         Object visible = GroupHelpers.restartRemembered(composer, false, -916088628);
         if (visible == empty) {
            visible = SnapshotStateKt.derivedStateOf(new DerivedStateCalc(bottomSheetExpansionProgression, 28));
            composer.updateRememberedValue(visible);
         }
         State visibleState = (State) visible;
         composer.endReplaceableGroup();
         // Reading the value during composition subscribes this scope, so a flip of the visible
         // boolean recomposes the function and changes the effect key below.
         Boolean isVisible = ((Boolean) visibleState.getValue()).booleanValue();
         composer.startReplaceableGroup(-916088523);
         // 256 in slot 3 means the composer saw a different state object. Only then, or on the
         // first pass, are the effect lambdas and the back callback rebuilt to capture the new
         // state.
         int stateBits = dirty & 0x380;
         int stateChanged = stateBits == 256 ? 1 : 0;
         Object visibleEffect = composer.rememberedValue();
         if (stateChanged != 0 || visibleEffect == empty) {
            // The effect captures the controller and the visible derived state; the trailing null
            // is its initial continuation.
            visibleEffect = new SheetOpenEffect(state, visibleState, null);
            composer.updateRememberedValue(visibleEffect);
         }
         Function2 onVisibleChanged = (Function2) visibleEffect;
         composer.endReplaceableGroup();
         // Keyed only on the visible boolean. Each flip cancels the running coroutine and starts
         // the effect again. A lambda rebuilt for a new state takes effect only at the next flip,
         // because the lambda is not a key.
         EffectsKt.LaunchedEffect(isVisible, onVisibleChanged, composer, 0);
         Boolean isExpanded = ((Boolean) expandedState.getValue()).booleanValue();
         composer.startReplaceableGroup(-916088421);
         int stateChanged2 = stateBits == 256 ? 1 : 0;
         Object expandedEffect = composer.rememberedValue();
         if (stateChanged2 != 0 || expandedEffect == empty) {
            // The same capture pattern as above, applied to the expanded derived state.
            expandedEffect = new SheetDismissEffect(state, expandedState, null);
            composer.updateRememberedValue(expandedEffect);
         }
         Function2 onExpandedChanged = (Function2) expandedEffect;
         composer.endReplaceableGroup();
         // Restarts the dismiss effect every time the expanded boolean changes, whether it turns
         // true or false.
         EffectsKt.LaunchedEffect(isExpanded, onExpandedChanged, composer, 0);
         // Third read of the same derived state; it enables the back handler while the sheet
         // counts as expanded.
         boolean booleanValue = (Boolean) expandedState.getValue();
         composer.startReplaceableGroup(-916088320);
         int stateChanged3 = stateBits == 256 ? 1 : 0;
         Object backCallback = composer.rememberedValue();
         if (stateChanged3 != 0 || backCallback == empty) {
            // The callback captures only the controller, so it is rebuilt only under the same 256
            // rule.
            backCallback = new SheetCallback(20, state);
            composer.updateRememberedValue(backCallback);
         }
         Function0 onBack = (Function0) backCallback;
         composer.endReplaceableGroup();
         // Back presses are intercepted only while the enable flag is true; when it is false they
         // pass to the next handler in the dispatcher.
         BackHandlerKt.BackHandler(booleanValue, onBack, composer, 0, 0);
         composer.startReplaceableGroup(-1750181571);
         ButtonColor colors = (ButtonColor) composer.consume(ThemeColors.LocalColorScheme);
         composer.endReplaceableGroup();
         // The scaffold background comes from the theme's background color. The first lambda
         // receives the controller, the progress lambda and scrollPercentage; the other two
         // receive only the controller. Each lambda is wrapped with its own fixed key so it keeps
         // its slot across recompositions.
         SurfaceComponents.scaffold(FilterModifiers.background(modifier1, colors.getBackgroundColor(), RectangleShapeKt.getRectangleShape()), null,
               ComposableLambdas.composableLambda(composer, -2070552395, new FilterSheetContent(state, bottomSheetExpansionProgression, scrollPercentage)),
               ComposableLambdas.composableLambda(composer, -1821273994, new StateContentLambda(15, state)), null,
               null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, 0L, 0L,
               ComposableLambdas.composableLambda(composer, -1492048274, new StateBodyLambda(7, state)), composer, 3456, 12582912, 131058);
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // Replays this call with the resolved modifier and the original flag words.
         recomposeScope.updateScope(new SheetRecompose(bottomSheetExpansionProgression, scrollPercentage, state, modifier1, $changed, $default));
      }
   }

   /**
    * Slot order differs from the signature: the option list is in bits 1–3, the selected set in
    * 4–6, the callback in 7–9, and the modifier in 10–12. The $default bits follow that slot
    * order.
    */
   public static final void difficultySection(int $changed, int $default, Composer $composer, Modifier modifier, Function1 onDifficultySelected, ImmutableList difficultyLevels, ImmutableSet selectedDifficulties) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(1139329090);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         // Lists and sets are compared with changed(), by value, while the callback below is
         // compared with changedInstance(), by reference.
         dirty = (composer.changed(difficultyLevels) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changed(selectedDifficulties) ? 32 : 16;
      }
      if (($default & 4) != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.changedInstance(onDifficultySelected) ? 256 : 128;
      }
      int modifierDefault = $default & 8;
      Modifier modifier1;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         modifier1 = modifier;
      } else if (($changed & 0x1c00) == 0) {
         modifier1 = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         modifier1 = modifier;
      }
      // Same four-slot rule as in expansionSheet: the column is emitted again only when some slot
      // holds 4 or bit 0 forces it.
      if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier1 = Modifier.Companion;
         }
         // Shifts the modifier slot (bits 10–12) down to bits 1–3.
         int modifierBits = dirty >> 9 & 0xe;
         composer.startReplaceableGroup(-483455358);
         // Children stack from the top and align to the start edge.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementDefaults.TOP, Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 content = LayoutKt.modifierMaterializerOf(modifier1);
         // Traced: modifierBits << 3 & 0x70 lands in bits 4–6, << 9 moves that to bits 13–15, and
         // & 0x1c00 keeps none of it. The result is the constant 6, so the value handed to
         // materialize below is 6 >> 3 & 0x70 = 0, the same 0 that actionButtons passes.
         int appliedChanges = (modifierBits << 3 & 0x70) << 9 & 0x1c00 | 6;
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdates.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         NodeUpdates.update(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         MaterializerHelpers.materialize(appliedChanges >> 3 & 0x70, content, composer, composer, 2058660585);
         // $default 2 marks the title's modifier as not supplied, so the null is replaced by
         // Modifier.Companion inside sectionTitle.
         sectionTitle(StringResources_androidKt.stringResource(R.string.explore_home_filter_difficulty_title, composer, 0), null, composer, 0, 2);
         // Keeps the list and selection slots in place and moves the callback slot from bits 7–9
         // to 10–12 for the selector. $default 4 marks the argument passed as null as defaulted.
         DifficultySelector.selector(dirty & 0xe | dirty & 0x70 | dirty << 3 & 0x1c00, 4, composer, null, onDifficultySelected, difficultyLevels, selectedDifficulties);
         ComposerHelpers.endNode(composer, false, true, false, false);
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // The same recompose class serves the duration and length sections, told apart by the
         // trailing 2, 3 or 4.
         recomposeScope.updateScope(new FilterSectionRecompose(difficultyLevels, selectedDifficulties, onDifficultySelected, modifier1, $changed, $default, 2));
      }
   }

   /**
    * Mirrors difficultySection step for step, with the duration list, the duration title string
    * and DurationSelector.
    */
   public static final void durationSection(int $changed, int $default, Composer $composer, Modifier modifier, Function1 onDurationSelected, ImmutableList durationRanges, ImmutableSet selectedDurations) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(446012233);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.changed(durationRanges) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changed(selectedDurations) ? 32 : 16;
      }
      if (($default & 4) != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.changedInstance(onDurationSelected) ? 256 : 128;
      }
      int modifierDefault = $default & 8;
      Modifier modifier1;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         modifier1 = modifier;
      } else if (($changed & 0x1c00) == 0) {
         modifier1 = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         modifier1 = modifier;
      }
      if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier1 = Modifier.Companion;
         }
         int modifierBits = dirty >> 9 & 0xe;
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementDefaults.TOP, Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 content = LayoutKt.modifierMaterializerOf(modifier1);
         int appliedChanges = (modifierBits << 3 & 0x70) << 9 & 0x1c00 | 6;
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdates.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         NodeUpdates.update(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         MaterializerHelpers.materialize(appliedChanges >> 3 & 0x70, content, composer, composer, 2058660585);
         sectionTitle(StringResources_androidKt.stringResource(R.string.explore_home_filter_duration_title, composer, 0), null, composer, 0, 2);
         // The same slot remap as in difficultySection: list and selection flags stay put, and the
         // callback flag moves up one slot.
         DurationSelector.selector(dirty & 0xe | dirty & 0x70 | dirty << 3 & 0x1c00, 4, composer, null, onDurationSelected, durationRanges, selectedDurations);
         ComposerHelpers.endNode(composer, false, true, false, false);
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // Trailing 3 selects this function when the shared recompose class replays the call.
         recomposeScope.updateScope(new FilterSectionRecompose(durationRanges, selectedDurations, onDurationSelected, modifier1, $changed, $default, 3));
      }
   }

   /**
    * Mirrors difficultySection, with the length title and LengthSelector; the slot order is list,
    * selection, callback, modifier.
    */
   public static final void lengthSection(int $changed, int $default, Composer $composer, Modifier modifier, Function1 onLengthSelected, ImmutableList lengthRanges, ImmutableSet selectedLengths) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(748802423);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.changed(lengthRanges) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changed(selectedLengths) ? 32 : 16;
      }
      if (($default & 4) != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.changedInstance(onLengthSelected) ? 256 : 128;
      }
      int modifierDefault = $default & 8;
      Modifier modifier1;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         modifier1 = modifier;
      } else if (($changed & 0x1c00) == 0) {
         modifier1 = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         modifier1 = modifier;
      }
      if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier1 = Modifier.Companion;
         }
         int modifierBits = dirty >> 9 & 0xe;
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementDefaults.TOP, Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 content = LayoutKt.modifierMaterializerOf(modifier1);
         int appliedChanges = (modifierBits << 3 & 0x70) << 9 & 0x1c00 | 6;
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdates.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         NodeUpdates.update(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         MaterializerHelpers.materialize(appliedChanges >> 3 & 0x70, content, composer, composer, 2058660585);
         sectionTitle(StringResources_androidKt.stringResource(R.string.explore_home_filter_length_title, composer, 0), null, composer, 0, 2);
         // Flags are remapped as in the other sections before being passed to LengthSelector.
         LengthSelector.selector(dirty & 0xe | dirty & 0x70 | dirty << 3 & 0x1c00, 4, composer, null, onLengthSelected, lengthRanges, selectedLengths);
         ComposerHelpers.endNode(composer, false, true, false, false);
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // Trailing 4 routes the replay back to lengthSection.
         recomposeScope.updateScope(new FilterSectionRecompose(lengthRanges, selectedLengths, onLengthSelected, modifier1, $changed, $default, 4));
      }
   }

   /**
    * Here the slots follow the signature: sports list, selected sport, callback, modifier. The
    * selected sport may be null, because no null check guards it.
    */
   public static final void sportSection(PersistentList sports, SportType selectedSport, Function1 onSportSelected, Modifier modifier, Composer $composer, int $changed, int $default) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(-390740238);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.changed(sports) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changed(selectedSport) ? 32 : 16;
      }
      if (($default & 4) != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.changedInstance(onSportSelected) ? 256 : 128;
      }
      int modifierDefault = $default & 8;
      Modifier modifier1;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         modifier1 = modifier;
      } else if (($changed & 0x1c00) == 0) {
         modifier1 = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         modifier1 = modifier;
      }
      if ((dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier1 = Modifier.Companion;
         }
         int modifierBits = dirty >> 9 & 0xe;
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementDefaults.TOP, Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 content = LayoutKt.modifierMaterializerOf(modifier1);
         int appliedChanges = (modifierBits << 3 & 0x70) << 9 & 0x1c00 | 6;
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdates.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         NodeUpdates.update(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         MaterializerHelpers.materialize(appliedChanges >> 3 & 0x70, content, composer, composer, 2058660585);
         sectionTitle(StringResources_androidKt.stringResource(R.string.list_sport_title, composer, 0), null, composer, 0, 2);
         // The three slots sit where SportSelector expects them, so they pass unshifted. $default
         // 8 marks the fourth argument, passed as null, as defaulted.
         SportSelector.selector(sports, selectedSport, onSportSelected, null, composer, dirty & 0xe | dirty & 0x70 | dirty & 0x380, 8);
         ComposerHelpers.endNode(composer, false, true, false, false);
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // Replays with the resolved modifier; 14 is the value this recompose class is given for
         // the call.
         recomposeScope.updateScope(new SectionRecompose(sports, selectedSport, onSportSelected, modifier1, $changed, $default, 14));
      }
   }

   /**
    * Draws one section heading: the caller's string in the theme's subtitle1 style, padded by 24
    * and 12 on the second and fourth padding arguments.
    */
   public static final void sectionTitle(String title, Modifier modifier, Composer $composer, int $changed, int $default) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(1535389437);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = $changed | (composer.changed(title) ? 4 : 2);
      } else {
         dirty = $changed;
      }
      int modifierDefault = $default & 2;
      Modifier modifier1;
      if (modifierDefault != 0) {
         dirty |= 0x30;
         modifier1 = modifier;
      } else if (($changed & 0x70) == 0) {
         modifier1 = modifier;
         dirty |= composer.changed(modifier) ? 32 : 16;
      } else {
         modifier1 = modifier;
      }
      // A two-slot version of the skip rule: 0x5b masks bit 0 and the outer bits of slots 1–2, and
      // 18 = 2 + 16 means both are unchanged or defaulted.
      if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier1 = Modifier.Companion;
         }
         composer.startReplaceableGroup(1711981310);
         // Typography comes from the MaterialTheme composition local, so the heading follows
         // whatever theme encloses it.
         Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
         composer.endReplaceableGroup();
         TextStyle style = typography.getSubtitle1();
         // Only the title's flag slot is forwarded; the padded modifier is a new value on each
         // pass, so its flag is left for the text to compute.
         TextComponents.text(title, FilterModifiers.padding(modifier1, 0.0F, 24, 0.0F, 12), 0L, 0L, null, null, null,
               0L, null, null, 0L, 0, false, 0, 0, null, style, composer, dirty & 0xe, 0, 65532);
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // Replays with the title and resolved modifier; 3 is the trailing value this recompose
         // class gets here.
         recomposeScope.updateScope(new TitleRecompose(title, modifier1, $changed, $default, 3));
      }
   }

   /**
    * Same slots as actionButtons, but the default is resolved here, and actionButtons is called
    * with $default 0, so it treats every argument as supplied.
    */
   public static final void actionButtonsDefault(int $changed, int $default, Composer $composer, Modifier modifier, Function0 onClear, Function0 onValidate) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(27713920);
      int dirty;
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.changedInstance(onClear) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changedInstance(onValidate) ? 32 : 16;
      }
      int modifierDefault = $default & 4;
      if (modifierDefault != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.changed(modifier) ? 256 : 128;
      }
      if ((dirty & 0x2db) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            modifier = Modifier.Companion;
         }
         // The slots already sit at matching positions, so the flags pass through unshifted; only
         // bit 0 and any higher bits are dropped.
         actionButtons(dirty & 0x380 | (dirty & 0xe | dirty & 0x70), 0, composer, modifier, onClear, onValidate);
      }
      // Captures the resolved modifier; on the skip path it is still the caller's value.
      Modifier modifier1 = modifier;
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         recomposeScope.updateScope(new ActionRecompose(onClear, onValidate, modifier1, $changed, $default, 9));
      }
   }

   /**
    * Ten slots in signature order, from contentPadding in bits 1–3 to the modifier in bits 28–30.
    * $default bit 0x200 flags the modifier. The callbacks are checked by instance and the rest
    * with changed().
    */
   public static final void filterContent(ContentPadding contentPadding, SportType selectedSport, Function1 onSportSelected, ImmutableSet selectedDifficulties, Function1 onDifficultySelected,
         ImmutableSet selectedDurations, Function1 onDurationSelected, ImmutableSet selectedLengths, Function1 onLengthSelected, Modifier modifier, Composer $composer, int $changed, int $default) {
      ComposerImpl composer = (ComposerImpl) $composer;
      composer.startRestartGroup(-1023196903);
      int dirty;
      // Each later slot sits 3 bits higher, so the unchanged/changed/default values for slot k are
      // 2, 4 and 6 shifted left by 3 × (k − 1).
      if (($default & 1) != 0) {
         dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         dirty = (composer.changed(contentPadding) ? 4 : 2) | $changed;
      } else {
         dirty = $changed;
      }
      if (($default & 2) != 0) {
         dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         dirty |= composer.changed(selectedSport) ? 32 : 16;
      }
      if (($default & 4) != 0) {
         dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         dirty |= composer.changedInstance(onSportSelected) ? 256 : 128;
      }
      if (($default & 8) != 0) {
         dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         dirty |= composer.changed(selectedDifficulties) ? 2048 : 1024;
      }
      if (($default & 0x10) != 0) {
         dirty |= 0x6000;
      } else if ((0xe000 & $changed) == 0) {
         dirty |= composer.changedInstance(onDifficultySelected) ? 16384 : 8192;
      }
      if (($default & 0x20) != 0) {
         dirty |= 0x30000;
      } else if ((0x70000 & $changed) == 0) {
         dirty |= composer.changed(selectedDurations) ? 131072 : 65536;
      }
      if (($default & 0x40) != 0) {
         dirty |= 0x180000;
      } else if ((0x380000 & $changed) == 0) {
         dirty |= composer.changedInstance(onDurationSelected) ? 1048576 : 524288;
      }
      if (($default & 0x80) != 0) {
         dirty |= 0xc00000;
      } else if ((0x1c00000 & $changed) == 0) {
         dirty |= composer.changed(selectedLengths) ? 8388608 : 4194304;
      }
      if (($default & 0x100) != 0) {
         dirty |= 0x6000000;
      } else if ((0xe000000 & $changed) == 0) {
         dirty |= composer.changedInstance(onLengthSelected) ? 67108864 : 33554432;
      }
      int modifierDefault = $default & 0x200;
      if (modifierDefault != 0) {
         dirty |= 0x30000000;
      } else if ((0x70000000 & $changed) == 0) {
         dirty |= composer.changed(modifier) ? 536870912 : 268435456;
      }
      Modifier modifier1;
      // 306783378 is 2 in each of the ten slots, and 0x5b6db6db drops each middle bit, so the body
      // is skipped only when no argument changed and no recomposition is forced.
      if ((dirty & 0x5b6db6db) == 306783378 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         modifier1 = modifier;
      } else {
         if (modifierDefault != 0) {
            modifier1 = Modifier.Companion;
         } else {
            modifier1 = modifier;
         }
         // The five sports are listed in this fixed order each time the body runs; sportSection
         // sees a new list object on every pass.
         PersistentList sports = ExtensionsKt.persistentListOf(new SportType[]{SportType.HIKING, SportType.HYBRID_BIKE, SportType.MOUNTAIN_BIKE,
               SportType.ROAD_BIKE, SportType.SNOWSHOEING});
         // The scroll state is remembered here, so the scroll position survives recomposition of
         // this call site.
         Modifier scrolled = ScrollKt.verticalScroll(modifier1, ScrollKt.rememberScrollState(0, composer, 0, 0), true, null, false);
         float start;
         float end = start = 16;
         // Padding is applied after verticalScroll, so it sits inside the scrolling area and
         // scrolls with the content. The 40 on the fourth argument leaves room below the last
         // section, and contentPadding adds its insets inside that.
         Modifier padded = PaddingKt.padding(FilterModifiers.padding(scrolled, start,
               0.0F, end, 40), contentPadding);
         composer.startReplaceableGroup(-483455358);
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementDefaults.TOP, Alignment.Companion.getStart(), composer, 0);
         composer.startReplaceableGroup(-1323940314);
         int keyHash = composer.getCompoundKeyHash();
         CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
         Function0 factory = ComposeUiNode.Companion.getConstructor();
         Function3 content = LayoutKt.modifierMaterializerOf(padded);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
            throw null;
         }
         composer.startNode();
         if (composer.getInserting()) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }
         NodeUpdates.update(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
         NodeUpdates.update(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            ComposerHelpers.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }
         MaterializerHelpers.materialize(0, content, composer, composer, 2058660585);
         // Slot 1 is forced to 6 for the new sports list. The selected sport and callback flags
         // are already in bits 4–6 and 7–9, so they pass unshifted. $default 8 defaults the
         // section's modifier.
         sportSection(sports, selectedSport, onSportSelected, null, composer, dirty & 0x70 | 6 | dirty & 0x380, 8);
         // The static list is passed and marked 6 in slot 1, so difficultySection treats it like a
         // default and does not compare it.
         ImmutableList difficulties = difficultyLevels;
         // Shifting by 6 moves selectedDifficulties (bits 10–12) to 4–6 and onDifficultySelected
         // (bits 13–15) to 7–9, the positions difficultySection reads.
         int difficultyBits = dirty >> 6;
         difficultySection(difficultyBits & 0x70 | 6 | difficultyBits & 0x380, 8, composer, null, onDifficultySelected, difficulties, selectedDifficulties);
         ImmutableList durations = durationRanges;
         // Shifting by 12 maps the duration set (bits 16–18) and its callback (bits 19–21) onto
         // slots 2 and 3.
         int durationBits = dirty >> 12;
         durationSection(durationBits & 0x70 | 6 | durationBits & 0x380, 8, composer, null, onDurationSelected, durations, selectedDurations);
         ImmutableList lengths = lengthRanges;
         // Shifting by 18 maps the length set (bits 22–24) and its callback (bits 25–27) onto
         // slots 2 and 3.
         int lengthBits = dirty >> 18;
         lengthSection(lengthBits & 0x70 | 6 | lengthBits & 0x380, 8, composer, null, onLengthSelected, lengths, selectedLengths);
         ComposerHelpers.endNode(composer, false, true, false, false);
      }
      ScopeUpdateScope recomposeScope = composer.endRestartGroup();
      if (recomposeScope != null) {
         // Replays all ten arguments with the resolved modifier and the original flag words.
         recomposeScope.updateScope(new FilterContentRecompose(contentPadding, selectedSport, onSportSelected, selectedDifficulties, onDifficultySelected, selectedDurations,
               onDurationSelected, selectedLengths, onLengthSelected, modifier1, $changed, $default));
      }
   }
}

/*
 * Renders a route's review statistics by driving the Compose runtime directly: a stats block with
 * a rounded average, a star bar and a review count; a placeholder of fixed-size bars; a title row
 * with an icon and a summary; and either a rating bar or an empty state. Each method opens a
 * restart group and folds its change flags into one mask. It then either emits its content or
 * skips to the group end when the inputs are unchanged and the composer allows skipping. On exit
 * it registers a block that re-invokes the same method with the same arguments and flags. The
 * three node-building methods share one sequence: choose a measure policy, create or reuse the
 * node, update its policy, context and key hash, apply the modifier, emit the children, then close
 * the node.
 */
package app.compose.widgets;

import com.torrodex.quechuafinder.R;
import com.google.crypto.tink.internal.u_2;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.LayoutNodeCompanion;
import app.ui.callbacks.LayoutNodeFactory;
import app.ui.callbacks.LayoutNodeSetter;

import calls.ComposableCalls;

import defaults.RatingDefaults;

import errors.ApplierErrors;

import androidx.compose.ui.graphics.painter.Painter;

import helpers.ComposerHelpers;

import app.collections.ComposableHolder;

import icons.DiagnosticLog;

import app.compose.utils.SurveyUtils;

import androidx.compose.foundation.layout.Arrangement;
import app.layout.ArrangementDefaults;
import app.layout.BoxMeasurePolicies;
import app.layout.RowMeasurePolicy;

import material.IconComposable;
import material.TextComposable;

import math.MathUtils;

import androidx.compose.ui.layout.MeasurePolicy;

import modifiers.FocusableModifiers;

import rating.RatingBars;
import app.ui.rating.RatingColors;
import app.ui.rating.RatingSizes;

import route.RouteReviewsStatsUiModel;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import compose.lambdas.NodeApplier;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.SkippableUpdater;

import app.scroll.DispatchingLambda;

import app.vitamin.ButtonColor;
import app.vitamin.ButtonStyle;
import app.vitamin.ThemeColors;
import app.vitamin.TypographyLocal;

import onboarding.data.Alignment2;
import onboarding.data.AlignmentFactory;
import onboarding.data.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import onboarding.data.VerticalAlignment;

import updaters.NodeUpdater;

import app.utils.SharedUtils;

import app.compose.visibility.ComposeHelpers;

public final class RouteReviewsComposables {

    /**
     * The class has no instance fields, so each method depends only on its arguments and the
     * composer; this and altInstance are separate objects created in the static block.
     */
    public static final RouteReviewsComposables instance;
    public static final RouteReviewsComposables altInstance;

    /**
     * Draws the stats block: a centred row-policy node with 8-unit spacing holding the average as
     * text out of 5, a star bar and the formatted review count. reviewsStats is read without a
     * null check, so it must be non-null.
     */
    public void showReviewStats(int i, int i2, Composer composer, Modifier modifier, RouteReviewsStatsUiModel reviewsStats) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        Modifier modifier2 = modifier;
        composer2.startRestartGroup(-476697298);
        // Bit 0 of i2 marks reviewsStats as defaulted and sets its slot (bits 1-3, mask 14) to 6.
        // Otherwise, if the caller left those bits empty, they become 4 when the composer sees a
        // changed value and 2 when it does not. Bits supplied by the caller are kept.
        int i3 = ((i2 & 1) != 0 ? i | 6 : (i & 14) == 0 ? i | (composer2.changed(reviewsStats) ? 4 : 2) : i);
        // Same scheme for modifier, three bits higher (mask 112): 48 when defaulted, 32 when
        // changed, 16 when unchanged.
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composer2.changed(modifier2) ? 32 : 16;
        }
        int i5 = i3;
        // 91 keeps bit 0 and the low bit of each 3-bit field in both slots, and 18 means both
        // slots are unchanged or defaulted. Example: stats unchanged (2) and modifier defaulted
        // (48) give 50, and 50 & 91 = 18, so the body is skipped if the composer is skipping.
        // Changed stats give 4 | 16 = 20, and 20 & 91 = 16, so the body runs.
        if ((i5 & 91) != 18 || !composer2.getSkipping()) {
            // Defaults are applied only when the body runs; on a skip, modifier2 keeps the
            // caller's value, and that value is what the rerun block receives.
            if ((i2 & 2) != 0) {
                modifier2 = HorizontalAlignment.Companion;
            }
            // The padded result, not the caller's modifier, is what the node's materializer
            // applies below.
            Modifier paddingAll = androidx.compose.foundation.layout.PaddingKt.padding(
                    androidx.compose.foundation.layout.PaddingKt.padding(modifier2, 16, 0.0F), 0.0F, 0.0F, 0.0F, 40);
            Arrangement spacedBy = ArrangementDefaults.spacedBy(8);
            Alignment2 center = AlignmentFactory.Center;
            composer2.startReplaceGroup(-483455358);
            MeasurePolicy measurePolicy = RowMeasurePolicy.rowPolicy(spacedBy, center, composer2);
            composer2.startReplaceGroup(-1323940314);
            int currentCompositeKeyHash = composer2.compoundKeyHash;
            CompositionContext compositionContext = composer2.getCompositionContext();
            LayoutNodeFactory constructor = LayoutNodeCompanion.Constructor;
            ComposableHolder materializerOf = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(paddingAll);
            // Layout nodes are emitted only through a NodeApplier; with any other applier the call
            // ends here, and the throw only closes off the branch.
            if (!(composer2.applier instanceof NodeApplier)) {
                // invalidApplier() always throws
                ApplierErrors.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // On first composition a new node comes from the layout-node constructor; on later
            // passes the node already recorded by the composer is reused.
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            // The measure policy and composition context are pushed to the node on every pass
            // through the matching setters.
            NodeUpdater.updateNode(composer2, measurePolicy, LayoutNodeCompanion.SetMeasurePolicy);
            NodeUpdater.updateNode(composer2, compositionContext, LayoutNodeCompanion.SetDensity);
            LayoutNodeSetter setter = LayoutNodeCompanion.SetCompositeKeyHash;
            // The key hash is written on insertion or when the stored slot value no longer
            // matches; otherwise no node update is made for it.
            if (composer2.inserting || !Intrinsics.areEqual(composer2.nextSlot(), currentCompositeKeyHash)) {
                ComposerHelpers.reconcileNode(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setter);
            }
            // Applies the padded modifier to the node through its materializer before any child is
            // emitted.
            ComposableCalls.wrapComposable(0, materializerOf, new SkippableUpdater(composer2), composer2, 2058660585);
            double averageRating = reviewsStats.averageRating;
            // The average is rounded to one decimal: 4.36 becomes 43.6, rounds to 44 and prints as
            // "4.4". The fixed 5 is the second format argument.
            String string = SharedUtils.getFormattedString(R.string.rating,
                    new Object[]{String.valueOf(MathUtils.roundToInt(10 * averageRating) / 10.0F), 5}, composer2);
            // Typography is read from its composition local inside its own replace group; the same
            // key and local are used again before the count text.
            composer2.startReplaceGroup(1711981310);
            CompositionLocal local = TypographyLocal.provider;
            ButtonStyle titleTypography = (ButtonStyle) composer2.consume(local);
            composer2.endReplaceGroup(false);
            TextComposable.text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleTypography.titleStyle, composer2, 0, 0, 65534);
            // The star bar receives the unrounded average, so it can differ from the printed
            // value, for example 4.36 against "4.4".
            RatingBars.INSTANCE.ratingBar((float) averageRating, null, false, null, 0,
                    ComposeHelpers.rememberColorSet(composer2), RatingDefaults.sizes(0.0F, 0.0F, composer2, 15),
                    composer2, 0, 30);
            // count is the single format argument and is passed as it stands.
            String string2 = SharedUtils.getFormattedString(R.string.route_reviews_advice_number, new Object[]{reviewsStats.count}, composer2);
            composer2.startReplaceGroup(1711981310);
            ButtonStyle captionTypography = (ButtonStyle) composer2.consume(local);
            composer2.endReplaceGroup(false);
            TextComposable.text(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    captionTypography.captionStyle, composer2, 0, 0, 65534);
            // Closes the node and the groups opened around it; it must pair with startReusableNode
            // and the replace groups above.
            ComposerHelpers.endNode(composer2, false, true, false, false);
        } else {
            // Inputs unchanged: the group's recorded content is kept and no children are visited.
            composer2.skipToGroupEnd();
        }
        // A null scope leaves nothing to restart, so no rerun block is set.
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun block gets the original i and i2, not the computed mask, and ends with 0;
            // showReviewsTitle passes the same kinds of arguments but ends with 1.
            endRestartGroup.updateBlock = new DispatchingContent(
                    this,
                    reviewsStats,
                    modifier2,
                    i,
                    i2, 0);
        }
    }

    /**
     * Draws the loading state of the stats block: the same padded, centred row with 8-unit
     * spacing, filled with three fixed-size bars instead of text and stars. Only modifier is
     * tracked, as the single flag slot.
     */
    public void showPlaceholder(Modifier modifier, Composer composer, int i, int i2) {
        Modifier modifier2 = modifier;
        ComposerImpl composer3 = (ComposerImpl) composer;
        composer3.startRestartGroup(1948650274);
        // One-slot version of the flag scheme: 6 when defaulted, 4 when changed, 2 when unchanged.
        int i3 = ((i2 & 1) != 0 ? i | 6 : (i & 14) == 0 ? i | (composer3.changed(modifier2) ? 4 : 2) : i);
        // 11 keeps bit 0 and the slot's low bits. The body is skipped only for 2 (unchanged) or 6
        // (defaulted, since 6 & 11 = 2) when the composer is skipping; 4 & 11 = 0, so a changed
        // modifier always runs the body.
        if ((i3 & 11) != 2 || !composer3.getSkipping()) {
            HorizontalAlignment companion = HorizontalAlignment.Companion;
            if ((i2 & 1) != 0) {
                modifier2 = companion;
            }
            // f1 and f3 serve twice: as padding here and as the heights of the third and first
            // bars below.
            float f1 = 16;
            Modifier paddingHorizontal = androidx.compose.foundation.layout.PaddingKt.padding(modifier2, f1, 0.0F);
            float f3 = 40;
            Modifier paddingAll = androidx.compose.foundation.layout.PaddingKt.padding(paddingHorizontal, 0.0F, 0.0F, 0.0F, f3);
            Arrangement spacedBy = ArrangementDefaults.spacedBy(8);
            Alignment2 center = AlignmentFactory.Center;
            composer3.startReplaceGroup(-483455358);
            MeasurePolicy measurePolicyRowPolicy = RowMeasurePolicy.rowPolicy(spacedBy, center, composer3);
            composer3.startReplaceGroup(-1323940314);
            int currentCompositeKeyHash = composer3.compoundKeyHash;
            CompositionContext compositionContext = composer3.getCompositionContext();
            LayoutNodeFactory constructor = LayoutNodeCompanion.Constructor;
            ComposableHolder materializerOf = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(paddingAll);
            if (!(composer3.applier instanceof NodeApplier)) {
                // invalidApplier() always throws
                ApplierErrors.invalidApplier();
                throw null;
            }
            composer3.startReusableNode();
            if (composer3.inserting) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            NodeUpdater.updateNode(composer3, measurePolicyRowPolicy, LayoutNodeCompanion.SetMeasurePolicy);
            NodeUpdater.updateNode(composer3, compositionContext, LayoutNodeCompanion.SetDensity);
            LayoutNodeSetter setter = LayoutNodeCompanion.SetCompositeKeyHash;
            if (composer3.inserting || !Intrinsics.areEqual(composer3.nextSlot(), currentCompositeKeyHash)) {
                ComposerHelpers.reconcileNode(currentCompositeKeyHash, composer3, currentCompositeKeyHash, setter);
            }
            ComposableCalls.wrapComposable(0, materializerOf, new SkippableUpdater(composer3), composer3, 2058660585);
            // Skeleton bars in place of the rating, the stars and the review count
            u_2.j(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.width(companion, 87), f3), 0.0F,
                    composer3, 6, 2);
            // The bars start from companion rather than modifier2, so the caller's modifier shapes
            // only the outer row. The sizes are 87 by 40, 144 by 24 and 47 by 16.
            u_2.j(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.width(companion, 144), 24), 0.0F,
                    composer3, 6, 2);
            u_2.j(androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.width(companion, 47), f1), 0.0F,
                    composer3, 6, 2);
            ComposerHelpers.endNode(composer3, false, true, false, false);
        } else {
            composer3.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer3.endRestartGroup();
        if (endRestartGroup != null) {
            // The rerun block receives modifier2 and the original flags.
            endRestartGroup.updateBlock = new DispatchingLambda(this, modifier2, i, i2, 19);
        }
    }

    /**
     * Draws the title row: a node whose measure policy comes from BoxMeasurePolicies.columnPolicy
     * with 4-unit spacing and top alignment. It holds an icon tinted with the theme colour and the
     * summary text. reviewsStats is read without a null check.
     */
    public void showReviewsTitle(int i, int i2, Composer composer, Modifier modifier, RouteReviewsStatsUiModel reviewsStats) {
        ComposerImpl composer2 = (ComposerImpl) composer;
        Modifier modifier2 = modifier;
        composer2.startRestartGroup(1387217924);
        int i3 = ((i2 & 1) != 0 ? i | 6 : (i & 14) == 0 ? i | (composer2.changed(reviewsStats) ? 4 : 2) : i);
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composer2.changed(modifier2) ? 32 : 16;
        }
        int i5 = i3;
        if ((i5 & 91) != 18 || !composer2.getSkipping()) {
            if ((i2 & 2) != 0) {
                modifier2 = HorizontalAlignment.Companion;
            }
            // focusable is applied to the caller's modifier with true and the SemanticsBlock
            // instance; its result is the modifier the node materializes.
            Modifier semantics = FocusableModifiers.focusable(modifier2, true, SemanticsBlock.SemanticsInstance);
            VerticalAlignment verticalAlignment = AlignmentFactory.Top;
            Arrangement spacedBy = ArrangementDefaults.spacedBy(4);
            composer2.startReplaceGroup(693286680);
            MeasurePolicy measurePolicy = BoxMeasurePolicies.columnPolicy(spacedBy, verticalAlignment, composer2);
            composer2.startReplaceGroup(-1323940314);
            int currentCompositeKeyHash = composer2.compoundKeyHash;
            CompositionContext compositionContext = composer2.getCompositionContext();
            LayoutNodeFactory constructor = LayoutNodeCompanion.Constructor;
            ComposableHolder materializerOf = androidx.compose.ui.layout.LayoutKt.modifierMaterializerOf(semantics);
            if (!(composer2.applier instanceof NodeApplier)) {
                // invalidApplier() always throws
                ApplierErrors.invalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeUpdater.updateNode(composer2, measurePolicy, LayoutNodeCompanion.SetMeasurePolicy);
            NodeUpdater.updateNode(composer2, compositionContext, LayoutNodeCompanion.SetDensity);
            LayoutNodeSetter setter = LayoutNodeCompanion.SetCompositeKeyHash;
            if (composer2.inserting || !Intrinsics.areEqual(composer2.nextSlot(), currentCompositeKeyHash)) {
                ComposerHelpers.reconcileNode(currentCompositeKeyHash, composer2, currentCompositeKeyHash, setter);
            }
            // Unlike the other two methods, which pass 2058660585 to wrapComposable, this one
            // invokes the materializer directly and opens the group with that key itself; endNode
            // below closes it.
            materializerOf.invoke(new SkippableUpdater(composer2), composer2, 0);
            composer2.startReplaceGroup(2058660585);
            Painter rememberImagePainter = SurveyUtils.rememberImagePainter(DiagnosticLog.getIconSource(), composer2);
            composer2.startReplaceGroup(-1750181571);
            // Theme colours are read from their composition local, and the icon is tinted with
            // their getColor() value.
            ButtonColor buttonColor = (ButtonColor) composer2.consume(ThemeColors.provider);
            composer2.endReplaceGroup(false);
            IconComposable.icon(rememberImagePainter, null, null, buttonColor.getColor(), composer2, 56, 4);
            // Three format arguments: the average rounded to one decimal (4.36 gives "4.4"), the
            // fixed 5 and the review count.
            Object[] objArr = new Object[3];
            objArr[0] = String.valueOf(MathUtils.roundToInt(reviewsStats.averageRating * 10) / 10.0F);
            objArr[1] = 5;
            objArr[2] = reviewsStats.count;
            String string = SharedUtils.getFormattedString(R.string.route_sheet_reviews_title, objArr, composer2);
            composer2.startReplaceGroup(1711981310);
            CompositionLocal local = TypographyLocal.provider;
            ButtonStyle typography = (ButtonStyle) composer2.consume(local);
            composer2.endReplaceGroup(false);
            // The summary uses subtitleStyle from the typography local.
            TextComposable.text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.subtitleStyle, composer2, 0, 0, 65534);
            ComposerHelpers.endNode(composer2, false, true, false, false);
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new DispatchingContent(
                    this,
                    reviewsStats,
                    modifier2,
                    i,
                    i2, 1);
        }
    }

    /**
     * Shows a rating bar with the review count when stats are given, and the empty review state
     * otherwise; both use the same remembered colour set and default sizes. Here the modifier
     * takes the first flag slot and the stats the second, and the stats may be null.
     */
    public void showRatingOrEmpty(int i, int i2, Composer composer, Modifier modifier, RouteReviewsStatsUiModel routeReviewsStatsUiModel) {
        RouteReviewsStatsUiModel reviewsStats = routeReviewsStatsUiModel;
        ComposerImpl composer2 = (ComposerImpl) composer;
        Modifier modifier2 = modifier;
        composer2.startRestartGroup(168287036);
        // Slot one holds modifier and slot two holds reviewsStats; bit 0 of i2 defaults the
        // modifier and bit 1 defaults the stats.
        int i3 = ((i2 & 1) != 0 ? i | 6 : (i & 14) == 0 ? i | (composer2.changed(modifier2) ? 4 : 2) : i);
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= composer2.changed(reviewsStats) ? 32 : 16;
        }
        int i5 = i3;
        // Same skip test as showReviewStats (mask 91 against 18), with the two slots swapped.
        if ((i5 & 91) != 18 || !composer2.getSkipping()) {
            if ((i2 & 1) != 0) {
                modifier2 = HorizontalAlignment.Companion;
            }
            if ((i2 & 2) != 0) {
                // Defaulted stats become null and take the empty branch.
                reviewsStats = null;
            }
            RatingColors rememberColorSet = ComposeHelpers.rememberColorSet(composer2);
            RatingSizes defaultSizes = RatingDefaults.defaultSizes(composer2);
            if (reviewsStats != null) {
                // Separate replace-group keys keep the two branches' contents apart, so switching
                // between the rating and the empty state replaces content instead of reusing the
                // other branch's.
                composer2.startReplaceGroup(159899557);
                // Shifting by 3 moves the modifier's flag bits from slot one to slot two, since
                // modifier is ratingBar's second argument; 384 marks the third argument, the
                // literal true, as static. Example: an unchanged modifier (2) gives 16 | 384 =
                // 400.
                RatingBars.INSTANCE.ratingBar((float) reviewsStats.averageRating, modifier2, true, reviewsStats.count, 0,
                        rememberColorSet, defaultSizes, composer2, (i5 << 3) & 112 | 384, 16);
                composer2.endReplaceGroup(false);
            } else {
                composer2.startReplaceGroup(159899870);
                // The modifier is also the first argument here, so its bits pass through as i5 &
                // 14.
                SharedUtils.emptyReviewState(modifier2, rememberColorSet, defaultSizes, composer2, i5 & 14, 0);
                composer2.endReplaceGroup(false);
            }
        } else {
            composer2.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Reruns with modifier and stats in this method's order, using the five-argument
            // constructor with no trailing int. After defaulting, the stored stats may be null.
            endRestartGroup.updateBlock = new DispatchingContent(
                    this,
                    modifier2,
                    reviewsStats,
                    i,
                    i2);
        }
    }

    static {
        instance = new RouteReviewsComposables();
        altInstance = new RouteReviewsComposables();
    }

}

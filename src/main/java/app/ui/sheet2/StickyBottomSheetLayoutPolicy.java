/*
 * Measures and places three content slots in one of two modes, chosen by variant. In mode 0 it
 * sizes a bottom sheet from the slot heights and stores the collapsed and full heights into the
 * shared StickyBottomSheetState on the first pass. Later passes shrink the sheet by that state's
 * swipe offset. In the other mode it positions the slots around a touch point read from TouchInfo.
 * Placement itself is handed to PlacementBlock or LayoutPlacer.
 */
package app.ui.sheet2;

import androidx.fragment.app.UnmatchedBranchException;

import app.compose.widgets.LayoutPlacer;

import app.ui.compose3.TouchInfo;

import kotlin.collections.CollectionsKt;
import collections.EmptyMap;

import java.util.ArrayList;
import java.util.List;

import blocks.PlacementBlock;

import androidx.compose.ui.unit.Constraints;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.MultiContentMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class StickyBottomSheetLayoutPolicy implements MultiContentMeasurePolicy {
    public final int variant;
    /**
     * This must be a StickyBottomSheetState when variant is 0 and a TouchInfo otherwise, because
     * measure casts it without checking.
     */
    public final Object $stateOrInfo;
    /**
     * In mode 0 this is converted with toPx and added to the collapsed height; in the touch mode
     * it is passed to LayoutPlacer as given.
     */
    public final float spacing;

    public StickyBottomSheetLayoutPolicy(final float spacing, final int variant, final Object stateOrInfo) {
        this.variant = variant;
        this.$stateOrInfo = stateOrInfo;
        this.spacing = spacing;
    }

    // Variant 0 measures the sticky bottom sheet from its three slots; the other variant places the slots around a touch position.
    public final MeasureResult measure(final MeasureScope layoutScope, final ArrayList list, final long n) {
        final EmptyMap alignmentLines = EmptyMap.INSTANCE;
        switch (this.variant) {
            default: {
                Intrinsics.checkNotNullParameter(layoutScope, "$this$Layout");
                // list holds one list of measurables per slot and needs at least three entries; in
                // this mode first() throws if a slot is empty, and any extra measurables are
                // ignored.
                final List list2 = (List) list.get(0);
                final List list3 = (List) list.get(1);
                final List list4 = (List) list.get(2);
                final TouchInfo touchInfo = (TouchInfo)this.$stateOrInfo;
                final float xPercent = touchInfo.xPercent;
                final Placeable measure = ((Measurable)CollectionsKt.first((List)list2)).measure(n);
                final Placeable measure2 = ((Measurable)CollectionsKt.first((List)list3)).measure(n);
                final Placeable measure3 = ((Measurable)CollectionsKt.first((List)list4)).measure(n);
                final int maxWidth = Constraints.maxWidth(n);
                final int maxHeight = Constraints.maxHeight(n);
                final float spacing = this.spacing;
                final float n2 = (float)maxWidth;
                // n3 is the touch x in pixels. With maxWidth 1000 and a first slot 200 wide,
                // xPercent 0.5 gives n3 500 and a left edge rtl of 400. xPercent 0.02 gives 20 -
                // 100 = -80, which is below -toPx(8), so rtl is clamped to -toPx(8). Where 100 +
                // n3 exceeds 1000 + toPx(8), rtl becomes 800 + toPx(8).
                final float n3 = n2 * xPercent;
                float rtl;
                if ((n3 - (float)(measure.width / 2)) < -layoutScope.toPx(8)) {
                    rtl = -layoutScope.toPx(8);
                }
                else if (measure.width / 2 + n3 > n2 + layoutScope.toPx(8)) {
                    rtl = n2 - measure.width + layoutScope.toPx(8);
                }
                else {
                    rtl = n3 - (float)(measure.width / 2);
                }
                // The last argument is the touch distance from the bottom: maxHeight 2000 and
                // yPercent 0.25 give 2000 - 500 = 1500.
                return layoutScope.layout(maxWidth, maxHeight, alignmentLines, new LayoutPlacer(measure, rtl, layoutScope, spacing, measure2, n3, measure3, maxHeight - (int)(maxHeight * touchInfo.yPercent)));
            }
            case 0: {
                Intrinsics.checkNotNullParameter(layoutScope, "$this$Layout");
                final List list5 = (List) list.get(0);
                final List list6 = (List) list.get(1);
                final List list7 = (List) list.get(2);
                final StickyBottomSheetState stickyBottomSheetState = (StickyBottomSheetState)this.$stateOrInfo;
                // Here each slot may be empty: firstOrNull yields null, nothing is measured and
                // the slot counts as height 0.
                final Measurable measurable = (Measurable)CollectionsKt.firstOrNull((List)list5);
                Placeable measure4;
                if (measurable != null) {
                    measure4 = measurable.measure(n);
                }
                else {
                    measure4 = null;
                }
                final Measurable measurable2 = (Measurable)CollectionsKt.firstOrNull((List)list6);
                Placeable measure5;
                if (measurable2 != null) {
                    measure5 = measurable2.measure(n);
                }
                else {
                    measure5 = null;
                }
                final Measurable measurable3 = (Measurable)CollectionsKt.firstOrNull((List)list7);
                Placeable measure6;
                if (measurable3 != null) {
                    measure6 = measurable3.measure(n);
                }
                else {
                    measure6 = null;
                }
                final int maxWidth2 = Constraints.maxWidth(n);
                // n4 is the full height of all three slots. With heights 100, 400 and 50 and a
                // spacing of 16 px, n4 is 550 and the collapsed height n7 is 100 + 50 + 16 = 166.
                final int n4 = ((measure4 != null) ? measure4.height : 0) + ((measure6 != null) ? measure6.height : 0) + ((measure5 != null) ? measure5.height : 0);
                int n6 = n4;
                // Collapsed height: first and last slot plus the spacing.
                final int n7 = ((measure4 != null) ? measure4.height : 0) + ((measure6 != null) ? measure6.height : 0) + (int)layoutScope.toPx(this.spacing);
                // Only the first pass seeds the state: it records offsetPx and heightPx and sets
                // measured, so later passes skip this branch. The starting height comes from the
                // state's constructor value: EXPANDED (ordinal 0) keeps 550, and COLLAPSED uses
                // 166.
                if (!(boolean)stickyBottomSheetState.measured.getValue()) {
                    stickyBottomSheetState.offsetPx.setValue(n7);
                    stickyBottomSheetState.heightPx.setValue(n4);
                    stickyBottomSheetState.measured.setValue(Boolean.TRUE);
                    final int ordinal = stickyBottomSheetState.sheetValue.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new UnmatchedBranchException(12);
                        }
                        n6 = n7;
                    }
                }
                else {
                    // After the first pass the height is the full height minus the rounded swipe
                    // offset, for example 550 - round(384.4) = 166. n4 is recomputed on every
                    // pass, so changes in slot size apply at once.
                    n6 -= MathKt.roundToInt(((Number)stickyBottomSheetState.offset.getValue()).floatValue());
                }
                // The width is the max constraint; the chosen height goes both to the layout and
                // to PlacementBlock.
                return layoutScope.layout(maxWidth2, n6, alignmentLines, new PlacementBlock(measure4, measure5, measure6, n6));
            }
        }
    }
}

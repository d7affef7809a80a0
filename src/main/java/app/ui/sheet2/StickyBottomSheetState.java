/*
 * Holds the swipe state of a sticky bottom sheet together with the heights the layout measures,
 * shared by the layout policy and a nested scroll connection. It extends SwipeableState with the
 * default animation spec and a change check that accepts every value. offsetPx, heightPx and
 * measured start at 0, 0 and false, and the layout writes them on its first measure pass.
 */
package app.ui.sheet2;

import androidx.compose.material.SwipeableDefaults;
import androidx.compose.material.SwipeableState;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.SnapshotStateKt;

public final class StickyBottomSheetState extends SwipeableState<StickyBottomSheetValue> {
    public final SheetNestedScrollConnection draggable;
    public final MutableState heightPx;
    public final MutableState measured;
    public final MutableState offsetPx;
    public final StickyBottomSheetValue sheetValue;

    public StickyBottomSheetState(final StickyBottomSheetValue initialStickyBottomSheetValue) {
        super(initialStickyBottomSheetValue, SwipeableDefaults.INSTANCE.getAnimationSpec(), value -> true);
        Intrinsics.checkNotNullParameter(initialStickyBottomSheetValue, "initialStickyBottomSheetValue");
        // Kept as given and never updated here; the layout reads it only on the first pass to
        // choose the starting height.
        this.sheetValue = initialStickyBottomSheetValue;
        final Integer value = 0;
        // Structural equality means that writing a value equal to the current one does not notify
        // readers.
        final SnapshotMutationPolicy instance = SnapshotStateKt.structuralEqualityPolicy();
        this.offsetPx = SnapshotStateKt.mutableStateOf(value, instance);
        this.heightPx = SnapshotStateKt.mutableStateOf(value, instance);
        this.measured = SnapshotStateKt.mutableStateOf(Boolean.FALSE, instance);
        this.draggable = new SheetNestedScrollConnection(this);
    }
}

package app.ui.sheet2;

import material.SheetStateBase;

import runtime.DefaultMutationPolicy;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;

import app.logging.ViewUtils;

public final class StickyBottomSheetState extends SheetStateBase {
    public final SheetNestedScrollConnection draggable;
    public final MutableState heightPx;
    public final MutableState measured;
    public final MutableState offsetPx;
    public final StickyBottomSheetValue sheetValue;

    /**
     * Sizes start at 0 and measured at false, so the first layout pass seeds them. sheetValue
     * keeps the initial value and is never changed here.
     */
    public StickyBottomSheetState(final StickyBottomSheetValue initialStickyBottomSheetValue) {
        super(initialStickyBottomSheetValue);
        Intrinsics.checkNotNullParameter(initialStickyBottomSheetValue, "initialStickyBottomSheetValue");
        this.sheetValue = initialStickyBottomSheetValue;
        final Integer value = 0;
        final DefaultMutationPolicy instance = DefaultMutationPolicy.INSTANCE;
        this.offsetPx = ViewUtils.createMutableState(value, instance);
        this.heightPx = ViewUtils.createMutableState(value, instance);
        this.measured = ViewUtils.createMutableState(Boolean.FALSE, instance);
        // Assigned last because it receives this, and every other field is set by then.
        this.draggable = new SheetNestedScrollConnection(this);
    }
}

/*
 * Groups a required BottomSheetState with two public mutable fields, nextState and offsetPx. These
 * start as null and 0.0 and have no setters, so callers assign them directly.
 */
package app.explore.filter;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material.BottomSheetState;
import androidx.compose.material.BottomSheetValue;

public final class BottomSheetStateHolder {
    public final BottomSheetState bottomSheetState;
    public BottomSheetValue nextState;
    public float offsetPx;

    public BottomSheetStateHolder(BottomSheetState themeColors) {
        Intrinsics.checkNotNullParameter(themeColors, "bottomSheetState");
        this.bottomSheetState = themeColors;
    }
}

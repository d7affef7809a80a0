package app.explore.filter;

import kotlin.jvm.internal.Intrinsics;

import app.flow3.SheetValue;
import app.flow3.ThemeColors;

/**
 * nextState starts null and offsetPx at 0 until a caller assigns them.
 */
public final class BottomSheetStateHolder {
    public final ThemeColors bottomSheetState;
    public SheetValue nextState;
    public float offsetPx;

    public BottomSheetStateHolder(ThemeColors themeColors) {
        Intrinsics.checkNotNullParameter(themeColors, "bottomSheetState");
        this.bottomSheetState = themeColors;
    }
}

/*
 * The two positions of a bottom sheet; BottomSheetState.isExtended tests for EXTENDED.
 */
package app.navigation2;

public enum SheetValue {
    EXTENDED,
    COLLAPSED
}

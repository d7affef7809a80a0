/*
 * The two sheet positions; the layout branches on ordinal, with EXPANDED as 0 and COLLAPSED as 1.
 */
package app.ui.sheet2;

public enum StickyBottomSheetValue {
    EXPANDED,
    COLLAPSED;

    private StickyBottomSheetValue() {
    }
}

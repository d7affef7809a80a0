/*
 * Keeps the fragment in step with the attachments bottom sheet. Sliding rotates the arrow and,
 * with accessibility on, swaps its delegate at the two ends. Settled state changes adjust the
 * content padding, record the state in a static field and tell the fragment whether to act
 * collapsed or expanded.
 */
package app.bugreport;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import accessibility.AccessibilityState;
import instabug.core.SdkCore;
import sheet.SheetStateCallback;
import support.UiUtils;
import viewsupport.ViewSupport;

public final class BottomSheetArrowCallback extends SheetStateCallback {

    public final BugReportFragment fragment;
    public final ImageView arrow;

    public BottomSheetArrowCallback(BugReportFragment fragment, ImageView arrow) {
        super();
        this.fragment = fragment;
        this.arrow = arrow;
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        if (this.arrow != null) {
            // Offset 0 gives 180 degrees, 0.5 gives 90 and 1 gives 0, so the arrow turns half a
            // circle across the slide.
            this.arrow.setRotation((1F - slideOffset) * 180F);

            if (AccessibilityState.isEnabled()) {
                // Delegates change only at exactly 0 or 1; offsets in between keep the current
                // one.
                if (slideOffset == 0F) {
                    ViewSupport.setAccessibilityDelegate(this.arrow, this.fragment.collapsedArrowDelegate);
                } else if (slideOffset == 1F) {
                    ViewSupport.setAccessibilityDelegate(this.arrow, this.fragment.expandedArrowDelegate);
                }
            }
        }
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        // Settling is ignored, so only resting or dragging states are stored and acted on.
        if (this.fragment.contentContainer != null && newState != BottomSheetBehavior.STATE_SETTLING) {
            BugReportFragment.bottomSheetState = newState;
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                this.fragment.contentContainer.setPadding(0, 0, 0, UiUtils
                        .dimenToPixels(SdkCore.getContext(), 0.0F));
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                this.fragment.contentContainer.setPadding(0, 0, 0, UiUtils
                        .dimenToPixels(SdkCore.getContext(), 130.0F));
            }
            // An open keyboard forces the collapsed handling in every state, as does dragging
            // while the keyboard hid the arrow. Any other non-collapsed state, dragging included,
            // counts as expanded.
            if ((newState == BottomSheetBehavior.STATE_DRAGGING && this.fragment.arrowHiddenByKeyboard) || this.fragment.keyboardOpen) {
                this.fragment.onSheetCollapsed();
            } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                this.fragment.onSheetCollapsed();
            } else {
                this.fragment.onSheetExpanded();
            }
        }
    }

}

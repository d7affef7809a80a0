/*
 * Detects the soft keyboard on each global layout by comparing the visible window frame with the
 * root view height. The result goes into the fragment's keyboardOpen and arrowHiddenByKeyboard
 * flags.
 */
package app.bugreport;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BugReportFragment fragment;

    public KeyboardLayoutListener(BugReportFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * prevents user from expanding the bottom sheet if keyboard is opened
     */
    @Override
    public void onGlobalLayout() {
        if (fragment.getActivity() != null && fragment.rootLayout != null) {
            Rect r = new Rect();
            fragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            int screenHeight = fragment.getActivity().getWindow().getDecorView().getRootView().getHeight();

            // For example, with a 2000 px root and a visible frame ending at 1400, keypadHeight is
            // 600. That is above the 300 px threshold, so the keyboard counts as open.
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > screenHeight * 0.15) { // if more than 15% of the screen, its probably a keypad
                fragment.keyboardOpen = true;
                if (fragment.bottomSheetBehavior != null)
                    fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

                fragment.arrowHiddenByKeyboard = true;
                if (fragment.arrowImageView != null)
                    fragment.arrowImageView.setVisibility(View.INVISIBLE);

            } else {
                fragment.arrowHiddenByKeyboard = false;
                fragment.keyboardOpen = false;
                // The arrow is shown again only when the fragment has more than one attachment;
                // otherwise its visibility is left as it was.
                if (fragment.attachmentCount > 1)
                    if (fragment.arrowImageView != null)
                        fragment.arrowImageView.setVisibility(View.VISIBLE);
            }
        }
    }
}

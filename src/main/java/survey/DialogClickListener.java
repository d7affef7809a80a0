/*
 * Handles a button click for a dialog tied to an x1_2 owner. Action 0 clears owner.e, calls
 * f(false) and notifies the BitmapCompressor held in owner.f that the dialog was confirmed. Any
 * other action calls f(true) and notifies it of a dismissal instead.
 */
package survey;

import android.view.View;

import androidx.compose.ui.platform.x1_2;

import imaging.BitmapCompressor;

public final class DialogClickListener implements View.OnClickListener {

    public final int action;
    public final x1_2 owner;

    public DialogClickListener(x1_2 owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        x1_2 owner = this.owner;
        switch (action) {
            case 0:
                // Because e is now null, a later StepRunnable with a nonzero step on this owner
                // returns without acting.
                owner.e = null;
                owner.f(false);
                BitmapCompressor compressor = (BitmapCompressor) owner.f;
                if (compressor != null) {
                    compressor.onConfirmed();
                }
                break;
            default:
                owner.e = null;
                // This branch matches SurveyCallbackHandler.accept on a DISABLED state.
                owner.f(true);
                BitmapCompressor compressor2 = (BitmapCompressor) owner.f;
                if (compressor2 != null) {
                    compressor2.onDismissed();
                }
                break;
        }
    }
}

package app.dispatch;

import androidx.activity.OnBackPressedCallback;

import functions.Function0;

import runtime.ReadOnlyState;
import runtime.WritableState;

/**
 * Reads the function from callbackState on each back press, so the latest value runs. The enabled
 * flag goes to the superclass.
 */
public final class BackCallback extends OnBackPressedCallback {
    public final ReadOnlyState callbackState;

    public BackCallback(WritableState writableState, boolean z) {
        super(z);
        this.callbackState = writableState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.callbackState.getValue()).invoke();
    }
}

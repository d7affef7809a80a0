/*
 * Back-press callback whose action is the `Function0` currently stored in a Compose state. Writing
 * a new function into that state changes what a back press does without re-registering the
 * callback.
 */
package app.dispatch;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class BackCallback extends OnBackPressedCallback {
    public final State callbackState;

    /**
     * `z` is the initial enabled flag passed to `OnBackPressedCallback`.
     */
    public BackCallback(MutableState writableState, boolean z) {
        super(z);
        this.callbackState = writableState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Function0) this.callbackState.getValue()).invoke();
    }
}

/*
 * Passes each key event to the dialog host's handleKeyEvent and returns its result as the dispatch
 * outcome.
 */
package app.dispatch2;

import android.view.KeyEvent;

import app.view.KeyEventComponent;

public final class KeyEventDispatcher implements KeyEventComponent {
    public final DialogHost dialog;

    public KeyEventDispatcher(DialogHost dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return dialog.handleKeyEvent(event);
    }
}

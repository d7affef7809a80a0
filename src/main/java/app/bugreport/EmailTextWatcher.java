/*
 * Copies the email field's text into the email of j_2.d().a's state after each edit, as long as
 * the fragment has a presenter.
 */
package app.bugreport;

import android.text.Editable;

import watcher.SimpleTextWatcher;

public final class EmailTextWatcher extends SimpleTextWatcher {
    public final BugReportFragment fragment;

    public EmailTextWatcher(BugReportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.fragment.emailEditText != null) {
            String enteredEmail = this.fragment.emailEditText.getText().toString();
            if (this.fragment.presenter != null) {
                // Edits are dropped without error when j_2.d().a or its state is null.
                if (com.instabug.bug.j_2.d().a != null && com.instabug.bug.j_2.d().a.state != null) {
                    com.instabug.bug.j_2.d().a.state.email = enteredEmail;
                }
            }
        }
    }
}

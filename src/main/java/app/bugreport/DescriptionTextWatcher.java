/*
 * Copies the description field's text into the message field of j_2.d().a after each edit.
 */
package app.bugreport;

import android.text.Editable;

import watcher.SimpleTextWatcher;

public final class DescriptionTextWatcher extends SimpleTextWatcher {
    public final BugReportFragment fragment;
    public final BugReportController presenter;

    public DescriptionTextWatcher(BugReportFragment fragment, BugReportController presenter) {
        super(1);
        this.fragment = fragment;
        this.presenter = presenter;
    }

    public void afterTextChanged(Editable editable) {
        if (this.fragment.getActivity() != null) {
            BugReportController presenter = this.presenter;
            // Nothing is stored while the fragment is detached, the presenter is null, the message
            // field is missing, or j_2.d().a is null.
            if (!(presenter == null || this.fragment.messageEditText == null)) {
                // The text is read from the fragment's message field rather than from the Editable
                // passed in.
                String message = this.fragment.messageEditText.getText().toString();
                if (com.instabug.bug.j_2.d().a != null) {
                    com.instabug.bug.j_2.d().a.message = message;
                }
            }
        }

    }
}

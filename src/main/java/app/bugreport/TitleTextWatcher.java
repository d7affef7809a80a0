/*
 * Copies the title field's text into the title of j_2.d().a's state after each edit; the other two
 * callbacks do nothing.
 */
package app.bugreport;

import android.text.Editable;
import android.text.TextWatcher;

public final class TitleTextWatcher implements TextWatcher {

    public final BugReportFragment fragment;

    public TitleTextWatcher(BugReportFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // No title is stored while the fragment has no presenter, and edits are dropped when
        // j_2.d().a or its state is null.
        if (fragment.presenter != null &&
                editable != null) {

            String s = editable.toString();
            if (com.instabug.bug.j_2.d().a != null && com.instabug.bug.j_2.d().a.state != null) {
                com.instabug.bug.j_2.d().a.state.title = s;
            }
        }
    }
}

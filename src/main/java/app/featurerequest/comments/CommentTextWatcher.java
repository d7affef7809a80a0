/*
 * Text watcher that AddCommentFragment.initViews attaches to the email field. After each change it
 * revalidates the email, enables or disables the post button, and shows or hides the email
 * disclaimer.
 */
package app.featurerequest.comments;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import names.DefaultNameProvider;
import requestsettings.FeatureRequestSettings;
import settings.CoreSettings;
import watchers.SimpleTextWatcher;

public final class  CommentTextWatcher extends SimpleTextWatcher {
    public final AddCommentFragment fragment;

    public CommentTextWatcher(AddCommentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        TextInputEditText editText;
        // Skips every update, including the disclaimer, while the presenter is null.
        if (fragment.presenter == null) {
            return;
        }
        editText = fragment.commentEdit;
        CoreSettings.getInstance();
        FeatureRequestSettings.isEmailRequired();
        // react only when the email text differs from the default name
        if (!editable.toString().equals((fragment.presenter.enteredName != null ?
                fragment.presenter.enteredName : DefaultNameProvider.get()))) {

            // A valid email enables posting only when the comment has non-blank text; for example,
            // a comment of "  " leaves the button as it was. An invalid email always disables the
            // button.
            if (fragment.isEmailValid()) {
                if (editText != null
                        && editText.getText() != null
                        && !editText.getText().toString().trim().isEmpty()) {
                    fragment.setPostButtonEnabled(true);
                }
            } else {
                fragment.setPostButtonEnabled(false);
            }
        }

        // The disclaimer update also runs when the text equals the default name, and is skipped
        // only when the disclaimer view was not found.
        if (fragment.emailDisclaimer == null) {
            return;
        }

        // An empty email shows the disclaimer, and any typed character hides it.
        if (!TextUtils.isEmpty(editable.toString())) {
            // user input email manually
            fragment.emailDisclaimer.setVisibility(View.GONE);
        } else {
            fragment.emailDisclaimer.setVisibility(View.VISIBLE);
        }
    }
}

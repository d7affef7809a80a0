/*
 * Reacts to text edits in one of two modes fixed by the constructor. Mode 0 copies an edit box's
 * text into the matching FormField of a DifficultyLevelDto, using the view id as the list index.
 * Mode 1 checks an add-comment form: it flags a blank comment and enables posting only when the
 * comment has text and any email field holds a matching address. The target and ref fields are
 * plain Objects cast by mode, so each mode relies on what its constructor stored.
 */
package featurerequest;

import android.text.Editable;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import app.apm2.BugStorage;
import app.featurerequest.comments.AddCommentFragment;
import app.helpers2.HttpUrlHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;

import form.FormField;

import java.lang.ref.WeakReference;
import java.util.List;

import app.telemetry.y_2;

import onboarding.data.BaseFragment;

import util.SimpleTextWatcher;

public final class TextChangeWatcher extends SimpleTextWatcher {

    public final BaseFragment target;
    public final Object ref;
    public final int mode;


    public TextChangeWatcher(DifficultyLevelDto featureRequestDTO, EditText editText) {
        super(1);
        this.mode = 0;
        target = featureRequestDTO;
        // Held weakly so the watcher does not keep the edit box alive; once the box is collected,
        // edits are ignored.
        ref = new WeakReference(editText);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch(this.mode) {
        case 0:
            WeakReference weakReference = (WeakReference) ref;
            EditText editTextRef = (EditText) weakReference.get();
            if (editTextRef != null) {
                DifficultyLevelDto featureRequestDTO = (DifficultyLevelDto) target;
                List inputs = (List) featureRequestDTO.fields;
                if (inputs != null) {
                    // The view id doubles as the field index, so ids must match field order; for
                    // example, id 2 updates the third field.
                    FormField input = (FormField) inputs.get(editTextRef.getId());
                    input.value = editable.toString();
                }
            }
            return;
        default:
            AddCommentFragment addCommentFragment = (AddCommentFragment) target;
            View commentUnderline = addCommentFragment.commentUnderline;
            TextInputEditText emailEdit = addCommentFragment.emailEdit;
            TextInputLayout commentLayout = addCommentFragment.commentLayout;
            // Nothing is checked or toggled until the comment underline view exists.
            if (commentUnderline != null) {
                Boolean postButtonEnabled;
                TextInputEditText textInputEditText = (TextInputEditText) ref;
                Editable editText = textInputEditText.getText();
                // A null Editable skips this branch and is treated like a non-empty comment.
                if (editText != null && textInputEditText.getText().toString().trim().isEmpty()) {
                    addCommentFragment.setFieldError(true, commentLayout, commentUnderline, addCommentFragment.getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                    postButtonEnabled = false;
                } else {
                    addCommentFragment.setFieldError(false, commentLayout, commentUnderline, addCommentFragment.getLocalizedString(R.string.feature_request_str_add_comment_comment_empty));
                    // With no email field, a non-blank comment alone enables posting.
                    if (emailEdit != null) {
                        addCommentFragment.presenter.getClass();
                        BugStorage.getOtherInstance().getClass();
                        HttpUrlHelper.ensureInstance();
                        Editable emailText = emailEdit.getText();
                        if (emailText != null && !emailText.toString().trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(emailText.toString()).matches()) {
                            postButtonEnabled = true;
                        } else {
                            postButtonEnabled = false;
                        }
                    } else {
                        postButtonEnabled = true;
                    }
                }
                addCommentFragment.setPostButtonEnabled(postButtonEnabled);
                addCommentFragment.emailEdit = emailEdit;
                addCommentFragment.commentLayout = commentLayout;
            }
            return;
        }
    }

    /**
     * Unlike mode 0, this mode keeps a strong reference to the comment field.
     */
    public TextChangeWatcher(AddCommentFragment addCommentFragment, TextInputEditText commentEdit) {
        this.mode = 1;
        target = addCommentFragment;
        ref = commentEdit;
    }
}

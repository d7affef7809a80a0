/*
 * Re-checks the new-feature form after each edit and switches the submit action on or off. Mode 0
 * watches the title: blank text shows the required-field error and disables submit; otherwise the
 * error is cleared and submit follows whether the email matches Patterns.EMAIL_ADDRESS. Any other
 * mode watches the email: when its text differs from the presenter's draft, it validates through
 * getEmailIfValid, and it toggles the bottom hint by whether the text is empty.
 */
package featurerequest.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Patterns;

import app.apm2.BugStorage;
import app.helpers2.HttpUrlHelper;
import com.google.android.material.textfield.TextInputEditText;
import com.instabug.featuresrequest.R;
import texts.TextDefaults;
import widgets.SimpleTextWatcher;

public final class FormTextWatcher extends SimpleTextWatcher {

    public final int mode;
    public final NewFeatureFragment fragment;
    /**
     * Both inputs are passed to every instance so either watcher can test the other field.
     */
    public final TextInputEditText titleInput;
    public final TextInputEditText emailInput;

    public FormTextWatcher(NewFeatureFragment newFeatureFragment, TextInputEditText titleText, TextInputEditText emailText, int i) {
        super(1);
        this.mode = i;
        this.fragment = newFeatureFragment;
        this.titleInput = titleText;
        this.emailInput = emailText;
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                NewFeatureFragment newFeatureFragment = fragment;
                TextInputEditText titleText = titleInput;
                if (titleText != null) {
                    // Blank means empty after trim, so a title of only spaces counts as missing; a
                    // null Editable falls through to the else branch.
                    if (titleText.getText() != null && titleText.getText().toString().trim().isEmpty()) {
                        newFeatureFragment.setFieldError(true, newFeatureFragment.titleLayout, newFeatureFragment.titleUnderline, newFeatureFragment.getLocalizedString(R.string.feature_requests_new_err_msg_required));
                        newFeatureFragment.setSubmitEnabled(Boolean.FALSE);
                    } else {
                        newFeatureFragment.setFieldError(false, newFeatureFragment.titleLayout, newFeatureFragment.titleUnderline, newFeatureFragment.getLocalizedString(R.string.feature_requests_new_err_msg_required));
                        BugStorage.getOtherInstance().getClass();
                        HttpUrlHelper.ensureInstance();
                        TextInputEditText emailText = emailInput;
                        if (emailText != null) {
                            // Submit is enabled only for non-blank email text matching
                            // Patterns.EMAIL_ADDRESS; for example the email "abc" keeps it
                            // disabled even with a valid title. With no email input, the submit
                            // state is left unchanged.
                            newFeatureFragment.setSubmitEnabled(Boolean.valueOf((emailText.getText() == null || emailText.getText().toString().trim().isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(emailText.getText().toString()).matches()) ? false : true));
                        }
                    }
                }
                newFeatureFragment.titleInput = titleText;
                return;
            default:
                NewFeatureFragment currentFragment = fragment;
                int defaultMode = NewFeatureFragment.defaultMode;
                // All email-side checks wait until initViews has stored the presenter.
                if (currentFragment.presenter != null) {
                    BugStorage.getOtherInstance().getClass();
                    HttpUrlHelper.ensureInstance();
                    String text = s.toString();
                    NewFeaturePresenter newFeaturePresenter = (NewFeaturePresenter) currentFragment.presenter;
                    String draft = newFeaturePresenter.draftText;
                    // A null draft falls back to TextDefaults.getDefaultDraft(); text equal to the
                    // draft leaves the submit state untouched.
                    if (draft == null) {
                        draft = TextDefaults.getDefaultDraft();
                    }
                    if (!text.equals(draft)) {
                        // getEmailIfValid also paints the error and requests focus on failure, so
                        // an invalid email shows the error on every keystroke; a valid email with
                        // a blank title leaves submit as it was.
                        if (currentFragment.getEmailIfValid() != null) {
                            if (titleInput != null && titleInput.getText() != null && !titleInput.getText().toString().trim().isEmpty()) {
                                currentFragment.setSubmitEnabled(Boolean.TRUE);
                            }
                        } else {
                            currentFragment.setSubmitEnabled(Boolean.FALSE);
                        }
                    }
                    if (currentFragment.bottomHint != null) {
                        if (!TextUtils.isEmpty(s.toString())) {
                            // 8 is View.GONE and 0 is View.VISIBLE: the hint shows only while the
                            // email text is empty.
                            currentFragment.bottomHint.setVisibility(8);
                        } else {
                            currentFragment.bottomHint.setVisibility(0);
                        }
                    }
                    currentFragment.emailInput = emailInput;
                    return;
                }
                return;
        }
    }
}

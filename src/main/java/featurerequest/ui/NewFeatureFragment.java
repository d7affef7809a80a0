/*
 * Shows the new-feature form, with title, description, name and email fields and a submit action
 * in the toolbar. initViews binds the views, creates a NewFeaturePresenter, and wires
 * FieldFocusListener and FormTextWatcher instances that restyle fields on focus and enable submit
 * once the title and email are valid. getTitleIfValid and getEmailIfValid return the field text or
 * null, and on failure they mark the field through setFieldError and move focus to it. Submit
 * starts disabled, and the listeners read and write the fragment's public fields directly.
 */
package featurerequest.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.apm2.BugStorage;
import app.broadcast.ColorHolder;
import app.broadcast.ColorResolver;
import app.callbacks.TaggedHandler;
import app.featuresrequest.ui.FieldFocusAdapter;
import app.helpers2.HttpUrlHelper;
import app.hiking.ui.CallKitHelper;
import app.launch.TaskRunnable;
import app.ui.util.ThemeUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import config.ConfigProvider;
import fragments.FeatureFragmentBase;
import fragments.ToolbarAction;
import provider.BitmapScaler;
import toolbar.ToolbarCallback;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class NewFeatureFragment extends FeatureFragmentBase implements FeatureRequestContract {

    public static final int defaultMode = 0;

    public RelativeLayout formLayout;
    public TextInputLayout titleLayout;
    public TextInputEditText titleInput;
    public TextInputLayout descriptionLayout;
    public TextInputEditText descriptionInput;
    public TextInputLayout nameLayout;
    public TextInputEditText nameInput;
    public TextInputLayout emailLayout;
    public TextInputEditText emailInput;
    public View titleUnderline;
    public View descriptionUnderline;
    public View nameUnderline;
    public View emailUnderline;
    public TextView bottomHint;
    public TextView submitButton;

    @Override
    public final int getLayoutResId() {
        return R.layout.ib_fr_new_feature_fragment;
    }

    @Override
    public final String getActionBarTitle() {
        return getLocalizedString(R.string.feature_requests_new_appbar_title);
    }

    @Override
    public final ToolbarAction getCloseAction() {
        return new ToolbarAction(R.drawable.ibg_core_ic_close, R.string.close, new ToolbarCallback(26, this), 1);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        this.formLayout = (RelativeLayout) view.findViewById(R.id.relativeLayout_new_feature);
        TextInputLayout textInputLayout = (TextInputLayout) view.findViewById(R.id.input_layout_title);
        this.titleLayout = textInputLayout;
        if (textInputLayout != null) {
            // The asterisk is appended to the localized hint for the two fields the watchers
            // require, title and email.
            textInputLayout.setHint(getLocalizedString(R.string.feature_requests_new_title) + "*");
        }
        this.descriptionLayout = (TextInputLayout) view.findViewById(R.id.input_layout_description);
        this.nameLayout = (TextInputLayout) view.findViewById(R.id.name_text_input_layout);
        TextInputLayout emailInputLayout = (TextInputLayout) view.findViewById(R.id.email_text_input_layout);
        this.emailLayout = emailInputLayout;
        if (emailInputLayout != null) {
            emailInputLayout.setHint(getLocalizedString(R.string.ib_email_label) + "*");
        }
        this.titleInput = (TextInputEditText) view.findViewById(R.id.input_title);
        this.descriptionInput = (TextInputEditText) view.findViewById(R.id.input_description);
        this.nameInput = (TextInputEditText) view.findViewById(R.id.input_name);
        this.emailInput = (TextInputEditText) view.findViewById(R.id.input_email);
        this.titleUnderline = view.findViewById(R.id.title_underline);
        this.descriptionUnderline = view.findViewById(R.id.description_underline);
        this.nameUnderline = view.findViewById(R.id.name_underline);
        this.emailUnderline = view.findViewById(R.id.email_underline);
        this.bottomHint = (TextView) view.findViewById(R.id.txtBottomHint);
        // All four layouts start with the configured stroke color; FieldFocusListener and
        // setFieldError change it later.
        BitmapScaler.applyStrokeColor(this.titleLayout, ConfigProvider.getColors().colorValue);
        BitmapScaler.applyStrokeColor(this.descriptionLayout, ConfigProvider.getColors().colorValue);
        BitmapScaler.applyStrokeColor(this.nameLayout, ConfigProvider.getColors().colorValue);
        BitmapScaler.applyStrokeColor(this.emailLayout, ConfigProvider.getColors().colorValue);
        // Built here but stored in this.presenter only at the end of initViews; the email watcher
        // does nothing until then.
        NewFeaturePresenter newFeaturePresenter = new NewFeaturePresenter(this);
        TextInputEditText titleText = this.titleInput;
        // The email input is read before the title watcher is created, so both watchers receive
        // both inputs.
        TextInputEditText emailText = this.emailInput;
        if (titleText != null) {
            titleText.setOnFocusChangeListener(new FieldFocusListener(this, 0));
            titleText.addTextChangedListener(new FormTextWatcher(this, titleText, emailText, 0));
        }
        TextInputEditText descriptionText = this.descriptionInput;
        if (descriptionText != null) {
            descriptionText.setOnFocusChangeListener(new FieldFocusListener(this, 1));
        }
        TextInputEditText nameText = this.nameInput;
        if (nameText != null) {
            // The name field gets FieldFocusAdapter rather than FieldFocusListener and has no text
            // watcher, so it never affects submit.
            nameText.setOnFocusChangeListener(new FieldFocusAdapter(3, this));
        }
        if (emailText != null) {
            emailText.setOnFocusChangeListener(new FieldFocusListener(this, 2));
            emailText.addTextChangedListener(new FormTextWatcher(this, titleText, emailText, 1));
        }
        // Posted only on first creation, not when restoring saved state, and only once the root
        // view exists.
        if (savedInstanceState == null && this.rootView != null) {
            this.rootView.post(new TaskRunnable(13, this));
        }
        // Found by the same string resource as the action added in addMenuItems; disabling it
        // right away keeps submit off until a watcher finds a valid title and email.
        this.submitButton = (TextView) findActionButton(R.string.feature_requests_new_positive_button);
        setSubmitEnabled(Boolean.FALSE);
        if (newFeaturePresenter.view != null) {
            BugStorage.getOtherInstance().getClass();
            HttpUrlHelper.ensureInstance();
            NewFeatureFragment newFeatureFragment = (NewFeatureFragment) newFeaturePresenter.view;
            if (newFeatureFragment.emailLayout != null) {
                newFeatureFragment.emailLayout.setHint(newFeatureFragment.getLocalizedString(R.string.ib_email_label) + "*");
            }
        }
        this.presenter = newFeaturePresenter;
    }

    @Override
    public final void addMenuItems() {
        // The submit action; its label string is also how initViews finds the button to enable and
        // disable.
        this.menuItems.add(new ToolbarAction(R.drawable.ibg_fr_shape_add_feat_button, R.string.feature_requests_new_positive_button, new TaggedHandler(21, this), 2));
    }

    /**
     * Returns the untrimmed email text only when it is non-blank after trim and that untrimmed
     * text matches Patterns.EMAIL_ADDRESS, so a leading space makes the match fail. On failure it
     * marks the field with the localized error and requests focus; if the input, layout or
     * underline is missing, it returns null without touching the UI.
     */
    public final String getEmailIfValid() {
        if (this.emailInput != null && this.emailLayout != null && this.emailUnderline != null) {
            if (this.emailInput.getText() != null && !this.emailInput.getText().toString().trim().isEmpty() && Patterns.EMAIL_ADDRESS.matcher(this.emailInput.getText().toString()).matches()) {
                this.emailInput.setError(null);
                setFieldError(false, this.emailLayout, this.emailUnderline, null);
                return this.emailInput.getText().toString();
            }
            setFieldError(true, this.emailLayout, this.emailUnderline, getLocalizedString(R.string.feature_request_str_add_comment_valid_email));
            this.emailInput.requestFocus();
        }
        return null;
    }

    /**
     * No-op without a context or with a null layout or underline. An error sets the message and
     * paints stroke and underline with ib_fr_add_comment_error; clearing restores the configured
     * stroke, picks the underline color by whether the layout's edit text has focus, and disables
     * the error state after removing the message.
     */
    public final void setFieldError(boolean error, TextInputLayout baseLayout, View underLine, String message) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (baseLayout == null || underLine == null) {
            return;
        }
        if (error) {
            baseLayout.setErrorEnabled(true);
            baseLayout.setError(message);
            Object lock = ColorHolder.LOCK;
            BitmapScaler.applyStrokeColor(baseLayout, ColorResolver.resolveColor(getContext(), R.color.ib_fr_add_comment_error));
            underLine.setBackgroundColor(ColorResolver.resolveColor(getContext(), R.color.ib_fr_add_comment_error));
            return;
        }
        BitmapScaler.applyStrokeColor(baseLayout, ConfigProvider.getColors().colorValue);
        baseLayout.setError(null);
        underLine.setBackgroundColor(baseLayout.getEditText() != null && baseLayout.getEditText().isFocused() ? ConfigProvider.getColors().colorValue : ThemeUtils.getThemeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
        baseLayout.setErrorEnabled(false);
    }

    /**
     * The Boolean is unboxed, so passing null throws NullPointerException; with no submit button
     * found, nothing changes.
     */
    public final void setSubmitEnabled(Boolean enabled) {
        if (this.submitButton != null) {
            if (enabled) {
                this.submitButton.setEnabled(true);
                this.submitButton.setTextColor(getResources().getColor(android.R.color.white));
            } else {
                this.submitButton.setEnabled(false);
                this.submitButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
            }
        }
    }

    /**
     * Returns the untrimmed title when it is non-blank after trim; otherwise marks the title with
     * the required message and requests focus. titleLayout is not checked here, but setFieldError
     * returns early when it is null.
     */
    public final String getTitleIfValid() {
        if (this.titleInput != null && this.titleUnderline != null) {
            if (this.titleInput.getText() != null && !this.titleInput.getText().toString().trim().isEmpty()) {
                setFieldError(false, this.titleLayout, this.titleUnderline, null);
                return this.titleInput.getText().toString();
            }
            setFieldError(true, this.titleLayout, this.titleUnderline, getLocalizedString(R.string.feature_requests_new_err_msg_required));
            this.titleInput.requestFocus();
        }
        return null;
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() != null) {
            // CallKitHelper.hideKeyboard is called only while an activity is attached, since it is
            // given that activity.
            CallKitHelper.hideKeyboard(getActivity());
        }
    }
}

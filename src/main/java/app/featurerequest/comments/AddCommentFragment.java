/*
 * Builds the add-comment screen for a feature request: a required comment field, a name field and
 * an email field, each with its own underline view, plus a post action in the toolbar. onCreate
 * must run before initViews, because initViews reads the presenter that onCreate creates.
 * initViews attaches focus listeners and text watchers that call back into isEmailValid,
 * setFieldError and setPostButtonEnabled, and it starts CommentInitTask in the background. The
 * post action starts disabled, and CommentTextWatcher enables it once the email validates and the
 * comment is not blank.
 */
package app.featurerequest.comments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.n_2;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;

import app.ui.util.ThemeUtils;
import base.BaseFeatureFragment;
import base.ToolbarItem;
import app.callbacks.TaggedHandler;
import colors.ColorResolver;
import app.executor.BackgroundExecutor;
import featurerequest.TextChangeWatcher;
import app.dispatch2.MultiTaskHandler;
import app.hiking.ui.CallKitHelper;
import provider.BitmapScaler;
import requestsettings.FeatureRequestSettings;
import settings.CoreSettings;
import theme.ConfigProvider;

@SuppressLint("ERADICATE_FIELD_NOT_INITIALIZED")
public class AddCommentFragment extends BaseFeatureFragment implements CommentsView {


    /**
     * Created in onCreate and null until then; CommentTextWatcher checks for null before reading
     * enteredName from it.
     */
    public CommentsPresenter    presenter;
    public TextInputLayout      commentLayout;
    public TextInputLayout      nameLayout;
    public TextInputLayout      emailLayout;
    public TextInputEditText    commentEdit;
    public TextInputEditText    nameEdit;
    public TextInputEditText    emailEdit;
    public View                 commentUnderline;
    public View                 nameUnderline;
    public View                 emailUnderline;
    public TextView             postButton;
    /**
     * Not assigned in this class; CommentResultTask checks it for null before calling d() and a()
     * on it.
     */
    public n_2 loader;
    public TextView             emailDisclaimer;
    /**
     * Read from the "featureId" argument in onCreate, and stays 0 when the fragment has no
     * arguments.
     */
    public long    featureId;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new CommentsPresenter(this);
        if (getArguments() != null) {
            featureId = getArguments().getLong("featureId");
        }
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        commentLayout    = view.findViewById(R.id.feature_request_comment_text_input_layout);
        nameLayout       = view.findViewById(R.id.feature_request_name_text_input_layout);
        emailLayout      = view.findViewById(R.id.feature_request_email_text_input_layout);
        commentEdit      = view.findViewById(R.id.feature_request_comment_edittext_layout);
        if (commentLayout != null) {
            // The trailing asterisk marks the comment as required; the email hint gets one only
            // when the settings require an email.
            commentLayout.setHint(getLocalizedString(R.string.add_feature) + "*");
        }
        nameEdit         = view.findViewById(R.id.feature_request_name_edittext_layout);
        emailEdit        = view.findViewById(R.id.feature_request_email_edittext_layout);
        commentUnderline = view.findViewById(R.id.feature_requests_comment_text_underline);
        nameUnderline    = view.findViewById(R.id.feature_requests_name_text_underline);
        emailUnderline   = view.findViewById(R.id.feature_requests_email_text_underline);
        emailDisclaimer  = view.findViewById(R.id.feature_request_email_disclaimer);

        // All three layouts start in the configured primary color, and setFieldError and
        // CommentFocusListener later switch them between this color and the error color.
        BitmapScaler.setLayoutColor(commentLayout, ConfigProvider.getConfig().primaryColor);
        BitmapScaler.setLayoutColor(nameLayout, ConfigProvider.getConfig().primaryColor);
        BitmapScaler.setLayoutColor(emailLayout, ConfigProvider.getConfig().primaryColor);

        // Listeners are attached only when every field before them was found. A missing comment
        // field leaves the name and email fields without listeners, and both watchers are added
        // only when all three fields exist. The indexes 0, 1 and 2 select the comment, name and
        // email branches of CommentFocusListener.
        if (commentEdit != null) {
            commentEdit.setOnFocusChangeListener(new CommentFocusListener(this, 0));

            if (nameEdit != null) {
                nameEdit.setOnFocusChangeListener(new CommentFocusListener(this, 1));

                if (emailEdit != null) {
                    emailEdit.setOnFocusChangeListener(new CommentFocusListener(this, 2));
                    emailEdit.addTextChangedListener(new CommentTextWatcher(this));
                    commentEdit.addTextChangedListener(new TextChangeWatcher(this, commentEdit));
                }
            }
        }
        // Mode 0 reads the saved "entered_name" preference on a background thread and then hands
        // the result to the main thread.
        BackgroundExecutor.execute(new CommentInitTask(presenter, 0));


        // The presenter's view is cast to AddCommentFragment. Its email hint is the localized
        // label plus "*" when FeatureRequestSettings reports that an email is required, and the
        // bare label otherwise.
        CommentsView commentsView = presenter.view;
        if (commentsView != null) {
            CoreSettings.getInstance();
            boolean emailRequired = FeatureRequestSettings.isEmailRequired();
            AddCommentFragment fragment = (AddCommentFragment) commentsView;
            if (fragment.emailLayout != null) {
                fragment.emailLayout.setHint(fragment.getLocalizedString(R.string.ib_email_label) + (emailRequired ? "*" : ""));
            }
        }
        // Looks up the view for the toolbar item that addToolbarItems registers under the same
        // string id; if the lookup gives null, setPostButtonEnabled does nothing.
        postButton = (TextView) findActionView(R.string.feature_request_str_post_comment);

        // Posting stays disabled until CommentTextWatcher sees a valid email.
        setPostButtonEnabled(false);
    }

    @Override
    public final void addToolbarItems() {
        // Registers the post action under the string id that initViews later uses to find its
        // view.
        toolbarItems.add(new ToolbarItem(-1, R.string.feature_request_str_post_comment, new MultiTaskHandler(20, this), 2));
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final int getLayoutResId() {

        return R.layout.ib_fr_add_comment_fragment;
    }

    @Override
    public final String getTitle() {
        return getLocalizedString(R.string.feature_request_comments);
    }

    @Override
    public final ToolbarItem getTitleBarButton() {
        return new ToolbarItem(R.drawable.ibg_core_ic_close, R.string.close, new TaggedHandler(20, this), 1);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getActivity() != null) {
            CallKitHelper.dismiss(getActivity());
        }
    }


    /**
     * Returns true only for non-empty text that matches Patterns.EMAIL_ADDRESS, and clears any
     * error in that case. On failure it shows the localized error and moves focus to the email
     * field. If the layout or the underline is missing, it returns false without touching the UI;
     * a missing edit text or missing text also gives false, with no error shown.
     */
    public final boolean isEmailValid() {
        if (emailLayout == null || emailUnderline == null) {
            return false;
        }

        if (emailEdit != null && emailEdit.getText() != null)
            if (!TextUtils.isEmpty(emailEdit.getText().toString()) &&
                    Patterns.EMAIL_ADDRESS.matcher(emailEdit.getText().toString()).matches()) {
                setFieldError(false, emailLayout, emailUnderline, null);
                return true;
            } else {
                setFieldError(true, emailLayout, emailUnderline,
                        getLocalizedString(R.string.feature_request_str_add_comment_valid_email));

                emailEdit.requestFocus();
            }
        return false;
    }

    /**
     * set the error and logic behind it
     * @param isError     true if there is error in the field and false otherwise
     * @param layout      textInputLayout of this field
     * @param underline   the underlying line of this field
     * @param errorMsg    the error text to show, or null
     */
    public final void setFieldError(boolean isError, TextInputLayout layout, View underline, String errorMsg) {
        // Returns early when there is no context or no layout. The underline is not null-checked
        // here, so callers pass a non-null one; isEmailValid checks it first.
        if (getContext() == null) return;
        if (layout == null) return;
        int bgColor;

        // The error state puts the error color on both the layout and the underline.
        if (isError){
            layout.setErrorEnabled(true);
            layout.setError(errorMsg);
            BitmapScaler.setLayoutColor(layout, ColorResolver.resolve(getContext(), R.color.ib_fr_add_comment_error));
            bgColor = ColorResolver.resolve(getContext(), R.color.ib_fr_add_comment_error);
            underline.setBackgroundColor(bgColor);
        } else {

            BitmapScaler.setLayoutColor(layout, ConfigProvider.getConfig().primaryColor);
            layout.setError(null);
            // When an error is cleared, the underline goes back to the primary color if its field
            // still has focus, and to the theme's default underline color otherwise. These are the
            // same colors CommentFocusListener sets on focus changes.
            bgColor = layout.getEditText() != null && layout.getEditText().isFocused() ?
                    ConfigProvider.getConfig().primaryColor
                    :
                    ThemeUtils.getThemeColor(getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color);

            underline.setBackgroundColor(bgColor);
            layout.setErrorEnabled(false);
        }
    }
    /**
     * enables or disables the post button and updates its text color
     * @param enabled true to make the button enabled or false to be disabled
     */
    public final void setPostButtonEnabled(Boolean enabled) {

        // Does nothing until initViews has found postButton. When enabled the button shows white
        // text; when disabled it shows dark gray text.
        if (postButton == null) return;
        if (enabled) {
            postButton.setEnabled(true);
            postButton.setTextColor(getResources().getColor(android.R.color.white));
        } else {
            postButton.setEnabled(false);
            postButton.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }
    }
}

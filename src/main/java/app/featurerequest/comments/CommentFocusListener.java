/*
 * Restyles a field's underline, and for the comment and email fields its input layout, when focus
 * enters or leaves that field in AddCommentFragment. The index given at construction picks the
 * branch: 0 for the comment field, 1 for the name field, and any other value for the email field.
 * Gaining focus sets the underline height to 2.0 converted through AppUtils.dimenToPixels and
 * colors it. Losing focus sets the height to 1.0 and the theme's default underline color, and
 * requestLayout then applies the new height.
 */
package app.featurerequest.comments;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;

import app.ui.util.ThemeUtils;
import colors.ColorResolver;
import core.ColorSettings;
import app.instabug.data.CoreConfig;
import app.create.support.AppUtils;
import provider.BitmapScaler;
import theme.ConfigProvider;

public final class CommentFocusListener implements View.OnFocusChangeListener {

    public final AddCommentFragment owner;
    /**
     * Fixed for each instance; any value other than 0 and 1 falls into the email branch.
     */
    public final int                fieldIndex;

    public CommentFocusListener(AddCommentFragment owner, int fieldIndex) {
        this.fieldIndex = fieldIndex;
        this.owner = owner;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (fieldIndex) {

            case 0:
                    // The fields are read into locals and written back at the end of the branch
                    // with the same references, so the owner's fields do not change.
                    View     commentUnderline = owner.commentUnderline;
                    TextInputLayout commentLayout    = owner.commentLayout;
                // Returns before any styling if the fragment has no context or the underline was
                // not found.
                if (owner.getContext() == null || commentUnderline == null) {
                    return;
                }

                if (hasFocus) {
                    commentUnderline
                            .getLayoutParams().height = AppUtils.dimenToPixels(owner.getContext(), 2.0f);
                    int bgColor;

                    // When the layout's k.k flag is set, focusing puts the error color on both the
                    // layout and the underline; otherwise both take the primary color.
                    if (commentLayout != null && commentLayout.k.k) {

                        BitmapScaler.setLayoutColor(commentLayout, ColorResolver.resolve(owner.getContext(), R.color.ib_fr_add_comment_error));
                        bgColor = ColorResolver.resolve(owner.getContext(), R.color.ib_fr_add_comment_error);

                    } else {

                        BitmapScaler.setLayoutColor(commentLayout, ConfigProvider.getConfig().primaryColor);
                        CoreConfig.getCoreInstance();
                        // In this branch the underline color comes from ColorSettings, while the
                        // layout color comes from ConfigProvider.
                        bgColor = ColorSettings.getInstance().primaryColor;
                    }

                    commentUnderline.setBackgroundColor(bgColor);

                } else {

                    // Losing focus always resets the layout to the primary color, whatever color
                    // it had before.
                    BitmapScaler.setLayoutColor(commentLayout, ConfigProvider.getConfig().primaryColor);

                    commentUnderline.setBackgroundColor(
                            ThemeUtils.getThemeColor(owner.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    commentUnderline.getLayoutParams().height = AppUtils.dimenToPixels(owner.getContext(), 1.0f);
                }

                // The height change made above takes effect only after this layout request.
                commentUnderline.requestLayout();
                owner.commentUnderline = commentUnderline;
                owner.commentLayout    = commentLayout;
                break;

            case 1:
                    View nameUnderline = owner.nameUnderline;
                if (owner.getContext() == null || nameUnderline == null) {
                    return;
                }

                // The name field has no layout styling and no error color; only its underline
                // changes.
                if (hasFocus) {
                    nameUnderline
                            .getLayoutParams().height = AppUtils.dimenToPixels(owner.getContext(), 2.0f);
                    // set color of underline to dashboard main color
                    nameUnderline.setBackgroundColor(ConfigProvider.getConfig().primaryColor);

                } else {
                    // set color of line as the default one
                    nameUnderline.setBackgroundColor(
                            ThemeUtils.getThemeColor(owner.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    nameUnderline.getLayoutParams().height = AppUtils.dimenToPixels(owner.getContext(), 1.0f);
                }

                nameUnderline.requestLayout();
                owner.nameUnderline = nameUnderline;
                break;

            default:
                    View emailUnderline = owner.emailUnderline;
                // The email branch also needs both the email and the name layouts, and it returns
                // without styling if either one is missing.
                if (owner.getContext() == null
                        || emailUnderline == null
                        || owner.emailLayout == null
                        || owner.nameLayout == null) {
                    return;
                }

                if (hasFocus) {
                    emailUnderline
                            .getLayoutParams().height = AppUtils.dimenToPixels(owner.getContext(), 2.0f);
                    int bgColor;

                    // The same k.k flag on the email layout also switches setErrorEnabled on the
                    // name layout, besides choosing the email layout's color.
                    if (owner.emailLayout.k.k) {
                        owner.nameLayout.setErrorEnabled(true);
                        BitmapScaler.setLayoutColor(owner.emailLayout, ColorResolver.resolve(owner.getContext(), R.color.ib_fr_add_comment_error));
                        bgColor = ColorResolver.resolve(owner.getContext(), R.color.ib_fr_add_comment_error);
                    } else {
                        owner.nameLayout.setErrorEnabled(false);
                        BitmapScaler.setLayoutColor(owner.emailLayout, ConfigProvider.getConfig().primaryColor);

                        CoreConfig.getCoreInstance();
                        bgColor = ColorSettings.getInstance().primaryColor;
                    }

                    emailUnderline.setBackgroundColor(bgColor);
                } else {
                    BitmapScaler.setLayoutColor(owner.emailLayout, ConfigProvider.getConfig().primaryColor);

                    emailUnderline.setBackgroundColor(ThemeUtils.getThemeColor(owner.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                    emailUnderline.getLayoutParams().height = AppUtils.dimenToPixels(owner.getContext(), 1.0f);
                }

                emailUnderline.requestLayout();
                owner.emailUnderline = emailUnderline;
                break;
        }
    }
}

/*
 * Restyles one field of NewFeatureFragment when it gains or loses focus; mode picks the field: 0
 * title, 1 description, any other value email. Gaining focus thickens the field's underline and
 * colors both the layout stroke and the underline, choosing the error color when the layout's k.k
 * flag is set. Losing focus restores the configured stroke color, the theme's underline color
 * attribute and the thin underline. The email branch also switches the name layout's error state
 * on or off to match the email layout's flag.
 */
package featurerequest.ui;

import android.content.Context;
import android.view.View;

import app.broadcast.ColorHolder;
import app.broadcast.ColorResolver;
import app.create.support.AppUtils;
import app.ui.util.ThemeUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.instabug.featuresrequest.R;
import config.ConfigProvider;
import provider.BitmapScaler;
import theming.ThemeManager;
import theming.ThemeSettings;

public final class FieldFocusListener implements View.OnFocusChangeListener {

    /**
     * Fixed at construction; NewFeatureFragment.initViews passes 0, 1 and 2 for the title,
     * description and email inputs.
     */
    public final int mode;
    public final NewFeatureFragment fragment;

    public FieldFocusListener(NewFeatureFragment newFeatureFragment, int i) {
        this.mode = i;
        this.fragment = newFeatureFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        NewFeatureFragment newFeatureFragment = fragment;
        switch (mode) {
            case 0: {
                int i = NewFeatureFragment.defaultMode;
                // Nothing happens while the fragment is detached, since every color and size
                // lookup needs its context; the title branch also needs both titleUnderline and
                // titleLayout.
                if (newFeatureFragment.getContext() != null) {
                    View underline = newFeatureFragment.titleUnderline;
                    if (underline != null) {
                        TextInputLayout textInputLayout = newFeatureFragment.titleLayout;
                        if (textInputLayout != null) {
                            if (hasFocus) {
                                // The underline grows to 2 on focus and goes back to 1 on blur,
                                // each value converted to pixels by AppUtils.dimenToPixels with
                                // the fragment's context.
                                underline.getLayoutParams().height = AppUtils.dimenToPixels(newFeatureFragment.getContext(), 2.0f);
                                TextInputLayout focusedLayout = newFeatureFragment.titleLayout;
                                int colorValue;
                                // With k.k set, stroke and underline both take
                                // ib_fr_add_comment_error; otherwise the stroke uses
                                // ConfigProvider's color and the underline the current
                                // ThemeSettings color, which come from two different sources.
                                if (focusedLayout.k.k) {
                                    Context context = newFeatureFragment.getContext();
                                    Object lock = ColorHolder.LOCK;
                                    // The error color is resolved twice through ColorResolver,
                                    // once for the stroke and once for the underline.
                                    BitmapScaler.applyStrokeColor(focusedLayout, ColorResolver.resolveColor(context, R.color.ib_fr_add_comment_error));
                                    colorValue = ColorResolver.resolveColor(newFeatureFragment.getContext(), R.color.ib_fr_add_comment_error);
                                } else {
                                    BitmapScaler.applyStrokeColor(focusedLayout, ConfigProvider.getColors().colorValue);
                                    ThemeManager.getInstance().getClass();
                                    colorValue = ThemeSettings.getCurrent().colorValue;
                                }
                                underline.setBackgroundColor(colorValue);
                            } else {
                                // On blur the stroke always returns to the configured color, even
                                // when k.k is set, so losing focus drops the error tint from the
                                // stroke.
                                BitmapScaler.applyStrokeColor(textInputLayout, ConfigProvider.getColors().colorValue);
                                underline.setBackgroundColor(ThemeUtils.getThemeColor(newFeatureFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                                underline.getLayoutParams().height = AppUtils.dimenToPixels(newFeatureFragment.getContext(), 1.0f);
                            }
                            // Needed because the height was changed directly on the LayoutParams
                            // object, which takes effect only after a new layout pass.
                            underline.requestLayout();
                            newFeatureFragment.titleUnderline = underline;
                        }
                    }
                }
                return;
            }
            case 1: {
                int i = NewFeatureFragment.defaultMode;
                if (newFeatureFragment.getContext() != null) {
                    View underline = newFeatureFragment.descriptionUnderline;
                    if (underline != null) {
                        // Only descriptionUnderline is required here; the layout is checked just
                        // before its k.k flag is read.
                        if (hasFocus) {
                            underline.getLayoutParams().height = AppUtils.dimenToPixels(newFeatureFragment.getContext(), 2.0f);
                            TextInputLayout descriptionLayout = newFeatureFragment.descriptionLayout;
                            int colorValue;
                            // Same error-or-theme choice as the title branch, applied to the
                            // description layout.
                            if (descriptionLayout != null && descriptionLayout.k.k) {
                                TextInputLayout errorLayout = newFeatureFragment.descriptionLayout;
                                Context context = newFeatureFragment.getContext();
                                Object lock = ColorHolder.LOCK;
                                BitmapScaler.applyStrokeColor(errorLayout, ColorResolver.resolveColor(context, R.color.ib_fr_add_comment_error));
                                colorValue = ColorResolver.resolveColor(newFeatureFragment.getContext(), R.color.ib_fr_add_comment_error);
                            } else {
                                BitmapScaler.applyStrokeColor(newFeatureFragment.descriptionLayout, ConfigProvider.getColors().colorValue);
                                ThemeManager.getInstance().getClass();
                                colorValue = ThemeSettings.getCurrent().colorValue;
                            }
                            underline.setBackgroundColor(colorValue);
                        } else {
                            // Same blur reset as the title: configured stroke, theme underline
                            // color, height 1.
                            BitmapScaler.applyStrokeColor(newFeatureFragment.descriptionLayout, ConfigProvider.getColors().colorValue);
                            underline.setBackgroundColor(ThemeUtils.getThemeColor(newFeatureFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            underline.getLayoutParams().height = AppUtils.dimenToPixels(newFeatureFragment.getContext(), 1.0f);
                        }
                        // Layout pass again needed for the new underline height.
                        underline.requestLayout();
                        newFeatureFragment.descriptionUnderline = underline;
                    }
                }
                return;
            }
            default: {
                int i = NewFeatureFragment.defaultMode;
                if (newFeatureFragment.getContext() != null) {
                    View underline = newFeatureFragment.emailUnderline;
                    if (underline != null) {
                        if (hasFocus) {
                            underline.getLayoutParams().height = AppUtils.dimenToPixels(newFeatureFragment.getContext(), 2.0f);
                            TextInputLayout emailLayout = newFeatureFragment.emailLayout;
                            int colorValue;
                            // When the email layout's k.k is set, the name layout's error state is
                            // switched on, otherwise off, so the name field follows the email flag
                            // each time email gains focus.
                            if (emailLayout != null && emailLayout.k.k) {
                                TextInputLayout nameLayout = newFeatureFragment.nameLayout;
                                if (nameLayout != null) {
                                    nameLayout.setErrorEnabled(true);
                                }
                                TextInputLayout errorLayout = newFeatureFragment.emailLayout;
                                Context context = newFeatureFragment.getContext();
                                Object lock = ColorHolder.LOCK;
                                BitmapScaler.applyStrokeColor(errorLayout, ColorResolver.resolveColor(context, R.color.ib_fr_add_comment_error));
                                colorValue = ColorResolver.resolveColor(newFeatureFragment.getContext(), R.color.ib_fr_add_comment_error);
                            } else {
                                TextInputLayout nameLayout = newFeatureFragment.nameLayout;
                                if (nameLayout != null) {
                                    nameLayout.setErrorEnabled(false);
                                }
                                BitmapScaler.applyStrokeColor(newFeatureFragment.emailLayout, ConfigProvider.getColors().colorValue);
                                ThemeManager.getInstance().getClass();
                                colorValue = ThemeSettings.getCurrent().colorValue;
                            }
                            underline.setBackgroundColor(colorValue);
                        } else {
                            // Blur leaves the name layout's error state as the last focus gain set
                            // it.
                            BitmapScaler.applyStrokeColor(newFeatureFragment.emailLayout, ConfigProvider.getColors().colorValue);
                            underline.setBackgroundColor(ThemeUtils.getThemeColor(newFeatureFragment.getContext(), R.attr.ib_fr_add_comment_edit_text_underline_color));
                            underline.getLayoutParams().height = AppUtils.dimenToPixels(newFeatureFragment.getContext(), 1.0f);
                        }
                        underline.requestLayout();
                        newFeatureFragment.emailUnderline = underline;
                    }
                }
                return;
            }
        }
    }
}

/*
 * Updates error state while the user types in one of two profile fields. Kind 0 pairs the
 * errorLabel edit text with the secondButton layout and calls O. Any other kind pairs
 * passwordLabel with primaryDivider and calls N. Only onTextChanged acts; the other two callbacks
 * are empty.
 */
package app.profile2;

import android.text.Editable;
import android.text.TextWatcher;

import ui.form.FormLayoutBinding;

import com.torrodex.login.ui.SDKCompleteProfileActivity;
import com.torrodex.vitamin.textinputs.VitaminTextInputLayoutOutlined;
import com.google.android.material.textfield.TextInputEditText;

public final class FieldTextWatcher implements TextWatcher {
    public final FormLayoutBinding binding;

    public final SDKCompleteProfileActivity activity;
    /**
     * 0 selects the first field pair and every other value the second. The value is fixed for the
     * watcher's lifetime.
     */
    public final int kind;

    public FieldTextWatcher(FormLayoutBinding formLayoutBinding, SDKCompleteProfileActivity sDKCompleteProfileActivity, int i) {
        this.kind = i;
        this.binding = formLayoutBinding;
        this.activity = sDKCompleteProfileActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
        SDKCompleteProfileActivity sDKCompleteProfileActivity = this.activity;
        FormLayoutBinding formLayoutBinding = this.binding;
        switch (i4) {
            case 0:
                // Only a focused field reacts, so text set while the field lacks focus changes
                // nothing. Non-empty text turns the error off and puts back helper text s. Text
                // that has just become empty, for example after deleting the last character, calls
                // O(r) instead.
                if (((TextInputEditText) formLayoutBinding.errorLabel).hasFocus() && charSequence != null && charSequence.length() > 0) {
                    VitaminTextInputLayoutOutlined vitaminTextInputLayoutOutlined = (VitaminTextInputLayoutOutlined) formLayoutBinding.secondButton;
                    vitaminTextInputLayoutOutlined.setErrorEnabled(false);
                    vitaminTextInputLayoutOutlined.setHelperText(sDKCompleteProfileActivity.s);
                    return;
                } else if (((TextInputEditText) formLayoutBinding.errorLabel).hasFocus()) {
                    sDKCompleteProfileActivity.O(sDKCompleteProfileActivity.r);
                    return;
                } else {
                    return;
                }
            default:
                // Same rules as kind 0 for the second field. Typing 'a' clears the error and
                // restores s; emptying the field calls N(r).
                if (((TextInputEditText) formLayoutBinding.passwordLabel).hasFocus() && charSequence != null && charSequence.length() > 0) {
                    VitaminTextInputLayoutOutlined vitaminTextInputLayoutOutlined2 = (VitaminTextInputLayoutOutlined) formLayoutBinding.primaryDivider;
                    vitaminTextInputLayoutOutlined2.setErrorEnabled(false);
                    vitaminTextInputLayoutOutlined2.setHelperText(sDKCompleteProfileActivity.s);
                    return;
                } else if (((TextInputEditText) formLayoutBinding.passwordLabel).hasFocus()) {
                    sDKCompleteProfileActivity.N(sDKCompleteProfileActivity.r);
                    return;
                } else {
                    return;
                }
        }
    }
}

/*
 * Sets titleView's text to the activity's s each time the checked radio button changes. s is also
 * the helper text FieldTextWatcher puts back. The checked id is never read, so every choice writes
 * the same text.
 */
package app.profile2;

import android.widget.RadioGroup;


import ui.form.FormLayoutBinding;

import com.torrodex.login.ui.SDKCompleteProfileActivity;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final FormLayoutBinding binding;

    public final SDKCompleteProfileActivity activity;

    public RadioCheckedListener(FormLayoutBinding formLayoutBinding, SDKCompleteProfileActivity sDKCompleteProfileActivity) {
        this.binding = formLayoutBinding;
        this.activity = sDKCompleteProfileActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int i2 = SDKCompleteProfileActivity.v;
        FormLayoutBinding formLayoutBinding = this.binding;
        // Both captured references are checked before use; a null one throws NullPointerException
        // before titleView is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formLayoutBinding, "$this_apply");
        SDKCompleteProfileActivity sDKCompleteProfileActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sDKCompleteProfileActivity, "this$0");
        formLayoutBinding.titleView.setText(sDKCompleteProfileActivity.s);
    }
}

package com.torrodex.vitamin.textinputs;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The design system's outlined text field container: a Material text input layout drawn with an
 * outlined box.
 */
public class VitaminTextInputLayoutOutlined extends TextInputLayout {
    public VitaminTextInputLayoutOutlined(Context context) {
        this(context, null);
    }

    public VitaminTextInputLayoutOutlined(Context context, AttributeSet attrs) {
        this(context, attrs, com.google.android.material.R.attr.textInputStyle);
    }

    public VitaminTextInputLayoutOutlined(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBoxBackgroundMode(BOX_BACKGROUND_OUTLINE);
    }
}

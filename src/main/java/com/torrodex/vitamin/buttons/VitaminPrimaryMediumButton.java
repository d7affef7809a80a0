/*
 * A MaterialButton subclass with no logic of its own. Every constructor forwards its arguments
 * unchanged to the parent constructor with the same parameters.
 */
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** The design system's medium-sized primary (filled) button: a Material button. */
public class VitaminPrimaryMediumButton extends MaterialButton {
    public VitaminPrimaryMediumButton(Context context) {
        super(context);
    }

    /**
     * This is the constructor that XML inflation uses, passing the declared attributes in attrs.
     */
    public VitaminPrimaryMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminPrimaryMediumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

/*
 * Subclass of MaterialButton that adds no behaviour of its own. Each constructor passes its
 * arguments straight on to the matching parent constructor.
 */
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** The design system's primary (filled) button: a Material button. */
public class VitaminPrimaryButton extends MaterialButton {
    public VitaminPrimaryButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, with the XML attributes in attrs.
     */
    public VitaminPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminPrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

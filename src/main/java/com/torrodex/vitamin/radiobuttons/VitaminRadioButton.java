/*
 * Subclass of MaterialRadioButton that adds no behaviour. Each of its constructors hands its
 * arguments unchanged to the matching parent constructor.
 */
package com.torrodex.vitamin.radiobuttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.radiobutton.MaterialRadioButton;

/** The design system's radio button: a Material radio button. */
public class VitaminRadioButton extends MaterialRadioButton {
    public VitaminRadioButton(Context context) {
        super(context);
    }

    /**
     * XML inflation goes through this constructor, with the layout's attributes in attrs.
     */
    public VitaminRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

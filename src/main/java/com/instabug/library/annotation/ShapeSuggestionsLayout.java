package com.instabug.library.annotation;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of shape suggestions shown over an annotated screenshot; it holds one view a suggestion
 * and is hidden and emptied when its fade-out ends.
 */
public class ShapeSuggestionsLayout extends LinearLayout {

    public ShapeSuggestionsLayout(Context context) {
        super(context);
    }
}

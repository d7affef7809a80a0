/*
 * TransitionTarget that also exposes its current Drawable, which DurationTransition reads when
 * building its arguments.
 */
package app.transition;

import android.graphics.drawable.Drawable;
import target.TransitionTarget;

public interface DrawableTarget extends TransitionTarget {
    Drawable getDrawable();
}

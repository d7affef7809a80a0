/*
 * Constant animation settings: a duration of 600 with a deceleration curve.
 */
package markers;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class MarkerAnimationConfig implements AnimationConfig {
    public final long duration;
    public final Interpolator interpolator;

    public MarkerAnimationConfig() {
        // A factor of 3 makes the ease-out stronger than the default factor of 1.
        final DecelerateInterpolator interpolator = new DecelerateInterpolator(3.0f);
        this.duration = 600L;
        this.interpolator = interpolator;
    }
}

package app.location4;

import android.animation.ValueAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Defaults of the compass location provider. A location replayed to a newly registered consumer
 * is shown at once: its animator gets no duration.
 */
public final class LocationDefaults {
    public static final Function1<ValueAnimator, Unit> defaultCallback = animator -> {
        animator.setDuration(0L);
        return Unit.INSTANCE;
    };

    private LocationDefaults() {
    }
}

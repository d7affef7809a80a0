/*
 * Holds a composition local for ripple alpha and a shared CompatHolder, plus a helper that scales
 * alpha by platform version.
 */
package app.vitamin;

import android.os.Build;

import androidx.compose.runtime.ProvidableCompositionLocal;

import locals.CompositionLocals;

public abstract class CompatUtils {
    public static final ProvidableCompositionLocal LocalCompatAlpha =
            CompositionLocals.compositionLocalOf(MissingVitaminProvider.RIPPLES);
    public static final CompatHolder compatHolder = new CompatHolder();

    // Below API 28 the alpha is halved.
    public static final float compatAlpha(float alpha) {
        // For example, 0.6 gives 0.3 on older releases.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.P ? alpha / 2.0F : alpha;
    }
}

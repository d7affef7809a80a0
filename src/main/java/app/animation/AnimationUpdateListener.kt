/*
 * Applies each animation frame to one of four targets, chosen by the integer type given at
 * construction: a splash screen view that slides down and fades, a progress holder fed integer
 * values, or a compass or puck plugin whose static a receives the frame. The target is cast on
 * every frame, so type and target must match.
 */
package app.animation

import android.animation.ValueAnimator
import android.window.SplashScreenView
import app.progress.ProgressHolder
import com.mapbox.maps.plugin.compass.CompassViewPlugin
import com.mapbox.maps.plugin.locationcomponent.animators.PuckAnimator

/**
 * A listener for ValueAnimator updates that routes to different behavior based on type.
 */
class AnimationUpdateListener(
    private val type: Int,
    private val target: Any
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (type) {
            0 -> {
                val splashView = target as SplashScreenView
                val fraction = animator.animatedFraction
                // The offset grows linearly with the fraction, so at 0.5 the view sits 15 pixels
                // down and reaches 30 at the end.
                splashView.translationY = (fraction * 30.0f)
                // The animator must produce Float values for this cast to succeed.
                splashView.alpha = animator.animatedValue as Float
            }
            1 -> {
                val progressHolder = target as ProgressHolder
                // The animator must produce Int values here.
                progressHolder.setProgress(animator.animatedValue as Int)
            }
            // Any type other than 0, 1 or 2 falls through to the puck branch.
            2 -> CompassViewPlugin.a(target as CompassViewPlugin, animator)
            else -> PuckAnimator.a(target as PuckAnimator, animator)
        }
    }
}

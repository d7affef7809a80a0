// Stand-in for the Mapbox Maps location-puck animator (Mapbox Maps SDK, not served): keeps the
// puck's value for each animator frame and hands it to the listener set by the puck renderer.
package com.mapbox.maps.plugin.locationcomponent.animators

import android.animation.ValueAnimator

class PuckAnimator {
    var value: Any? = null
    var updateListener: ((Any?) -> Unit)? = null

    companion object {
        /** Animator frame: the puck takes the animated value and tells its listener. */
        @JvmStatic
        fun a(animator: PuckAnimator, valueAnimator: ValueAnimator) {
            animator.value = valueAnimator.animatedValue
            animator.updateListener?.invoke(animator.value)
        }
    }
}

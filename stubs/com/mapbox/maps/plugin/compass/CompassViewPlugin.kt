// Stand-in for the Mapbox Maps compass plugin (Mapbox Maps SDK, not served): keeps the compass's
// fade value that its fade animator drives.
package com.mapbox.maps.plugin.compass

import android.animation.ValueAnimator

class CompassViewPlugin {
    var opacity: Float = 1.0f

    companion object {
        /** Fade-animator frame: the compass takes the animator's current opacity. */
        @JvmStatic
        fun a(plugin: CompassViewPlugin, animator: ValueAnimator) {
            plugin.opacity = animator.animatedValue as Float
        }
    }
}

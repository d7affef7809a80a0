// Stand-in for the Mapbox Maps camera animations plugin (Mapbox Maps SDK, not served): eases the camera with a ValueAnimator.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArrayList

enum class CameraAnimatorType { CENTER, ZOOM, ANCHOR, PADDING, BEARING, PITCH }

interface CameraAnimationsLifecycleListener {
    fun onAnimatorStarting(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)
    fun onAnimatorInterrupting(
        type: CameraAnimatorType,
        runningAnimator: ValueAnimator,
        runningAnimatorOwner: String?,
        newAnimator: ValueAnimator,
        newAnimatorOwner: String?,
    )
    fun onAnimatorEnding(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)
    fun onAnimatorCancelling(type: CameraAnimatorType, animator: ValueAnimator, owner: String?)
}

class MapAnimationOptions private constructor(
    val owner: String?,
    val duration: Long?,
    val startDelay: Long?,
    val interpolator: TimeInterpolator?,
    val animatorListener: Animator.AnimatorListener?,
) {
    class Builder {
        private var owner: String? = null
        private var duration: Long? = null
        private var startDelay: Long? = null
        private var interpolator: TimeInterpolator? = null
        private var animatorListener: Animator.AnimatorListener? = null

        fun owner(owner: String): Builder = apply { this.owner = owner }
        fun duration(duration: Long): Builder = apply { this.duration = duration }
        fun startDelay(startDelay: Long): Builder = apply { this.startDelay = startDelay }
        fun interpolator(interpolator: TimeInterpolator): Builder = apply { this.interpolator = interpolator }
        fun animatorListener(listener: Animator.AnimatorListener): Builder = apply { this.animatorListener = listener }
        fun build(): MapAnimationOptions = MapAnimationOptions(owner, duration, startDelay, interpolator, animatorListener)
    }

    companion object {
        @JvmStatic
        fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
    }
}

class CameraAnimationsPlugin(private val map: MapboxMap) {
    private val lifecycleListeners = CopyOnWriteArrayList<CameraAnimationsLifecycleListener>()
    private var running: ValueAnimator? = null
    private var runningOwner: String? = null

    fun addCameraAnimationsLifecycleListener(listener: CameraAnimationsLifecycleListener) {
        lifecycleListeners.add(listener)
    }

    fun removeCameraAnimationsLifecycleListener(listener: CameraAnimationsLifecycleListener) {
        lifecycleListeners.remove(listener)
    }

    /** Moves the camera from where it stands to [target], interpolating each field. */
    fun easeTo(target: CameraOptions, options: MapAnimationOptions?): Cancelable {
        val start = map.getCameraState()
        // This one animator moves every field, and each lifecycle event is reported as CENTER. The
        // Mapbox plugin instead runs a separate animator for each camera field, and each one
        // reports its own type, such as ZOOM or PITCH.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = options?.duration ?: 300L
        options?.startDelay?.let { animator.startDelay = it }
        options?.interpolator?.let { animator.interpolator = it }
        options?.animatorListener?.let { animator.addListener(it) }
        val owner = options?.owner
        animator.addUpdateListener { a ->
            val f = (a.animatedValue as Float).toDouble()
            val builder = CameraOptions.Builder()
            target.center?.let {
                builder.center(Point.fromLngLat(
                    start.center.longitude() + (it.longitude() - start.center.longitude()) * f,
                    start.center.latitude() + (it.latitude() - start.center.latitude()) * f,
                ))
            }
            target.zoom?.let { builder.zoom(start.zoom + (it - start.zoom) * f) }
            target.bearing?.let { builder.bearing(start.bearing + (it - start.bearing) * f) }
            target.pitch?.let { builder.pitch(start.pitch + (it - start.pitch) * f) }
            // Padding is not interpolated here: it jumps to the target on the last frame only,
            // whereas the Mapbox plugin eases padding with its own animator.
            if (f >= 1.0) target.padding?.let { builder.padding(it) }
            map.setCamera(builder.build())
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                lifecycleListeners.forEach { it.onAnimatorCancelling(CameraAnimatorType.CENTER, animator, owner) }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (running === animator) running = null
                lifecycleListeners.forEach { it.onAnimatorEnding(CameraAnimatorType.CENTER, animator, owner) }
            }
        })
        running?.let { previous ->
            lifecycleListeners.forEach {
                it.onAnimatorInterrupting(CameraAnimatorType.CENTER, previous, runningOwner, animator, owner)
            }
            previous.cancel()
        }
        running = animator
        runningOwner = owner
        lifecycleListeners.forEach { it.onAnimatorStarting(CameraAnimatorType.CENTER, animator, owner) }
        animator.start()
        return Cancelable { animator.cancel() }
    }
}

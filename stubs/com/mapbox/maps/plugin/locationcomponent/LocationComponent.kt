// Stand-in for the Mapbox Maps location component plugin (Mapbox Maps SDK, not served): takes the locations its provider gives and reports the puck position.
package com.mapbox.maps.plugin.locationcomponent

import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Stores the puck's last location, bearing and accuracy radius and passes locations and bearings
 * on to the indicator listeners while enabled. Unlike the SDK's location component, it draws no
 * puck, pulse or accuracy ring on the map, and its settings are only stored.
 */
interface LocationConsumer {
    fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)? = null)
    fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)? = null)
    fun onPuckLocationAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit)
    fun onPuckBearingAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit)
}

interface LocationConsumer2 : LocationConsumer {
    fun onAccuracyRadiusUpdated(vararg radius: Double, options: (ValueAnimator.() -> Unit)? = null)
    fun onPuckAccuracyRadiusAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit)
}

interface LocationProvider {
    fun registerLocationConsumer(locationConsumer: LocationConsumer)
    fun unRegisterLocationConsumer(locationConsumer: LocationConsumer)
}

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

interface LocationComponentPlugin {
    var enabled: Boolean
    var pulsingEnabled: Boolean
    var pulsingColor: Int
    var pulsingMaxRadius: Float
    var locationPuck: LocationPuck
    fun setLocationProvider(locationProvider: LocationProvider)
    fun getLocationProvider(): LocationProvider?
    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener)
    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener)
    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener)
    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener)
}

interface LocationComponentPlugin2 : LocationComponentPlugin {
    var showAccuracyRing: Boolean
    var accuracyRingColor: Int
    var puckBearingEnabled: Boolean
    fun updateSettings2(block: LocationComponentSettings2.() -> Unit)
}

/** The one location component of a map view; it is its own provider's consumer while set. */
class LocationComponentPluginImpl : LocationComponentPlugin2, LocationConsumer2 {
    private val settings = LocationComponentSettings2()
    private val positionListeners = CopyOnWriteArraySet<OnIndicatorPositionChangedListener>()
    private val bearingListeners = CopyOnWriteArraySet<OnIndicatorBearingChangedListener>()
    private var provider: LocationProvider? = null

    var lastLocation: Point? = null
        private set
    var lastBearing: Double? = null
        private set
    var lastAccuracyRadius: Double? = null
        private set

    override var enabled: Boolean
        get() = settings.enabled
        set(value) { settings.enabled = value }
    override var pulsingEnabled: Boolean
        get() = settings.pulsingEnabled
        set(value) { settings.pulsingEnabled = value }
    override var pulsingColor: Int
        get() = settings.pulsingColor
        set(value) { settings.pulsingColor = value }
    override var pulsingMaxRadius: Float
        get() = settings.pulsingMaxRadius
        set(value) { settings.pulsingMaxRadius = value }
    override var locationPuck: LocationPuck
        get() = settings.locationPuck
        set(value) { settings.locationPuck = value }
    override var showAccuracyRing: Boolean
        get() = settings.showAccuracyRing
        set(value) { settings.showAccuracyRing = value }
    override var accuracyRingColor: Int
        get() = settings.accuracyRingColor
        set(value) { settings.accuracyRingColor = value }
    override var puckBearingEnabled: Boolean
        get() = settings.puckBearingEnabled
        set(value) { settings.puckBearingEnabled = value }

    override fun updateSettings2(block: LocationComponentSettings2.() -> Unit) {
        settings.block()
    }

    override fun setLocationProvider(locationProvider: LocationProvider) {
        provider?.unRegisterLocationConsumer(this)
        provider = locationProvider
        locationProvider.registerLocationConsumer(this)
    }

    override fun getLocationProvider(): LocationProvider? = provider

    override fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    override fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    override fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.add(listener)
    }

    override fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.remove(listener)
    }

    /**
     * Only the last of the given points is kept and the animator options are ignored, so the puck
     * jumps straight there; the bearing and accuracy-radius updates below do the same. The SDK
     * instead animates the puck through all the given values with those options.
     */
    override fun onLocationUpdated(vararg location: Point, options: (ValueAnimator.() -> Unit)?) {
        val point = location.lastOrNull() ?: return
        lastLocation = point
        if (enabled) positionListeners.forEach { it.onIndicatorPositionChanged(point) }
    }

    override fun onBearingUpdated(vararg bearing: Double, options: (ValueAnimator.() -> Unit)?) {
        val value = bearing.lastOrNull() ?: return
        lastBearing = value
        if (enabled) bearingListeners.forEach { it.onIndicatorBearingChanged(value) }
    }

    override fun onAccuracyRadiusUpdated(vararg radius: Double, options: (ValueAnimator.() -> Unit)?) {
        lastAccuracyRadius = radius.lastOrNull() ?: return
    }

    /**
     * Empty here, as are the two below. The SDK applies these default options to its puck
     * animators, and this stub has no such animators.
     */
    override fun onPuckLocationAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) {}

    override fun onPuckBearingAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) {}

    override fun onPuckAccuracyRadiusAnimatorDefaultOptionsUpdated(options: ValueAnimator.() -> Unit) {}

    /** Where the puck is drawn, as the component's own indicator callback last reported it. */
    var lastIndicatorPosition: Point? = null
        private set

    companion object {
        /** The component's own indicator position callback, under the minified name the inlined listener calls. */
        @JvmStatic
        fun d(plugin: LocationComponentPluginImpl, point: Point) {
            plugin.lastIndicatorPosition = point
        }
    }
}

/*
 * Drives the map's location puck from its stored icons, colors and pulsing options, showing the
 * full puck when GPS is on and only the accuracy icon otherwise. attachToMap reads the GPS state,
 * may register a provider-change receiver and applies the settings. It then wires up the provider,
 * consumer and indicator listener, and detachFromMap reverses this. updateState changes the shared
 * fields under the controller's lock and reapplies the settings straight away.
 */
package app.location7

import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.location.LocationManager
import androidx.compose.ui.graphics.Color
import app.dispatch2.ProvidersChangedReceiver
import app.map.search.LatLng
import app.map.camera.MapComponent
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import com.mapbox.maps.plugin.locationcomponent.LocationProvider
import com.mapbox.maps.plugin.locationcomponent.location
import com.mapbox.maps.plugin.locationcomponent.location2

class LocationComponentController(
    @JvmField val mapView: MapView,
    var topIcon: Drawable?,
    var bearingIcon: Drawable?,
    var shadowIcon: Drawable?,
    var accuracyIcon: Drawable?,
    var pulsingEnabled: Boolean,
    var pulsingMaxRadius: Float,
    var pulsingColor: Color,
    var showAccuracyRing: Boolean,
    var accuracyRingColor: Color,
    private val backgroundColor: Int?,
    private val locationProvider: LocationProvider,
    @JvmField val onPositionChanged: (LatLng) -> Unit,
    @JvmField val onIndicatorPositionChanged: (LatLng) -> Unit,
    @JvmField val onBearingChanged: (Double) -> Unit,
    private val onGpsStatusChanged: (Boolean) -> Unit,
) : MapComponent {

    /**
     * Null means not yet checked; a null value is treated as GPS off when the puck mode is chosen.
     */
    private var gpsEnabled: Boolean? = null

    private val indicatorPositionListener = IndicatorPositionDispatcher(0, this)

    // Services
    private val locationManager =
        mapView.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val providerChangeReceiver = ProvidersChangedReceiver(this)
    /**
     * Tracks registration so detachFromMap unregisters only once; Android throws when
     * unregistering a receiver that is not registered.
     */
    private var receiverRegistered = false
    private val locationConsumer = LocationUpdateConsumer(this)

    companion object {
        // Each parameter defaults to the controller's current value, so callers name only the
        // fields they change.
        fun updateState(
            controller: LocationComponentController,
            topIcon: Drawable? = controller.topIcon,
            bearingIcon: Drawable? = controller.bearingIcon,
            shadowIcon: Drawable? = controller.shadowIcon,
            accuracyIcon: Drawable? = controller.accuracyIcon,
            pulsingEnabled: Boolean = controller.pulsingEnabled,
            pulsingMaxRadius: Number? = controller.pulsingMaxRadius,
            pulsingColor: Color = controller.pulsingColor,
            showAccuracyRing: Boolean = controller.showAccuracyRing,
            accuracyRingColor: Color = controller.accuracyRingColor
        ) {
            // Locks on the controller so concurrent updates, and the reapply that follows, run one
            // at a time.
            synchronized(controller) {
                // Null icons are skipped, so an icon can be replaced here but never cleared to
                // null.
                if (topIcon != null) controller.topIcon = topIcon
                if (bearingIcon != null) controller.bearingIcon = bearingIcon
                if (shadowIcon != null) controller.shadowIcon = shadowIcon
                if (accuracyIcon != null) controller.accuracyIcon = accuracyIcon

                controller.pulsingEnabled = pulsingEnabled

                // Accepts any Number; for example, an Int 12 is stored as 12.0f.
                if (pulsingMaxRadius != null)
                    controller.pulsingMaxRadius = pulsingMaxRadius.toFloat()

                controller.pulsingColor = pulsingColor
                controller.showAccuracyRing = showAccuracyRing
                controller.accuracyRingColor = accuracyRingColor

                // Reapplies the puck at once, choosing full or accuracy-only mode from the current
                // gpsEnabled.
                controller.applyLocationSettings(controller.mapView.location2)
            }
        }
    }

    override fun detachFromMap() {

        // Стандартная очистка
        if (receiverRegistered) {
            // Unregisters only if attachToMap actually registered the receiver.
            mapView.context.unregisterReceiver(providerChangeReceiver)
            receiverRegistered = false
        }

        // The provider may be unset, in which case the safe call below skips unregistering the
        // consumer.
        val locationComponent2 = mapView.location

        // Отписка от сервиса
        locationComponent2.getLocationProvider()?.unRegisterLocationConsumer(locationConsumer)

        locationComponent2.enabled = false

        // Отписка от SDK
        locationComponent2.removeOnIndicatorPositionChangedListener(indicatorPositionListener)
    }

    override fun bindGestures() {
    }

    override fun getPriority(): Int? {
        return backgroundColor
    }

    override fun attachToMap() {
        // Must run first so that gpsEnabled is set before the mode below is picked.
        checkGpsEnabled()

        // The receiver for provider changes is registered only when an accuracy icon exists.
        if (accuracyIcon != null) {
            mapView.context.registerReceiver(
                providerChangeReceiver,
                IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            )
            receiverRegistered = true
        }

        val locationComponentPlugin2 =
            mapView.location2

        // Mode 0 (full puck) when GPS is on, mode 1 (accuracy icon only) when it is off or still
        // unknown.
        locationComponentPlugin2.updateSettings2(
            LocationSettingsUpdater(
                locationComponentPlugin2,
                this,
                if (gpsEnabled == true) 0 else 1
            )
        )

        locationComponentPlugin2.setLocationProvider(locationProvider)

        locationProvider.registerLocationConsumer(locationConsumer)

        locationComponentPlugin2.addOnIndicatorPositionChangedListener(indicatorPositionListener)

    }

    override fun unbindGestures() {
    }

    // Вспомогательный метод проверки GPS
    fun checkGpsEnabled() {
        val newStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Notifies only on the first check or when the state flips; for example, true followed by
        // true calls onGpsStatusChanged once.
        if (this.gpsEnabled == null || newStatus != this.gpsEnabled) {
            this.gpsEnabled = newStatus
            this.onGpsStatusChanged(this.gpsEnabled!!)
        }
    }

    // Главная логика обновления UI
    fun applyLocationSettings(locationComponent2: LocationComponentPlugin2) {
        // Also takes the else branch while gpsEnabled is still null.
        if (gpsEnabled == true) {
            locationComponent2.updateSettings2(
                LocationSettingsUpdater(
                    locationComponent2,
                    this,
                    0
                )
            )
        } else {
            locationComponent2.updateSettings2(
                LocationSettingsUpdater(
                    locationComponent2,
                    this,
                    1
                )
            )
        }
    }

}

package app.map.camera

import com.mapbox.maps.extension.localization.localizeLabels
import com.mapbox.maps.extension.observable.eventdata.StyleLoadedEventData
import com.mapbox.maps.plugin.delegates.listeners.OnStyleLoadedListener

/** Localizes the map labels once the style is loaded, then notifies the owner. */
class StyleLoadedListener(val owner: MapInteractionHandler) : OnStyleLoadedListener {
    override fun onStyleLoaded(eventData: StyleLoadedEventData) {
        // getStyle() may return null; labels then stay unlocalized, but the owner is still
        // notified.
        val style = owner.mapboxMap.getStyle()
        if (style != null) {
            style.localizeLabels(owner.localeLabels)
        }
        (owner.listeners.terrainState.value as () -> Any?).invoke()
    }
}

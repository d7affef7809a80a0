// Stand-in for the Mapbox Maps MapInitOptions (Mapbox Maps SDK, not served): what a map view starts with.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import com.mapbox.maps.plugin.Plugin

class ResourceOptions(val accessToken: String = "", val dataPath: String? = null)

class MapOptions(val pixelRatio: Float = 1f)

class MapInitOptions @JvmOverloads constructor(
    val context: Context,
    val resourceOptions: ResourceOptions = ResourceOptions(),
    val mapOptions: MapOptions = MapOptions(context.resources.displayMetrics.density),
    val plugins: List<Plugin> = defaultPluginList,
    val cameraOptions: CameraOptions? = null,
    val textureView: Boolean = false,
    val styleUri: String? = Style.MAPBOX_STREETS,
    val attrs: AttributeSet? = null,
    val antialiasingSampleCount: Int = 1,
) {
    companion object {
        /**
         * This list is shorter than the SDK's default list, which also includes the logo,
         * attribution and annotation plugins, among others.
         */
        @JvmStatic
        val defaultPluginList: List<Plugin> = listOf(
            Plugin.Mapbox(Plugin.MAPBOX_CAMERA_PLUGIN_ID),
            Plugin.Mapbox(Plugin.MAPBOX_GESTURES_PLUGIN_ID),
            Plugin.Mapbox(Plugin.MAPBOX_COMPASS_PLUGIN_ID),
            Plugin.Mapbox(Plugin.MAPBOX_SCALEBAR_PLUGIN_ID),
            Plugin.Mapbox(Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID),
            Plugin.Mapbox(Plugin.MAPBOX_LIFECYCLE_PLUGIN_ID),
        )
    }
}

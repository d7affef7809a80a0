// Stand-in for the Mapbox Navigation NavigationOptions (Mapbox Navigation SDK, not served).
package com.mapbox.navigation.base.options

import android.content.Context

class NavigationOptions private constructor(
    val applicationContext: Context,
    val accessToken: String?,
    /** Distance in meters from the route past which the user is off route. */
    val offRouteThreshold: Double,
) {
    class Builder(context: Context) {
        private val applicationContext: Context = context.applicationContext ?: context
        private var accessToken: String? = null
        private var offRouteThreshold: Double = 50.0

        fun accessToken(accessToken: String?): Builder = apply { this.accessToken = accessToken }
        fun offRouteThreshold(meters: Double): Builder = apply { this.offRouteThreshold = meters }
        fun build(): NavigationOptions = NavigationOptions(applicationContext, accessToken, offRouteThreshold)
    }
}

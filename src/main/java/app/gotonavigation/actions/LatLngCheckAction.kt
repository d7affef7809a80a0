/*
 * No-op action that takes a LatLng, ignores it, and is exposed as one static instance.
 */
package app.gotonavigation.actions

import app.map.search.LatLng

class LatLngCheckAction : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {}

    companion object {
        @kotlin.jvm.JvmField
        val INSTANCE = LatLngCheckAction()
    }
}

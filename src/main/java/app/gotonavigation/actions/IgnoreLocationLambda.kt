package app.gotonavigation.actions

import app.map.search.LatLng

/**
 * Shared callback that ignores the given position.
 */
object IgnoreLocationLambda : Function1<LatLng, Unit> {

    /**
     * Empty body. The position is discarded, so any LatLng is accepted.
     */
    override fun invoke(it: LatLng) {
    }
}

// Stand-in for the Mapbox Maps viewport plugin's follow-puck state (Mapbox Maps SDK, not served): keeps the puck position that the camera follows.
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.geojson.Point

class FollowPuckViewportStateImpl {
    var puckPosition: Point? = null
        private set

    companion object {
        /** The state's indicator position callback, under the minified name the inlined listener calls. */
        @JvmStatic
        fun a(state: FollowPuckViewportStateImpl, point: Point) {
            state.puckPosition = point
        }
    }
}

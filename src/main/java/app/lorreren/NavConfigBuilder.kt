package app.lorreren

import s4.h_2
import s4.y_2

// Kinds 0 to 3 configure a navigation argument, higher kinds set a deep-link pattern.
class NavConfigBuilder(private val kind: Int) : (Any?) -> Unit {
    /**
     * Each constant fixes one kind. Kinds 0 to 3 cast their argument to h_2, and 4 and 5 cast it
     * to y_2.
     */
    companion object {
        val ROUTE_ID_ARG = NavConfigBuilder(0)
        val ROUTE_REFERENCE_ARG = NavConfigBuilder(1)
        val ROUTE_ARG_PLAIN = NavConfigBuilder(2)
        val ROUTE_ARG_FLAG = NavConfigBuilder(3)
        val OPEN_ROUTE_LINK = NavConfigBuilder(4)
        val OPEN_HIKE_LINK = NavConfigBuilder(5)
    }


    /**
     * Kinds 0 and 1 set builder.a.a false, kind 2 leaves it untouched, and every other kind sets
     * it true.
     */
    operator fun invoke(builder: h_2) {
        when (kind) {
            0 -> {
                builder.a()
                builder.a.a = false
            }
            1 -> {
                builder.a()
                builder.a.a = false
            }
            2 -> builder.a()
            else -> {
                builder.a()
                builder.a.a = true
            }
        }
    }

    private operator fun invoke(builder: y_2) {
        when {
            kind == 4 -> {
                // TrackRouteStartCoroutine fills in this same pattern for its deeplink, so keep
                // the two strings in step.
                builder.b = "sample-routes://app.example/route?reference={routeId}"
                builder.a()
            }
            else -> {
                // Every kind other than 4 that reaches here takes this pattern.
                builder.b = "trailsearch://open.example?reference={routeId}"
                builder.a()
            }
        }
    }

    /**
     * Passing a builder of the other type throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as h_2)
            1 -> invoke(p1 as h_2)
            2 -> {
                p1 as h_2


                invoke(p1)
            }
            3 -> {
                 invoke(p1 as h_2)
                }
            4 -> {
                invoke(p1 as y_2)}
            else -> invoke(p1 as y_2)
        }
    }
}

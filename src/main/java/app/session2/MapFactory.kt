package app.session2

/**
 * Returns a new, empty HashMap, typed with star projections, on each call.
 */
class MapFactory : () -> HashMap<*, *> {
    override fun invoke(): HashMap<*, *> {
        return HashMap<Any, Any>()
    }
}

/*
 * Factory that returns the RatingEvents object, typed as Any, on every call.
 */
package app.config

object RatingEventsFactory : () -> Any {
    override fun invoke(): Any {
        return RatingEvents
    }
}

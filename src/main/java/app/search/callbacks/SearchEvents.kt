package app.search.callbacks

/** One-shot events of the search screen. */
sealed interface SearchEvent

/** The search field must be emptied. */
object ClearQueryEvent : SearchEvent

/** A suggestion was chosen. */
data class LocationSelectedEvent(val location: LocationItem) : SearchEvent

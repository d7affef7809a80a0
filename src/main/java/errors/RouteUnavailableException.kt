package errors

/** The route file of the route to navigate is missing or invalid, so navigation can't start. */
class RouteUnavailableException : IllegalStateException("Route is not available")

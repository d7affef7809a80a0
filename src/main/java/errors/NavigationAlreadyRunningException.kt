package errors

/** A navigation was asked to start while the navigation service is already running. */
class NavigationAlreadyRunningException(message: String) : IllegalStateException(message)

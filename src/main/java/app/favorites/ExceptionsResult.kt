package app.favorites

/** The favourites could not be asked for: there is no internet connection. */
class ExceptionsResult(message: String) : Exception(message)

package app.route.error

/**
 * A downloaded route file that was read but does not hold a route; the navigation manager reports
 * it and removes the download.
 */
class InvalidRouteFileException : Exception("The downloaded route file is not a valid route")

package reporting

import app.callback.EventListener2
import app.download2.RouteDownloadException
import app.place.callback.PlaceListener

/**
 * The route-download error reporters the DI root collects (one set of error reporters, one of
 * warning reporters); the navigation manager reports through it.
 */
class ReporterRegistry(
    private val errorReporters: Set<PlaceListener>,
    private val warningReporters: Set<EventListener2>,
) {
    /** A downloaded route file that could not be read. */
    fun report(error: RouteDownloadException) {
        errorReporters.forEach { it.onPlaceSelected(error) }
    }

}

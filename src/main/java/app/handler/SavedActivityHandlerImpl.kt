package app.handler

import download2.DownloadRepository

/**
 * Runs once an activity has been uploaded: the download of the route it followed is synced, so a
 * download kept only for that navigation is removed and a persistent one stays.
 */
class SavedActivityHandlerImpl(private val downloads: DownloadRepository) {

    suspend fun onActivitySaved(routeId: String) {
        downloads.syncDownload(routeId)
    }
}

/*
 * Pairs a directory with the first entry that LogFileFilter(3) accepts, or with null when nothing
 * matches or the listing returns null.
 */
package app.crash3

import anr.detection.LogFileFilter
import java.io.File

object StarterFileFinder : (File) -> Pair<File, File?> {

    override fun invoke(dir: File): Pair<File, File?> {
        val starterFiles = dir.listFiles(LogFileFilter(3))
        val starterFile = starterFiles?.let { it.firstOrNull() }
        return Pair(dir, starterFile)
    }
}

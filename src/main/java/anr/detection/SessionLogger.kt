/*
 * Logs the directory name of a session pair and ignores the pair's second element.
 */
package anr.detection

import analytics.prependString
import java.io.File
import logging.DiagnosticLog

internal val SessionLogger: (Pair<File, *>) -> Unit = { (directory, _) ->
    DiagnosticLog.d(directory.name.prependString("BG ANRs-> Processing session "))
}

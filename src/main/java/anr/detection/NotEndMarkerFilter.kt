/*
 * False on the "----- end n -----" marker, so takeWhile stops there.
 */
package anr.detection

internal val NotEndMarkerFilter = { line: String ->
    !Regex("----- end \\d* -----").containsMatchIn(line)
}

/*
 * True for lines containing the DALVIK THREADS (n): header, where n may be empty.
 */
package anr.detection

internal val DalvikThreadsHeaderMatcher = { line: String ->
    Regex("DALVIK THREADS \\(\\d*\\):").containsMatchIn(line)
}

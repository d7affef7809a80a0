/*
 * Inverse of the header matcher; dropWhile uses it to skip lines before the header.
 */
package anr.detection

internal val NotDalvikThreadsHeaderFilter = { line: String ->
    !Regex("DALVIK THREADS \\(\\d*\\):").containsMatchIn(line)
}

/*
 * True when a (key, start time) pair has no start time.
 */
package anr.detection

internal val StartTimeMissingCheck = { (_, startTime): Pair<*, Long?> ->
    startTime == null
}

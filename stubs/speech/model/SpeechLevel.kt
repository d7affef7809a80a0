// Stand-in for the Mapbox Navigation voice SDK's volume level model (Mapbox Navigation SDK, not served), under the
// package name the app's callers use.
package speech.model

/** A player volume, 0 (silent) to 1 (full). */
class SpeechLevel(val level: Float)

// Stand-in for the Mapbox Navigation voice SDK's announcement, value and error models (Mapbox Navigation SDK, not
// served), under the package and class names the app's callers use.
package speechdata

import java.io.File

/**
 * An announcement for the player: its text ([route]), its SSML form ([metadata]) and the spoken
 * file made for it, if any ([file]; played instead of the text).
 */
class RouteResult(@JvmField val route: String, @JvmField val metadata: String?, @JvmField val file: File?)

/** The speech API's answer with a spoken file: the announcement to play. */
class ValueEvent(@JvmField val payload: RouteResult)

/**
 * The speech API could not make a spoken file ([reason]); [message] is the announcement to say
 * instead with the device's text-to-speech.
 */
class ErrorEvent(@JvmField val reason: String, @JvmField val message: RouteResult)

/*
 * Maps an integer kind code to a kind name and a probe function, both fixed once at construction.
 */
package app.diagnostics.error

import app.torteto.TorteToProvider
import app.probe.FalseSupplier
import app.probe.ProbeSource
import app.providers.TrueProvider
import crash.CrashProvider

// Picks the error kind name and its probe from the given kind code.
class ErrorKindSource(kind: Int) : ProbeSource {
    val name: String
    /**
     * A no-argument function whose result is returned untyped.
     */
    val probe: () -> Any?

    init {
        // Codes 1 to 4 pick ndk, unknown, crash and termination; any other code, such as 0, 5 or a
        // negative value, falls back to anr.
        when (kind) {
            1 -> {
                name = "ndk"
                probe = TrueProvider
            }

            2 -> {
                name = "unknown"
                probe = FalseSupplier
            }

            3 -> {
                name = "crash"
                probe = CrashProvider
            }

            4 -> {
                name = "termination"
                probe = TorteToProvider
            }

            else -> {
                name = "anr"
                probe = AnrReporterProvider
            }
        }
    }
}

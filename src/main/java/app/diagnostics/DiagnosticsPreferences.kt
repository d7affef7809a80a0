/*
 * Reports diagnostics availability, delegated to the crash diagnostics flag through toRequestPair.
 */
package app.diagnostics

import app.logging.toRequestPair
import crash.diagnostics.DiagnosticsFlags

class DiagnosticsPreferences : DiagnosticsConfig {
    override val isDiagnosticsAvailable: Boolean by DiagnosticsFlags.crashDiagnosticsFlag.toRequestPair()
}

/*
 * Returns a one-element array holding a settings entry backed by an AnrReportFactory built with
 * 29.
 */
package provider

import app.anr2.AnrReportFactory
import entries.SettingsEntry

object DefaultSettingsProvider : () -> Array<SettingsEntry> {
    override fun invoke(): Array<SettingsEntry> {
        return arrayOf(
            SettingsEntry(AnrReportFactory(29)),
        )
    }
}

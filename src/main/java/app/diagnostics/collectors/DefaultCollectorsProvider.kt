/*
 * Builds a new list of six diagnostics lifecycle listeners on every invocation, so callers never
 * share listener instances between calls.
 */
package app.diagnostics.collectors

import anr.AnrPlugin
import anr.detection.BackgroundAnrPlugin
import crash.diagnostics.CrashModuleListener
import hang.HangDetectorListener
import instabug.InstabugLifecycleListener
import l10n.L10nLifecycleListener
import app.lifecycle.LifecycleListener

internal object DefaultCollectorsProvider : () -> List<LifecycleListener> {
    override fun invoke() = listOf<LifecycleListener>(
        InstabugLifecycleListener(), AnrPlugin(), HangDetectorListener(), L10nLifecycleListener(),
        BackgroundAnrPlugin().apply { terminated = true }, CrashModuleListener()
    )
}

/*
 * Runs one queued background ANR action picked by kind; invoke just calls execute. Kind 1 writes
 * the owner's enabled flag, while kind 0 and the default branch read it. Their outcome therefore
 * depends on whether kind 1 or onFeatureStateChange ran earlier.
 */
package anr.detection

import appcontext.AppContextHolder
import commons.CommonsLocator
import core.currentSession
import core.logWarning
import dirops.DirectoryOperations
import executors.QueueExecutor
import incidents.IncidentType
import kotlin.jvm.internal.Lambda
import locator.CoreLocator
import logging.logDebug
import screenshots.ReproScreenshotsDirectory
import sync.AnrSyncManager
import time.TimeSource

// kind 0: network activated, 1: initial state, 2: stop, 3: wake.
class BackgroundAnrTask(val owner: BackgroundAnrPlugin, val kind: Int) : Lambda<Unit>(0), Function0<Unit> {
    fun execute() {
        // Any kind other than 0, 1 or 2 takes the default branch, as kind 3 from startSession
        // does.
        when (kind) {
            0 -> {
                if (owner.enabled) {
                    FeatureProviders.sessionProvider
                    AnrSyncManager.getInstance().startSync()
                }
            }
            1 -> {
                // Overwrites enabled whatever it held before. When the result is false, the
                // watcher is removed and screenshots operation 0 is submitted. Unlike the disable
                // path of onFeatureStateChange, nothing is deleted and no incident is recorded.
                owner.enabled = (FeatureProviders.getFeatureProvider() as AnrAvailability).isAvailable2()
                logDebug("BG ANRs-> Initial state = " + owner.enabled)
                if (!owner.enabled) {
                    CommonsLocator.getWatchedCacheDirectory().removeWatcher(3)
                    val screenshotsDirectory = CoreLocator.getReproScreenshotsDirectory() as ReproScreenshotsDirectory
                    val operation = DirectoryOperations.create(screenshotsDirectory, screenshotsDirectory, 3, 0)
                    (screenshotsDirectory.executor as QueueExecutor).execute(operation, "repro-screenshots-dir-op-exec")
                }
                val availability = FeatureProviders.getFeatureProvider() as AnrAvailability
                // Checked whatever enabled became, so the warning can appear even while enabled is
                // true.
                if (!availability.isFeatureEnabled) {
                    logWarning("IBG-CR", "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
                }
            }
            2 -> {
                FeatureProviders.sessionProvider
                // The stop branch does not check enabled; it always sets tracker state 1 and
                // consents to cleansing.
                CommonsLocator.getIncidentsTracker().setState(3, 1)
                CommonsLocator.getWatchedCacheDirectory().consentOnCleansing(3)
                val screenshotsDirectory = CoreLocator.getReproScreenshotsDirectory() as ReproScreenshotsDirectory
                val operation = DirectoryOperations.create(screenshotsDirectory, screenshotsDirectory, 3, 1)
                (screenshotsDirectory.executor as QueueExecutor).execute(operation, "repro-screenshots-dir-op-exec")
            }
            else -> {
                // Does nothing while disabled. The session mark is skipped without a current
                // session, and the migration is skipped without an app context. The start time is
                // still stamped in both cases.
                if (owner.enabled) {
                    val session = currentSession()
                    if (session != null) {
                        FeatureProviders.sessionProvider
                        val incidentCache = CommonsLocator.getIncidentCache()
                        val id = session.id
                        val incidentType = IncidentType.BG_ANR
                        incidentCache.markEnabled(id, incidentType)
                    }
                    FeatureProviders.sessionProvider
                    CommonsLocator.getIncidentsTracker().setStartTime(3, TimeSource.now())
                    val context = AppContextHolder.getContext()
                    if (context != null) {
                        owner.migrateOldSessions(context)
                    }
                }
            }
        }
    }

    override fun invoke() {
        execute()
    }
}

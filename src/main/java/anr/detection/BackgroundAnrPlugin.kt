/*
 * Drives background ANR detection on Android 11 and above. It turns SDK core events and session
 * lifecycle callbacks into operations queued under the "bg-anr-op" name. BackgroundAnrTask and
 * FeatureStateCallback run those operations and read or write the plugin's enabled flag, which
 * decides whether migration and sync happen. Enabling migrates old session directories into
 * recorded incidents, publishes an ANR state and registers the cache watcher. Disabling
 * unregisters the watcher and deletes the session provider's file directory. Each call on the
 * watched cache directory is followed by a screenshots directory operation submitted to that
 * directory's own executor.
 */
package anr.detection

import android.content.Context

import anrstate.AnrStatePublisher
import anrstate.AnrStates
import appcontext.AppContextHolder
import com.instabug.commons.caching.FileCacheDirectory
import com.instabug.commons.caching.SessionCacheDirectory
import commons.CommonsLocator
import core.currentSession
import core.isAndroid11OrAbove
import core.logWarning
import dirops.DirectoryOperations
import dispatch.EventLambda
import events.FeaturesChanged
import events.FeaturesFetched
import events.NetworkActivated
import events.SdkCoreEvent
import executors.OperationQueues
import executors.QueueExecutor
import incidents.IncidentType
import iterables.IterableSteps
import kotlin.jvm.internal.Ref
import locator.CoreLocator
import logging.logDebug
import logging.logFailure
import migration.DirectoryStep
import ordering.OrderStep
import parsing.ParseStep
import plugins.DirectoryHelper
import app.lifecycle.LifecycleListener
import registry.StateRegistry
import reporting.ReportStep
import screenshots.ReproScreenshotsDirectory
import seqs.DerivedSequence
import seqs.FilteredSequence
import seqs.SequenceSteps
import sync.AnrSyncManager
import time.TimeSource

class BackgroundAnrPlugin : LifecycleListener
{

    // Written by BackgroundAnrTask kind 1 and by onFeatureStateChange, both of which run as queued
    // operations. Read by the network-activated and wake tasks to decide whether to act.
    @JvmField
    var enabled: Boolean = false

    // Below Android 11 every event is ignored, and events other than these three types are
    // dropped. No event is handled inline: each case only queues an operation.
    override fun onSdkCoreEvent(sdkCoreEvent: SdkCoreEvent) {
        if (!isAndroid11OrAbove()) return
        if (sdkCoreEvent is FeaturesFetched) {
            logDebug("BG ANRs-> received features fetched")
            enqueueOperation(EventLambda(17, sdkCoreEvent, this))
        } else if (sdkCoreEvent is FeaturesChanged) {
            logDebug("BG ANRs-> received features")
            // Kind 0 makes the callback call onFeatureStateChange with this plugin.
            enqueueOperation(FeatureStateCallback(0, this))
        } else if (sdkCoreEvent is NetworkActivated) {
            logDebug("BG ANRs-> received network activated")
            enqueueOperation(BackgroundAnrTask(this, 0))
        }
    }

    // Kind 3 falls to the task's default branch, which marks the session, stamps the start time
    // and migrates old sessions, but only while enabled.
    override fun startSession() {
        if (!isAndroid11OrAbove()) return
        logDebug("BG ANRs-> Plugin is waking..")
        enqueueOperation(BackgroundAnrTask(this, 3))
    }

    // Kind 1 recomputes enabled from the feature provider; the context argument is not used.
    override fun startSessionWith(context: Context) {
        if (!isAndroid11OrAbove()) return
        enqueueOperation(BackgroundAnrTask(this, 1))
    }

    override fun clearSession() {
    }

    // Runs on the caller's thread rather than the operation queue, so the watcher and screenshots
    // operation 2 are registered at once. On older Android it only logs a warning.
    override fun startWatching(context: Context) {
        if (!isAndroid11OrAbove()) {
            logWarning("IBG-CR", "Instabug Background ANR is disabled because It's supported starting from Android 11.")
            return
        }
        FeatureProviders.sessionProvider
        CommonsLocator.getWatchedCacheDirectory().addWatcher(3)
        val screenshotsDirectory = CoreLocator.getReproScreenshotsDirectory() as ReproScreenshotsDirectory
        val operation = DirectoryOperations.create(screenshotsDirectory, screenshotsDirectory, 3, 2)
        (screenshotsDirectory.executor as QueueExecutor).execute(operation, "repro-screenshots-dir-op-exec")
    }

    override fun stopSession() {
        if (!isAndroid11OrAbove()) return
        enqueueOperation(BackgroundAnrTask(this, 2))
    }

    // Creates a baseline for the current session and turns the old sessions' files into reported incidents.
    fun migrateOldSessions(context: Context): MigrationResult
    {
        FeatureProviders.sessionProvider
        // One SessionFileCacheDirectory is shared by the DirectoryStep, ParseStep and ReportStep
        // instances below.
        val sessionFiles = SessionFileCacheDirectory(
            CommonsLocator.getWatchedCacheDirectory(),
            DirectoryHelper(),
            CoreLocator.getReproScreenshotsDirectory()
        )
        val sessionCacheDirectory: SessionCacheDirectory = sessionFiles.sessionCacheDirectory
        // Read outside runCatching, so the fallback result can still name every old session when
        // the pipeline throws.
        val oldSessionsDirectories = sessionCacheDirectory.getOldSessionsDirectories()
        val result = runCatching {
            val currentSessionDirectory = sessionCacheDirectory.getCurrentSessionDirectory()
            logDebug("BG ANRs-> Current session id: " + currentSessionDirectory?.name)
            if (currentSessionDirectory != null) {
                // A failed baseline write is only logged; it does not stop the migration of old
                // sessions.
                val baselineResult = runCatching {
                    logDebug("BG ANRs-> Creating baseline file for session " + currentSessionDirectory.name)
                    BaselineFileWriter.INSTANCE.create(currentSessionDirectory)
                }
                logFailure(baselineResult, "BG ANRs-> Couldn't create baseline file for current session.", false)
            }
            // Starts at Long.MAX_VALUE and is passed by reference to both ParseStep and
            // TimeLimitStep, so a value either one writes is seen by the other.
            val timeLimit = Ref.LongRef()
            timeLimit.element = Long.MAX_VALUE
            // The old directories pass through DirectoryStep filtering and mapping, then SkipStep,
            // OrderStep, MapStep, ParseStep, TimeLimitStep and ReportStep. collected turns the
            // result into the incident list.
            val directories = SequenceSteps.mapped(
                SequenceSteps.filtered(
                    IterableSteps.toSequence(oldSessionsDirectories),
                    DirectoryStep(1, sessionFiles)
                ), DirectoryStep(2, sessionFiles)
            )
            val skipStep = SkipStep.INSTANCE
            val filteredDirectories = FilteredSequence(directories, false, skipStep)
            val orderStep = OrderStep(14)
            val incidents = SequenceSteps.collected(
                SequenceSteps.processed(
                    SequenceSteps.mapped(
                        SequenceSteps.mapped(
                            SequenceSteps.mapped(
                                DerivedSequence(filteredDirectories, orderStep),
                                MapStep.INSTANCE
                            ),
                            ParseStep(sessionFiles, context, timeLimit, 28)
                        ),
                        TimeLimitStep(timeLimit, 0)
                    ),
                    ReportStep(28, sessionFiles, context)
                )
            )
            // migratedSessions names every old session directory, including those that produced no
            // incident.
            MigrationResult(incidents, oldSessionsDirectories.map { it.name })
        }
        val fallback = MigrationResult(emptyList(), oldSessionsDirectories.map { it.name })
        logFailure(result, "Failed to migrate Background ANRs", false)
        // On failure the fallback has no incidents but keeps all old session names. Every one of
        // those sessions is then recorded below with a null session id.
        val migrationResult = result.getOrElse { fallback }
        logDebug("BG ANRs-> migration result " + migrationResult)
        FeatureProviders.sessionProvider
        // Cleansing consent and screenshots operation 1 run whether migration succeeded or not,
        // after the old directories were read.
        CommonsLocator.getWatchedCacheDirectory().consentOnCleansing(3)
        val screenshotsDirectory = CoreLocator.getReproScreenshotsDirectory() as ReproScreenshotsDirectory
        val operation = DirectoryOperations.create(screenshotsDirectory, screenshotsDirectory, 3, 1)
        (screenshotsDirectory.executor as QueueExecutor).execute(operation, "repro-screenshots-dir-op-exec")
        for (incident in migrationResult.incidents) {
            FeatureProviders.sessionProvider
            CommonsLocator.getIncidentCache().recordIncident(incident.processName, incident.session.id, incident.type)
        }
        // The difference compares incident processName values with directory names. With old
        // directories s1 and s2 and one incident whose processName is s1, only s2 gets the null-id
        // record.
        val sessionsWithIncidents = migrationResult.incidents.map { it.processName }
        val sessionsWithIncidentsSet = IterableSteps.toSetOf(sessionsWithIncidents)
        // Migrated sessions without any incident are still recorded as background ANR sessions.
        for (sessionName in IterableSteps.minusAll(migrationResult.migratedSessions, sessionsWithIncidentsSet)) {
            FeatureProviders.sessionProvider
            CommonsLocator.getIncidentCache().recordIncident(sessionName, null, IncidentType.BG_ANR)
        }
        // Published even after a failure, when the empty fallback gives NO_INCIDENTS.
        val state = migrationResult.incidents.size.takeIf { it > 0 }?.let { AnrStates.WITH_INCIDENTS }
            ?: AnrStates.NO_INCIDENTS
        StateRegistry.INSTANCE
        AnrStatePublisher.INSTANCE.publish(state)
        // onFeatureStateChange and the wake task call this only after enabled is true, so on those
        // paths sync starts here.
        if (enabled) {
            FeatureProviders.sessionProvider
            AnrSyncManager.getInstance().startSync()
        }
        return migrationResult
    }

    companion object {
        @JvmStatic
        fun enqueueOperation(operation: Function0<*>) {
            OperationQueues.enqueue(Runnable { operation() }, "bg-anr-op")
        }

        @JvmStatic
        fun onFeatureStateChange(plugin: BackgroundAnrPlugin) {
            if ((FeatureProviders.getFeatureProvider() as AnrAvailability).isAvailable2() != plugin.enabled) {
                val available = (FeatureProviders.getFeatureProvider() as AnrAvailability).isAvailable2()
                val incidentType = IncidentType.BG_ANR
                if (available) {
                    // enabled is set before migrateOldSessions so that the migration starts sync.
                    // The session mark and the start time also come first.
                    plugin.enabled = true
                    logDebug("BG ANRs-> enabled")
                    val session = currentSession()
                    if (session != null) {
                        val incidentCache = CommonsLocator.getIncidentCache()
                        val id = session.id
                        incidentCache.markEnabled(id, incidentType)
                    }
                    CommonsLocator.getIncidentsTracker().setStartTime(
                        3,
                        TimeSource.now()
                    )
                    val context = AppContextHolder.getContext()
                    if (context != null) {
                        plugin.migrateOldSessions(context)
                    }
                    CommonsLocator.getWatchedCacheDirectory()
                        .addWatcher(3)
                    val screenshotsDirectory = CoreLocator.getReproScreenshotsDirectory() as ReproScreenshotsDirectory
                    val operation = DirectoryOperations.create(screenshotsDirectory, screenshotsDirectory, 3, 2)
                    (screenshotsDirectory.executor as QueueExecutor).execute(operation, "repro-screenshots-dir-op-exec")
                } else {
                    // The warning at the end depends on the account-level flag, so not every
                    // disable logs it.
                    plugin.enabled = false
                    logDebug("BG ANRs-> disabled")
                    val session = currentSession()
                    if (session != null) {
                        val incidentCache = CommonsLocator.getIncidentCache()
                        val id = session.id
                        incidentCache.recordIncident(id, null, incidentType)
                    }
                    CommonsLocator.getIncidentsTracker().setState(
                        3,
                        1
                    )
                    (FeatureProviders.sessionProvider.value as FileCacheDirectory).deleteFileDir()
                    CommonsLocator.getWatchedCacheDirectory()
                        .removeWatcher(3)
                    val screenshotsDirectory = CoreLocator.getReproScreenshotsDirectory() as ReproScreenshotsDirectory
                    val operation = DirectoryOperations.create(screenshotsDirectory, screenshotsDirectory, 3, 0)
                    (screenshotsDirectory.executor as QueueExecutor).execute(operation, "repro-screenshots-dir-op-exec")
                    val availability = FeatureProviders.getFeatureProvider() as AnrAvailability
                    if (!availability.isFeatureEnabled) {
                        logWarning(
                            "IBG-CR",
                            "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information."
                        )
                    }
                }
            }
        }
    }
}

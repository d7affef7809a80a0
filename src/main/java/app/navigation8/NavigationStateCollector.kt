/*
 * Turns each location update from the navigation session into a stored track record. For every
 * update it reads the session summary and, only while the session is ongoing, builds a record from
 * the current and previous fixes. It then runs a SessionSnapshotJob against the session repository
 * to persist the record.
 */
package app.navigation8

import app.activity2.ActivityStatus
import app.cache.store.SessionSnapshotJob
import app.navigation.session.NavigationSession
import app.session4.SessionInteractor
import app.tracking.input.CreateRecordInput
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

internal class NavigationStateCollector(
    private val navigationManager: NavigationManager,
) {

    suspend fun collect() {
        val locations = (navigationManager.navigationApi as NavigationSession).locationProvider.locations

        // collectLatest cancels the handling of an earlier update that is still suspended when a
        // new one arrives, so that record may never be saved.
        locations.collectLatest {
            val session = (navigationManager.sessionApi as SessionInteractor)
                .sessionRepository
                .getSessionSummary()

            // A null summary or any other status skips the update.
            if (session?.status == ActivityStatus.ON_GOING) {
                val record = CreateRecordInput(
                    session.startTime,
                    it.current.latitude,
                    it.current.longitude,
                    it.previous.latitude,
                    it.previous.longitude,
                    it.current.speed,
                    it.current.altitude.toInt(),
                    it.current.accuracy,
                    System.currentTimeMillis()
                )

                with((navigationManager.sessionApi as SessionInteractor)) {
                    with(sessionRepository) {
                        val snapshotJob = SessionSnapshotJob(record, this)
                        // scope resolves against the receivers opened by the with blocks; this
                        // call suspends until the snapshot job returns.
                        withContext(scope) { snapshotJob() }
                    }
                }
            }
        }
    }
}

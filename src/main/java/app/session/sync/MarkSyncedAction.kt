/*
 * Calls the repository's updateStates with READY_FOR_SYNC, SYNCED and the given ids. Then it
 * deletes the same ids through SessionModule, in that order.
 */
package app.session.sync

import app.session.SyncState

internal object MarkSyncedAction : (List<Any>) -> Unit {
    override fun invoke(ids: List<Any>) {
        val repo = SessionModule.repository.value
        repo.updateStates(SyncState.READY_FOR_SYNC, SyncState.SYNCED, ids)
        SessionModule.deleteSessions(ids)
    }
}

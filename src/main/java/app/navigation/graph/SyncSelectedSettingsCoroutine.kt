package app.navigation.graph

import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import app.session4.SessionInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.cache.store.ResumeSessionTask

/**
 * Runs [ResumeSessionTask] on the session repository's dispatcher for the selected id.
 * Does nothing while no id is selected.
 */
class SyncSelectedSettingsCoroutine(private val navigationSharedViewModel: NavigationSharedViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syncSelectedSettings()
    }

    private suspend fun syncSelectedSettings() {
        // Returns before the repository is read, so nothing runs while selectedId is null.
        val selectedId = navigationSharedViewModel.selectedId ?: return
        // Throws ClassCastException if sessionInteractor is not a SessionInteractor.
        val sessionRepository = (navigationSharedViewModel.sessionInteractor as SessionInteractor).sessionRepository
        // selectedId is widened with toLong; the caller suspends until ResumeSessionTask finishes
        // on the repository dispatcher.
        withContext(sessionRepository.dispatcher, ResumeSessionTask(sessionRepository, selectedId.toLong(), null))
    }
}

/*
 * Stops navigation and queues the finished activity for sync. The id comes from pendingSessionId.
 * If that is null, it comes from restartSessionId after that session is resumed on the session
 * repository's scope context. With neither id, nothing happens.
 */
package app.navigation.graph

import android.content.Intent
import com.torrodex.outdoor.navigation.data.service.NavigationService
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import app.cache.store.ResumeSessionTask
import app.session4.SessionInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class StopNavigationAndSaveActivity(
    val model: NavigationSharedViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var activityId = model.pendingSessionId
        if (activityId == null) {
            val resumedId = model.restartSessionId
            if (resumedId != null) {
                val dataSource = (model.sessionApi as SessionInteractor).sessionRepository
                // withContext suspends until the resume task returns, so the session is resumed
                // before its id is used.
                withContext(dataSource.scope) { ResumeSessionTask(dataSource, resumedId)() }
                activityId = resumedId
            }
        }
        if (activityId != null) {
            val id: Long = activityId
            val sessionManager = model.repositoryBundle
            val context = sessionManager.navigationRepository.context
            Timber.tag("NavigationService").d("stop")
            // The service is stopped before the sync is enqueued, so a failed enqueue still leaves
            // navigation stopped.
            context.stopService(Intent(context, NavigationService::class.java))
            // A failed enqueue is only logged, and the coroutine finishes normally.
            runCatching { sessionManager.activityRepository.enqueueSync(id) }
                .onFailure { Timber.e(it, "Failed to save new user activity") }
        }
    }
}

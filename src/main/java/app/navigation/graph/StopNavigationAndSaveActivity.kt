package app.navigation.graph

import android.content.Intent
import com.torrodex.outdoor.navigation.data.service.NavigationService
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import data.ActivityRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import storage.ResumeActivityBlock
import timber.log.Timber

class StopNavigationAndSaveActivity(
    val model: NavigationSharedViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * When neither an ongoing nor a resumed activity id is set, nothing happens, and the service
     * is not stopped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        var activityId = model.ongoingActivityId
        if (activityId == null) {
            val resumedId = model.resumedActivityId
            if (resumedId != null) {
                val dataSource = (model.activityRepository as ActivityRepositoryImpl).localDataSource
                // The resumed id is adopted only after the resume write finishes on the data
                // source's dispatcher.
                withContext(dataSource.dispatcher, ResumeActivityBlock(dataSource, resumedId))
                activityId = resumedId
            }
        }
        if (activityId != null) {
            val id: Long = activityId
            val sessionManager = model.sessionManager
            val context = sessionManager.serviceController.context
            Timber.tag("NavigationService").d("stop")
            context.stopService(Intent(context, NavigationService::class.java))
            // The service is already stopped here. A save failure is logged and not rethrown, so
            // invoke completes either way.
            runCatching { sessionManager.activitySaver.save(id) }
                .onFailure { Timber.e(it, "Failed to save new user activity") }
        }
    }
}

/*
 * Sets the view model's ongoing activity id. It either inserts a new activity for the current
 * route or resumes the activity in resumedActivityId. Both database blocks run on the local data
 * source's dispatcher.
 */
package app.navigation.graph

import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import data.ActivityRepositoryImpl
import entities.ActivityEntity
import entities.ActivityRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import storage.InsertActivityBlock
import storage.ResumeActivityBlock

class LoadLastActivityTimeCoroutine(
    val model: NavigationSharedViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val existingId = model.resumedActivityId
        val repository = model.activityRepository
        if (existingId == null) {
            // No activity to resume: a new one is stored for the current route.
            val entity = ActivityEntity(ActivityRoute(model.currentRoute().id))
            val dataSource = (repository as ActivityRepositoryImpl).localDataSource
            // Whatever the insert block returns through withContext becomes the ongoing id.
            model.ongoingActivityId = withContext(dataSource.dispatcher, InsertActivityBlock(dataSource, entity))
            return
        }
        val dataSource = (repository as ActivityRepositoryImpl).localDataSource
        withContext(dataSource.dispatcher, ResumeActivityBlock(dataSource, existingId))
        // The id is assigned only after withContext returns, so it is set once the resume block
        // has finished.
        model.ongoingActivityId = existingId
    }
}

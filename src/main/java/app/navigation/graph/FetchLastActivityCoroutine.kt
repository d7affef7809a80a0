/*
 * Copies the id of the locally stored ongoing activity into the view model. It only does this
 * while ongoingActivityId is still null.
 */
package app.navigation.graph

import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import data.ActivityRepositoryImpl
import kotlinx.coroutines.CoroutineScope

class FetchLastActivityCoroutine(
    val model: NavigationSharedViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (model.ongoingActivityId != null) {
            return
        }
        val record = (model.activityRepository as ActivityRepositoryImpl).localDataSource.findOngoingActivity()
        // If the data source finds no ongoing activity, the view model's id stays null.
        if (record != null) {
            model.ongoingActivityId = record.id
        }
    }
}

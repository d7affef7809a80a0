/*
 * Builds the end prompt of the given type from the summary of the last locally stored activity. If
 * the local data source finds no activity, no prompt is generated.
 */
package app.navigation.graph

import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import data.ActivityRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import app.prompt.EndPromptType

class SyncActivityCoroutine(
    val model: NavigationSharedViewModel,
    val endPromptType: EndPromptType,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val record = (model.activityRepository as ActivityRepositoryImpl).localDataSource.findLastActivity()
        if (record != null) {
            model.generateEndPrompt(endPromptType, record.summary)
        }
    }
}

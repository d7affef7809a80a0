/*
 * Reads the source tab saved for the screen, reports it to the tracker, then edits the settings
 * data store with MarkNotificationRequestSeen.
 */
package app.profile.notification

import navigation.TabType
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.prefs3.MarkNotificationRequestSeen
import app.prefs3.dataStore
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel
import kotlinx.coroutines.CoroutineScope

class RequestSourceLoader(
    val viewModel: NotificationRequestViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tracker = viewModel.tracker
        // The "source" entry must exactly match a TabType constant name, because valueOf throws
        // IllegalArgumentException for an unknown name.
        val sourceName = viewModel.savedState.get("source") as String?
        val sourceTab = if (sourceName != null) TabType.valueOf(sourceName) else null
        if (sourceTab != null) {
            tracker.onTabSelected(sourceTab)
            // Edits the preferences of the settings data store.
            viewModel.notificationManager.settingsRepository.context
                .dataStore.edit(MarkNotificationRequestSeen(2, null) as suspend (MutablePreferences) -> Unit)
        } else {
            // A missing source fails hard, so the screen cannot be opened without that argument.
            throw IllegalStateException("Notification request needs to know from where it is opened".toString())
        }
    }
}

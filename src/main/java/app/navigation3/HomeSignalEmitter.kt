/*
 * Suspend function object that emits AskPushNotification for the given tab when the settings show
 * that the notification request has not been seen yet.
 */
package app.navigation3

import com.torrodex.outdoor.base.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import app.prefs3.SettingsRepository
import navigation.TabType
import kotlin.coroutines.Continuation

public class HomeSignalEmitter(
    private val viewModel: HomeViewModel,
    private val source: TabType,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The user repository's target is cast to SettingsRepository, so a different type there
        // throws ClassCastException.
        if (!(viewModel.userRepository.target as SettingsRepository).isNotificationRequestSeen()) {
            viewModel.events.emit(AskPushNotification(source))
        }
    }
}

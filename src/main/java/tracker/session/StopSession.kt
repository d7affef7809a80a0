package tracker.session

import android.app.Service
import app.activity2.ActivityStatus
import app.cache.store.SessionStopper
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrackerService.StopSession() {
    // The repository stop finishes before the notification is removed and the service stops.
    lastNotificationId?.let {
        // On the IO dispatcher: the stopper's end-time update is a blocking DAO call, which Room
        // refuses on the main thread (the repository's scope).
        withContext(Dispatchers.IO) { SessionStopper(sessionRepository, it)() }
    }
    trackingState = ActivityStatus.FINISHED
    stopForeground(Service.STOP_FOREGROUND_REMOVE)
    stopSelf()
}

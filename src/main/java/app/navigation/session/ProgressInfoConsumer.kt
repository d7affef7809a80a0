package app.navigation.session

import com.torrodex.maps.navigation.model.ProgressInfo
import kotlinx.coroutines.flow.FlowCollector

/** Keeps each progress of the trip in the session's [NavigationSession.progressInfoFlow]. */
internal class ProgressInfoConsumer(private val session: NavigationSession) : FlowCollector<ProgressInfo> {
    override suspend fun emit(value: ProgressInfo) {
        session.progressInfoFlow.value = value
    }
}

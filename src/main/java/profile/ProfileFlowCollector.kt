/*
 * Builds the profile's data flows, with the behaviour chosen by variant. Variant 0 follows the
 * view model's category flow and switches to that category's session stream. Variant 1 produces
 * the stream for one category. Any other variant streams the sessions of navigation type.
 */
package profile

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel
import flows.MappedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import session.db.SessionDaoCallable
import session.db.SessionDaoImpl
import session.filter.SessionCategory
import session.local.LocalSessionDataSource
import app.tracking.entity.SessionType
import session.repository.SessionRepositoryImpl
import session.repository.SessionTransform

class ProfileFlowCollector(
    private val viewModel: ProfileViewModel,
    private val variant: Int
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (variant) {
            // transformLatest cancels the previous category's stream as soon as a new category
            // arrives, so only the latest selection emits.
            0 -> collector.emitAll(viewModel.categoryFlow.transformLatest(ProfileFlowCollector(viewModel, 1)))
            1 -> collector.emitAll(getSessions(value as SessionCategory))
            else -> collector.emitAll(getNavigations())
        }
    }

    private fun getSessions(category: SessionCategory): Flow<Any?> =
        when (category.ordinal) {
            0 -> {
                val repository = viewModel.sessionsUseCase.repository as SessionRepositoryImpl
                MappedFlow(repository.sessionsFlow.transformLatest(SessionTransform(repository, 1)), 16)
            }
            1 -> flowOf(null)
            else -> flowOf(null)
        }

    private fun getNavigations(): Flow<Any?> {
        val repository = viewModel.navigationsUseCase.repository as SessionRepositoryImpl
        val dao = (repository.dataSource as LocalSessionDataSource).database.sessionDao
        // The argument count of 1 matches the single placeholder, which is bound just below to the
        // stored string for NAVIGATION.
        val query = RoomSQLiteQuery.acquire(
            "\n            SELECT * FROM session\n            WHERE session_type == ? \n        ", 1)
        query.bindString(1, SessionDaoImpl.sessionTypeToString(SessionType.NAVIGATION))
        val tables = arrayOf("event", "session")
        // Observing both the event and session tables re-runs the query whenever either table
        // changes.
        val sessions = CoroutinesRoom.createFlow(dao.db, false, tables, SessionDaoCallable(dao, query, 3))
        return MappedFlow(MappedFlow(sessions, 8).transformLatest(SessionTransform(repository, 0)), 15)
    }

}

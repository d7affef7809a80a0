/*
 * Moves sessions from OFFLINE to READY_FOR_SYNC in the database. sync reads every session in
 * either state, runs the given filter over them and moves only the OFFLINE ids in the filter's
 * result. Sessions the filter drops, and ones already ready, are left as they are.
 */
package app.session.sync;

import database.SessionDao;
import database.SessionDatabase;
import model.SessionState;

import java.util.ArrayList;

public final class SessionSyncer implements SessionSync {
    
    public static final SessionSyncer instance = new SessionSyncer();
    
    /**
     * RepositoryProvider creates the DAO on first use, and later calls reuse that instance.
     */
    public static final kotlin.Lazy databaseLazy = kotlin.LazyKt.lazy(RepositoryProvider.INSTANCE);
    
    @Override
    public final void sync(final SessionFilter sessionFilter) {
        
        final var repository = (SessionDao) databaseLazy.getValue();
        
        final var sessions = ((SessionDatabase) repository).getByStates(
                new SessionState[]{SessionState.OFFLINE, SessionState.READY_FOR_SYNC});
        
        final var filteredSessions = sessionFilter.filter(sessions);
        
        if (!filteredSessions.isEmpty()) {
            final var offlineSessions = new ArrayList<>();
            for (Object session : filteredSessions) {
                if (((kotlin.Pair) session).getSecond() == SessionState.OFFLINE) {
                    offlineSessions.add(session);
                }
            }
            
            final var component = SessionUtils.getSessionIds(offlineSessions);
            
            // An empty id list skips the database call.
            if (!component.isEmpty()) {
                ((SessionDatabase) (SessionDao) databaseLazy.getValue()).moveSessions(
                        SessionState.OFFLINE,
                        SessionState.READY_FOR_SYNC,
                        component);
            }
        }
    }
}

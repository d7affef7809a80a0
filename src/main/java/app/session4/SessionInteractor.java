/*
 * Implements the session reader, writer and API interfaces by delegating to SessionById helpers
 * with the injected repository. The caller's Continuation is passed straight through, so results
 * arrive as suspend results.
 */
package app.session4;

import app.activity2.SportActivity;
import app.cache.store.GpxExporter;
import app.session.SessionApi;
import domain.SessionReader;
import domain.SessionWriter;
import domain.StateHolderField;
import kotlin.coroutines.Continuation;

public final class SessionInteractor implements SessionReader, StateHolderField, SessionWriter, SessionApi, contribution.SessionContributionApi {
    public final GpxExporter sessionRepository;

    public SessionInteractor(GpxExporter sessionRepository) {
        // Fails fast at construction when given a null repository.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) sessionRepository, "sessionRepository");
        this.sessionRepository = sessionRepository;
    }

    /** The recorded sport session [id], read through the session repository. */
    @Override
    public Object getSessionById(long id, Continuation<? super SportActivity> continuation) {
        // The Object return lets the helper either give the SportActivity directly or signal
        // suspension, with the result later delivered to the continuation.
        return SessionById.sportActivityById(this.sessionRepository, id, continuation);
    }

    /** The recorded session [id] with its positions, for the creation uploads. */
    @Override
    public Object fetchCachedSession(long sessionId, Continuation<? super app.activity2.SportActivityWithLocations> continuation) {
        // Same delegation pattern; the result is a SportActivityWithLocations or a suspension
        // signal.
        return SessionById.sessionWithLocationsById(this.sessionRepository, sessionId, continuation);
    }
}

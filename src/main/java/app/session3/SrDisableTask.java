/*
 * Persists a session-recording state change. When constructed with true, it saves a modified copy
 * of the current cached session. Whenever that save yields no id, it instead writes sr_enabled as
 * false into every row of the session table. Only the table update is wrapped in a try and its
 * failures are reported, while exceptions from the cache save propagate out of run.
 */
package app.session3;

import app.explore.ComposableLambdas;

import app.formatting.ContentValuesBuilder;

import app.formatting.Database;


import app.session2.SessionDatabaseProvider;

import sessionstore.SessionCache;

import sessionstore.SessionStorage;

import kotlin.Result;

import sessionmodel.SessionData;

import reporting.ComposerHelpers;

public final class SrDisableTask implements Runnable {

    public final boolean enabled;

    public SrDisableTask(boolean enabled) {
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object result;
        SessionRegistry sessionRegistry = SessionRegistry.INSTANCE;
        Long savedId = null;
        // With enabled false, sessionRegistry2 is null and the cache branch is skipped, so the
        // task goes straight to the table-wide update.
        SessionRegistry sessionRegistry2 = this.enabled ? sessionRegistry : null;
        if (sessionRegistry2 != null) {
            SessionStorage store = SessionRegistry.getStore();
            if (store != null) {
                SessionData currentData = ((SessionCache) store).currentData();
                if (currentData != null) {
                    // The copy differs from currentData in one boolean argument passed as true.
                    // save returns the stored id, or null, and null sends control to the fallback
                    // below.
                    SessionData copy = SessionData.copy(currentData, null, null, 0, null, null, 0L, null, true, null, 6143);
                    savedId = ((SessionCache) SessionRegistry.getStore()).save(copy);
                }
            }
        }
        // Fall back to disabling the flag on all cached sessions
        if (savedId == null) {
            if (SessionRegistry.getStore() != null) {
                ((SessionCache) SessionRegistry.getStore()).getClass();
            }
            SessionDatabaseProvider sessionDatabaseProvider = SessionDatabaseProvider.INSTANCE;
            Database database = SessionDatabaseProvider.getDatabase();
            try {
                ContentValuesBuilder contentValues = new ContentValuesBuilder();
                contentValues.put("sr_enabled", ComposableLambdas.toValue(Boolean.FALSE), true);
                // Null selection arguments make the update apply to every row of session_table.
                result = database.update("session_table", contentValues, null, null);
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                ComposerHelpers.reportError("Error while disabling SR for cached sessions", error, 0, error, "IBG-Core");
            }
        }
    }
}

package app.cache.store;

import app.callbacks3.RoomDatabase;
import app.logging.ViewUtils;
import app.profile.settings.CoroutineScope;
import app.session.store.SessionDao2;
import i70.Unit;
import app.ui.Continuation;
import o70.SuspendLambda;
import v70.Function2;

/**
 * Runs the DAO's session statement for one sessionId on the DAO's own database.
 */
public final class ClearCacheAction extends SuspendLambda implements Function2 {

    public final GpxExporter exporter;

    public final long sessionId;

    public ClearCacheAction(GpxExporter exporter, long sessionId, Continuation completion) {
        super(2, completion);
        this.exporter = exporter;
        this.sessionId = sessionId;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ClearCacheAction(exporter, sessionId, completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance and returns its invokeSuspend result directly.
        return ((ClearCacheAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ViewUtils.unwrapOrThrow(result);
        SessionDao2 sessionDao = exporter.sessionDao;
        RoomDatabase database = sessionDao.database;
        database.b();
        l.d_2 statementHolder = sessionDao.sessionStatement;
        e5.i_2 statement = statementHolder.c();
        // sessionId is bound at index 1 before any transaction step starts.
        statement.l(1, sessionId);
        // runs the bound statement inside a transaction, then hands the statement back
        try {
            database.c();
            try {
                statement.P();
                database.o();
            } finally {
                database.j();
            }
        } finally {
            // The statement goes back to its holder even when execution or the transaction calls
            // throw.
            statementHolder.l(statement);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Runs the session DAO's shared statement for one session id inside a Room transaction. create
 * copies the exporter and id into a fresh instance for each launch, invoke starts that copy with
 * Unit, and invokeSuspend does the blocking database work in a single pass with no suspension
 * point.
 */
package app.cache.store;

import androidx.room.RoomDatabase;
import app.logging.ViewUtils;
import kotlinx.coroutines.CoroutineScope;
import app.session.store.SessionDao2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ClearCacheAction extends SuspendLambda implements Function2<Object, Object, Object> {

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
        return ((ClearCacheAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any database work starts.
        ViewUtils.unwrapOrThrow(result);
        SessionDao2 sessionDao = exporter.getSessionDao();
        RoomDatabase database = sessionDao.getDatabase();
        // Room's guard against running this blocking statement while a suspending transaction is
        // open on the database.
        database.assertNotSuspendingTransaction();
        androidx.room.SharedSQLiteStatement statementHolder = sessionDao.getSessionStatement();
        // The shared statement is handed out here; the outer finally returns it to the holder even
        // when execution throws.
        androidx.sqlite.db.SupportSQLiteStatement statement = statementHolder.acquire();
        // SQLite bind indexes start at 1, so this fills the statement's first placeholder.
        statement.bindLong(1, sessionId);
        // runs the bound statement inside a transaction, then hands the statement back
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                // Reached only if the statement succeeded; without it endTransaction rolls the
                // change back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            statementHolder.release(statement);
        }
        return Unit.INSTANCE;
    }
}

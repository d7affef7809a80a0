/*
 * Keeps one process-wide database manager and its SqlDatabase wrapper over a shared SqliteHelper.
 * getInstance initializes lazily from the SDK context, or init2 can be called first with an
 * explicit context. Both run under the class lock, so concurrent first calls create the helper
 * only once.
 */
package database;

import android.content.Context;

import instabug.core.SdkCore;

import instabug.core.SqlDatabase;

import app.logging.ViewUtils;

public final class DatabaseManager {
    public static DatabaseManager instance = null;
    public static SqlDatabase dbHelper = null;

    public static synchronized DatabaseManager getInstance() {
        DatabaseManager databaseManager;
        synchronized (DatabaseManager.class) {
            if (instance == null) {
                if (SdkCore.getContext() != null) {
                    ViewUtils.logVerbose("", "Initializing database manager");
                    init2(SdkCore.getContext());
                } else {
                    // Without a context and without a prior init2, first access fails here.
                    throw new IllegalStateException(DatabaseManager.class.getSimpleName() + " is not initialized, call init(..) method first.");
                }
            }
            databaseManager = instance;
        }
        return databaseManager;
    }

    public static synchronized void init2(Context context) {
        synchronized (DatabaseManager.class) {
            // Later calls do nothing, so a different context passed afterwards is ignored.
            if (instance == null) {
                instance = new DatabaseManager();
                SqliteHelper sqliteHelper = SqliteHelper.instance;
                SqliteHelper sqliteHelper2;
                synchronized (SqliteHelper.class) {
                    if (SqliteHelper.instance == null) {
                        SqliteHelper.instance = new SqliteHelper(context, 0);
                    }
                    sqliteHelper2 = SqliteHelper.instance;
                }
                dbHelper = new SqlDatabase(sqliteHelper2);
            }
        }
    }

    public final synchronized SqlDatabase getDatabase() {
        // ensureOpen runs on every fetch, before the shared wrapper is handed out.
        dbHelper.ensureOpen();
        return dbHelper;
    }
}

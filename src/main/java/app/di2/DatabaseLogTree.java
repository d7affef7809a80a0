package app.di2;

import static android.util.Log.ASSERT;
import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

import app.create.support.AppUtils;
import app.executor.BackgroundExecutor;
import app.logging.LevelLogTask;
import app.logging.SdkUtils;

import ta0.Tree;

/**
 * Routes log calls to the database log, either on the "Database-Logging" executor or synchronously
 * through SdkUtils.
 */
public final class DatabaseLogTree extends Tree {

    /**
     * Rejects ASSERT, VERBOSE, DEBUG and INFO. Only WARN, ERROR and nonstandard priority values
     * get through.
     */
    @Override
    public final boolean isLoggable(int priority) {
        return !AppUtils.listOfItems(new Integer[]{ASSERT, VERBOSE, DEBUG, INFO}).contains(priority);
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        analytics.AppUtils.requireNonNullParameter(message, "message");
        if (isLoggable(priority)) {
            if (priority == VERBOSE) {
                BackgroundExecutor.getExecutor("Database-Logging").execute(new LevelLogTask(message, 0));
            } else if (priority == DEBUG) {
                BackgroundExecutor.getExecutor("Database-Logging").execute(new LevelLogTask(message, 1));
            } else if (priority == INFO) {
                BackgroundExecutor.getExecutor("Database-Logging").execute(new LevelLogTask(message, 2));
            } else if (priority != WARN) {
                // ERROR is written synchronously on the caller's thread. WARN is queued with level
                // 4.
                if (priority == ERROR) {
                    SdkUtils.logDatabaseQuery(message);
                    if (t != null) {
                        // The stack trace is written as its own entry, after the message, and only
                        // when a throwable is given.
                        SdkUtils.logDatabaseQuery("\n ".concat(SdkUtils.stackTraceToString(t)));
                    }
                }
            } else {
                BackgroundExecutor.getExecutor("Database-Logging").execute(new LevelLogTask(message, 4));
            }
        }
    }
}

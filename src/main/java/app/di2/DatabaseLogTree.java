/*
 * A Timber tree that forwards only warnings and errors to InstabugLog. isLoggable filters out the
 * assert, verbose, debug and info levels, and log checks it again before picking the matching
 * InstabugLog level.
 */
package app.di2;

import static android.util.Log.ASSERT;
import static android.util.Log.DEBUG;
import static android.util.Log.ERROR;
import static android.util.Log.INFO;
import static android.util.Log.VERBOSE;
import static android.util.Log.WARN;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.logging.InstabugLog;
import kotlin.ExceptionsKt;

import timber.log.Timber;

/**
 * Routes log calls to the reporting SDK's log (InstabugLog), which writes them to its database on its
 * own "Database-Logging" executor.
 */
public final class DatabaseLogTree extends Timber.Tree {

    @Override
    public final boolean isLoggable(int priority) {
        // Builds a four-item list on every call and tests membership. Any priority outside the
        // list, including values that android.util.Log does not define, counts as loggable.
        return !CollectionsKt.listOf(new Integer[]{ASSERT, VERBOSE, DEBUG, INFO}).contains(priority);
    }

    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        if (isLoggable(priority)) {
            if (priority == VERBOSE) {
                InstabugLog.v(message);
            } else if (priority == DEBUG) {
                InstabugLog.d(message);
            } else if (priority == INFO) {
                InstabugLog.i(message);
            } else if (priority != WARN) {
                if (priority == ERROR) {
                    InstabugLog.e(message);
                    if (t != null) {
                        // With a throwable, an error makes two calls: the message, then the stack
                        // trace as text after a newline and a space.
                        InstabugLog.e("\n ".concat(ExceptionsKt.stackTraceToString(t)));
                    }
                }
            } else {
                InstabugLog.w(message);
            }
        }
    }
}

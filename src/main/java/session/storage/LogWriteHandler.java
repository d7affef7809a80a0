/*
 * Receives log events and queues each one on the session log writer's executor through
 * executeOrdered under the "SR-ordered-exec" key, wrapped in a LoggingRunnable that carries a
 * failure message.
 */
package session.storage;

import app.executor.OrderedExecutor;
import app.runnables.LoggingRunnable;
import core.logging.LogReceiver;
import events.LogEvent;

public final class LogWriteHandler implements LogReceiver {
    public final LogFilter controller;

    public LogWriteHandler(LogFilter controller) {
        this.controller = controller;
    }

    @Override
    public final void invoke(Object params) {
        LogEvent log = (LogEvent) params;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(log, "log");
        // The cast requires the constructor's LogFilter to be a SessionLogWriter; any other
        // implementation throws ClassCastException here.
        SessionLogWriter logWriter = (SessionLogWriter) controller;
        logWriter.getClass();
        ((OrderedExecutor) logWriter.executor).executeOrdered(
                new LoggingRunnable(logWriter.executor, "Failure while storing log", logWriter, log, 4),
                "SR-ordered-exec"
        );
    }
}

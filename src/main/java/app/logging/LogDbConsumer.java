/*
 * Receives log objects and routes them to storage by the kind fixed at construction. Kind 0 treats
 * the object as a LogEntry and feeds it into the shared, throttled stream held in LogsDbWriter's
 * static fields. Any other kind treats it as a NetworkLog and queues it on a background executor.
 * Both paths cast without checking and reject null through the Kotlin parameter check.
 */
package app.logging;

import app.di.factories.StorageFactory;
import kotlin.jvm.internal.Intrinsics;
import app.executor.BackgroundExecutor;
import app.launch.TaskRunnable;
import app.util5.NetworkLog;
import core.logging.LogReceiver;
import scheduler.SchedulerProvider;
import stream.Stream;
import subject.LogSubject;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public final class LogDbConsumer implements LogReceiver
{
    public final int kind;
    public LogDbConsumer(final int kind)
    {
        this.kind=kind;
    }

    @Override
    public final void invoke(final Object o)
    {
        switch (kind)
        {
            case 0:
                LogEntry log = (LogEntry) o;
                Intrinsics.checkNotNullParameter(log, "log");

                    int cursorWindowSize = (int) StorageFactory.getInstance().getLimit(1000);
                    // Locking on LogsDbWriter.class makes creating the subject, replacing a
                    // disposed observer, and appending plus publishing one step with respect to
                    // other callers of this block.
                    synchronized (LogsDbWriter.class) {
                        ViewUtils.logDebug("IBG-Core", "inserting instabug logs to DB");
                        if (LogsDbWriter.subject == null) {
                            // On first use this creates the subject and subscribes an observer to
                            // a view of it throttled to one second and run on the background
                            // scheduler.
                            Stream stream = (LogsDbWriter.subject = new LogSubject()).throttle(1L, TimeUnit.SECONDS).runOn(SchedulerProvider.BACKGROUND);
                            LogsBatchObserver observer = new LogsBatchObserver(cursorWindowSize);
                            stream.subscribe(observer);
                            LogsDbWriter.observer = observer;
                        } else if (LogsDbWriter.observer.isDisposed()) {
                            Stream stream = LogsDbWriter.subject.throttle(1L, TimeUnit.SECONDS).runOn(SchedulerProvider.BACKGROUND);
                            LogsBatchObserver observer = new LogsBatchObserver(cursorWindowSize);
                            stream.subscribe(observer);
                            LogsDbWriter.observer = observer;
                        }
                        LogsDbWriter.pendingLogs.add(log);
                        // A new ArrayList copy of all pending logs is published, so later adds to
                        // pendingLogs do not change what the observer received.
                        LogsDbWriter.subject.publish(new ArrayList(LogsDbWriter.pendingLogs));
                    }
                break;
            default:
                NetworkLog log2 = (NetworkLog) o;
                Intrinsics.checkNotNullParameter(log2, "log");
                    BackgroundExecutor.execute(new TaskRunnable(23, log2), "network-db-logging-exec");
                break;
        }
    }


}

/*
 * Fans each log object out to a fixed list of receivers, calling them in the order they were given
 * to the constructor.
 */
package core.logging;

import app.logging.ViewUtils;

import kotlin.Result;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import reporting.ComposerHelpers;

import java.util.Iterator;
import java.util.List;

public final class LogDispatcher implements LogSink {

    public final List receivers;

    public LogDispatcher(LogReceiver... logReceivers) {
        // The varargs array is turned into a list once. With no receivers, dispatch does nothing.
        this.receivers = ArraysKt.toList(logReceivers);
    }

    @Override // core.logging.LogSink
    public final void dispatch(Object obj) {
        Object result;
        try {
            // One try covers the whole loop. The first receiver that throws stops delivery to
            // every receiver after it, and that exception is reported once with the core tag.
            Iterator it = this.receivers.iterator();
            while (it.hasNext()) {
                ((LogReceiver) it.next()).invoke(obj);
            }
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = ViewUtils.wrapFailure(th);
        }
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            ComposerHelpers.reportError("Error while distribute logs to receivers", error, 0, error, "IBG-Core");
        }
    }
}

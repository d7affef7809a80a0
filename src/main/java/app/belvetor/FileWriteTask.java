/*
 * Runs as a task that writes a trace store's content to the store's target and reports the outcome
 * to an optional callback. An IOException goes to the callback's onError and ends the run early;
 * otherwise onSuccess receives a file Uri built from the store's target File.
 */
package app.belvetor;

import android.content.Context;
import android.net.Uri;

import app.callbacks.WriteCallback;
import app.task.Task2;
import app.trace.TraceStore;

import java.io.File;
import java.io.IOException;

public final class FileWriteTask implements Task2 {
    public final TraceStore data;

    public final WriteCallback callback;


    public final Context context;
    public FileWriteTask(TraceStore traceStore, WriteCallback callback) {
        this.data = traceStore;
        this.context = null;
        this.callback = callback;
    }





    @Override
    public final void run() {
        // The callback may be null, and then both outcomes pass silently.
        WriteCallback cb = this.callback;
        TraceStore store = this.data;
        try {
            String content = (String) store.content;
            store.writeTo(this.context, content);
        } catch (IOException err) {
            if (cb != null) {
                cb.onError(err);
            }
            return;
        }
        if (cb != null) {
            // report the output file
            cb.onSuccess(Uri.fromFile((File) store.target));
        }
        return;
    }

}

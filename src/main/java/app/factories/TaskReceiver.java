package app.factories;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.dispatch2.Message2;
import app.executor.BackgroundExecutor;

/**
 * Hands a background task to the executor whenever a broadcast is received.
 */
public final class TaskReceiver extends BroadcastReceiver {
    public static final int flags;

    static {
        flags = 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is ignored; every broadcast queues one new task on the background executor.
        Message2 task = new Message2(context, 6);
        BackgroundExecutor.execute(task);
    }
}

package app.broadcast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Contains helper functions for the receiver API compatibility.
 */
public abstract class ReceiverCompat {
    /**
     * Registers {@code receiver} for the intents that match {@code filter}. When bit 4 of {@code flags}
     * is set and no permission is given, the permission from {@link ReceiverPermissions} is used;
     * otherwise only bit 1 of {@code flags} is passed on as receiver flags.
     *
     * @param receiver The BroadcastReceiver "handler" for the broadcast
     * @param filter IntentFilter for which intents to listen for
     * @return the first sticky intent found that matches {@code filter}, {@code null} if there are none
     */
    public static Intent registerReceiver2(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String broadcastPermission, Handler scheduler, int flags) {
        // Bit 4 with no permission: the ReceiverPermissions permission is used, and this overload
        // passes no receiver flags, so bit 1 is dropped.
        if ((flags & 4) != 0 && broadcastPermission == null) {
            return context.registerReceiver(receiver, filter, ReceiverPermissions.permissionFor(context), scheduler);
        }
        // Only bit 1 is kept; every other bit is masked off, including 4 when a permission was
        // given.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & 1);
    }

    /**
     * Calls {@code Context.startForegroundService}.
     */
    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        // The started service must call startForeground soon after, as the platform requires.
        return context.startForegroundService(intent);
    }
}

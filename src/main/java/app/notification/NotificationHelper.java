/*
 * Holds an application Context, a NotificationManager and a PendingIntent. The constructor throws
 * NullPointerException when the manager or the intent is null, but stores the Context without a
 * check.
 */
package app.notification;

import kotlin.jvm.internal.Intrinsics;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import navigation.GoToNavigationRepository;

public final class NotificationHelper implements GoToNavigationRepository {
    public final Context context;
    public final NotificationManager notificationManager;
    public final PendingIntent pendingIntent;

    public NotificationHelper(Context app, NotificationManager notificationManager, PendingIntent pendingIntent) {
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(pendingIntent, "pendingIntent");
        context = app;
        this.notificationManager = notificationManager;
        this.pendingIntent = pendingIntent;
    }
}

// Stand-in for the Batch SDK's com.batch.android.BatchFirebaseMessagingService (Batch is not
// served). It hands the Firebase token to Batch.Push and shows each push message as a
// notification laid out by the SDK's basic template (com.batch.android.notification); a tap opens the app's launcher activity with the message's deep link (the "l"
// field of the "com.batch" JSON payload) as intent data.
package com.batch.android;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.batch.android.notification.BasicNotification;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class BatchFirebaseMessagingService extends FirebaseMessagingService {
    static final String CHANNEL_ID = "Batch";

    @Override
    public void onNewToken(String token) {
        Batch.Push.onNewToken(this, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        display(this, message.getData(), message.getNotification() != null ? message.getNotification().getTitle() : null,
                message.getNotification() != null ? message.getNotification().getBody() : null);
    }

    /** Shows one push; returns false when the user has not opted in or the payload has no text. */
    static boolean display(Context context, Map<String, String> data, String title, String body) {
        Batch.attach(context);
        if (!Batch.isOptedIn()) {
            return false;
        }
        if (title == null) {
            title = data.get("title");
        }
        if (body == null) {
            body = data.get("msg");
        }
        if (body == null) {
            return false;
        }
        String deeplink = deeplinkOf(data.get("com.batch"));
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (open == null) {
            return false;
        }
        if (deeplink != null) {
            open.setAction(Intent.ACTION_VIEW);
            open.setData(Uri.parse(deeplink));
            open.putExtra(Batch.EXTRA_OPENED_PUSH, deeplink);
        }
        int id = (deeplink != null ? deeplink : body).hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(Batch.Push.smallIconResourceId != 0 ? Batch.Push.smallIconResourceId : context.getApplicationInfo().icon)
                .setColor(Batch.Push.notificationsColor)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        BasicNotification template = new BasicNotification(title, body, null, null, false);
        template.applyToBuilder(builder);
        builder.setStyle(template.createStyle());
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build());
        } catch (SecurityException missingPermission) {
            return false;
        }
        return true;
    }

    static String deeplinkOf(String batchPayload) {
        if (batchPayload == null) {
            return null;
        }
        try {
            String link = new JSONObject(batchPayload).optString("l", "");
            return link.isEmpty() ? null : link;
        } catch (JSONException e) {
            return null;
        }
    }
}

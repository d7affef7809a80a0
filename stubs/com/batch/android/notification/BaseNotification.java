// Stand-in for the Batch SDK's com.batch.android.notification.BaseNotification (Batch is not
// served): the texts and icons its notification templates render.
package com.batch.android.notification;

import android.graphics.Bitmap;

public abstract class BaseNotification {
    protected final String title;
    protected final String message;
    protected final Bitmap smallIcon;
    protected final Bitmap bigIcon;

    protected BaseNotification(String title, String message, Bitmap smallIcon, Bitmap bigIcon) {
        this.title = title;
        this.message = message;
        this.smallIcon = smallIcon;
        this.bigIcon = bigIcon;
    }
}

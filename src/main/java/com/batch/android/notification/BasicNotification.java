/*
 * Builds a notification from the builder's standard styles only, without custom views.
 * applyToBuilder picks which bitmap becomes the large icon, and createStyle chooses a big-picture
 * style when a big icon exists or a big-text style otherwise. The preferSmallIcon flag and which
 * bitmaps are present decide where each image appears. parseJson ignores template data.
 */
package com.batch.android.notification;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.batch.android.json.JSONObject;

import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationCompat.Style;
import androidx.core.app.NotificationCompat.BigPictureStyle;
import androidx.core.app.NotificationCompat.BigTextStyle;

public class BasicNotification extends BaseNotification implements NotificationTemplate {

    private boolean preferSmallIcon = false;

    public BasicNotification(String title, String message, Bitmap smallIcon, Bitmap bigIcon, boolean preferSmallIcon) {
        super(title, message, smallIcon, bigIcon);
        this.preferSmallIcon = preferSmallIcon;
    }

    @Override
    public void applyToBuilder(Builder builder) {
        // Traced cases: with no big icon, or when the small icon is preferred, the large icon is
        // the small icon or stays unset. Otherwise it is the small icon if present, else the big
        // icon.
        if (this.bigIcon == null || this.preferSmallIcon) {
            if (this.smallIcon != null) {
                builder.setLargeIcon(this.smallIcon);
            }
        } else {
            builder.setLargeIcon(this.smallIcon != null ? this.smallIcon : this.bigIcon);
        }
    }

    @Override
    public RemoteViews buildCollapsedView(String packageName) {
        // Null leaves the builder's standard collapsed layout in place.
        return null;
    }

    @Override
    public RemoteViews buildExpandedView(String packageName) {
        return null;
    }

    @Override
    public Style createStyle() {
        Style style;
        if (this.bigIcon != null) {
            BigPictureStyle pictureStyle = new BigPictureStyle();
            style = pictureStyle;
            // Icon of type 1, backed by the bitmap
            IconCompat picture = IconCompat.createWithBitmap(this.bigIcon);
            pictureStyle.bigPicture(this.bigIcon);
            // The message is repeated as the summary line under the expanded picture.
            pictureStyle.setSummaryText(this.message);
            if (this.smallIcon == null && !this.preferSmallIcon) {
                // This branch matches the case where applyToBuilder set the big icon as the large
                // icon; clearing the expanded large icon keeps the same bitmap from showing twice.
                pictureStyle.bigLargeIcon((Bitmap) null);
            }
        } else {
            BigTextStyle textStyle = new BigTextStyle();
            style = textStyle;
            // Without a picture, the expanded form shows the full message text.
            textStyle.bigText(this.message);
        }
        return style;
    }

    @Override
    public void parseJson(JSONObject templateData) {
        // Nothing to do
    }

}

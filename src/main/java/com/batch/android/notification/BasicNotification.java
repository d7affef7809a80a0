package com.batch.android.notification;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import com.batch.android.json.JSONObject;

import f3.a0_2;
import f3.f0_2;
import f3.w_2;
import f3.y_2;

/**
 * Template with no custom views. It works only through the builder and the style it creates.
 */
public class BasicNotification extends BaseNotification implements NotificationTemplate {

    private boolean preferSmallIcon = false;

    public BasicNotification(String title, String message, Bitmap smallIcon, Bitmap bigIcon, boolean preferSmallIcon) {
        super(title, message, smallIcon, bigIcon);
        this.preferSmallIcon = preferSmallIcon;
    }

    @Override
    public void applyToBuilder(a0_2 builder) {
        // builder.d gets the small icon whenever it exists. Without one, it gets the big icon only
        // if there is one and the small icon is not preferred.
        if (this.bigIcon == null || this.preferSmallIcon) {
            if (this.smallIcon != null) {
                builder.d(this.smallIcon);
            }
        } else {
            builder.d(this.smallIcon != null ? this.smallIcon : this.bigIcon);
        }
    }

    @Override
    public RemoteViews buildCollapsedView(String packageName) {
        return null;
    }

    @Override
    public RemoteViews buildExpandedView(String packageName) {
        return null;
    }

    @Override
    public f0_2 createStyle() {
        f0_2 style;
        // With a big icon, a w_2 style carries the picture and the message. Otherwise, a y_2 style
        // carries the message alone.
        if (this.bigIcon != null) {
            w_2 pictureStyle = new w_2();
            style = pictureStyle;
            // Icon of type 1, backed by the bitmap
            IconCompat picture = new IconCompat(1);
            picture.b = this.bigIcon;
            pictureStyle.d = picture;
            style.b = a0_2.b(this.message);
            style.c = true;
            // This runs exactly when applyToBuilder handed the big icon itself to builder.d.
            if (this.smallIcon == null && !this.preferSmallIcon) {
                pictureStyle.e = null;
                pictureStyle.f = true;
            }
        } else {
            y_2 textStyle = new y_2(0);
            style = textStyle;
            textStyle.e = a0_2.b(this.message);
        }
        return style;
    }

    @Override
    public void parseJson(JSONObject templateData) {
        // Nothing to do
    }

}

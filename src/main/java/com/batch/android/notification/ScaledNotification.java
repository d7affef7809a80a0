/*
 * Draws the notification with its own collapsed and expanded RemoteViews layouts and wraps them in
 * the decorated custom-view style. parseJson reads the image scale type from the template data.
 * buildExpandedView then uses that type to pick one of two image views, so parseJson must run
 * first to have any effect. applyToBuilder adds nothing, and isAvailable always reports true.
 */
package com.batch.android.notification;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.batch.android.R;
import com.batch.android.json.JSONObject;

import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationCompat.DecoratedCustomViewStyle;
import androidx.core.app.NotificationCompat.Style;

public class ScaledNotification extends BaseNotification implements NotificationTemplate {

    /**
     * Center crop stays in effect when parseJson is never called or gets null data.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public ScaledNotification(String title, String message, Bitmap smallIcon, Bitmap bigIcon) {
        super(title, message, smallIcon, bigIcon);
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    @Override
    public void applyToBuilder(Builder builder) {
        // Nothing to apply
    }

    @Override
    public RemoteViews buildCollapsedView(String packageName) {
        RemoteViews collapsedView = new RemoteViews(packageName, R.layout.com_batchsdk_notification_layout_apen_collapsed);

        collapsedView.setTextViewText(R.id.com_batchsdk_notification_title, this.title);
        collapsedView.setTextViewText(R.id.com_batchsdk_notification_body, this.message);
        // The collapsed icon prefers the small bitmap and falls back to the big one.
        Bitmap collapsedIcon = this.smallIcon != null ? this.smallIcon : this.bigIcon;

        // Hide the icon if there's no image
        if (collapsedIcon != null) {
            collapsedView.setImageViewBitmap(R.id.com_batchsdk_notification_icon1, collapsedIcon);
        } else {
            // GONE removes the view from layout rather than leaving an empty image slot.
            collapsedView.setViewVisibility(R.id.com_batchsdk_notification_icon1, View.GONE);
        }
        return collapsedView;
    }

    @Override
    public RemoteViews buildExpandedView(String packageName) {
        RemoteViews expandedView = new RemoteViews(packageName, R.layout.com_batchsdk_notification_layout_apen_expanded);
        expandedView.setTextViewText(R.id.com_batchsdk_notification_title, this.title);
        expandedView.setTextViewText(R.id.com_batchsdk_notification_body, this.message);
        
        // Both image views are hidden first so that at most one ends up visible; with no big icon,
        // both stay hidden.
        expandedView.setViewVisibility(R.id.com_batchsdk_notification_icon_centercrop, View.GONE);
        expandedView.setViewVisibility(R.id.com_batchsdk_notification_icon_fitcenter, View.GONE);

        int resId;
        // Only FIT_CENTER maps to the fit-center view; any other scale type, including the
        // default, uses the center-crop view.
        switch (this.scaleType) {
            case FIT_CENTER:
                resId = R.id.com_batchsdk_notification_icon_fitcenter;
                break;
            default:
                resId = R.id.com_batchsdk_notification_icon_centercrop;
        }

        if (this.bigIcon != null) {
            expandedView.setImageViewBitmap(resId, this.bigIcon);
            expandedView.setViewVisibility(resId, View.VISIBLE);
        }

        return expandedView;
    }

    @Override
    public Style createStyle() {
        // The decorated style makes the system draw its standard notification frame around the
        // custom views returned above.
        Style defaultTemplateStyle = new DecoratedCustomViewStyle();
        return defaultTemplateStyle;
    }

    @Override
    public void parseJson(JSONObject templateData) {
        if (templateData != null) {
            // A missing "scale" key reads as 0. A value of 1 selects fit-center, and any other
            // value, such as 0 or 2, selects center-crop.
            int scale = templateData.reallyOptInteger("scale", 0);
            if (scale == 1) {
                this.scaleType = ImageView.ScaleType.FIT_CENTER;
            } else {
                this.scaleType = ImageView.ScaleType.CENTER_CROP;
            }
        }
    }

    /**
     * @return Whatever this template can be used on the current device
     */
    @SuppressLint("AnnotateVersionCheck")
    public static boolean isAvailable() {
        // Returns true unconditionally, so callers checking availability never rule this template
        // out.
        return true;
    }

}

package com.batch.android.notification;

import android.widget.RemoteViews;

import com.batch.android.json.JSONObject;

import androidx.core.app.NotificationCompat.Builder;
import androidx.core.app.NotificationCompat.Style;

/**
 * Contract for notification templates. Either build method may return null, meaning no custom view
 * of that kind. Template data comes in through parseJson.
 */
public interface NotificationTemplate {

    /**
     * Optional collapsed view
     * @param packageName Package to target for the collapsed view
     * @return The collapsed view, or null
     */
    RemoteViews buildCollapsedView(String packageName);

    /**
     * Optional expanded view
     * @param packageName Package to target for the expanded view
     * @return The expanded view, or null
     */
    RemoteViews buildExpandedView(String packageName);

    /**
     * Applies template-specific parts to the passed builder
     * @param builder Builder to apply template parts to
     */
    void applyToBuilder(Builder builder);

    /**
     * @return Creates the style to apply on the generated notification
     */
    Style createStyle();

    /**
     * Parse JSON to enrich the template
     * @param data Template data
     */
    void parseJson(JSONObject data);

}

/*
 * Hosts the sport-gauge home-screen widget and defines the preference keys that name its
 * per-widget Glance state entries. Unlike the active-rewards receiver, it has no action parameter
 * keys. Its receiver overrides only delegate to GlanceAppWidgetReceiver.
 */
package com.torrodex.membersdk.membership.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import glancewidgets.SportGaugeWidget
import org.koin.core.component.KoinComponent

class SportGaugeReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    // Widget that renders the UI for a given state
    override val glanceAppWidget: GlanceAppWidget = SportGaugeWidget()
    companion object {
        // All five keys are String-typed, so progress and max values must be written as text, not
        // numbers.
        val progressKey = stringPreferencesKey("progress")
        val maxKey = stringPreferencesKey("max")
        val rewardKey = stringPreferencesKey("reward")
        val loggedKey = stringPreferencesKey("logged")
        val errorKey = stringPreferencesKey("error")

    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}

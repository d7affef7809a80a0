/*
 * Hosts the active-rewards home-screen widget and holds the keys that the widget and its action
 * callbacks share. The preference keys name per-widget Glance state entries. The ActionParameters
 * keys carry values on tap actions, which the callbacks copy into that state before redrawing.
 */
package com.torrodex.membersdk.membership.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import glancewidgets.ActiveRewardsWidget
import org.koin.core.component.KoinComponent

class ActiveRewardsReceiver : GlanceAppWidgetReceiver(), KoinComponent {
    // Widget that renders the UI for a given state
    override val glanceAppWidget: GlanceAppWidget = ActiveRewardsWidget()
    companion object {
        val rewardsKey = stringPreferencesKey("rewards")
        val indexKey = intPreferencesKey("index")
        val userPointsKey = stringPreferencesKey("userPoints")
        val cheapestRewardKey = stringPreferencesKey("cheapestReward")
        val codeKey = stringPreferencesKey("code")
        val errorKey = stringPreferencesKey("error")
        val loggedKey = stringPreferencesKey("logged")


        // These share names with the index and code preference keys but live in a separate
        // ActionParameters namespace. The Boolean code parameter ends up as text under the String
        // codeKey.
        val indexParameterKey = ActionParameters.Key<Int>("index")
        val codeParameterKey = ActionParameters.Key<Boolean>("code")

    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

}

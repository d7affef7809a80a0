/*
 * Tap callback for the active-rewards widget: it copies the integer index action parameter into
 * that widget instance's Glance preferences under indexKey, then redraws the same instance so the
 * new render reads the stored index.
 */
package com.torrodex.membersdk.membership.widgets

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import glancewidgets.ActiveRewardsWidget

class ActiveRewardChangeIndex : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Throws IllegalArgumentException if the action was built without the index parameter.
        val index = requireNotNull(parameters[ActiveRewardsReceiver.indexParameterKey])
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { parameters ->
            parameters.toMutablePreferences().apply {
                this[ActiveRewardsReceiver.indexKey] = index
            }
        }
        ActiveRewardsWidget().update(context, glanceId)
    }

}

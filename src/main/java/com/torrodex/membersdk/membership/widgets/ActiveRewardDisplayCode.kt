/*
 * Tap callback for the active-rewards widget: it copies the Boolean code action parameter into
 * that widget instance's Glance preferences, then redraws the same instance so the new render
 * reads the stored value.
 */
package com.torrodex.membersdk.membership.widgets

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import glancewidgets.ActiveRewardsWidget

class ActiveRewardDisplayCode : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        val code = requireNotNull(parameters[ActiveRewardsReceiver.codeParameterKey])
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId) { parameters ->
            parameters.toMutablePreferences().apply {
            // codeKey is a String key, so the Boolean is stored as the text "true" or "false".
            this[ActiveRewardsReceiver.codeKey] = code.toString()
            }
        }
        ActiveRewardsWidget().update(context, glanceId)
    }
}

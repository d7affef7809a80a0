/*
 * A Glance home-screen widget that caches the member's rewards in its preferences state and draws
 * only from that cache. provideGlance calls refresh before provideContent, so each session starts
 * with a fetch. refresh writes the rewards as a JSON array string, plus points, cheapest-reward
 * points and a logged flag, or hands a failure to storeLoadFailure. The index and code keys are
 * written by the ActiveRewardChangeIndex and ActiveRewardDisplayCode callbacks that the buttons
 * trigger with action parameters.
 */
package glancewidgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.preferences.core.Preferences
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.widgets.ActiveRewardChangeIndex
import com.torrodex.membersdk.membership.widgets.ActiveRewardDisplayCode
import com.torrodex.membersdk.membership.widgets.ActiveRewardsReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import rewards.fetchMemberRewards

/**
 * The active rewards home-screen widget: one of the member's active rewards at a time (the
 * previous and next buttons move through them, "show the code" reveals its code), or the member's
 * points and how many are left before the cheapest reward when there is none. Each session first
 * loads the rewards from the member backend into the widget's state (ActiveRewardsReceiver's keys).
 */
class ActiveRewardsWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Content is provided only after the fetch finishes, so a slow request delays the
        // session's first frame.
        refresh(context, id)
        provideContent { Content() }
    }

    /** Stores the member's rewards, points and cheapest reward, or the failure, in the widget's state. */
    suspend fun refresh(context: Context, id: GlanceId) {
        // runCatching turns any exception from the fetch into a failure result, so the state
        // update below still runs.
        val loaded = runCatching { withContext(Dispatchers.IO) { fetchMemberRewards() } }
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { preferences ->
            preferences.toMutablePreferences().apply {
                // On success, every rewards key is overwritten and errorKey is removed. An empty
                // rewards list is still stored as an empty JSON array, which Content shows as the
                // points view.
                loaded.onSuccess { rewards ->
                    val list = JSONArray()
                    rewards.rewards.forEach {
                        list.put(JSONObject().put("title", it.title).put("value", it.value).put("code", it.code))
                    }
                    this[ActiveRewardsReceiver.rewardsKey] = list.toString()
                    this[ActiveRewardsReceiver.userPointsKey] = rewards.points.toString()
                    this[ActiveRewardsReceiver.cheapestRewardKey] = rewards.cheapestRewardPoints.toString()
                    this[ActiveRewardsReceiver.loggedKey] = "true"
                    remove(ActiveRewardsReceiver.errorKey)
                }
                // storeLoadFailure gets the logged and error keys. The rewards keys are left as
                // they were, so an earlier list can still be drawn.
                loaded.onFailure { storeLoadFailure(it, ActiveRewardsReceiver.loggedKey, ActiveRewardsReceiver.errorKey) }
            }
        }
        // As the action callbacks do: the session shows the stored state only after an update.
        update(context, id)
    }

    @Composable
    private fun Content() {
        val context = LocalContext.current
        val state = currentState<Preferences>()
        val rewardsText = state[ActiveRewardsReceiver.rewardsKey]
        Column(modifier = GlanceModifier.fillMaxSize().background(Color.White).padding(12.dp)) {
            Text(text = context.getString(R.string.active_rewards_title))
            // Order matters: the signed-out check wins over any cached rewards. Only the string
            // false counts, so a missing logged key falls through to the next case.
            when {
                state[ActiveRewardsReceiver.loggedKey] == "false" ->
                    Text(text = context.getString(R.string.widget_signed_out))
                // When no rewards are cached, the widget shows the error text if errorKey is set
                // and the loading text otherwise.
                rewardsText == null ->
                    Text(text = context.getString(if (state[ActiveRewardsReceiver.errorKey] != null) R.string.active_rewards_error else R.string.widget_loading))
                else -> {
                    val rewards = JSONArray(rewardsText)
                    if (rewards.length() == 0) {
                        // Points and cheapest-reward points default to 0 when missing or not
                        // numeric. For example, 120 points and a 200-point cheapest reward show 80
                        // left, while 250 points clamp to 0.
                        val points = state[ActiveRewardsReceiver.userPointsKey]?.toIntOrNull() ?: 0
                        val cheapest = state[ActiveRewardsReceiver.cheapestRewardKey]?.toIntOrNull() ?: 0
                        Text(text = context.resources.getQuantityString(R.plurals.about_program_points, points, points))
                        Text(text = context.getString(R.string.widget_points_left, (cheapest - points).coerceAtLeast(0)))
                    } else {
                        // floorMod wraps the stored index into range, including negative values.
                        // With 3 rewards, index -1 shows the third and index 3 shows the first, so
                        // the arrows can pass index minus or plus one without bounds checks.
                        val index = Math.floorMod(state[ActiveRewardsReceiver.indexKey] ?: 0, rewards.length())
                        val reward = rewards.getJSONObject(index)
                        Text(text = reward.getString("title"))
                        Text(text = reward.getString("value"))
                        // Only the string true reveals the code. Each button passes the opposite
                        // flag for its callback to store.
                        if (state[ActiveRewardsReceiver.codeKey] == "true") {
                            Text(text = reward.getString("code"))
                            Button(
                                text = context.getString(R.string.widget_hide_code),
                                onClick = actionRunCallback<ActiveRewardDisplayCode>(actionParametersOf(ActiveRewardsReceiver.codeParameterKey to false))
                            )
                        } else {
                            Button(
                                text = context.getString(R.string.active_rewards_show_code),
                                onClick = actionRunCallback<ActiveRewardDisplayCode>(actionParametersOf(ActiveRewardsReceiver.codeParameterKey to true))
                            )
                        }
                        Row {
                            Button(
                                text = "<",
                                onClick = actionRunCallback<ActiveRewardChangeIndex>(actionParametersOf(ActiveRewardsReceiver.indexParameterKey to index - 1))
                            )
                            // The counter is one-based: index 0 of 3 rewards reads 1 / 3.
                            Text(text = "${index + 1} / ${rewards.length()}", modifier = GlanceModifier.padding(horizontal = 8.dp))
                            Button(
                                text = ">",
                                onClick = actionRunCallback<ActiveRewardChangeIndex>(actionParametersOf(ActiveRewardsReceiver.indexParameterKey to index + 1))
                            )
                        }
                    }
                }
            }
        }
    }
}

/*
 * Loads the member's reward figures into a home-screen widget's stored state and draws a gauge
 * from that state. provideGlance awaits refresh before providing content, so the first composition
 * already reads the loaded or failed result. refresh fetches on the IO dispatcher and writes
 * either the figures or the failure (through storeLoadFailure) under SportGaugeReceiver's keys,
 * then asks for an update. Content reads only those keys and picks one of three displays: signed
 * out, a message, or the gauge.
 */
package glancewidgets

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.background
import androidx.glance.currentState
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.glance.text.Text
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.widgets.SportGaugeReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import rewards.fetchMemberRewards

/**
 * The sport gauge home-screen widget: the member's points as a gauge towards the cheapest reward
 * of the catalogue, and that reward's name. Each session first loads them from the member backend
 * into the widget's state (SportGaugeReceiver's keys: progress, max, reward).
 */
class SportGaugeWidget : GlanceAppWidget() {

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Awaited here, so the widget has no content until the network call finishes or fails.
        refresh(context, id)
        provideContent { Content() }
    }

    /** Stores the member's points, the cheapest reward's price and name, or the failure, in the widget's state. */
    suspend fun refresh(context: Context, id: GlanceId) {
        // Any throwable from the fetch becomes a failed result instead of escaping, so the state
        // update below runs for a failed load too.
        val loaded = runCatching { withContext(Dispatchers.IO) { fetchMemberRewards() } }
        updateAppWidgetState(context, PreferencesGlanceStateDefinition, id) { preferences ->
            preferences.toMutablePreferences().apply {
                loaded.onSuccess { rewards ->
                    this[SportGaugeReceiver.progressKey] = rewards.points.toString()
                    this[SportGaugeReceiver.maxKey] = rewards.cheapestRewardPoints.toString()
                    this[SportGaugeReceiver.rewardKey] = rewards.cheapestRewardTitle
                    this[SportGaugeReceiver.loggedKey] = "true"
                    // Drops a failure stored by an earlier load, so it no longer decides the
                    // message once figures are present.
                    remove(SportGaugeReceiver.errorKey)
                }
                // The earlier points, price and name are left in place: after a failure that is
                // not a 401, Content still draws the last stored gauge.
                loaded.onFailure { storeLoadFailure(it, SportGaugeReceiver.loggedKey, SportGaugeReceiver.errorKey) }
            }
        }
        // As the action callbacks do: the session shows the stored state only after an update.
        update(context, id)
    }

    @Composable
    private fun Content() {
        val context = LocalContext.current
        val state = currentState<Preferences>()
        val progress = state[SportGaugeReceiver.progressKey]?.toIntOrNull()
        val max = state[SportGaugeReceiver.maxKey]?.toIntOrNull()
        Column(modifier = GlanceModifier.fillMaxSize().background(Color.White).padding(12.dp)) {
            Text(text = context.getString(R.string.widget_sport_gauge_title))
            when {
                // Checked first, so a 401 shows the signed-out text even when older figures are
                // stored; an absent key does not match.
                state[SportGaugeReceiver.loggedKey] == "false" ->
                    Text(text = context.getString(R.string.widget_signed_out))
                // Either key missing or not a whole number lands here; a stored error picks the
                // error text, otherwise the loading text.
                progress == null || max == null ->
                    Text(text = context.getString(if (state[SportGaugeReceiver.errorKey] != null) R.string.active_rewards_error else R.string.widget_loading))
                else -> {
                    // For example, 150 of 200 gives 0.75 and 250 of 200 is capped at 1; a price of
                    // 0 or below draws a full bar instead of dividing.
                    LinearProgressIndicator(
                        progress = if (max > 0) (progress.toFloat() / max).coerceAtMost(1f) else 1f,
                        modifier = GlanceModifier.fillMaxWidth().padding(vertical = 8.dp)
                    )
                    Text(text = context.getString(R.string.widget_sport_gauge_progress, progress, max))
                    // An absent reward name gives an empty string rather than null.
                    Text(text = context.getString(R.string.widget_sport_gauge_reward, state[SportGaugeReceiver.rewardKey].orEmpty()))
                }
            }
        }
    }
}

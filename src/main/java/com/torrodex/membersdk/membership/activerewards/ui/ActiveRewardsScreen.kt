/*
 * Renders the active rewards screen purely from ActiveRewardsViewModel state: an offline notice, a
 * load error notice, the points line, an empty-state hint or one card per reward, and a how-to
 * button that is always present. It reads networkState, error, rewards and shownCode, and writes
 * only shownCode, when the member asks to see a code. Loading and reloading stay in the view
 * model; this composable starts nothing but the code reveal and the details activity launch.
 */
package com.torrodex.membersdk.membership.activerewards.ui

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountTopBar
import com.torrodex.membersdk.R
import core.NetworkState

/**
 * The active rewards screen: the member's points and each active reward (what it gives, until
 * when, its code on demand), or how many points are left before the cheapest reward when there is
 * none; offline, a message says the rewards can't be loaded. "How to use" opens the details screen
 * through [activityLauncher].
 */
@Composable
internal fun ActiveRewardsScreen(
    lazyViewModel: Lazy<ActiveRewardsViewModel>,
    activityLauncher: ActivityResultLauncher<Intent>,
) {
    // Reading value creates the view model on first access if it does not exist yet, so it can be
    // built during the first composition.
    val viewModel = lazyViewModel.value
    // The cast throws if the composition's context is not a ComponentActivity, such as a wrapped
    // context.
    val activity = LocalContext.current as ComponentActivity
    // Read once per composition; as a snapshot state read, it makes the screen recompose when the
    // view model stores new rewards.
    val rewards = viewModel.rewards.value
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                AccountTopBar(activity, stringResource(R.string.active_rewards_title))
                // The offline and error notices are independent: both can show at once, and above
                // rewards that loaded earlier.
                if (viewModel.networkState.value == NetworkState.OFFLINE) {
                    Text(
                        text = stringResource(R.string.active_rewards_offline),
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("activeRewardsOffline")
                    )
                }
                // Shows a fixed text, not the message kept in error.
                if (viewModel.error.value != null) {
                    Text(
                        text = stringResource(R.string.active_rewards_error),
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("activeRewardsError")
                    )
                }
                // Until rewards load, only the notices and the how-to button are drawn.
                if (rewards != null) {
                    // points is both the plural quantity and the format argument, so 1 picks the
                    // singular form.
                    Text(
                        text = pluralStringResource(R.plurals.about_program_points, rewards.points, rewards.points),
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("activeRewardsPoints"),
                        style = MaterialTheme.typography.titleMedium
                    )
                    if (rewards.rewards.isEmpty()) {
                        // Points still needed for the cheapest reward, never negative: a cheapest
                        // reward of 500 with 320 points gives 180; 600 points would give -100,
                        // shown as 0.
                        val missing = (rewards.cheapestRewardPoints - rewards.points).coerceAtLeast(0)
                        Text(
                            text = stringResource(R.string.active_rewards_empty, missing, rewards.cheapestRewardTitle),
                            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("activeRewardsEmpty")
                        )
                    }
                    // The list takes the remaining height and scrolls, while the points line and
                    // notices stay fixed above it.
                    Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                        rewards.rewards.forEachIndexed { index, reward ->
                            Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                                Column(modifier = Modifier.padding(16.dp)) {
                                    Text(
                                        text = reward.title,
                                        modifier = Modifier.testTag("activeRewardTitle$index"),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                    Text(text = reward.value, modifier = Modifier.testTag("activeRewardValue$index"))
                                    Text(text = stringResource(R.string.active_rewards_expiry, reward.expirationDate))
                                    // shownCode holds a single id, so revealing one code hides any
                                    // other; cards match by reward id, not by index.
                                    if (viewModel.shownCode.value == reward.id) {
                                        Text(
                                            text = reward.code,
                                            modifier = Modifier.testTag("activeRewardCode$index"),
                                            style = MaterialTheme.typography.headlineSmall
                                        )
                                    } else {
                                        TextButton(
                                            onClick = { viewModel.shownCode.value = reward.id },
                                            modifier = Modifier.testTag("activeRewardShowCode$index")
                                        ) {
                                            Text(text = stringResource(R.string.active_rewards_show_code))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Outside the rewards check, so the details screen opens even before loading or
                // while offline; its result goes back to whoever registered activityLauncher.
                TextButton(
                    onClick = { activityLauncher.launch(Intent(activity, ActiveRewardDetailsActivity::class.java)) },
                    modifier = Modifier.padding(16.dp).testTag("activeRewardsHowTo")
                ) {
                    Text(text = stringResource(R.string.active_rewards_how_to))
                }
            }
        }
    }
}

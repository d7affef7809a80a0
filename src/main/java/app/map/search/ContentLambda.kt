/*
 * Shows one of two cards with the same title, modifier and back callback: id 0 gives SettingsCard,
 * and any other id gives ShowMapPinLabel.
 */
package app.map.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.profile.settings.SettingsCard
import app.ui.util.ShowMapPinLabel

@Composable
private fun ContentLambda(
    id: Int,
    title: String,
    onBack: () -> Unit,
    modifier: Modifier
) {
    when(id) {
        0 -> {
            SettingsCard(title, modifier, onBack)
        }
        else -> ShowMapPinLabel(title, modifier, onBack)
    }
}

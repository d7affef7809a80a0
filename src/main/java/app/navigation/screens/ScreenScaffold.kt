package app.navigation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.preview.ComposableKey
import app.preview.ComposableKeys
import app.preview.SourceHolder
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import com.torrodex.quechuafinder.R
import creation.CreationUiModel

/**
 * Plain form of the creations list screen (`/create/home`): the first commit names it but holds no body.
 * It shows the view model's state (loading, empty, the creations with their status); an approved
 * creation opens its route sheet ([onAction] with its route id), the create button starts a
 * recording ([onCreate], kind 16), the login button opens the login ([onLogin], kind 17), the
 * personal-data link opens its page coloured with the theme ([onSelect]) and back leads to the
 * explore tab ([onDismiss]). [action18] .. [action21] have no known destination and are not called.
 */
@Composable
fun ScreenScaffold(
    onSelect: (Any) -> Unit,
    onCreate: (Any?) -> Unit,
    onLogin: (Any?) -> Unit,
    action18: (Any?) -> Unit,
    action19: (Any?) -> Unit,
    action20: (Any?) -> Unit,
    onAction: (Any) -> Unit,
    onDismiss: () -> Unit,
    action21: (Any?) -> Unit,
    modifier: Modifier,
    viewModel: CreationsViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val linkColor = MaterialTheme.colorScheme.primary
    BackHandler(onBack = onDismiss)
    Column(modifier) {
        Text(stringResource(R.string.s5_creations_title), Modifier.padding(16.dp), style = MaterialTheme.typography.titleLarge)
        when (val current = state) {
            CreationsStateMarker.loadingMarker -> LinearProgressIndicator(Modifier.fillMaxWidth())
            // Not logged in: CompletionObserver gives `done`, which the list shows as the idle marker.
            CreationsStateMarker.idleMarker -> Button(onClick = { onLogin(null) }, modifier = Modifier.padding(8.dp)) {
                Text(stringResource(R.string.s5_creations_login_button))
            }
            is EmptyState -> {
                Text(stringResource(R.string.s5_creations_empty), Modifier.padding(16.dp))
                if (current.canCreate) CreateButton(onCreate)
            }
            is ShowCreations -> {
                if (current.isOffline) LinearProgressIndicator(Modifier.fillMaxWidth())
                if (current.hasError) Text(stringResource(R.string.s5_creations_error), Modifier.padding(16.dp))
                if (current.canCreate) CreateButton(onCreate)
                LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
                    items(current.creations.filterIsInstance<CreationUiModel>()) { creation ->
                        val id = creation.id
                        val opensRoute = creation.status is SourceHolder && id != null
                        Column(
                            Modifier.fillMaxWidth()
                                .clickable(enabled = opensRoute) { if (id != null) onAction(id) }
                                .padding(16.dp),
                        ) {
                            Text(creation.title ?: stringResource(R.string.s5_creation_default_title))
                            Text(stringResource(statusText(creation.status)), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            // The done marker: creating routes is off.
            else -> Text(stringResource(R.string.s5_creations_unavailable), Modifier.padding(16.dp))
        }
        TextButton(onClick = { onSelect(linkColor) }, modifier = Modifier.padding(8.dp)) {
            Text(stringResource(R.string.s5_personal_data_link))
        }
    }
}

@Composable
private fun CreateButton(onCreate: (Any?) -> Unit) {
    Button(onClick = { onCreate(null) }, modifier = Modifier.padding(8.dp)) {
        Text(stringResource(R.string.s5_creations_create_button))
    }
}

/** The status keys as CreationsStateCollector sets them: approved carries its review stats. */
private fun statusText(status: ComposableKey?): Int = when {
    status is SourceHolder -> R.string.s5_creation_status_approved
    status === ComposableKeys.INSTANCE_A -> R.string.s5_creation_status_to_complete
    status === ComposableKeys.INSTANCE_B -> R.string.s5_creation_status_rejected
    status === ComposableKeys.INSTANCE_C -> R.string.s5_creation_status_retry
    status === ComposableKeys.INSTANCE_D -> R.string.s5_creation_status_in_moderation
    else -> R.string.s5_creation_status_sending
}

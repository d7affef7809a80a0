package com.torrodex.outdoor.create.ui.home.component

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrodex.quechuafinder.R

/**
 * The dialog a creation still in moderation opens from the creations list (`/create/moderation`):
 * it tells how many days the moderation takes ([ModerationInProgressAlertDialogViewModel]'s
 * remote-config value); its first button runs [onDismiss], its second [onConfirm].
 */
@Composable
fun ModerationInProgressAlertDialog(
    modifier: Modifier,
    viewModel: ModerationInProgressAlertDialogViewModel = hiltViewModel(),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    val state by viewModel.uiState.collectAsState()
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(stringResource(R.string.contribution_popup_moderation_title)) },
        text = {
            Text(stringResource(R.string.contribution_popup_moderation_text, state.creationModerationDays))
        },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.contribution_popup_moderation_button2)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.contribution_popup_moderation_button1)) }
        },
    )
}

/**
 * The dialog a rejected creation opens from the creations list (`/create/rejected`): its first
 * button runs [onDismiss], its second [onConfirm].
 */
@Composable
fun CreationRejectedAlertDialog(
    modifier: Modifier,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        modifier = modifier,
        title = { Text(stringResource(R.string.contribution_popup_refused_title)) },
        text = { Text(stringResource(R.string.contribution_popup_refused_text)) },
        confirmButton = {
            TextButton(onClick = onConfirm) { Text(stringResource(R.string.contribution_popup_refused_button2)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.contribution_popup_refused_button1)) }
        },
    )
}

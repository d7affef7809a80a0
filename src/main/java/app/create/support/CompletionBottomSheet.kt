/*
 * Shows a creation's completion form as a lazy list and sends every user action to the view model
 * by launching a one-shot step object in the view model's scope. The screen state comes from the
 * view model's uiState flow, collected with the lifecycle. The typed title and description are
 * kept in its surveyState holder and read back on each composition. One LaunchedEffect turns the
 * view model's completion events into navigation, a toast or the local loading flag. Photos from
 * the system picker are appended to those already attached and handed to a list submitter.
 */
package app.create.support

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import app.completion2.CompletionAction
import app.completion2.CompletionFields
import app.completion2.CompletionFilterRequest
import app.completion2.CompletionItemComposable
import app.completion2.CompletionListSubmitter
import app.completion2.CompletionLoadingEmitter
import app.completion2.CompletionQueryRequest
import app.completion2.CompletionRefreshLoader
import app.completion2.CompletionRequestSender
import app.completion2.CompletionResultEmitter
import app.completion2.CompletionStateEmitter
import app.completion2.CompletionUiState
import app.completion2.GoToSportBottomSheet
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.launch

/**
 * Plain form of the completion sheet (`/create/completion/{completionId}`): the first commit's
 * CompletionBottomSheet (app/create/support/AppUtils.kt, out) is Compose-compiler output over
 * classes no file holds (CompletionEffect, CompletionActionRef, CompletionInputRef, GuardedInput,
 * the contribution fields). It shows the creation's form from the view model's state (title and
 * description as typed, the sport, the photos, each field's error) and acts through the first
 * commit's completion steps (app.completion2): a title or description typed is kept in the view
 * model's fields and saved, the sport row asks for the sport sheet, the photos picked are saved
 * (too many are reported), submit sends the creation once no field is in error. The view model's
 * events lead on: the sport sheet ([goToSportInputBottomSheet] with the completion id), closing
 * ([onClose]) and, once submitted, [goToCreations].
 */
@Composable
fun CompletionBottomSheet(
    goToSportInputBottomSheet: (Any?) -> Unit,
    onClose: () -> Unit,
    goToCreations: () -> Unit,
    modifier: Modifier = Modifier,
    model: CompletionViewModel = hiltViewModel(),
) {
    // Collection pauses while the screen is below STARTED; the cast on the next line assumes the
    // flow only ever holds a CompletionUiState.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val state = uiState as CompletionUiState
    // The holder is read directly rather than collected, so the fields show whatever surveyState
    // holds when this composition runs.
    val fields = model.surveyState.value as CompletionFields
    val context = LocalContext.current
    // The flag is local to this composition and is reset when the sheet leaves it; only the
    // secondary validation event sets it, and nothing here clears it.
    var loading by remember { mutableStateOf(false) }
    // Resolved during composition because the effect below can't call stringResource; with a
    // maxPhotoNumber of 5, the message is formatted with 5.
    val photoLimitMessage = stringResource(R.string.rec_completion_photo_limit, state.maxPhotoNumber)
    // Keyed on the view model, so collection starts once and restarts only if a different view
    // model is passed; the callbacks it uses are the ones from the composition that started it.
    LaunchedEffect(model) {
        model.completionEvents.collect { event ->
            when (event) {
                is GoToSportBottomSheet -> goToSportInputBottomSheet(event.completionId)
                // Action values are matched by equality rather than by type, and an event that
                // matches no branch does nothing.
                CompletionAction.tertiaryCancelAction -> onClose()
                CompletionAction.secondaryValidationAction -> loading = true
                CompletionAction.primaryValidationAction -> goToCreations()
                CompletionAction.pickGalleryAction -> Toast.makeText(context, photoLimitMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }
    // An empty list means nothing was picked, and then nothing is sent. Otherwise the picked URIs
    // follow the existing ones: 2 attached plus 3 picked gives a list of 5 for
    // CompletionListSubmitter.
    val pickPhotos = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris: List<Uri> ->
        if (uris.isNotEmpty()) {
            model.viewModelScope.launch { CompletionListSubmitter(state.completionData.photoUris + uris, model).run() }
        }
    }
    val errors = state.errors
    // As the first commit's form list (ContributionLazyListBuilder): its header item first, then the fields.
    LazyColumn(modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
      // The header item receives this LazyItemScope as its argument.
      item { CompletionItemComposable(this) }
      // All fields share a single lazy item, so they are composed together rather than one by one.
      item {
      Column(
        Modifier.fillMaxWidth().padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
      ) {
        // Each keystroke rebuilds surveyState from the new title and the description read again
        // from the holder rather than from fields, so a description edited since this composition
        // is kept. The title then goes to CompletionFilterRequest in its own coroutine.
        OutlinedTextField(
            value = fields.title.orEmpty(),
            onValueChange = { title ->
                model.surveyState.value = CompletionFields(title, (model.surveyState.value as CompletionFields).description)
                model.viewModelScope.launch { CompletionFilterRequest(model, title).run() }
            },
            label = { Text(stringResource(R.string.contribution_edit_field_title)) },
            isError = errors.hasTitleError,
            modifier = Modifier.fillMaxWidth(),
        )
        if (errors.hasTitleError) Text(stringResource(R.string.rec_completion_title_error), color = MaterialTheme.colorScheme.error)
        // Mirrors the title field: it keeps the current title and passes the description to
        // CompletionQueryRequest.
        OutlinedTextField(
            value = fields.description.orEmpty(),
            onValueChange = { description ->
                model.surveyState.value = CompletionFields((model.surveyState.value as CompletionFields).title, description)
                model.viewModelScope.launch { CompletionQueryRequest(model, description).run() }
            },
            label = { Text(stringResource(R.string.contribution_edit_field_description)) },
            isError = errors.hasDescriptionError,
            modifier = Modifier.fillMaxWidth(),
        )
        if (errors.hasDescriptionError) Text(stringResource(R.string.rec_completion_description_error), color = MaterialTheme.colorScheme.error)
        // The button shows the chosen sport's name, or the placeholder string when no sport is
        // set.
        OutlinedButton(onClick = { model.viewModelScope.launch { CompletionResultEmitter(model).run() } }, modifier = Modifier.fillMaxWidth()) {
            Text(state.completionData.sportType?.name ?: stringResource(R.string.rec_completion_sport))
        }
        if (errors.hasSportTypeError) Text(stringResource(R.string.rec_completion_sport_error), color = MaterialTheme.colorScheme.error)
        // Shows a count such as 2 of 5: the attached photos and the limit, both taken from the ui
        // state.
        Text(stringResource(R.string.rec_completion_photos, state.completionData.photoUris.size, state.maxPhotoNumber))
        OutlinedButton(
            onClick = { pickPhotos.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.rec_completion_add_photos))
        }
        // The remove button appears only while at least one photo is attached.
        if (state.completionData.photoUris.isNotEmpty()) {
            TextButton(onClick = { model.viewModelScope.launch { CompletionRequestSender(model).run() } }) {
                Text(stringResource(R.string.rec_completion_remove_photos))
            }
        }
        if (errors.hasPhotoUrisError) Text(stringResource(R.string.rec_completion_photos_error), color = MaterialTheme.colorScheme.error)
        if (loading) CircularProgressIndicator()
        // Both steps run in one coroutine, one after the other: CompletionRefreshLoader starts
        // only after CompletionLoadingEmitter returns, and an exception in the first skips the
        // second.
        Button(
            onClick = {
                model.viewModelScope.launch {
                    CompletionLoadingEmitter(model).run()
                    CompletionRefreshLoader(model).run()
                }
            },
            enabled = !errors.hasAnyError && !loading,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.rec_completion_submit))
        }
        // Closing goes through CompletionStateEmitter; onClose itself is called only from the
        // tertiary cancel event handled above.
        TextButton(onClick = { model.viewModelScope.launch { CompletionStateEmitter(model).run() } }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.rec_completion_close))
        }
      }
      }
    }
}

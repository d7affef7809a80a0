package app.profile.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.search.callbacks.ClearQueryEvent
import app.search.callbacks.LocationSelectedEvent
import app.search.callbacks.SearchQueryHandler
import app.search.callbacks.SearchRefreshAction
import com.torrodex.outdoor.search.ui.SearchViewModel
import com.torrodex.quechuafinder.R

/**
 * Plain form of the place search screen: the first commit names it but holds no body.
 * The typed text goes to the view model (its suggestions follow); a suggestion clicked is chosen
 * (the view model emits it as the selected location, which goes to [onValueChange]); clear empties
 * the text; [onClick] leaves the screen.
 */
@Composable
fun SearchScreen(
    modifier: Modifier,
    viewModel: SearchViewModel,
    onValueChange: (Any?) -> Unit,
    onClick: () -> Unit,
) {
    val query by viewModel.query.collectAsState()
    val hasQuery by viewModel.hasQuery.collectAsState()
    val suggestions by viewModel.suggestions.collectAsState()
    val suggestionsVisible by viewModel.suggestionsVisible.collectAsState()
    val onText = SearchQueryHandler(1, viewModel)
    val onSelect = SearchQueryHandler(0, viewModel)
    LaunchedEffect(viewModel) {
        viewModel.searchEvents.collect { event ->
            when (event) {
                ClearQueryEvent -> onText("")
                is LocationSelectedEvent -> onValueChange(event.location)
            }
        }
    }
    Column(modifier) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            TextButton(onClick = onClick) { Text(stringResource(R.string.search_back)) }
            OutlinedTextField(
                value = query,
                onValueChange = onText,
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.search_place_hint)) },
                singleLine = true,
            )
            if (hasQuery) {
                TextButton(onClick = SearchRefreshAction(viewModel)) { Text(stringResource(R.string.search_clear)) }
            }
        }
        // The view model's flag holds only while idle (no text): the places found show once a text is looked up.
        if (!suggestionsVisible) {
            LazyColumn(Modifier.fillMaxWidth()) {
                items(suggestions) { place ->
                    Text(
                        text = place.placeName,
                        modifier = Modifier.fillMaxWidth().clickable { onSelect(place.id) }.padding(16.dp),
                    )
                }
            }
        }
    }
}

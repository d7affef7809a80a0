/*
 * Builds the store locator screen from the activity's view model: a text search, an around-me
 * search gated by the fine location permission, an error line and the scrolling list of results.
 * Both searches go through activity helpers that share one coroutine scope and one ResultHandler
 * created here. Results and errors come back only through viewModel state that this composable
 * reads. Location failures and a refused permission land in viewModel.error, the same state the
 * error line shows.
 */
package com.torrodex.membersdk.account.stores.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import baseactivity.AccountTopBar
import com.torrodex.membersdk.R
import handler.ResultHandler
import java.util.Locale

/**
 * Content of the store locator: a search by city or postal code, a search around the member's
 * last known location (asking for the location permission first), and the stores found with
 * their distance to the searched point.
 */
@Composable
internal fun StoresContent(activity: StoresActivity) {
    val viewModel = activity.viewModel
    // Tied to this composition, so searches started from the buttons are cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    // Remembered so every search and location request, across recompositions, hands the same
    // ResultHandler instance to the activity helpers.
    val callback = remember { ResultHandler() }
    // Location problems are reported by writing the message into viewModel.error, which the error
    // Text below reads, so the message appears on the next recomposition.
    val onLocationError: (String) -> Unit = { viewModel.error.value = it }
    // The answer arrives asynchronously: a grant continues straight into the last-location lookup,
    // and a refusal shows the location error instead of searching.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) activity.requestLastLocation(activity, scope, callback, onLocationError)
        else onLocationError(activity.getString(R.string.error_location_name_not_found))
    }
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                AccountTopBar(activity, stringResource(R.string.stores_title))
                OutlinedTextField(
                    value = viewModel.searchText,
                    onValueChange = { viewModel.searchText = it },
                    singleLine = true,
                    placeholder = { Text(text = stringResource(R.string.stores_search_hint)) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("storesSearchField")
                )
                Row(modifier = Modifier.padding(horizontal = 8.dp)) {
                    TextButton(
                        onClick = { activity.searchByAddress(activity, scope, callback) },
                        modifier = Modifier.testTag("storesSearch")
                    ) {
                        Text(text = stringResource(R.string.stores_search_cta))
                    }
                    // The permission is checked on every tap: when it is already granted the
                    // lookup starts at once, otherwise the system request runs and the launcher's
                    // callback above picks up the answer.
                    Button(
                        onClick = {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                                activity.requestLastLocation(activity, scope, callback, onLocationError)
                            } else {
                                permission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                            }
                        },
                        modifier = Modifier.testTag("storesAroundMe")
                    ) {
                        Text(text = stringResource(R.string.stores_around_me_cta))
                    }
                }
                // Shown only while viewModel.error is non-null; nothing in this composable sets it
                // back to null.
                viewModel.error.value?.let {
                    Text(text = it, modifier = Modifier.padding(16.dp).testTag("storesError"))
                }
                // weight(1f) gives the list the height left under the search controls, so only the
                // results scroll.
                Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    // Index-based test tags (store0, storeName0, ...) follow the order of
                    // viewModel.results.
                    viewModel.results.forEachIndexed { index, store ->
                        Column(modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("store$index")) {
                            Text(
                                text = store.name,
                                modifier = Modifier.testTag("storeName$index"),
                                style = MaterialTheme.typography.titleMedium
                            )
                            Text(text = store.address, style = MaterialTheme.typography.bodyMedium)
                            // There is no distance line when distance is null. Otherwise meters
                            // become kilometres with one decimal in Locale.ROOT, so the separator
                            // is a dot on every device: 1530 m gives "1.5".
                            store.location.distance?.let { meters ->
                                Text(
                                    text = stringResource(R.string.stores_distance_km, String.format(Locale.ROOT, "%.1f", meters / 1000)),
                                    modifier = Modifier.testTag("storeDistance$index"),
                                    style = MaterialTheme.typography.bodySmall
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

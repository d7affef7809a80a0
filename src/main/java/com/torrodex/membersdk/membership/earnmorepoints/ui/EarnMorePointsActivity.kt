/*
 * Hosts the earn-more-points Compose screen, passing it a lazily created view model and a launcher
 * for child activities. When a child activity returns RESULT_OK, the view model is told to reload
 * the page. The class also defines composable helpers: a horizontal row of filter chips, an
 * illustrated message made of an image, a title and a description, and wrappers that turn such
 * content into ContentItem values.
 */
package com.torrodex.membersdk.membership.earnmorepoints.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.activity.result.contract.ActivityResultContracts
import content.ContentItem
import core.BaseActivity

internal class EarnMorePointsActivity : BaseActivity() {

    /**
     * The view model is fetched from the SDK's Koin scope the first time it is used. The NONE mode
     * assumes main-thread access only.
     */
    private val lazyState = lazy(LazyThreadSafetyMode.NONE) {
        appScope.get<EarnMorePointsViewModel>()
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, as the
     * activity-result API requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            lazyState.value.onPageReloadNeeded()
        }
    }

    /**
     * Builds a list holding one item, whose content is the illustrated message for the three given
     * resource IDs.
     */
    fun illustratedMessageItems(imageRes: Int, titleRes: Int, descriptionRes: Int): List<ContentItem> =
        listOf(
            ContentItem {
                IllustratedMessage(imageRes, titleRes, descriptionRes)
            },
        )

    /**
     * state.value is read inside the composable, so the text recomposes whenever the state
     * changes.
     */
    fun stateContentItem(state: MutableState<String>): ContentItem =
        ContentItem {
            Text(text = state.value)
        }

    @Composable
    fun FilterList(list: List<String>?, selected: String, onFilterChanged: (String) -> Unit) {
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 8.dp),
        ) {
            items(list.orEmpty()) { filter ->
                FilterChip(
                    selected = filter == selected,
                    onClick = { onFilterChanged(filter) },
                    label = { Text(text = filter) },
                )
            }
        }
    }

    @Composable
    fun IllustratedMessage(imageRes: Int, titleRes: Int, descriptionRes: Int) {
        // The title's extra 8dp of top padding on top of the 8dp spacing puts 16dp between the
        // image and the title.
        Column(
            modifier = Modifier.padding(horizontal = 48.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(painter = painterResource(imageRes), contentDescription = null)
            val title = stringResource(titleRes)
            val titleStyle = MaterialTheme.typography.titleMedium
            val titleColor = MaterialTheme.colorScheme.onSurface
            Text(
                text = title,
                modifier = Modifier.padding(top = 8.dp),
                color = titleColor,
                textAlign = TextAlign.Center,
                style = titleStyle,
            )
            val description = stringResource(descriptionRes)
            val descriptionStyle = MaterialTheme.typography.bodyMedium
            val descriptionColor = MaterialTheme.colorScheme.onSurfaceVariant
            // The description uses onSurfaceVariant and bodyMedium, which sets it apart from the
            // title above it.
            Text(
                text = description,
                color = descriptionColor,
                textAlign = TextAlign.Center,
                style = descriptionStyle,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen receives the lazy holder itself, not its value, so the view model is created
        // only when the screen first reads it.
        setContent {
            EarnMorePointsContentScreen(lazyState, resultLauncher)
        }
    }
}

package app.singleton

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.favorite.FavoriteUiModel
import app.routes.model2.RouteStatus
import com.torrodex.outdoor.favorites.ui.FavoritesViewModel
import com.torrodex.quechuafinder.R
import favorites.FavoriteHelperContent
import favorites.FavoritesEvent
import favorites.ShowFavorites
import favorites.ShowGoToExplorer
import kotlinx.coroutines.flow.StateFlow

/**
 * Plain form of the favourites screen (`/favorites/home`): the first commit names it but holds no body.
 * The view model's state picks what shows: the favourites under the first commit's header item
 * (FavoriteHelperContent.header, the page title; its offline hint is left out: the view model
 * carries no connectivity, and ShowFavorites' isOnline is filled with the moderation flag by
 * MappedFlow); a row opens the route's sheet through
 * [onRouteClick]; a downloaded one offers to remove its download through [onDeleteDownload]), the
 * prompt to explore when there are none ([onExplore]), or, while no list comes (logged out), the
 * prompt to log in ([onLogin]). Each time the screen shows, it is tagged as viewed (the
 * favourites tagging plans: "Favorites Screen Viewed").
 */
@Composable
fun FavoritesScreen(
    onRouteClick: (String) -> Unit,
    onLogin: () -> Unit,
    onExplore: () -> Unit,
    onDeleteDownload: (String) -> Unit,
    modifier: Modifier,
    viewModel: FavoritesViewModel = hiltViewModel(),
) {
    @Suppress("UNCHECKED_CAST")
    val state by (viewModel.state as StateFlow<Any?>).collectAsState()
    LaunchedEffect(Unit) { viewModel.actionListener.onAction() }
    Column(modifier) {
        // The list's own header (FavoriteHelperContent) titles the page once the favourites come.
        if (state !is ShowFavorites) Text(stringResource(R.string.favorite_page_title), modifier = Modifier.padding(16.dp))
        when (val current = state) {
            is ShowFavorites -> LazyColumn(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                item(content = FavoriteHelperContent.header)
                items(current.favorites.filterIsInstance<FavoriteUiModel>()) { favorite ->
                    Row(Modifier.fillMaxWidth().clickable { onRouteClick(favorite.id) }.padding(vertical = 16.dp)) {
                        Text(favorite.title, modifier = Modifier.weight(1f))
                        if (favorite.status == RouteStatus.DOWNLOADED) {
                            TextButton(onClick = { onDeleteDownload(favorite.id) }) {
                                Text(stringResource(R.string.s4_favorite_delete_download_button))
                            }
                        }
                    }
                }
            }
            is ShowGoToExplorer -> Button(onClick = onExplore, modifier = Modifier.padding(16.dp)) {
                Text(stringResource(R.string.s4_favorite_explore_button))
            }
            FavoritesEvent.retry -> {
                Text(stringResource(R.string.favorite_logout_title), modifier = Modifier.padding(horizontal = 16.dp))
                Text(stringResource(R.string.favorite_logout_description), modifier = Modifier.padding(16.dp))
                Button(onClick = onLogin, modifier = Modifier.padding(horizontal = 16.dp)) {
                    Text(stringResource(R.string.s4_favorite_login_button))
                }
            }
            else -> Unit
        }
    }
}

/*
 * Wraps one click action and a variant number, and exposes several composable bodies that each
 * hand that same action to a button, icon, clickable modifier or scope call. Only renderItem and
 * renderTopBar read kind; the other bodies render identically for every kind.
 */
package app.explore.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.details.DetailViews
import app.icons.IconViews
import app.logging.SdkUtils
import app.logging.SectionViews
import app.navigation.NavigationViews
import app.search.SearchScope
import app.ui7.BackButtons
import com.torrodex.quechuafinder.R
import provider.BitmapScaler
import androidx.navigation.NavBackStackEntry

/**
 * Composable bodies sharing one captured action; [kind] selects the variant.
 */
class ScreenLambda(
    private val action: Function0<Unit>,
    private val kind: Int
) {
    @Composable
    fun renderWithModifier(modifier: Modifier) {
        IconViews.ActionIcon(modifier, 24, action)
    }

    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Kind 2 renders the SdkUtils club button; every other kind, including 7, falls back to
        // the BitmapScaler item button.
        when(kind) {
            2 -> SdkUtils.ClubButton(onClick = action)
            else -> BitmapScaler.ItemButton(onClick = action)
        }
    }

    @Composable
    fun renderTopBar(scope: BackButtons) {
        // Kind 7 gets a back button carrying the close content description; any other kind uses
        // the plain back button.
        when(kind) {
            7 -> scope.BackButtonWithDescription(stringResource(R.string.close_content_description), action)
            else -> scope.BackButton(action)
        }
    }

    // Clickable without indication, with a remembered interaction source
    @Composable
    fun composedClickable(modifier: Modifier): Modifier {
        // remember keeps one interaction source across recompositions rather than creating a new
        // one each time.
        val interactionSource = remember { MutableInteractionSource() }
        // With indication null the click shows no visual press feedback.
        return modifier.clickable(interactionSource = interactionSource, indication = null, onClick = action)
    }

    @Composable
    fun renderDestination(entry: NavBackStackEntry) {
        NavigationViews.DestinationContent(onClick = action)
    }

    @Composable
    fun renderContent(padding: PaddingValues) {
        // The incoming padding is applied after fillMaxSize, so the column takes the whole space
        // and insets its children by that padding.
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            SdkUtils.HeaderButton(onClick = action)
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                SectionViews.InfoSection()
                DetailViews.DetailsSection()
            }
        }
    }

    @Composable
    fun renderSearchAction(scope: SearchScope) {
        scope.SearchAction(action, null)
    }
}

/*
 * Builds the composable lambdas that navigation destinations and lazy lists take as content, so
 * call sites pass only data and callbacks. The destination builders wrap one screen in a lambda
 * over a back-stack entry and never read that entry. The item builders return lambdas over a list
 * index that look up the element when the row is composed. applyAndDismiss chains two callbacks,
 * so the filter values reach onApply before the sheet closes.
 */
package app.map.search

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import components.OptionRow
import details.DetailItem
import detailsui.DetailItemRow
import entryscreen.EntryScreen
import explorefeature.ItemDivider
import filters.FilterOption
import routecard.RouteCard
import routes.Route
import lorreren.LorreRenContent
import subscreen.SubScreen
import theme.LocalAppColors

// Applies the selected filters, then dismisses the sheet.
internal fun <F, D, T, L> applyAndDismiss(
    onApply: (F, D, T, L) -> Unit,
    onDismiss: () -> Unit
): (F, D, T, L) -> Unit =
    { filter, difficultyLevels, durationRanges, lengthRanges ->
        onApply(filter, difficultyLevels, durationRanges, lengthRanges)
        onDismiss()
    }

/**
 * The back-stack entry is ignored; the screen always fills the available size and gets both
 * callbacks unchanged.
 */
internal fun entryDestination(
    onNavigate: () -> Unit,
    onClose: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        EntryScreen(onNavigate, Modifier.fillMaxSize(), onClose = onClose)
    }

// Paged route list item; placeholders (null items) render nothing.
@OptIn(ExperimentalFoundationApi::class)
internal fun routeItemContent(
    routes: LazyPagingItems<Route>,
    onRouteClick: (Route) -> Unit
): @Composable LazyItemScope.(Int) -> Unit =
    content@{ index ->
        val route = routes[index] ?: return@content
        // CollectionItemInfo(index, 1, 0, 1) reports the card as row index spanning one row,
        // column 0 spanning one column, so accessibility services can announce its position;
        // animateItemPlacement animates moves when the paged list shifts.
        RouteCard(
            route,
            Modifier.animateItemPlacement()
                .fillMaxWidth()
                .semantics { collectionItemInfo = CollectionItemInfo(index, 1, 0, 1) },
            onRouteClick
        )
    }

/**
 * sharedViewModel is itself composable, so the view model is obtained inside this destination's
 * composition; closing pops the nav back stack and drops its Boolean result.
 */
internal fun lorreRenDestination(
    sharedViewModel: @Composable () -> LorreRenSharedViewModel,
    navController: NavController
): @Composable ColumnScope.(NavBackStackEntry) -> Unit =
    {
        LorreRenContent(sharedViewModel(), { navController.popBackStack() })
    }

// First and last items get extra spacing; dividers go between items.
internal fun detailItemContent(
    items: List<DetailItem>,
    allItems: List<DetailItem>
): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val item = items[index]
        Column(
            Modifier.fillMaxWidth()
                .background(LocalAppColors.current.surface)
                .padding(horizontal = 16.dp)
        ) {
            // Padding stacks, so the first row gets 16 + 8 = 24 dp on top and the last row 24 dp
            // at the bottom. The position is checked against allItems while the element comes from
            // items; with both the same three-item list, indices 0 and 2 get the extra space.
            DetailItemRow(
                item,
                Modifier.padding(vertical = 16.dp)
                    .padding(top = if (index == 0) 8.dp else 0.dp)
                    .padding(bottom = if (index == allItems.size - 1) 8.dp else 0.dp)
            )
            // No divider after the last index of allItems; for three items, dividers follow
            // indices 0 and 1 only.
            if (index < allItems.size - 1) {
                ItemDivider(Modifier)
            }
        }
    }

/**
 * The sub-screen gets its callbacks passed by name, and the back-stack entry is ignored.
 */
internal fun subScreenDestination(
    onValueChange: (String) -> Unit,
    onBack: () -> Unit
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    {
        SubScreen(onValueChange = onValueChange, onBack = onBack)
    }

/**
 * Each row shows its option's label and hands the clicked option itself, not its index, to
 * onOptionClick.
 */
internal fun filterOptionContent(
    options: List<FilterOption>,
    onOptionClick: (FilterOption) -> Unit
): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        val option = options[index]
        OptionRow(option.label, Modifier.fillMaxWidth(), { onOptionClick(option) })
    }

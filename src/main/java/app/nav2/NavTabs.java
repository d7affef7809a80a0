/*
 * Defines the four bottom-bar tabs and the composable that shows the bar. The static block builds
 * each tab's two vectors, reusing a cached vector when one is present and otherwise drawing and
 * caching it. It then keeps the tabs in order, with a parallel list of their routes. navigationBar
 * collects the current back-stack entry and picks the topmost entry that is neither a dialog nor a
 * bottom sheet. It shows the bar, animated, only while that entry's route is one of the tab
 * routes, and passes the destination and NavController to the bar content.
 */
package app.nav2;
import kotlin.jvm.internal.Intrinsics;


import app.compose.content.TabBarContent;
import app.explore.ComposableLambdas;
import app.helpers.AppHelpers;
import app.hiking.ui.CallKitHelper;
import app.logging.ViewUtils;
import app.nav3.BottomBarAction;
import app.nav3.ReviewAnimationSpecs;
import app.scroll.NavigationBarRestart;
import app.surveys.ExploreIcon;
import com.google.accompanist.navigation.material.BottomSheetNavigator;
import androidx.compose.animation.AnimatedVisibilityKt;
import app.util6.ComposeHelpers;

import kotlin.collections.CollectionsKt;
import java.util.Arrays;

import com.torrodex.quechuafinder.R;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import dialog.DialogContent;

import kotlinx.coroutines.flow.Flow;

import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.ColorKt;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.compose.ui.graphics.vector.PathBuilder;

import provider.BitmapScaler;

import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorBuilder;

public abstract class NavTabs {
    /**
     * The four tabs in display order: explore, favorites, create, profile; filled once when the
     * class loads.
     */
    public static final ArrayList tabs;
    /**
     * Route strings of tabs in the same order; navigationBar checks the current route against this
     * list to decide whether the bar is visible.
     */
    public static final ArrayList routes;

    static {
        // Exactly four slots; each index is filled below before the array is copied into tabs.
        BottomBarAction[] items = new BottomBarAction[4];
        ImageVector icon1 = ExploreIcon.getExploreIcon();
        // A null cache field means the vector has not been built yet; the built vector is stored
        // back, so other code reading the same field reuses it, and a vector built elsewhere first
        // is reused here.
        ImageVector icon2 = BitmapScaler.cachedSearchIcon;
        if (icon2 == null) {
            // All four builders get the same arguments apart from the name, and every path
            // coordinate below lies between 0 and 24 on both axes.
            VectorBuilder companion = new VectorBuilder("Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = ColorKt.Color(4278190080L);
            SolidColor brush = VectorBuilder.solidColor(groupId);
            PathBuilder pathBuilder = new PathBuilder();
            // The first subpath is a ring edge of radius 9 around (11,11) with a bar out to
            // (22.314,20.899). The second traces an inner edge of radius 7, and the third a full
            // circle of radius 5, drawn as quarter arcs through (11,16), (16,11), (11,6) and
            // (6,11).
            pathBuilder.moveTo(18.031f, 16.617f);
            pathBuilder.lineTo(22.314f, 20.899f);
            pathBuilder.lineTo(20.899f, 22.314f);
            pathBuilder.lineTo(16.617f, 18.031f);
            pathBuilder.curveTo(15.0237f, 19.3082f, 13.0420f, 20.0029f, 11.00f, 20.00f);
            pathBuilder.curveTo(6.032f, 20.0f, 2.0f, 15.968f, 2.0f, 11.0f);
            pathBuilder.curveTo(2.0f, 6.032f, 6.032f, 2.0f, 11.0f, 2.0f);
            pathBuilder.curveTo(15.968f, 2.0f, 20.0f, 6.032f, 20.0f, 11.0f);
            pathBuilder.curveTo(20.0029f, 13.042f, 19.3082f, 15.0237f, 18.031f, 16.617f);
            pathBuilder.close();
            pathBuilder.moveTo(16.025f, 15.875f);
            pathBuilder.curveTo(17.2941f, 14.5699f, 18.0029f, 12.8204f, 18.00f, 11.00f);
            pathBuilder.curveTo(18.0f, 7.132f, 14.867f, 4.0f, 11.0f, 4.0f);
            pathBuilder.curveTo(7.132f, 4.0f, 4.0f, 7.132f, 4.0f, 11.0f);
            pathBuilder.curveTo(4.0f, 14.867f, 7.132f, 18.0f, 11.0f, 18.0f);
            pathBuilder.curveTo(12.8204f, 18.0029f, 14.5699f, 17.2941f, 15.875f, 16.025f);
            pathBuilder.lineTo(16.025f, 15.875f);
            pathBuilder.close();
            pathBuilder.moveTo(11.00f, 16.00f);
            pathBuilder.curveTo(13.7614f, 16.0f, 16.0f, 13.7614f, 16.0f, 11.0f);
            pathBuilder.curveTo(16.0f, 8.2386f, 13.7614f, 6.0f, 11.0f, 6.0f);
            pathBuilder.curveTo(8.2386f, 6.0f, 6.0f, 8.2386f, 6.0f, 11.0f);
            pathBuilder.curveTo(6.0f, 13.7614f, 8.2386f, 16.0f, 11.0f, 16.0f);
            pathBuilder.close();
            // The third argument is 1 here and for the user vector and 0 for both AddCircle
            // vectors; the other arguments match in all four calls.
            VectorBuilder.addPath(companion, pathBuilder.getNodes(), 1, brush, 0.0f, 0, 4.0f);
            icon2 = companion.build();
            BitmapScaler.cachedSearchIcon = icon2;
        }
        // Explore tab: the vector from ExploreIcon paired with the search vector just built, at
        // route /explore/home.
        items[0] = new BottomBarAction(
                R.string.explore_tabbar_title,
                icon1,
                icon2,
                "/explore/home");
        // The favorites tab takes both vectors from helper getters, so nothing is drawn here for
        // it.
        ImageVector icon3 = CallKitHelper.getFavoritesIcon();
        ImageVector icon4 = app.util4.HeartIcon.getHeartIcon();
        items[1] = new BottomBarAction(
                R.string.favorites_tabbar_title,
                icon3,
                icon4,
                "/favorites/home");
        // This AddCircle draws a plus spanning 7 to 17 with arms 2 wide, then an outer circle of
        // radius 10 and an inner one of radius 8 around (12,12).
        ImageVector icon5 = ComposeHelpers.cachedGraph;
        if (icon5 == null) {
            VectorBuilder companion = new VectorBuilder("AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = ColorKt.Color(4278190080L);
            SolidColor brush = VectorBuilder.solidColor(groupId);
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(11.0f, 11.0f);
            pathBuilder.verticalLineTo(7.0f);
            pathBuilder.horizontalLineTo(13.0f);
            pathBuilder.verticalLineTo(11.0f);
            pathBuilder.horizontalLineTo(17.0f);
            pathBuilder.verticalLineTo(13.0f);
            pathBuilder.horizontalLineTo(13.0f);
            pathBuilder.verticalLineTo(17.0f);
            pathBuilder.horizontalLineTo(11.0f);
            pathBuilder.verticalLineTo(13.0f);
            pathBuilder.horizontalLineTo(7.0f);
            pathBuilder.verticalLineTo(11.0f);
            pathBuilder.horizontalLineTo(11.0f);
            pathBuilder.close();
            pathBuilder.moveTo(12.0f, 22.0f);
            pathBuilder.curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f);
            pathBuilder.curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f);
            pathBuilder.curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f);
            pathBuilder.curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f);
            pathBuilder.close();
            pathBuilder.moveTo(12.00f, 20.00f);
            pathBuilder.curveTo(14.1217f, 20.0f, 16.1566f, 19.1571f, 17.6569f, 17.6569f);
            pathBuilder.curveTo(19.1571f, 16.1566f, 20.0f, 14.1217f, 20.0f, 12.0f);
            pathBuilder.curveTo(20.0f, 9.8783f, 19.1571f, 7.8434f, 17.6569f, 6.3432f);
            pathBuilder.curveTo(16.1566f, 4.8429f, 14.1217f, 4.0f, 12.0f, 4.0f);
            pathBuilder.curveTo(9.8783f, 4.0f, 7.8434f, 4.8429f, 6.3432f, 6.3432f);
            pathBuilder.curveTo(4.8429f, 7.8434f, 4.0f, 9.8783f, 4.0f, 12.0f);
            pathBuilder.curveTo(4.0f, 14.1217f, 4.8429f, 16.1566f, 6.3432f, 17.6569f);
            pathBuilder.curveTo(7.8434f, 19.1571f, 9.8783f, 20.0f, 12.0f, 20.0f);
            pathBuilder.close();
            VectorBuilder.addPath(companion, pathBuilder.getNodes(), 0, brush, 0.0f, 0, 4.0f);
            icon5 = companion.build();
            ComposeHelpers.cachedGraph = icon5;
        }
        ImageVector icon6 = AppHelpers.sharedTextStyle;
        if (icon6 == null) {
            // Same name and arguments as the previous builder. It draws the radius-10 circle first
            // and then the plus, with its points in the reverse order of the plus above, and has
            // no inner circle.
            VectorBuilder companion = new VectorBuilder("AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = ColorKt.Color(4278190080L);
            SolidColor brush = VectorBuilder.solidColor(groupId);
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(12.0f, 22.0f);
            pathBuilder.curveTo(6.477f, 22.0f, 2.0f, 17.523f, 2.0f, 12.0f);
            pathBuilder.curveTo(2.0f, 6.477f, 6.477f, 2.0f, 12.0f, 2.0f);
            pathBuilder.curveTo(17.523f, 2.0f, 22.0f, 6.477f, 22.0f, 12.0f);
            pathBuilder.curveTo(22.0f, 17.523f, 17.523f, 22.0f, 12.0f, 22.0f);
            pathBuilder.close();
            pathBuilder.moveTo(11.0f, 11.0f);
            pathBuilder.horizontalLineTo(7.0f);
            pathBuilder.verticalLineTo(13.0f);
            pathBuilder.horizontalLineTo(11.0f);
            pathBuilder.verticalLineTo(17.0f);
            pathBuilder.horizontalLineTo(13.0f);
            pathBuilder.verticalLineTo(13.0f);
            pathBuilder.horizontalLineTo(17.0f);
            pathBuilder.verticalLineTo(11.0f);
            pathBuilder.horizontalLineTo(13.0f);
            pathBuilder.verticalLineTo(7.0f);
            pathBuilder.horizontalLineTo(11.0f);
            pathBuilder.verticalLineTo(11.0f);
            pathBuilder.close();
            VectorBuilder.addPath(companion, pathBuilder.getNodes(), 0, brush, 0.0f, 0, 4.0f);
            icon6 = companion.build();
            AppHelpers.sharedTextStyle = icon6;
        }
        // The create tab pairs the two AddCircle vectors, at route /create/home.
        items[2] = new BottomBarAction(
                R.string.contribute_tabbar_title,
                icon5,
                icon6,
                "/create/home");
        ImageVector icon7 = app.create.support.UserIcon.getUserIcon();
        ImageVector icon8 = DialogContent.cachedUserIcon;
        if (icon8 == null) {
            // A head circle of radius 6 around (12,8) and a body whose flat bottom runs from
            // (4,23) to (20,23).
            VectorBuilder companion = new VectorBuilder("User", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = ColorKt.Color(4278190080L);
            SolidColor brush = VectorBuilder.solidColor(groupId);
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(6.0f, 8.0f);
            pathBuilder.curveTo(6.0f, 11.315f, 8.685f, 14.0f, 12.0f, 14.0f);
            pathBuilder.curveTo(15.315f, 14.0f, 18.0f, 11.315f, 18.0f, 8.0f);
            pathBuilder.curveTo(18.0f, 4.685f, 15.315f, 2.0f, 12.0f, 2.0f);
            pathBuilder.curveTo(8.685f, 2.0f, 6.0f, 4.685f, 6.0f, 8.0f);
            pathBuilder.close();
            pathBuilder.moveTo(12.0f, 15.0f);
            pathBuilder.curveTo(7.5817f, 15.0f, 4.0f, 18.5817f, 4.0f, 23.0f);
            pathBuilder.horizontalLineTo(20.0f);
            pathBuilder.curveTo(20.0f, 18.5817f, 16.4183f, 15.0f, 12.0f, 15.0f);
            pathBuilder.close();
            VectorBuilder.addPath(companion, pathBuilder.getNodes(), 1, brush, 0.0f, 0, 4.0f);
            icon8 = companion.build();
            DialogContent.cachedUserIcon = icon8;
        }
        // Profile tab: the vector from getUserIcon paired with the locally drawn user vector.
        items[3] = new BottomBarAction(
                R.string.profile_tabbar_title,
                icon7,
                icon8,
                "/profile/home");
        // Arrays.asList wraps items and the ArrayList copies it, so later writes to items would
        // not reach tabs.
        tabs = new ArrayList(Arrays.asList(items));
        // tabs is a Collection, so this returns its size, 4, and the fallback of 10 is not used.
        int collectionSizeOrDefault = CollectionsKt.collectionSizeOrDefault(tabs, 10);
        ArrayList versionList = new ArrayList(collectionSizeOrDefault);
        // Builds [/explore/home, /favorites/home, /create/home, /profile/home], index-aligned with
        // tabs.
        for (Iterator mIterator = tabs.iterator(); mIterator.hasNext(); ) {
            BottomBarAction element = (BottomBarAction) mIterator.next();
            String str = element.route;
            versionList.add(str);
        }
        routes = versionList;
    }

    /**
     * changed carries the caller's per-parameter change bits and defaults marks omitted
     * parameters; composer must be a ComposerImpl or the cast throws.
     */
    public static final void navigationBar(NavController navController, Modifier modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        ComposerImpl endRestartGroup2 = (ComposerImpl) composer;
        endRestartGroup2.startRestartGroup(371263345);
        // Bit value 2 stands for modifier, the second parameter; when it is set the caller omitted
        // modifier, and the empty Modifier is used.
        int changed2 = defaults & 2;
        if (changed2 != 0) {
            modifier = Modifier.Companion;
        }
        // Groups close in reverse order of opening: the inner group ends once the flow is
        // collected, the third group wraps the remembered lookup, and the outer group ends after
        // it.
        int groupIndex = -2097362363;
        endRestartGroup2.startReplaceGroup(groupIndex);
        groupIndex = -120375203;
        endRestartGroup2.startReplaceGroup(groupIndex);
        Flow currentBackStackFlow = navController.getCurrentBackStackEntryFlow();
        String currentRoute = null;
        State currentEntryState = ViewUtils.rememberCollectedState(currentBackStackFlow, null, null, endRestartGroup2, 2);
        endRestartGroup2.endReplaceGroup();
        // Reading the State here subscribes this composition to it, so each new entry the flow
        // emits recomposes the bar.
        NavBackStackEntry visibleEntry = (NavBackStackEntry) currentEntryState.getValue();
        endRestartGroup2.startReplaceGroup(1799537415);
        boolean changed4 = endRestartGroup2.changed(visibleEntry);
        Object availableVisibleEntry = endRestartGroup2.rememberedValue();
        // The filtering reruns only when the collected entry differs from the last pass or nothing
        // is remembered yet; otherwise the stored entry is reused.
        if (changed4 || availableVisibleEntry == Composer.Companion.getEmpty()) {
            Iterable allEntries = (Iterable) navController.getCurrentBackStack().getValue();
            // Entries whose destination is one of the two overlay types are not shown as the current tab.
            ArrayList filteredAllEntries = new ArrayList();
            for (Object currentEntry : allEntries) {
                NavDestination currentDestination = ((NavBackStackEntry) currentEntry).getDestination();
                if (!(currentDestination instanceof androidx.navigation.compose.DialogNavigator.Destination)) {
                    filteredAllEntries.add(currentEntry);
                }
            }
            ArrayList nonSheetEntries = new ArrayList();
            for (Object nextEntry : filteredAllEntries) {
                NavDestination nextDestination = ((NavBackStackEntry) nextEntry).getDestination();
                if (!(nextDestination instanceof BottomSheetNavigator.Destination)) {
                    nonSheetEntries.add(nextEntry);
                }
            }
            // Takes the last entry left after filtering (the top; the first is the graph). When none is left,
            // the collected entry stays.
            NavBackStackEntry latestVisible = (NavBackStackEntry) CollectionsKt.lastOrNull(nonSheetEntries);
            // E.g. a stack of graph, /explore/home, then a dialog leaves graph and /explore/home,
            // so the tab route is used and the bar stays visible under the dialog.
            if (latestVisible != null) {
                visibleEntry = latestVisible;
            }
            // Storing the chosen entry lets later passes with the same collected entry skip the
            // filtering.
            endRestartGroup2.updateRememberedValue(visibleEntry);
            availableVisibleEntry = visibleEntry;
        }
        NavBackStackEntry latestEntry = (NavBackStackEntry) availableVisibleEntry;
        endRestartGroup2.endReplaceGroup();
        endRestartGroup2.endReplaceGroup();
        // The destination is passed to the bar content unchanged; only its route decides
        // visibility.
        NavDestination currentDestinationOrNull = latestEntry != null ? latestEntry.getDestination() : null;
        if (latestEntry != null) {
            NavDestination latestDestination = latestEntry.getDestination();
            if (latestDestination != null) {
                currentRoute = latestDestination.getRoute();
            }
        }
        // contains compares whole strings, so a null route, or any route other than the four, even
        // one starting with /explore/, hides the bar.
        boolean notEmpty = CollectionsKt.contains(routes, currentRoute);
        Modifier modifier2 = modifier;
        // The mask 112 keeps only the modifier's change bits (bits 4 to 6), since modifier is the
        // second parameter both here and in AnimatedVisibility.
        int changedFlags = changed & 112 | 196608;
        // pressSpec and releaseSpec serve as the enter and exit transitions; the final 16 marks
        // the fifth argument, the null label, as defaulted.
        AnimatedVisibilityKt.AnimatedVisibility(
                notEmpty,
                modifier2,
                ReviewAnimationSpecs.pressSpec,
                ReviewAnimationSpecs.releaseSpec,
                null,
                (kotlin.jvm.functions.Function3) ComposableLambdas.composableLambda(endRestartGroup2, -997259191, new TabBarContent(currentDestinationOrNull, navController)),
                endRestartGroup2,
                changedFlags,
                16);
        ScopeUpdateScope value = endRestartGroup2.endRestartGroup();
        // endRestartGroup returns a scope only when the group read observable state. The restart
        // reruns navigationBar with the same four arguments, including the original defaults, so
        // modifier falls back to its default again.
        if (value != null) {
            value.updateScope(new NavigationBarRestart(navController, modifier, changed, defaults));
        }
    }
}

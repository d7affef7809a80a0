package app.nav2;
import kotlin.jvm.internal.Intrinsics;


import app.compose.content.ComposeLambdaHolder;
import app.explore.ComposableLambdas;
import app.helpers.AppHelpers;
import app.hiking.ui.CallKitHelper;
import app.logging.ViewUtils;
import app.nav3.BottomBarAction;
import app.nav3.ReviewAnimationSpecs;
import app.scroll.DispatchingLambda;
import app.surveys.AppHelpersKt;
import app.ui.sheet.SheetDestination;
import app.ui5.UiHelpersKt;
import app.util6.ComposeHelpers;

import collections.CollectionUtils;
import collections.UpdateMessage;

import com.torrodex.quechuafinder.R;

import compose.lambdas.Composer;
import compose.lambdas.ComposerCompanion;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScope;
import compose.lambdas.SnapshotState;

import dialog.DialogContent;

import kotlinx.coroutines.flow.SharedFlow;

import androidx.compose.ui.graphics.SolidColor;

import java.util.ArrayList;
import java.util.Iterator;

import modifier.HorizontalAlignment;
import modifier.Modifier2;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import androidx.compose.ui.graphics.vector.PathBuilder;

import provider.BitmapScaler;

import androidx.compose.ui.graphics.vector.ImageVector;
import vector.VectorBuilder;

/**
 * Holds the four bottom-bar tabs and their routes. Both are built once when the class loads, and
 * routes keeps the order of tabs.
 */
public abstract class NavTabs {
    public static final ArrayList tabs;
    public static final ArrayList routes;

    static {
        // Icons already in the shared static caches are reused. Missing ones are built here and
        // stored back, so every caller gets the same ImageVector instance.
        BottomBarAction[] items = new BottomBarAction[4];
        ImageVector icon1 = AppHelpersKt.getExploreIcon();
        ImageVector icon2 = BitmapScaler.cachedSearchIcon;
        if (icon2 == null) {
            // The paths below use a 24 by 24 coordinate space.
            VectorBuilder companion = new VectorBuilder("Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = androidx.compose.ui.graphics.a_2.d(4278190080L);
            SolidColor brush = new SolidColor(groupId);
            PathBuilder pathBuilder = new PathBuilder();
            pathBuilder.moveTo(18.031f, 16.617f);
            pathBuilder.lineTo(22.314f, 20.899f);
            pathBuilder.lineTo(20.899f, 22.314f);
            pathBuilder.lineTo(16.617f, 18.031f);
            pathBuilder.curveTo(15.0237f, 19.3082f, 13.0420f, 20.0029f, 11.00f, 20.00f);
            // Outer ring: a radius 9 circle centred at (11, 11), drawn as four cubics. Each
            // control point lies 4.968 (about 0.552 × 9) from its end point.
            pathBuilder.curveTo(6.032f, 20.0f, 2.0f, 15.968f, 2.0f, 11.0f);
            pathBuilder.curveTo(2.0f, 6.032f, 6.032f, 2.0f, 11.0f, 2.0f);
            pathBuilder.curveTo(15.968f, 2.0f, 20.0f, 6.032f, 20.0f, 11.0f);
            pathBuilder.curveTo(20.0029f, 13.042f, 19.3082f, 15.0237f, 18.031f, 16.617f);
            pathBuilder.close();
            // The second subpath is a radius 7 circle at the same centre, with control offset
            // 3.868 (11 − 7.132).
            pathBuilder.moveTo(16.025f, 15.875f);
            pathBuilder.curveTo(17.2941f, 14.5699f, 18.0029f, 12.8204f, 18.00f, 11.00f);
            pathBuilder.curveTo(18.0f, 7.132f, 14.867f, 4.0f, 11.0f, 4.0f);
            pathBuilder.curveTo(7.132f, 4.0f, 4.0f, 7.132f, 4.0f, 11.0f);
            pathBuilder.curveTo(4.0f, 14.867f, 7.132f, 18.0f, 11.0f, 18.0f);
            pathBuilder.curveTo(12.8204f, 18.0029f, 14.5699f, 17.2941f, 15.875f, 16.025f);
            pathBuilder.lineTo(16.025f, 15.875f);
            pathBuilder.close();
            // The third subpath is a radius 5 circle at the same centre, with control offset
            // 2.7614.
            pathBuilder.moveTo(11.00f, 16.00f);
            pathBuilder.curveTo(13.7614f, 16.0f, 16.0f, 13.7614f, 16.0f, 11.0f);
            pathBuilder.curveTo(16.0f, 8.2386f, 13.7614f, 6.0f, 11.0f, 6.0f);
            pathBuilder.curveTo(8.2386f, 6.0f, 6.0f, 8.2386f, 6.0f, 11.0f);
            pathBuilder.curveTo(6.0f, 13.7614f, 8.2386f, 16.0f, 11.0f, 16.0f);
            pathBuilder.close();
            VectorBuilder.addPath(companion, pathBuilder.nodes, 1, brush, 0.0f, 0, 4.0f);
            icon2 = companion.build();
            BitmapScaler.cachedSearchIcon = icon2;
        }
        // The order of these entries fixes the order of both tabs and routes.
        items[0] = new BottomBarAction(
                R.string.explore_tabbar_title,
                icon1,
                icon2,
                "/explore/home");
        ImageVector icon3 = CallKitHelper.getFavoritesIcon();
        ImageVector icon4 = app.util4.AppUtils.getHeartIcon();
        items[1] = new BottomBarAction(
                R.string.favorites_tabbar_title,
                icon3,
                icon4,
                "/favorites/home");
        ImageVector icon5 = ComposeHelpers.cachedGraph;
        if (icon5 == null) {
            // A plus of 2-unit-wide bars spanning 7 to 17, then a radius 10 circle and a radius 8
            // circle, all around (12, 12).
            VectorBuilder companion = new VectorBuilder("AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = androidx.compose.ui.graphics.a_2.d(4278190080L);
            SolidColor brush = new SolidColor(groupId);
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
            VectorBuilder.addPath(companion, pathBuilder.nodes, 0, brush, 0.0f, 0, 4.0f);
            icon5 = companion.build();
            ComposeHelpers.cachedGraph = icon5;
        }
        ImageVector icon6 = AppHelpers.sharedTextStyle;
        if (icon6 == null) {
            // This reuses the name "AddCircle" with only the radius 10 circle, drawn first, and
            // the plus traced in the opposite direction. It is cached in a separate field.
            VectorBuilder companion = new VectorBuilder("AddCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = androidx.compose.ui.graphics.a_2.d(4278190080L);
            SolidColor brush = new SolidColor(groupId);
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
            VectorBuilder.addPath(companion, pathBuilder.nodes, 0, brush, 0.0f, 0, 4.0f);
            icon6 = companion.build();
            AppHelpers.sharedTextStyle = icon6;
        }
        items[2] = new BottomBarAction(
                R.string.contribute_tabbar_title,
                icon5,
                icon6,
                "/create/home");
        ImageVector icon7 = app.create.support.AppUtils.getUserIcon();
        ImageVector icon8 = DialogContent.cachedUserIcon;
        if (icon8 == null) {
            // Head: a radius 6 circle centred at (12, 8). Body: a radius 8 half-disc from y 15
            // down to a straight base at y 23.
            VectorBuilder companion = new VectorBuilder("User", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 224);
            long groupId = androidx.compose.ui.graphics.a_2.d(4278190080L);
            SolidColor brush = new SolidColor(groupId);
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
            VectorBuilder.addPath(companion, pathBuilder.nodes, 1, brush, 0.0f, 0, 4.0f);
            icon8 = companion.build();
            DialogContent.cachedUserIcon = icon8;
        }
        items[3] = new BottomBarAction(
                R.string.profile_tabbar_title,
                icon7,
                icon8,
                "/profile/home");
        tabs = app.create.support.AppUtils.toList(items);
        // Presizes the list to the tab count, 4; 10 is only the fallback when the size is unknown.
        int collectionSizeOrDefault = UpdateMessage.collectionSizeOrDefault(tabs, 10);
        ArrayList versionList = new ArrayList(collectionSizeOrDefault);
        for (Iterator mIterator = tabs.iterator(); mIterator.hasNext(); ) {
            BottomBarAction element = (BottomBarAction) mIterator.next();
            String str = element.route;
            versionList.add(str);
        }
        routes = versionList;
    }

    /**
     * Composable bottom bar whose visibility fades with the selectRoutes result for the chosen
     * entry's route. Bit 2 of defaults means modifier was not supplied.
     */
    public static final void navigationBar(NavController navController, Modifier2 modifier, Composer composer, int changed, int defaults) {
        Intrinsics.checkNotNullParameter(navController, "navController");
        ComposerImpl endRestartGroup2 = (ComposerImpl) composer;
        endRestartGroup2.startRestartGroup(371263345);
        int changed2 = defaults & 2;
        if (changed2 != 0) {
            modifier = HorizontalAlignment.DEFAULT;
        }
        int groupIndex = -2097362363;
        endRestartGroup2.startReplaceGroup(groupIndex);
        groupIndex = -120375203;
        endRestartGroup2.startReplaceGroup(groupIndex);
        SharedFlow currentBackStackFlow = navController.backStackFlow;
        String currentRoute = null;
        // Collects the back stack flow starting from null, so each new entry recomposes this
        // function.
        SnapshotState currentEntryState = ViewUtils.rememberCollectedState(currentBackStackFlow, null, null, endRestartGroup2, 2);
        endRestartGroup2.setSkipping(false);
        NavBackStackEntry visibleEntry = (NavBackStackEntry) currentEntryState.getValue();
        endRestartGroup2.startReplaceGroup(1799537415);
        // The entry search below reruns only when the collected entry changes or nothing has been
        // remembered yet.
        boolean changed4 = endRestartGroup2.changed(visibleEntry);
        Object availableVisibleEntry = endRestartGroup2.rememberedValue();
        if (changed4 || availableVisibleEntry == ComposerCompanion.EMPTY) {
            Iterable allEntries = (Iterable) navController.backStackState.entries.getValue();
            // Entries whose destination is one of the two overlay types are not shown as the current tab.
            ArrayList filteredAllEntries = new ArrayList();
            for (Object currentEntry : allEntries) {
                NavDestination currentDestination = ((NavBackStackEntry) currentEntry).destination;
                if (!(currentDestination instanceof androidx.navigation.compose.l_2)) {
                    filteredAllEntries.add(currentEntry);
                }
            }
            ArrayList nonSheetEntries = new ArrayList();
            for (Object nextEntry : filteredAllEntries) {
                NavDestination nextDestination = ((NavBackStackEntry) nextEntry).destination;
                if (!(nextDestination instanceof SheetDestination)) {
                    nonSheetEntries.add(nextEntry);
                }
            }
            // Takes the first entry left after filtering, in back stack order. When none is left,
            // the collected entry stays.
            NavBackStackEntry latestVisible = (NavBackStackEntry) CollectionUtils.firstOrNull(nonSheetEntries);
            if (latestVisible != null) {
                visibleEntry = latestVisible;
            }
            endRestartGroup2.updateRememberedValue(visibleEntry);
            availableVisibleEntry = visibleEntry;
        }
        // A null entry leaves currentRoute null and passes a null destination to the bar content.
        NavBackStackEntry latestEntry = (NavBackStackEntry) availableVisibleEntry;
        endRestartGroup2.setSkipping(false);
        endRestartGroup2.setSkipping(false);
        NavDestination currentDestinationOrNull = latestEntry != null ? latestEntry.destination : null;
        if (latestEntry != null) {
            NavDestination latestDestination = latestEntry.destination;
            if (latestDestination != null) {
                currentRoute = latestDestination.route;
            }
        }
        boolean notEmpty = CollectionUtils.selectRoutes(routes, currentRoute);
        Modifier2 modifier2 = modifier;
        // Keeps only the modifier's change bits (112 = 0b1110000, the slot of the second argument)
        // and adds fixed flags for the other arguments.
        int changedFlags = changed & 112 | 196608;
        UiHelpersKt.fadeVisibility(
                notEmpty,
                modifier2,
                ReviewAnimationSpecs.pressSpec,
                ReviewAnimationSpecs.releaseSpec,
                null,
                ComposableLambdas.composableLambda(endRestartGroup2, -997259191, new ComposeLambdaHolder(5, currentDestinationOrNull, navController)),
                endRestartGroup2,
                changedFlags,
                16);
        RecomposeScope value = endRestartGroup2.endRestartGroup();
        if (value != null) {
            // On recomposition this function is called again with the same controller, modifier
            // and masks.
            value.block = new DispatchingLambda(navController, modifier, changed, defaults, 8);
        }
    }
}

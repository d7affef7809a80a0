package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.nav2.NavTabs;
import app.nav3.BottomBarAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The bottom bar's items (role 5 of the merged ComposeLambdaHolder), its lines as they stand with
 * names mended: one item per tab of NavTabs, selected when the shown destination [firstArg] lies
 * under the tab's route; a click runs TabClickAction with [secondArg], the NavController.
 */
public final class TabBarContent implements Function3<Object, Object, Object, Object> {
    public final Object firstArg;
    public final Object secondArg;

    public TabBarContent(Object firstArg, Object secondArg) {
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        Composer composer = (Composer) p2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startReplaceableGroup(1550739177);
        Iterable<?> destinations = NavTabs.tabs;
        NavDestination currentEntry = (NavDestination) firstArg;
        NavController navController = (NavController) secondArg;
        // One TabBarItem is built per destination, in the order of destinations.
        ArrayList<TabBarItem> items = new ArrayList<>(destinations instanceof Collection ? ((Collection<?>) destinations).size() : 10);
        for (Object element : destinations) {
            BottomBarAction destination = (BottomBarAction) element;
            composerImpl.startReplaceableGroup(-1082427002);
            boolean selected = false;
            // With a null currentEntry, nothing is selected and every destination uses its
            // unselected icon.
            if (currentEntry != null) {
                Iterator<NavDestination> iterator = NavDestination.Companion.getHierarchy(currentEntry).iterator();
                while (iterator.hasNext()) {
                    // A destination matches when any destination of the hierarchy has the
                    // destination's route; the first match stops the scan.
                    if (java.util.Objects.equals(iterator.next().getRoute(), destination.route)) {
                        selected = true;
                        break;
                    }
                }
            }
            boolean inHierarchy = false;
            if (currentEntry != null) {
                Iterator<NavDestination> iterator = NavDestination.Companion.getHierarchy(currentEntry).iterator();
                while (iterator.hasNext()) {
                    if (java.util.Objects.equals(iterator.next().getRoute(), destination.route)) {
                        inHierarchy = true;
                        break;
                    }
                }
            }
            VectorPainter icon;
            // The selected icon is used when the destination is in the hierarchy, and the
            // unselected one otherwise.
            if (inHierarchy) {
                composerImpl.startReplaceableGroup(-30829209);
                icon = VectorPainterKt.rememberVectorPainter(destination.iconSelected, composerImpl, 0);
                composerImpl.endReplaceableGroup();
            } else {
                composerImpl.startReplaceableGroup(-30829137);
                icon = VectorPainterKt.rememberVectorPainter(destination.iconUnSelected, composerImpl, 0);
                composerImpl.endReplaceableGroup();
            }
            String label = StringResources_androidKt.stringResource(destination.title, composerImpl, 0);
            TabClickAction onClick = new TabClickAction(currentEntry, destination, navController);
            TabBarItem item = new TabBarItem(selected, icon, label, onClick);
            composerImpl.endReplaceableGroup();
            items.add(item);
        }
        composerImpl.endReplaceableGroup();
        TabBarKt.TabBar(items, null, composerImpl, 8, 2);
        return Unit.INSTANCE;
    }
}

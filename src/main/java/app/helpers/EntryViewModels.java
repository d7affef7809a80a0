/*
 * Looks up the view model a graph section shares: it builds a Hilt factory for the section's back
 * stack entry and gets the view model from that entry. When no such entry exists, it falls back to
 * the owner the composition provides. Each step runs inside composer groups that open and close in
 * a fixed order.
 */
package app.helpers;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel;

/**
 * View models shared by the screens of one graph section: each is scoped to the section's back
 * stack entry. Holds the rememberLorreRenViewModel role of the merged app/helpers/AppHelpers.kt and
 * the getNavigationViewModel role of the merged app/ui/util/AppHelpers.kt (their other members are
 * second copies of library code; both files stay out of the build). Called during composition with
 * the composer: by app.navigation4.LorreRenRoutes (kinds 5 and 6, the /route section) and
 * app.navigation.graph.RouteScreenLambda (case 3, the /navigation section's summary).
 */
public final class EntryViewModels {

    private EntryViewModels() {
    }

    /**
     * The outer group key is what sets this call site's slot apart from the navigation lookup.
     * Both calls share the rest of the group structure.
     */
    public static LorreRenSharedViewModel rememberLorreRenViewModel(NavController navController, Composer composer) {
        return rememberEntryViewModel(LorreRenSharedViewModel.class, "/route/{routeId}?from={from}", 1177117608, navController, composer);
    }

    public static NavigationSharedViewModel getNavigationViewModel(NavController navController, Composer composer) {
        return rememberEntryViewModel(NavigationSharedViewModel.class, "/navigation/{routeId}?restartSessionId={restartSessionId}", -1138345592, navController, composer);
    }

    /**
     * Gives the entry-scoped instance when the route's entry is on the back stack. Otherwise it
     * gives one scoped to LocalViewModelStoreOwner, which is not the section's shared instance.
     */
    private static <VM extends ViewModel> VM rememberEntryViewModel(Class<VM> modelClass, String route, int groupKey, NavController navController, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(groupKey);
        composerImpl.startReplaceableGroup(-270540005);
        ViewModel sharedViewModel;
        try {
            // NavController throws when no entry with this route is on the back stack. The catch
            // below turns that into null, and null selects the fallback path.
            NavBackStackEntry entry = navController.getBackStackEntry(route);
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(entry, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            ViewModel viewModel = ViewModelKt.viewModel(
                modelClass, entry, null, factory, entry.getDefaultViewModelCreationExtras(), composerImpl, 36936, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            sharedViewModel = viewModel;
        } catch (Throwable e) {
            sharedViewModel = null;
        }
        // Closes group -270540005 on both the found and the not-found path.
        composerImpl.endReplaceableGroup();
        // Class.cast passes null through, so a failed lookup reaches the null check rather than
        // failing here.
        VM model = modelClass.cast(sharedViewModel);
        if (model == null) {
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            // The fallback needs an owner from the composition. Without one there is nowhere to
            // store the view model, so the call fails.
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            // Owners without a default factory get empty creation extras.
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composerImpl, 36936, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            model = modelClass.cast(viewModel);
        }
        // Closes the outer groupKey group opened first, keeping the caller's group nesting
        // balanced.
        composerImpl.endReplaceableGroup();
        return model;
    }
}

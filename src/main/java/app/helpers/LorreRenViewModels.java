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

/**
 * The route sheet's shared view model: the rememberLorreRenViewModel role of the merged
 * app/helpers/AppHelpers.kt (its other members are second copies of library code; that file stays
 * out of the build). Called during composition with the composer, by
 * app.navigation4.LorreRenRoutes (kinds 5 and 6) for the screens of the /route section.
 */
public final class LorreRenViewModels {

    private LorreRenViewModels() {
    }

    public static LorreRenSharedViewModel rememberLorreRenViewModel(NavController navController, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startReplaceableGroup(1177117608);
        composerImpl.startReplaceableGroup(-270540005);
        // Anything thrown while resolving the entry or building the model here is caught and
        // turns into null. The model then comes from LocalViewModelStoreOwner, and with no
        // owner at all IllegalStateException is thrown.
        ViewModel sharedViewModel;
        try {
            NavBackStackEntry entry = navController.getBackStackEntry("/route/{routeId}?from={from}");
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(entry, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            ViewModel viewModel = ViewModelKt.viewModel(
                LorreRenSharedViewModel.class, entry, null, factory, entry.getDefaultViewModelCreationExtras(), composerImpl, 36936, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            sharedViewModel = viewModel;
        } catch (Throwable e) {
            sharedViewModel = null;
        }
        composerImpl.endReplaceableGroup();
        LorreRenSharedViewModel model = (LorreRenSharedViewModel) sharedViewModel;
        if (model == null) {
            composerImpl.startReplaceableGroup(1890788296);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composerImpl, 6);
            if (owner == null) {
                throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }
            ViewModelProvider.Factory factory = HiltViewModelKt.createHiltViewModelFactory(owner, composerImpl, 8);
            composerImpl.startReplaceableGroup(1729797275);
            CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras()
                : CreationExtras.Empty.INSTANCE;
            ViewModel viewModel = ViewModelKt.viewModel(LorreRenSharedViewModel.class, owner, null, factory, extras, composerImpl, 36936, 0);
            composerImpl.endReplaceableGroup();
            composerImpl.endReplaceableGroup();
            model = (LorreRenSharedViewModel) viewModel;
        }
        composerImpl.endReplaceableGroup();
        return model;
    }
}

/*
 * Acts as the activity-level Hilt component queried by Hilt's view-model factory. It reports which
 * view-model classes are injectable and supplies the builder for their components.
 * getViewModelKeys turns the fixed list of fully qualified names from viewModelNames into a map of
 * name to TRUE. LazyClassKeyMap wraps that map so lookups can be made by Class. Each call to
 * either method builds a new set, map or builder; nothing is cached on this object.
 */
package app.di2;

import dagger.internal.SetBuilder;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelKeysModule implements ActivityComponent,
        GeneratedComponent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint {

    /**
     * App-level component, passed on to each view-model component builder.
     */
    public final AppComponentImpl context;
    /**
     * The activity-retained component that built this module; view-model components receive it
     * alongside context.
     */
    public final ComponentImpl component;

    public ViewModelKeysModule(AppComponentImpl context, ComponentImpl component) {
        this.context = context;
        this.component = component;
    }

    /**
     * Returns the names as plain strings, so no view-model class is loaded here. A view model
     * missing from this list is not reported as injectable through getViewModelKeys. Adding one
     * means adding its fully qualified name and raising the size hint below.
     */
    public final Set viewModelNames() {
        // SetBuilder takes 37 as its expected size, matching the 37 names added below. Keep the
        // two in step when the list changes.
        SetBuilder builder = SetBuilder.newSetBuilder(37);
        builder.add("com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel");
        builder.add("com.torrodex.outdoor.profile.ui.remove.ActivityRemoveAlertViewModel");
        builder.add("com.torrodex.outdoor.core.ui.browsertab.BrowserTabViewModel");
        builder.add(
                "com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel");
        builder.add("com.torrodex.outdoor.create.ui.completion.CompletionViewModel");
        builder.add("com.torrodex.outdoor.create.ui.home.CreationsViewModel");
        builder.add("com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel");
        builder.add("com.torrodex.outdoor.favorites.ui.delete.DeleteDownloadViewModel");
        builder.add("com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel");
        builder.add("com.torrodex.outdoor.explore.ui.ExploreViewModel");
        builder.add("com.torrodex.outdoor.favorites.ui.FavoritesViewModel");
        builder.add("com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel");
        builder.add("com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel");
        builder.add("com.torrodex.outdoor.base.ui.HomeViewModel");
        builder.add("com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel");
        builder.add("com.torrodex.outdoor.login.ui.login.LoginViewModel");
        builder.add("com.torrodex.outdoor.login.ui.logout.LogoutViewModel");
        builder.add(
                "com.torrodex.outdoor.create.ui.home.component.ModerationInProgressAlertDialogViewModel");
        builder.add(
                "com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel");
        builder.add(
                "com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel");
        builder.add("com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel");
        builder.add(
                "com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel");
        // Registered under the maps package rather than the outdoor tree; the key is just the
        // fully qualified name, so any package works.
        builder.add("com.torrodex.maps.navigation.NavigationViewModel");
        builder.add("com.torrodex.outdoor.profile.ui.newsletter.NewsletterBottomSheetViewModel");
        builder.add(
                "com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel");
        builder.add("com.torrodex.outdoor.profile.ui.home.ProfileViewModel");
        builder.add("com.torrodex.outdoor.norlera.ui.NorleRaViewModel");
        builder.add("com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel");
        builder.add("com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel");
        builder.add("com.torrodex.outdoor.lorreren.ui.LorreRenViewModel");
        builder.add("com.torrodex.outdoor.search.ui.SearchViewModel");
        builder.add("com.torrodex.outdoor.profile.ui.settings.SettingsViewModel");
        builder.add("com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel");
        builder.add("com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel");
        builder.add(
                "com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel");
        builder.add("com.torrodex.outdoor.create.ui.tracking.TrackingViewModel");
        builder.add("com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel");
        return builder.build();
    }

    /**
     * Hilt's view-model factory for Compose destinations (hiltViewModel) reads the activity's keys
     * and component builder through this entry point, as the activity's own factory does.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        // Every name maps to TRUE. The set has no duplicates, so each put adds a new key.
        Map<String, Boolean> keys = new HashMap<>();
        // viewModelNames rebuilds its set on every call, so each key lookup costs one pass over
        // all 37 names.
        for (Object name : viewModelNames()) {
            keys.put((String) name, Boolean.TRUE);
        }
        // Turns the string-keyed map into one that can be queried with Class keys, without loading
        // each class up front.
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        // A fresh builder per call, carrying both the app component and the retained component.
        return new ViewModelComponentBuilderImpl(context, component);
    }
}

/*
 * Builds the scope that hands view models to the Hilt view model factory for one SavedStateHandle.
 * The constructor creates one ViewModelProviderSwitch for each index from 0 to 37. Each switch
 * keeps the application component and this object, so it can later read savedStateHandle,
 * repositoryProvider and createContextHelper back from here. getHiltViewModelMap exposes 37 of
 * those switches keyed by view model class, while index 10 is kept only as the memoized
 * repositoryProvider. No view model is built during construction; objects come into being only
 * when a provider's get() runs, so the constructor must finish before any lookup.
 */
package app.di2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import com.torrodex.maps.navigation.NavigationViewModel;
import com.torrodex.outdoor.base.ui.HomeViewModel;
import com.torrodex.outdoor.core.ui.browsertab.BrowserTabViewModel;
import com.torrodex.outdoor.create.ui.completion.CompletionViewModel;
import com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel;
import com.torrodex.outdoor.create.ui.home.CreationsViewModel;
import com.torrodex.outdoor.create.ui.home.component.ModerationInProgressAlertDialogViewModel;
import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel;
import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel;
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel;
import com.torrodex.outdoor.explore.ui.ExploreViewModel;
import com.torrodex.outdoor.favorites.ui.FavoritesViewModel;
import com.torrodex.outdoor.favorites.ui.delete.DeleteDownloadViewModel;
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel;
import com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel;
import com.torrodex.outdoor.login.ui.login.LoginViewModel;
import com.torrodex.outdoor.login.ui.logout.LogoutViewModel;
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel;
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel;
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel;
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel;
import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel;
import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel;
import com.torrodex.outdoor.profile.ui.decathlon.DecathlonAccountViewModel;
import com.torrodex.outdoor.profile.ui.home.ActivityBottomSheetViewModel;
import com.torrodex.outdoor.profile.ui.home.ProfileViewModel;
import com.torrodex.outdoor.profile.ui.newsletter.NewsletterBottomSheetViewModel;
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel;
import com.torrodex.outdoor.profile.ui.remove.ActivityRemoveAlertViewModel;
import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel;
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel;
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel;
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel;
import com.torrodex.outdoor.lorreren.ui.download.DownloadBottomSheetViewModel;
import com.torrodex.outdoor.lorreren.ui.login.LoginBottomSheetViewModel;
import com.torrodex.outdoor.lorreren.ui.reviews.RouteReviewsViewModel;
import com.torrodex.outdoor.search.ui.SearchViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.prefs3.SettingsRepository;

/**
 * Every view model built through this component that takes a handle receives the same
 * savedStateHandle given to the constructor, and every switch reaches the application component
 * through the same reference.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

  /**
   * Each switch also receives this object directly, so a switch's appComponent and its
   * viewModelComponent.appComponent are the same component and can be used interchangeably.
   */
  public final AppComponentImpl appComponent;

  /**
   * Passed unchanged to each view model constructor that takes a handle (for example cases 0, 2,
   * 3, 4 and 7), and never replaced after construction.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * None of the ViewModelProviderSwitch fields from here on is wrapped in DoubleCheck, so each
   * get() on them builds a new view model with new helpers. The number given to each one in the
   * constructor picks its case.
   */
  public final ViewModelProviderSwitch activityBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch activityRemoveAlertViewModelProvider;

  public final ViewModelProviderSwitch browserTabViewModelProvider;

  public final ViewModelProviderSwitch completionSportBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch completionViewModelProvider;

  public final ViewModelProviderSwitch creationsViewModelProvider;

  public final ViewModelProviderSwitch decathlonAccountViewModelProvider;

  public final ViewModelProviderSwitch deleteDownloadViewModelProvider;

  public final ViewModelProviderSwitch downloadBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch exploreViewModelProvider;

  public final ViewModelProviderSwitch favoritesViewModelProvider;

  public final ViewModelProviderSwitch firstnameViewModelProvider;

  public final ViewModelProviderSwitch goToNavigationViewModelProvider;

  public final ViewModelProviderSwitch homeViewModelProvider;

  public final ViewModelProviderSwitch loginBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch loginViewModelProvider;

  public final ViewModelProviderSwitch logoutViewModelProvider;

  public final ViewModelProviderSwitch moderationInProgressAlertDialogViewModelProvider;

  public final ViewModelProviderSwitch navigationEndBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch navigationScreenViewModelProvider;

  public final ViewModelProviderSwitch navigationSharedViewModelProvider;

  public final ViewModelProviderSwitch navigationSummaryViewModelProvider;

  public final ViewModelProviderSwitch navigationViewModelProvider;

  public final ViewModelProviderSwitch newsletterBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch notificationRequestViewModelProvider;

  public final ViewModelProviderSwitch profileViewModelProvider;

  /**
   * This is typed as Provider rather than ViewModelProviderSwitch because it holds the wrapped form
   * of switch 10; the unwrapped switch is not kept.
   */
  public final Provider repositoryProvider;

  public final ViewModelProviderSwitch norleRaViewModelProvider;

  public final ViewModelProviderSwitch routeReviewsViewModelProvider;

  public final ViewModelProviderSwitch lorreRenSharedViewModelProvider;

  public final ViewModelProviderSwitch lorreRenViewModelProvider;

  public final ViewModelProviderSwitch searchViewModelProvider;

  public final ViewModelProviderSwitch settingsViewModelProvider;

  public final ViewModelProviderSwitch splashViewModelProvider;

  public final ViewModelProviderSwitch thanksBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch trackingEndBottomSheetViewModelProvider;

  public final ViewModelProviderSwitch trackingViewModelProvider;

  public final ViewModelProviderSwitch tutorialViewModelProvider;

  /**
   * Keeps only appComponent and the handle; every switch built below reads the rest of what it
   * needs from this object at get() time.
   */
  public ViewModelComponent(
      AppComponentImpl appComponent, ComponentImpl componentImpl, SavedStateHandle savedStateHandle) {
    this.appComponent = appComponent;

    this.savedStateHandle = savedStateHandle;

    // Passing this before the constructor ends works because the switches read this object's
    // fields only inside get(). A get() issued during construction would see fields such as
    // repositoryProvider still null.
    this.activityBottomSheetViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 0);
    this.activityRemoveAlertViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 1);
    this.browserTabViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 2);
    this.completionSportBottomSheetViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 3);
    this.completionViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 4);
    this.creationsViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 5);
    this.decathlonAccountViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 6);
    this.deleteDownloadViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 7);
    this.downloadBottomSheetViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 8);
    // DoubleCheck.provider memoizes the switch. The first get() builds a RouteFetcher through case
    // 10, and every later call returns that same instance, so all ExploreViewModels from this
    // component share one fetcher. Its position just before index 9 is not needed for correctness,
    // since case 9 reads the field only when get() runs.
    this.repositoryProvider =
        DoubleCheck.provider(new ViewModelProviderSwitch(appComponent, this, 10));
    this.exploreViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 9);
    this.favoritesViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 11);
    this.firstnameViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 12);
    this.goToNavigationViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 13);
    this.homeViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 14);
    this.loginBottomSheetViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 15);
    this.loginViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 16);
    this.logoutViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 17);
    this.moderationInProgressAlertDialogViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 18);
    this.navigationEndBottomSheetViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 19);
    this.navigationScreenViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 20);
    this.navigationSharedViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 21);
    this.navigationSummaryViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 22);
    this.navigationViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 23);
    this.newsletterBottomSheetViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 24);
    this.notificationRequestViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 25);
    this.profileViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 26);
    this.norleRaViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 27);
    this.routeReviewsViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 28);
    this.lorreRenSharedViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 29);
    this.lorreRenViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 30);
    this.searchViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 31);
    this.settingsViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 32);
    this.splashViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 33);
    this.thanksBottomSheetViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 34);
    this.trackingEndBottomSheetViewModelProvider =
        new ViewModelProviderSwitch(appComponent, this, 35);
    this.trackingViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 36);
    // Index 37 is the highest case the switch handles; a switch built with any other number, such
    // as 38, throws AssertionError on its first get().
    this.tutorialViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 37);
  }

  /**
   * The view model providers keyed by view model class, as HiltViewModelFactory looks them up.
   * Index 10 is not a view model (it backs repositoryProvider) and has no entry.
   */
  @Override
  public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // The expected size of 37 matches the entries below: indexes 0 to 37 give 38 switches, and
    // index 10 is left out. The raw MapBuilder and the (Provider) casts let the raw
    // ViewModelProviderSwitch objects stand in a Map of Provider<ViewModel> without a compile-time
    // check.
    MapBuilder map = MapBuilder.newMapBuilder(37);
    // Keys are the view model classes the factory asks for; a class that is not listed here has no
    // provider in this component.
    map.put(ActivityBottomSheetViewModel.class, (Provider) this.activityBottomSheetViewModelProvider);
    map.put(ActivityRemoveAlertViewModel.class, (Provider) this.activityRemoveAlertViewModelProvider);
    map.put(BrowserTabViewModel.class, (Provider) this.browserTabViewModelProvider);
    map.put(CompletionSportBottomSheetViewModel.class, (Provider) this.completionSportBottomSheetViewModelProvider);
    map.put(CompletionViewModel.class, (Provider) this.completionViewModelProvider);
    map.put(CreationsViewModel.class, (Provider) this.creationsViewModelProvider);
    map.put(DecathlonAccountViewModel.class, (Provider) this.decathlonAccountViewModelProvider);
    map.put(DeleteDownloadViewModel.class, (Provider) this.deleteDownloadViewModelProvider);
    map.put(DownloadBottomSheetViewModel.class, (Provider) this.downloadBottomSheetViewModelProvider);
    map.put(ExploreViewModel.class, (Provider) this.exploreViewModelProvider);
    map.put(FavoritesViewModel.class, (Provider) this.favoritesViewModelProvider);
    map.put(FirstnameViewModel.class, (Provider) this.firstnameViewModelProvider);
    map.put(GoToNavigationViewModel.class, (Provider) this.goToNavigationViewModelProvider);
    map.put(HomeViewModel.class, (Provider) this.homeViewModelProvider);
    map.put(LoginBottomSheetViewModel.class, (Provider) this.loginBottomSheetViewModelProvider);
    map.put(LoginViewModel.class, (Provider) this.loginViewModelProvider);
    map.put(LogoutViewModel.class, (Provider) this.logoutViewModelProvider);
    map.put(ModerationInProgressAlertDialogViewModel.class, (Provider) this.moderationInProgressAlertDialogViewModelProvider);
    map.put(NavigationEndBottomSheetViewModel.class, (Provider) this.navigationEndBottomSheetViewModelProvider);
    map.put(NavigationScreenViewModel.class, (Provider) this.navigationScreenViewModelProvider);
    map.put(NavigationSharedViewModel.class, (Provider) this.navigationSharedViewModelProvider);
    map.put(NavigationSummaryViewModel.class, (Provider) this.navigationSummaryViewModelProvider);
    map.put(NavigationViewModel.class, (Provider) this.navigationViewModelProvider);
    map.put(NewsletterBottomSheetViewModel.class, (Provider) this.newsletterBottomSheetViewModelProvider);
    map.put(NotificationRequestViewModel.class, (Provider) this.notificationRequestViewModelProvider);
    map.put(ProfileViewModel.class, (Provider) this.profileViewModelProvider);
    map.put(NorleRaViewModel.class, (Provider) this.norleRaViewModelProvider);
    map.put(RouteReviewsViewModel.class, (Provider) this.routeReviewsViewModelProvider);
    map.put(LorreRenSharedViewModel.class, (Provider) this.lorreRenSharedViewModelProvider);
    map.put(LorreRenViewModel.class, (Provider) this.lorreRenViewModelProvider);
    map.put(SearchViewModel.class, (Provider) this.searchViewModelProvider);
    map.put(SettingsViewModel.class, (Provider) this.settingsViewModelProvider);
    map.put(SplashViewModel.class, (Provider) this.splashViewModelProvider);
    map.put(ThanksBottomSheetViewModel.class, (Provider) this.thanksBottomSheetViewModelProvider);
    map.put(TrackingEndBottomSheetViewModel.class, (Provider) this.trackingEndBottomSheetViewModelProvider);
    map.put(TrackingViewModel.class, (Provider) this.trackingViewModelProvider);
    map.put(TutorialViewModel.class, (Provider) this.tutorialViewModelProvider);
    // A new map is built on each call, but it holds the same provider objects every time, so
    // repeated calls differ only in the map instance.
    return map.build();
  }

  /** No view model here takes assisted arguments. */
  @Override
  public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Collections.emptyMap() is immutable and shared, so callers cannot add entries to it.
    return Collections.emptyMap();
  }

  /**
   * Builds a new SettingsRepository on every call, with no caching. Case 9 of the switch calls
   * this three times, so one ExploreViewModel ends up with three separate repositories over the
   * same context. Cases 14, 16, 24, 25 and 33 also call it.
   */
  public final SettingsRepository createContextHelper() {
    // The context comes from the application component's context module, so it does not depend on
    // the savedStateHandle.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
    // the application context must not be null
    Preconditions.checkNotNullFromProvides(context);
    // Reached only after the check above passes, because checkNotNullFromProvides throws
    // NullPointerException on a null value.
    return new SettingsRepository(context);
  }
}

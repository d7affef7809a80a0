package app.di2;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.prefs3.SettingsRepository;

/**
 * This component holds one savedStateHandle and one switch per view model. All switches are
 * created in the constructor, but none builds anything until its get() is called.
 */
public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {

  public final AppComponentImpl appComponent;

  /**
   * Every switch of this component hands this same handle to the view models that take one, so
   * those view models share it.
   */
  public final SavedStateHandle savedStateHandle;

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
   * Creating a switch only records its index and owner and touches no dependency, so the order of
   * assignments below matters only for code that calls get() afterwards.
   */
  public ViewModelComponent(
      AppComponentImpl appComponent, ComponentImpl componentImpl, SavedStateHandle savedStateHandle) {
    this.appComponent = appComponent;

    this.savedStateHandle = savedStateHandle;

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
    // Case 9 reads this field when it builds ExploreViewModel. It must therefore be assigned
    // before exploreViewModelProvider is used.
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
    this.tutorialViewModelProvider = new ViewModelProviderSwitch(appComponent, this, 37);
  }

  /**
   * Each call returns a new SettingsRepository, and none is kept. Case 9 of the switch calls this
   * three times and so gets three distinct instances.
   */
  public final SettingsRepository createContextHelper() {
    // The context is read from appComponent's contextModule at call time, not captured when the
    // component is built.
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
    // the application context must not be null
    Preconditions.checkNotNullFromProvides(context);
    return new SettingsRepository(context);
  }
}

/*
 * Fans each tagging call out to a set of plans chosen by the interface that declares the call.
 * There are thirteen sets, one per implemented listener interface, and each loop calls the plans
 * in the set's iteration order. The dispatcher holds no other state, so an empty set makes a call
 * a no-op. Some parameters are null-checked first, and a failed check throws before any plan runs.
 * An exception from one plan ends the loop, so later plans miss that event. Several interfaces
 * share a simple name across packages, so overloads are told apart by package and parameter types.
 */
package app.tagging;

import kotlin.jvm.internal.Intrinsics;

import app.auth.callback.AuthListener;

import util.callback.ActionListener;

import completion.CompletionReporter;
import completion.CompletionSession;


import app.route.download2.DifficultyLevel;
import app.route.download2.DownloadedSportType;


import guidance.Difficulty;
import guidance.GuidanceMode;
import guidance.SportType;
import guidance.SwitchState;

import app.auth3.LoginCallbackHandler;

import app.listeners2.StateListener;

import navigation.NavigationListener;
import navigation.ScreenCallbacks;
import navigation.TabType;

import app.prompt.AnalyticsTracker;
import app.prompt.EndPromptType;
import app.prompt.TapInteraction;


import route2.RouteReviewsStats;

import routing.Proximity;
import routing.RouteListener;
import routing.RouteScreen;

import app.route.listener.RouteEventListener;

import app.navigation9.DefaultScreen;
import app.navigation9.FavoriteAction;
import app.navigation9.HistorySource;

import kotlinx.datetime.DateTimePeriod;

import app.navigation.view.ViewMode;
import app.navigation.view.ViewModeController;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Forwards every tagging event to all registered tagging plans of the matching feature.
 */
public final class TaggingPlanDispatcher implements ViewModeController, ActionListener, AuthListener, NavigationListener, ScreenCallbacks, StateListener, app.navigation9.NavigationListener, RouteListener, AnalyticsTracker, app.nav.callback.NavigationListener, LoginCallbackHandler, CompletionReporter, RouteEventListener {
    /**
     * Only the methods of its element type's interface iterate each set, so a plan registered in
     * one set never sees another set's calls through this class.
     */
    public final Set<ActionListener> favoritesTaggingPlans;
    public final Set<ScreenCallbacks> profileTaggingPlans;
    public final Set<AuthListener> loginTaggingPlans;
    public final Set<NavigationListener> notificationTaggingPlans;
    public final Set<StateListener> onboardingTaggingPlans;
    public final Set<ViewModeController> exploreTaggingPlans;
    public final Set<app.navigation9.NavigationListener> lorreRenTaggingPlans;
    public final Set<RouteListener> goToNavigationTaggingPlans;
    public final Set<AnalyticsTracker> navigationTaggingPlans;
    public final Set<app.nav.callback.NavigationListener> norleRaTaggingPlans;
    public final Set<LoginCallbackHandler> routeDownloadTaggingPlan;
    public final Set<CompletionReporter> createTaggingPlan;
    public final Set<RouteEventListener> searchTaggingPlan;

    /**
     * All thirteen sets are checked in parameter order before any field is assigned, so the first
     * null throws NullPointerException naming that parameter. The sets are stored as given, not
     * copied, so changes to a mutable set show up in later calls.
     */
    public TaggingPlanDispatcher(Set<ActionListener> favoritesTaggingPlans, Set<ScreenCallbacks> profileTaggingPlans, Set<AuthListener> loginTaggingPlans, Set<NavigationListener> notificationTaggingPlans, Set<StateListener> onboardingTaggingPlans, Set<ViewModeController> exploreTaggingPlans, Set<app.navigation9.NavigationListener> lorreRenTaggingPlans, Set<RouteListener> goToNavigationTaggingPlans, Set<AnalyticsTracker> navigationTaggingPlans, Set<app.nav.callback.NavigationListener> norleRaTaggingPlans, Set<LoginCallbackHandler> routeDownloadTaggingPlan, Set<CompletionReporter> createTaggingPlan, Set<RouteEventListener> searchTaggingPlan) {
        Intrinsics.checkNotNullParameter(favoritesTaggingPlans, "favoritesTaggingPlans");
        Intrinsics.checkNotNullParameter(profileTaggingPlans, "profileTaggingPlans");
        Intrinsics.checkNotNullParameter(loginTaggingPlans, "loginTaggingPlans");
        Intrinsics.checkNotNullParameter(notificationTaggingPlans, "notificationTaggingPlans");
        Intrinsics.checkNotNullParameter(onboardingTaggingPlans, "onboardingTaggingPlans");
        Intrinsics.checkNotNullParameter(exploreTaggingPlans, "exploreTaggingPlans");
        Intrinsics.checkNotNullParameter(lorreRenTaggingPlans, "lorreRenTaggingPlans");
        Intrinsics.checkNotNullParameter(goToNavigationTaggingPlans, "goToNavigationTaggingPlans");
        Intrinsics.checkNotNullParameter(navigationTaggingPlans, "navigationTaggingPlans");
        Intrinsics.checkNotNullParameter(norleRaTaggingPlans, "norleRaTaggingPlans");
        Intrinsics.checkNotNullParameter(routeDownloadTaggingPlan, "routeDownloadTaggingPlan");
        Intrinsics.checkNotNullParameter(createTaggingPlan, "createTaggingPlan");
        Intrinsics.checkNotNullParameter(searchTaggingPlan, "searchTaggingPlan");
        this.favoritesTaggingPlans = favoritesTaggingPlans;
        this.profileTaggingPlans = profileTaggingPlans;
        this.loginTaggingPlans = loginTaggingPlans;
        this.notificationTaggingPlans = notificationTaggingPlans;
        this.onboardingTaggingPlans = onboardingTaggingPlans;
        this.exploreTaggingPlans = exploreTaggingPlans;
        this.lorreRenTaggingPlans = lorreRenTaggingPlans;
        this.goToNavigationTaggingPlans = goToNavigationTaggingPlans;
        this.navigationTaggingPlans = navigationTaggingPlans;
        this.norleRaTaggingPlans = norleRaTaggingPlans;
        this.routeDownloadTaggingPlan = routeDownloadTaggingPlan;
        this.createTaggingPlan = createTaggingPlan;
        this.searchTaggingPlan = searchTaggingPlan;
    }

    /**
     * Only the favorites plans receive onAction; no other set is touched.
     */
    @Override
    public final void onAction() {
        for (ActionListener actionListener : this.favoritesTaggingPlans) {
            actionListener.onAction();
        }
    }

    @Override
    public final void onCancel() {
        for (AuthListener authListener : this.loginTaggingPlans) {
            authListener.onCancel();
        }
    }

    /**
     * tapInteraction is not checked, so whatever the caller passes, null included, reaches every
     * navigation plan.
     */
    @Override
    public final void trackPrompt(TapInteraction tapInteraction) {
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackPrompt(tapInteraction);
        }
    }

    /**
     * onClose3 and onTabSelected both go to the notification plans.
     */
    @Override
    public final void onClose3() {
        for (NavigationListener navigationListener : this.notificationTaggingPlans) {
            navigationListener.onClose3();
        }
    }

    @Override
    public final void onTabSelected(TabType tabType) {
        for (NavigationListener navigationListener : this.notificationTaggingPlans) {
            navigationListener.onTabSelected(tabType);
        }
    }

    /**
     * A null string throws, with the label "from", before the first search plan runs.
     */
    @Override
    public final void onRouteDeleted(String str) {
        Intrinsics.checkNotNullParameter(str, "from");
        for (RouteEventListener routeEventListener : this.searchTaggingPlan) {
            routeEventListener.onRouteDeleted(str);
        }
    }

    @Override
    public final void onRefresh() {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onRefresh();
        }
    }

    /**
     * Only routeScreen is checked; proximity is passed unchecked. This overload reaches the
     * go-to-navigation plans, while the String-based overloads reach the profile and lorreRen
     * plans.
     */
    @Override
    public final void onRouteSelected(Proximity proximity, RouteScreen routeScreen) {
        Intrinsics.checkNotNullParameter(routeScreen, "from");
        for (RouteListener routeListener : this.goToNavigationTaggingPlans) {
            routeListener.onRouteSelected(proximity, routeScreen);
        }
    }

    /**
     * The screen parameter here is app.navigation9.RouteScreen, not the routing.RouteScreen used
     * above. sheetOrigin and routeId must be non-null; sportType and difficulty are passed
     * unchecked.
     */
    @Override
    public final void onScreenChanged(app.navigation9.RouteScreen sheetOrigin, String str, route2.SportType sportType, route2.Difficulty difficulty) {
        Intrinsics.checkNotNullParameter(sheetOrigin, "from");
        Intrinsics.checkNotNullParameter(str, "routeId");
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onScreenChanged(sheetOrigin, str, sportType, difficulty);
        }
    }

    /**
     * Only routeId is checked; the nullable Double and the long and float values go through
     * unchanged.
     */
    @Override
    public final void trackRating(String str, SportType sportType, Difficulty difficulty, Double d, long j, float f) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackRating(str, sportType, difficulty, d, j, f);
        }
    }

    /**
     * Download start, cancel and completion all go to the createTaggingPlan set, not to
     * routeDownloadTaggingPlan.
     */
    @Override
    public final void onDownloadStarted() {
        for (CompletionReporter completionReporter : this.createTaggingPlan) {
            completionReporter.onDownloadStarted();
        }
    }

    @Override
    public final void onSearch() {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onSearch();
        }
    }

    @Override
    public final void onRetry() {
        for (app.nav.callback.NavigationListener reviewListener : this.norleRaTaggingPlans) {
            reviewListener.onRetry();
        }
    }

    /**
     * Takes solrizo.SportType, a different type from the guidance.SportType that the tracking
     * methods take.
     */
    @Override
    public final void reportCompletion(solrizo.SportType sportType, int i, int i2, int i3, boolean z) {
        Intrinsics.checkNotNullParameter(sportType, "sport");
        for (CompletionReporter completionReporter : this.createTaggingPlan) {
            completionReporter.reportCompletion(sportType, i, i2, i3, z);
        }
    }

    @Override
    public final void setViewMode(ViewMode viewMode) {
        Intrinsics.checkNotNullParameter(viewMode, "view");
        for (ViewModeController viewModeController : this.exploreTaggingPlans) {
            viewModeController.setViewMode(viewMode);
        }
    }

    /**
     * title is checked, then routeId; difficulty, sportType and the Double are passed unchecked.
     */
    @Override
    public final void trackEvent(String str, Difficulty difficulty, String str2, SportType sportType, Double d) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "routeId");
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackEvent(str, difficulty, str2, sportType, d);
        }
    }

    /**
     * The same ArrayList objects go to every explore plan in turn, so a change one plan makes to
     * them is seen by the plans after it. None of the four arguments is checked.
     */
    @Override
    public final void showRoutes(app.routes.model.SportType sportType, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3) {
        for (ViewModeController viewModeController : this.exploreTaggingPlans) {
            viewModeController.showRoutes(sportType, arrayList, arrayList2, arrayList3);
        }
    }

    /**
     * The first string is passed unchecked, while routeTitle, sportType and difficultyLevel must
     * be non-null.
     */
    @Override
    public final void onLoginResult(String str, String str2, DownloadedSportType downloadedSportType, DifficultyLevel difficultyLevel) {
        Intrinsics.checkNotNullParameter(str2, "routeTitle");
        Intrinsics.checkNotNullParameter(downloadedSportType, "sportType");
        Intrinsics.checkNotNullParameter(difficultyLevel, "difficultyLevel");
        for (LoginCallbackHandler loginCallbackHandler : this.routeDownloadTaggingPlan) {
            loginCallbackHandler.onLoginResult(str, str2, downloadedSportType, difficultyLevel);
        }
    }

    /**
     * onRouteOpened, onRouteChanged and onRouteDeleted all go to the search plans.
     */
    @Override
    public final void onRouteOpened(String str) {
        Intrinsics.checkNotNullParameter(str, "lastQuery");
        for (RouteEventListener routeEventListener : this.searchTaggingPlan) {
            routeEventListener.onRouteOpened(str);
        }
    }

    @Override
    public final void onBack() {
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onBack();
        }
    }

    @Override
    public final void trackScreen(String str) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackScreen(str);
        }
    }

    /**
     * The list is not checked, and all search plans share the same instance.
     */
    @Override
    public final void onRouteChanged(String str, List list) {
        Intrinsics.checkNotNullParameter(str, "lastQuery");
        for (RouteEventListener routeEventListener : this.searchTaggingPlan) {
            routeEventListener.onRouteChanged(str, list);
        }
    }

    @Override
    public final void onDownloadCancelled() {
        for (CompletionReporter completionReporter : this.createTaggingPlan) {
            completionReporter.onDownloadCancelled();
        }
    }

    /**
     * Both strings reach the login plans unchecked.
     */
    @Override
    public final void showMessage(String str, String str2) {
        for (AuthListener authListener : this.loginTaggingPlans) {
            authListener.showMessage(str, str2);
        }
    }

    @Override
    public final void onEmptyStateAction() {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onEmptyStateAction();
        }
    }

    /**
     * This one-String overload reaches the profile plans and does not check its argument.
     */
    @Override
    public final void onRouteSelected(String str) {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onRouteSelected(str);
        }
    }

    /**
     * Only routeId is checked; the two long values, the float and the enum arguments are passed as
     * given.
     */
    @Override
    public final void trackResumption(String str, long j, SportType sportType, Difficulty difficulty, long j2, float f) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackResumption(str, j, sportType, difficulty, j2, f);
        }
    }

    /**
     * The checked parameter is labelled firstName, so a null throws with that name before any
     * login plan runs.
     */
    @Override
    public final void onTokenReceived(String str) {
        Intrinsics.checkNotNullParameter(str, "firstName");
        for (AuthListener authListener : this.loginTaggingPlans) {
            authListener.onTokenReceived(str);
        }
    }

    @Override
    public final void refresh() {
        for (ViewModeController viewModeController : this.exploreTaggingPlans) {
            viewModeController.refresh();
        }
    }

    /**
     * Only routeId must be non-null; sportType, difficulty and guidanceMode are passed unchecked.
     */
    @Override
    public final void trackError(String str, SportType sportType, Difficulty difficulty, GuidanceMode guidanceMode) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackError(str, sportType, difficulty, guidanceMode);
        }
    }

    @Override
    public final void onDownloadCompleted() {
        for (CompletionReporter completionReporter : this.createTaggingPlan) {
            completionReporter.onDownloadCompleted();
        }
    }

    /**
     * Reaches the same lorreRen set as the overload that takes routeId and routeTitle, but checks
     * nothing and forwards an extra boolean.
     */
    @Override
    public final void onRouteSelected(String str, route2.SportType sportType, route2.Difficulty difficulty, Double d, boolean z) {
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onRouteSelected(str, sportType, difficulty, d, z);
        }
    }

    /**
     * endTracking and flush both reach the navigation plans with no arguments.
     */
    @Override
    public final void endTracking() {
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.endTracking();
        }
    }

    /**
     * The sport and its boolean flag go to the create plans unchecked.
     */
    @Override
    public final void onSportSelected(solrizo.SportType sportType, boolean z) {
        for (CompletionReporter completionReporter : this.createTaggingPlan) {
            completionReporter.onSportSelected(sportType, z);
        }
    }

    /**
     * show, hide, refresh and moveCameraTo all go to the explore plans.
     */
    @Override
    public final void hide() {
        for (ViewModeController viewModeController : this.exploreTaggingPlans) {
            viewModeController.hide();
        }
    }

    /**
     * onClose reaches the go-to-navigation plans, while onClose2 reaches the lorreRen plans and
     * onClose3 the notification plans.
     */
    @Override
    public final void onClose() {
        for (RouteListener routeListener : this.goToNavigationTaggingPlans) {
            routeListener.onClose();
        }
    }

    @Override
    public final void flush() {
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.flush();
        }
    }

    /**
     * routeId is checked; routeReviewsStats is passed unchecked.
     */
    @Override
    public final void onReviewsLoaded(String str, RouteReviewsStats routeReviewsStats) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onReviewsLoaded(str, routeReviewsStats);
        }
    }

    /**
     * Only the CompletionSession is checked; the DateTimePeriod duration is passed unchecked.
     */
    @Override
    public final void onDownloadSelected(DateTimePeriod duration, int i, CompletionSession completionSession, boolean z) {
        Intrinsics.checkNotNullParameter(completionSession, "from");
        for (CompletionReporter completionReporter : this.createTaggingPlan) {
            completionReporter.onDownloadSelected(duration, i, completionSession, z);
        }
    }

    @Override
    public final void show() {
        for (ViewModeController viewModeController : this.exploreTaggingPlans) {
            viewModeController.show();
        }
    }

    /**
     * onStateChanged and onRetry are the two calls that reach the norleRa plans.
     */
    @Override
    public final void onStateChanged(int i, boolean z) {
        for (app.nav.callback.NavigationListener reviewListener : this.norleRaTaggingPlans) {
            reviewListener.onStateChanged(i, z);
        }
    }

    @Override
    public final void onSettingsClick() {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onSettingsClick();
        }
    }

    @Override
    public final void onClose2() {
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onClose2();
        }
    }

    /**
     * Checks run on routeId, then title, then endPromptType; the first null stops the call before
     * any navigation plan runs.
     */
    @Override
    public final void trackEndPrompt(String str, long j, String str2, SportType sportType, Difficulty difficulty, EndPromptType endPromptType) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        Intrinsics.checkNotNullParameter(str2, "title");
        Intrinsics.checkNotNullParameter(endPromptType, "from");
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackEndPrompt(str, j, str2, sportType, difficulty, endPromptType);
        }
    }

    /**
     * Five arguments are checked in order; routeReviewsStats and defaultScreen are passed
     * unchecked.
     */
    @Override
    public final void onHistoryItemClicked(HistorySource historySource, String str, String str2, route2.SportType sportType, route2.Difficulty difficulty, RouteReviewsStats routeReviewsStats, DefaultScreen defaultScreen) {
        Intrinsics.checkNotNullParameter(historySource, "from");
        Intrinsics.checkNotNullParameter(str, "routeId");
        Intrinsics.checkNotNullParameter(str2, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficulty, "difficultyLevel");
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onHistoryItemClicked(historySource, str, str2, sportType, difficulty, routeReviewsStats, defaultScreen);
        }
    }

    /**
     * Nothing is checked here; the int and the nullable Double go to each lorreRen plan as given.
     */
    @Override
    public final void onRouteEvent(String str, route2.SportType sportType, route2.Difficulty difficulty, Double d, int i) {
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onRouteEvent(str, sportType, difficulty, d, i);
        }
    }

    /**
     * onDismiss3 goes to the login plans, onDismiss to the lorreRen plans and onDismiss2 to the
     * profile plans.
     */
    @Override
    public final void onDismiss3() {
        for (AuthListener authListener : this.loginTaggingPlans) {
            authListener.onDismiss3();
        }
    }

    @Override
    public final void onRetry2() {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onRetry2();
        }
    }

    @Override
    public final void onFavoriteAction(FavoriteAction favoriteAction) {
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onFavoriteAction(favoriteAction);
        }
    }

    /**
     * Four of the five parameters are checked; the Double is passed unchecked. Unlike the
     * five-argument overload above, this one takes a second String instead of a boolean.
     */
    @Override
    public final void onRouteSelected(String str, String str2, route2.SportType sportType, route2.Difficulty difficulty, Double d) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        Intrinsics.checkNotNullParameter(str2, "routeTitle");
        Intrinsics.checkNotNullParameter(sportType, "sportType");
        Intrinsics.checkNotNullParameter(difficulty, "difficultyLevel");
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onRouteSelected(str, str2, sportType, difficulty, d);
        }
    }

    @Override
    public final void onDismiss() {
        for (app.navigation9.NavigationListener lorreRenListener : this.lorreRenTaggingPlans) {
            lorreRenListener.onDismiss();
        }
    }

    /**
     * Only routeId is checked; the SwitchState is passed as given.
     */
    @Override
    public final void trackRoute(SwitchState switchState, SportType sportType, Difficulty difficulty, String str) {
        Intrinsics.checkNotNullParameter(str, "routeId");
        for (AnalyticsTracker analyticsTracker : this.navigationTaggingPlans) {
            analyticsTracker.trackRoute(switchState, sportType, difficulty, str);
        }
    }

    /**
     * The coordinates are forwarded as raw doubles with no range check.
     */
    @Override
    public final void moveCameraTo(double d, double d2) {
        for (ViewModeController viewModeController : this.exploreTaggingPlans) {
            viewModeController.moveCameraTo(d, d2);
        }
    }

    /**
     * onReady, onStopped and onLoading are the only calls that reach the onboarding plans.
     */
    @Override
    public final void onReady() {
        for (StateListener stateListener : this.onboardingTaggingPlans) {
            stateListener.onReady();
        }
    }

    @Override
    public final void onStopped() {
        for (StateListener stateListener : this.onboardingTaggingPlans) {
            stateListener.onStopped();
        }
    }

    @Override
    public final void onLoading() {
        for (StateListener stateListener : this.onboardingTaggingPlans) {
            stateListener.onLoading();
        }
    }

    /**
     * onShowMap and onDismiss2 join onRefresh, onSearch, onEmptyStateAction,
     * onRouteSelected(String), onSettingsClick and onRetry2 as the calls that reach the profile
     * plans.
     */
    @Override
    public final void onShowMap() {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onShowMap();
        }
    }

    @Override
    public final void onDismiss2() {
        for (ScreenCallbacks screenCallbacks : this.profileTaggingPlans) {
            screenCallbacks.onDismiss2();
        }
    }
}

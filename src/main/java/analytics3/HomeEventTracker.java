/*
 * Implements a view-mode controller only to produce analytics. Setting the view mode logs the home
 * screen view and then asks the survey SDK to show a survey if one is available. Show logs the
 * explore filter modal view. Hide, refresh, camera moves and route lists do nothing.
 */
package analytics3;

import analytics2.AnalyticsScreen;

import app.navigation.view.ViewMode;
import app.navigation.view.ViewModeController;
import app.routes.model.SportType;
import support.AppUtils;

import java.util.ArrayList;

public final class HomeEventTracker implements ViewModeController {
    public final AppUtils tracker;

    public HomeEventTracker(AppUtils appUtils) {
        this.tracker = appUtils;
    }

    @Override
    public final void hide() {
    }

    @Override
    public final void moveCameraTo(double latitude, double longitude) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void setViewMode(ViewMode view) {
        // The view itself is never inspected; it only has to be non-null.
        analytics.AppUtils.requireNonNullParameter(view, "view");
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.HOME;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
        Boolean defaultValue = Boolean.FALSE;
        // The survey request runs after the screen view is logged, so the home view is recorded
        // whether or not a survey appears.
        Boolean surveyShown = com.instabug.survey.Surveys.showSurveyIfAvailable();
        // The result is boxed and may be null, so it is checked before it is unboxed with
        // booleanValue, which would otherwise throw.
        if (surveyShown != null) {
            surveyShown.booleanValue();
        }
    }

    @Override
    public final void show() {
        AppUtils appUtils = this.tracker;
        AnalyticsScreen analyticsScreen = AnalyticsScreen.EXPLORE_FILTER_MODAL;
        appUtils.getClass();
        AppUtils.logScreenView(analyticsScreen);
    }

    @Override
    public final void showRoutes(SportType sportType, ArrayList firstList, ArrayList secondList, ArrayList thirdList) {
    }
}

/*
 * Callback contract for navigation UI events: dismiss, back and close, history item clicks tagged
 * with HistorySource and DefaultScreen, route selection with sport, difficulty and distance,
 * favorite actions, loaded review stats and screen changes tagged with RouteScreen.
 * onRouteSelected is overloaded, and the two overloads differ in their parameter lists.
 */
package app.navigation9;

import route2.Difficulty;
import route2.RouteReviewsStats;
import route2.SportType;

public interface NavigationListener {
    void onDismiss();

    void onBack();

    void onHistoryItemClicked(HistorySource source, String value, String id, SportType sportType, Difficulty difficulty, RouteReviewsStats reviews, DefaultScreen action);

    void onRouteSelected(String id, String name, SportType sportType, Difficulty difficulty, Double distance);

    void onFavoriteAction(FavoriteAction action);

    void onReviewsLoaded(String id, RouteReviewsStats reviews);

    void onClose2();

    void onRouteSelected(String id, SportType sportType, Difficulty snippet, Double neededCopy, boolean foundCopy);

    void onRouteEvent(String id, SportType sportType, Difficulty snippet, Double neededCopy, int foundCopy);

    void onScreenChanged(RouteScreen action, String id, SportType sportType, Difficulty difficulty);
}

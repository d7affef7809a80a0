package navigation;

/**
 * Screen-level UI callbacks.
 */
public interface ScreenCallbacks {

    /**
     * Every callback takes no argument except onRouteSelected, which takes the route id.
     */
    void onSearch();

    /**
     * @param id identifier of the selected route
     */
    void onRouteSelected(String id);

    void onRefresh();

    void onSettingsClick();

    void onRetry2();

    void onDismiss2();

    void onShowMap();

    void onEmptyStateAction();
}

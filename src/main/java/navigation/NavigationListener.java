package navigation;

/**
 * Navigation callbacks: tab selection and close.
 */
public interface NavigationListener {

    /**
     * Notifies that a tab has been selected.
     *
     * @param tab selected tab identifier
     */
    void onTabSelected(TabType tab);

    /**
     * Triggered when a close action is requested.
     */
    void onClose3();
}

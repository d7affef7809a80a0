package app.batch;

/**
 * Screens reported to Batch as a Screen_Viewed event; label is the event label.
 */
public enum ScreenType {
    CREATE("Create"),
    FAVORITES("Favorites"),
    FIRSTNAME("Firstname"),
    HOME("Home"),
    NEWSLETTER("Newsletter"),
    ONBOARDING("Onboarding"),
    PROFILE("Profile"),
    ROUTE_REVIEW("Route_Review"),
    SETTINGS("Settings");

    public final String label;

    ScreenType(String label) {
        this.label = label;
    }
}

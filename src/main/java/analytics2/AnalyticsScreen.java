/*
 * Enumerates the screens, prompts and modals tracked for analytics, each constant storing the
 * label that identifies it when a screen view is reported.
 */
package analytics2;

public enum AnalyticsScreen {
    CREATIONS("Creations Screen"),
    EXTERNAL_GPS("External GPS"),
    FAVORITES("Favorites Screen"),
    FIRST_NAME("First Name Screen"),
    HISTORY_MENU("History Menu"),
    HOME("Home Screen"),
    GOTO_NAVIGATION("Launch Screen"),
    NEWSLETTER_PROMPT("Newsletter Prompt"),
    ONBOARDING("Onboarding Screen"),
    PROFILE("Profile Screen"),
    PUSH_PROMPT("Push Notification Prompt"),
    SETTINGS("Settings Screen"),
    ROUTE_DOWNLOAD_PROMPT("Route Download Prompt"),
    ROUTE_SCREEN("Route Screen"),
    EXPLORE_FILTER_MODAL("Explore Filter Modal"),
    ROUTE_REVIEWS_SCREEN("Route Reviews Screen"),
    CREATION_RECORDING_INTERRUPTION_MODAL("Creation Recording Interruption Modal");
    
    /**
     * Set once by the constructor and not always derived from the constant name, for example
     * GOTO_NAVIGATION is labelled "Launch Screen".
     */
    public final String label;
    
    AnalyticsScreen(String str) {
        this.label = str;
    }
}

package app.navigation.endsheet;

/**
 * A one-shot event of the end-of-navigation sheet, such as {@link Dismissed}.
 */
public interface NavigationEndSheetEvent {
}

/*
 * Two navigation outcomes: show an error, or open the next screen.
 */
package app.firstname;

public enum NavigationAction {
    SHOW_ERROR,
    OPEN_NEXT
}

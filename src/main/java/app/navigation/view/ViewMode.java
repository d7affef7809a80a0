/*
 * The two display modes a view-mode controller switches between: map or list.
 */
package app.navigation.view;

public enum ViewMode {
    MAP, LIST
}

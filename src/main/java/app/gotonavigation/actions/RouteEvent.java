package app.gotonavigation.actions;

/**
 * A one-shot event of the go-to-start screen, such as {@link RouteStarted}.
 */
public interface RouteEvent {
}

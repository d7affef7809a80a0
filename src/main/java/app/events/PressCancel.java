/*
 * Event that ends the given press without a release. `EventCollector` removes that press from its
 * open list when it receives this event.
 */
package app.events;

public final class PressCancel implements AppEvent {
    public final PressEvent press;

    public PressCancel(PressEvent pressEvent) {
        this.press = pressEvent;
    }
}

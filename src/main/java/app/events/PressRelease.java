/*
 * Event that ends the given press by release. `EventCollector` removes that press from its open
 * list when it receives this event.
 */
package app.events;

public final class PressRelease implements AppEvent {
    public final PressEvent press;

    public PressRelease(PressEvent pressEvent) {
        this.press = pressEvent;
    }
}

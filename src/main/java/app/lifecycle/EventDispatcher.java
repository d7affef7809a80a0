/*
 * Forwards each event tag to every listener in the public list in insertion order; being a
 * listener itself, dispatchers can nest.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Iterator;

public final class EventDispatcher implements EventListener2 {
    public final ArrayList listeners = new ArrayList();

    @Override
    public final void onEvent(String eventTag) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventListener2) it.next()).onEvent(eventTag);
        }
    }
}

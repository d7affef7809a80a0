/*
 * Holds a coroutine scope and a Mutex stored as dispatcher, both fixed at construction, plus a
 * mutable currentItem that starts null.
 */
package app.async;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.sync.Mutex;

public final class ItemRunner {
    public Item currentItem;
    public final CoroutineScope scope;
    public final Mutex dispatcher;

    public ItemRunner(CoroutineScope scope, Mutex dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }
}

package app.async;

import app.profile.settings.d0_2;

/**
 * Holds the scope and dispatcher; currentItem stays null until something assigns it.
 */
public final class ItemRunner {
    public Item currentItem;
    public final d0_2 scope;
    public final u80.a_2 dispatcher;

    public ItemRunner(d0_2 scope, u80.d_2 dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }
}

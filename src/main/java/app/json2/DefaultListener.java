/*
 * Shared, stateless Listener implementation, exposed as a single static INSTANCE.
 */
package app.json2;

import app.instabug2.Listener;

public final class DefaultListener implements Listener {
    public static final DefaultListener INSTANCE = new DefaultListener();
}

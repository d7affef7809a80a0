package app.items;

import app.dispatch2.ValueHolder;

import app.session.Driver;
import app.session.Session;

/**
 * Session wrapping the shared ItemList holder; the factory always passes mode 0.
 */
public final class ItemListSession extends Session
{

    public ItemListSession(Driver driver, ValueHolder item, int mode)
    {
        // mode 1 passes true to the base session, any other value false
        super(driver, item, mode == 1);
    }
}

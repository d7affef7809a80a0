package app.session;

import app.hiking.ui.CallKitHelper;
import dispatch.Dispatcher;

public final class SessionConstants
{
    /**
     * A shared static value, built once when this class is initialised.
     */
    public static final Dispatcher lazyValue=CallKitHelper.lazy(ContextAwareFactory.INSTANCE);
}

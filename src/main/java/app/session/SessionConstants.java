/*
 * Holds one value computed on first access from ContextAwareFactory.INSTANCE.
 */
package app.session;

import kotlin.Lazy;

public final class SessionConstants
{
    public static final Lazy lazyValue=kotlin.LazyKt.lazy(ContextAwareFactory.INSTANCE);
}

/*
 * Like ResultMapper, except that model mapping may suspend and reports through the given
 * continuation.
 */
package app.explore2;

import kotlin.coroutines.Continuation;

public interface SuspendResultMapper<T> {
    Object mapSuspending(T t, Continuation continuation);

    String toText(T t);
}

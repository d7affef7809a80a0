/*
 * Declares a suspend-style call that flings a FlingTarget at a velocity.
 */
package app.content;

import kotlin.coroutines.Continuation;

public interface FlingRunner {
    Object fling(FlingTarget target, float velocity, Continuation continuation);
}

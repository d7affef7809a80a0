package app.content;

import app.compose.content.a2_2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Runs block under the given mode; implementations may suspend the caller.
 */
public interface GestureRunner {
    Object collect(a2_2 mode, Function2 block, Continuation continuation);
}

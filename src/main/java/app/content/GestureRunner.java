/*
 * Declares collect, which runs a two-argument block under a MutatePriority as a suspend call.
 */
package app.content;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface GestureRunner {
    Object collect(MutatePriority mode, Function2 block, Continuation continuation);
}

/*
 * Keeps an integer, boxed as an IntValue, in Compose snapshot mutable state created with the
 * default policy, so reads and writes of it go through the snapshot system.
 */
package compose;

import androidx.compose.ui.platform.s_2;

import androidx.compose.runtime.SnapshotStateKt;

import state.MutableValue;
import state.StatePolicy;

public final class ComposeStateHolder implements StateOwner {
    public final MutableValue state;

    public ComposeStateHolder(s_2 view, int value) {
        state = SnapshotStateKt.mutableStateOf(new IntValue(value), StatePolicy.DEFAULT);
    }
}

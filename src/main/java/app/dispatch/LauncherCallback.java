/*
 * Bridges activity results and emoji loading to Compose state. `onActivityResult` passes each
 * result to whatever `Function1` `launcherState` holds when the result arrives, so the handler can
 * change without re-registering. `createLauncherState` reports, as a Boolean state, whether
 * EmojiCompat has finished loading.
 */
package app.dispatch;

import androidx.activity.result.ActivityResultCallback;
import androidx.emoji2.text.EmojiCompat;

import emoji.ConstantState;
import emoji.EmojiLoadCallback;

import functions.Function1;

import app.logging.ViewUtils;

import runtime.MutableState;
import runtime.ReadOnlyState;
import runtime.StateEqualityPolicy;

public final class LauncherCallback implements ActivityResultCallback {
    /**
     * Not final. The no-argument constructor leaves it null, so it must be set before a result
     * arrives, or `getValue()` fails.
     */
    public ReadOnlyState launcherState;

    public LauncherCallback(ReadOnlyState readOnlyState) {
        this.launcherState = readOnlyState;
    }

    /**
     * When `getLoadState()` returns 1, which EmojiCompat defines as `LOAD_STATE_SUCCEEDED`, a
     * constant true state is returned. Otherwise a mutable state starting at false is returned,
     * and it is handed together with this object to a registered init callback.
     */
    public final ReadOnlyState createLauncherState() {
        final EmojiCompat emoji = EmojiCompat.get();
        ReadOnlyState state;
        if (emoji.getLoadState() == 1) {
            state = new ConstantState(true);
        } else {
            MutableState mutableState = ViewUtils.createMutableState(Boolean.FALSE, StateEqualityPolicy.INSTANCE);
            emoji.registerInitCallback(new EmojiLoadCallback(mutableState, this));
            state = mutableState;
        }
        return state;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ((Function1) this.launcherState.getValue()).invoke(obj);
    }

    public LauncherCallback() {
    }
}

package app.navigation2;
import kotlin.jvm.internal.Intrinsics;

import app.logging.ViewUtils;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Current sound mode as Compose state; NEVER_EQUAL notifies readers even when the same mode is set
 * again.
 */
public final class SoundSettingsState {
    public final MutableState mode;

    public SoundSettingsState(SoundMode initialValue) {
        Intrinsics.checkNotNullParameter((Object) initialValue, "initialValue");
        this.mode = ViewUtils.createMutableState(initialValue, SnapshotStateKt.neverEqualPolicy());
    }
}

/*
 * Wraps a `LauncherHolder` as an `ActivityResultLauncher`. Each `launch` call forwards to whatever
 * launcher the holder contains at that moment, and it throws `IllegalStateException` if none has
 * been set yet. `unregister` is refused here. `DisposeAction` kind 0 unregisters through the
 * holder instead.
 */
package app.dispatch;

import androidx.activity.result.ActivityResultLauncher;

import core.Unit;

import runtime.WritableState;

public final class ActivityLauncher extends ActivityResultLauncher {
    public final LauncherHolder launcher;

    public ActivityLauncher(LauncherHolder launcherHolder, WritableState writableState) {
        super();
        this.launcher = launcherHolder;
    }

    @Override
    public final void launch(Object obj) {
        Unit unit;
        ActivityResultLauncher activityResultLauncher = this.launcher.launcher;
        if (activityResultLauncher != null) {
            activityResultLauncher.launch(obj);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }

    @Override
    public final void unregister() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }
}

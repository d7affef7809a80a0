/*
 * Runs one of two actions chosen by mode. Mode 0 deletes the file whose path is target, and every
 * other mode passes target as an id to CoreUtilsKt.insertUser with the CoreConfig store.
 */
package app.shared.utils;

import kotlin.jvm.internal.Intrinsics;

import app.instabug.data.CoreConfig;

import app.ui.util.CoreUtilsKt;

import java.io.File;

public final class CacheCleanupTask implements Runnable {

    public final int mode;
    public final String target;

    public CacheCleanupTask(String str, int type) {
        this.mode = type;
        this.target = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int currentMode = this.mode;
        String str = this.target;
        switch (currentMode) {
            case 0:
                // The boolean returned by delete is ignored, so a missing or undeletable file is
                // skipped without notice.
                new File(str).delete();
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "$id");
                CoreConfig.getInstance().getClass();
                CoreUtilsKt.insertUser(CoreConfig.getStore(), str);
                return;
        }
    }
}

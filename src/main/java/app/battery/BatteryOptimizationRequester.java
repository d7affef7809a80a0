/*
 * Asks Android to exempt the app named by packageName from battery optimization. It builds a
 * settings intent and hands it to an ActivityResultLauncher supplied by the caller.
 */
package app.battery;

import android.content.Intent;
import android.net.Uri;

public final class BatteryOptimizationRequester {
    public final androidx.activity.result.ActivityResultLauncher launcher;
    public final String packageName;

    public BatteryOptimizationRequester(String packageName, androidx.activity.result.ActivityResultLauncher launcher) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(launcher, "launcher");
        this.packageName = packageName;
        this.launcher = launcher;
    }

    public final void launchIgnoreBatteryOptimization() {
        // This settings action names its target app through the intent's data URI rather than an
        // extra.
        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
        StringBuilder uriBuilder = new StringBuilder();
        uriBuilder.append("package:");
        uriBuilder.append(this.packageName);
        // The URI is "package:" followed by packageName; a null packageName would be appended as
        // the text null.
        intent.setData(Uri.parse(uriBuilder.toString()));
        this.launcher.launch(intent);
    }
}

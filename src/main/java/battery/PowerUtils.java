package battery;

import android.content.Context;
import android.os.PowerManager;

/**
 * Battery-optimisation state of this app, as the system's power manager reports it.
 */
public final class PowerUtils {
    private PowerUtils() {
    }

    /**
     * True when the user has exempted this app from battery optimisations. A device without a
     * power manager service counts as not exempted.
     */
    public static boolean isIgnoringBatteryOptimizations(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }
}

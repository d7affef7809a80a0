package common

import android.content.Context
import android.content.res.Configuration

/** Facts about the device the member SDK's screens adapt to. */
object DeviceUtils {
    /** True when the system is in night mode. */
    fun isDarkTheme(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}

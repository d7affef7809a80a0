/*
 * Callable action that opens a system settings screen and calls onComplete. Which screen opens,
 * and the order of the two steps, are fixed by which constructor built it.
 */
package app.battery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * Kind 0 opens the location settings and then calls [onComplete];
 * any other kind calls [onComplete] and then opens this app's details screen.
 */
class SettingsLauncher private constructor(
    private val kind: Int,
    private val context: Context,
    private val onComplete: () -> Unit,
) : () -> Unit {

    /**
     * The public constructors differ only in argument order: (context, onComplete) gives kind 0,
     * and (onComplete, context) gives kind 1.
     */
    constructor(context: Context, onComplete: () -> Unit) : this(0, context, onComplete)

    constructor(onComplete: () -> Unit, context: Context) : this(1, context, onComplete)

    override operator fun invoke() {
        when (kind) {
            0 -> {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                onComplete()
            }
            else -> {
                onComplete()
                // The package URI, built from this app's own package name, points the details
                // screen at this app.
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null),
                    )
                )
            }
        }
    }
}

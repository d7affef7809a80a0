package app.location3

import androidx.activity.result.IntentSenderRequest
import app.dispatch.ActivityLauncher

/**
 * Adapts the launcher into a plain function that receives resolution requests.
 */
class ActivityResultForwarder(
    private val launcher: ActivityLauncher,
) : (IntentSenderRequest) -> Unit {
    override fun invoke(it: IntentSenderRequest) {
        launcher.launch(it)
    }
}

/*
 * Wraps an ActivityResultLauncher as a plain function, so invoking it with an intent-sender
 * request launches that request.
 */
package app.location3

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.ActivityResultLauncher

class ActivityResultForwarder(
    private val launcher: ActivityResultLauncher<IntentSenderRequest>,
) : (IntentSenderRequest) -> Unit {
    override fun invoke(it: IntentSenderRequest) {
        launcher.launch(it)
    }
}

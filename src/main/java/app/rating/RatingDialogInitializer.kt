/*
 * On API 30 and above, attaches a KeyboardDurationDetector to the owner's shared detection state.
 * The detector is held through a WeakReference, so a new one is created only when none is held or
 * the last one was collected. On older versions the code only logs that detection is skipped. Any
 * exception thrown is caught and reported instead of propagating to the caller.
 */
package app.rating

import android.app.Activity
import android.os.Build
import app.errors.ErrorLogger
import app.logging.ViewUtils
import java.lang.ref.WeakReference

class RatingDialogInitializer(
    val owner: RatingDialogDetection,
    val activity: Activity,
) : () -> Unit {
    override fun invoke() {
        val exception = runCatching {
            if (Build.VERSION.SDK_INT >= 30) {
                val detectionState = owner.detectionState
                // Attach a detector only when no live one is held yet
                if (detectionState.detectorRef?.get() == null) {
                    val detector = KeyboardDurationDetector(activity, detectionState)
                    detectionState.detectorRef = WeakReference(detector)
                }
            } else {
                ViewUtils.logDebug("IBG-Core", "Skipping keyboard duration detection")
            }
        }.exceptionOrNull()

        val error = exception
        if (error != null) {
            ErrorLogger.reportError(
                "Error while initializing RatingDialogDetection ",
                error,
                0,
                error,
                "IBG-Core",
            )
        }
    }
}

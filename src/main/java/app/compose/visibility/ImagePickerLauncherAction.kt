/*
 * Callable action that opens the system photo picker through a Compose-managed activity-result
 * launcher. Each call builds a new request, and the picked media comes back through the launcher's
 * own result callback, not through this class.
 */
package app.compose.visibility

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia.ImageOnly

/** Both kinds launch the picker restricted to images. */
class ImagePickerLauncherAction(
    private val kind: Int,
    private val launcher: ManagedActivityResultLauncher<PickVisualMediaRequest, *>,
) : () -> Unit {
    override fun invoke() {
        launcher.launch(
            PickVisualMediaRequest.Builder()
                .setMediaType(ImageOnly)
                .build()
        )
    }
}

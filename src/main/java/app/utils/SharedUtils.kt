package app.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import resources.RecordIcon

/**
 * Written for the first commit's callers: the open base of the value wrappers in app.content
 * (OffsetValue, SizeValue, DurationValue, EmptyPadding), and the string-resource read of the
 * rating buttons (minovio.MinoVioButtonContent) and the start-recording button's icon.
 */
open class SharedUtils {
    companion object {
        /** The text of string resource [id] in the current composition's configuration. */
        @JvmStatic
        @Composable
        fun getStringResource(id: Int): String = stringResource(id)

        /** The start-recording button's icon (app.contribution.ui.StartRecordingButton). */
        @JvmStatic
        fun startRecordingIcon(): ImageVector = RecordIcon
    }
}

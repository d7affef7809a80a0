package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons built once and kept for later draws: [mic], the microphone that app.compose.LabelContent builds. */
object IconCache {
    @JvmField
    var mic: ImageVector? = null
}

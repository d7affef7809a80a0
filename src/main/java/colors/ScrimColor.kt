package colors

import androidx.compose.ui.graphics.Color

/** The colour laid over pictures under white text (used with an alpha). */
val ScrimColor = Color(0xFF000000)

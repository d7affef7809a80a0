package content

import androidx.compose.runtime.Composable

/** One entry of a screen's content list: the composable that draws it. */
class ContentItem(val content: @Composable () -> Unit)

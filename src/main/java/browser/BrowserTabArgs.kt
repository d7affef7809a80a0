package browser

/**
 * Arguments of the in-app browser tab: the page to open and, when given, the toolbar colour.
 */
data class BrowserTabArgs(
    val url: String,
    val color: Int?,
)

package app.compose.window

/** The options of a dialog window (dismiss on back or outside click, secure flag, width). */
typealias WindowOptions = androidx.compose.ui.window.DialogProperties

package app.compose.window

import app.ui.units.Direction

/** A dialog window whose parameters follow its composable (ActionLambda kind 3). */
interface FlowHolder {
    /** Takes the dismiss callback, the window options and the layout direction the content uses. */
    fun launch(onDismissRequest: () -> Unit, options: WindowOptions, layoutDirection: Direction)
}

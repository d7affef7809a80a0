/*
 * Hands a SelectionUpdater, built from the pointer scope and selection manager with a null third
 * argument, to AppHelpers.runInScope.
 */
package app.collect

import app.text.SelectionManager
import app.text.SelectionUpdater
import app.ui.util.AppHelpers

internal suspend fun collectSelection(scope: androidx.compose.ui.input.pointer.PointerInputScope, selectionManager: SelectionManager) {
    AppHelpers.runInScope(
        SelectionUpdater(scope, selectionManager, null)
    )
}

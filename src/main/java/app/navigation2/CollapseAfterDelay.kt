/*
 * Waits delayMillis, cancels the controller's running job if there is one, then sets the sheet to
 * collapsed.
 */
package app.navigation2

import kotlinx.coroutines.delay

class CollapseAfterDelay(
    private val delayMillis: Long,
    private val controller: BottomSheetState,
) {
    suspend fun run() {
        delay(delayMillis)
        controller.job?.cancel()
        controller.sheetValue.value = SheetValue.COLLAPSED
    }
}

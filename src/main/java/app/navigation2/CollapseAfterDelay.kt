package app.navigation2

import app.util3.AppHelpers

class CollapseAfterDelay(
    private val delayMillis: Long,
    private val controller: BottomSheetState,
) {
    suspend fun run() {
        AppHelpers.delayMillis(delayMillis)
        // Cancels any pending job before the sheet is forced to collapsed.
        controller.job?.cancel()
        controller.sheetValue.value = SheetValue.COLLAPSED
    }
}

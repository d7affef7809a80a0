package app.completion

/**
 * Tracking-end sheet event: show the sheet that offers to stop or cancel the recording.
 */
object ShowSheetEvent : CompletionEvent

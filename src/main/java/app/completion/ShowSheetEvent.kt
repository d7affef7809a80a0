package app.completion

/**
 * The event the tracking-end sheet's dismiss emits (app.completion.ShowSheetEmitter): the sheet's
 * event collector (CompletionCollector) hides the sheet on it, tracking goes on; it is [CancelEvent].
 */
typealias ShowSheetEvent = CancelEvent

package app.completion

/**
 * Tracking-end sheet event: the user cancelled, so the sheet closes and tracking goes on.
 */
object CancelEvent : CompletionEvent

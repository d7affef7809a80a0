package app.map.search

// The filter sheet's apply role of ExploreContentLambda.kt (a file of unrelated destination
// bodies that stays out of the build), its lines as they stand.

// Applies the selected filters, then dismisses the sheet.
internal fun <F, D, T, L> applyAndDismiss(
    onApply: (F, D, T, L) -> Unit,
    onDismiss: () -> Unit
): (F, D, T, L) -> Unit =
    { filter, difficultyLevels, durationRanges, lengthRanges ->
        onApply(filter, difficultyLevels, durationRanges, lengthRanges)
        onDismiss()
    }

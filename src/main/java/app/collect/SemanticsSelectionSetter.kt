package app.collect

import kotlin.jvm.internal.Lambda

/**
 * Stores a handle range under SelectionHandleInfoKey. It uses SelectionStart when selectStart is true and
 * SelectionEnd otherwise, paired with selectionOffset.
 */
class SemanticsSelectionSetter(private val selectStart: Boolean, private val selectionOffset: Long) : Lambda<Unit>(1), Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        val handleKey = androidx.compose.foundation.text.selection.SelectionHandleInfoKey
        val textRange = androidx.compose.foundation.text.selection.SelectionHandleInfo(
            if (selectStart) androidx.compose.foundation.text.Handle.SelectionStart else androidx.compose.foundation.text.Handle.SelectionEnd,
            selectionOffset
        )
        semantics.set(handleKey, textRange)
    }
}

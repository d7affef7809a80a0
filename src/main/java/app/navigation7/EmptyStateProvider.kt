package app.navigation7

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

// Supplies a new mutable state holding null
object EmptyStateProvider : () -> Any {
    override fun invoke(): Any {
        // Each call returns a new holder. With structural equality, writing an equal value does
        // not notify readers.
        return mutableStateOf<Any?>(null, structuralEqualityPolicy())
    }
}

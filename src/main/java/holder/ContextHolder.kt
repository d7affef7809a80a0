package holder

import android.content.Context
import supplier.ContextSupplier

/** Holds where the member SDK gets its context from. */
class ContextHolder(private val supplier: ContextSupplier) {
    val context: Context get() = supplier.get()
}

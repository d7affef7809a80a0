package supplier

import android.content.Context

/** Gives the context the member SDK works with. */
fun interface ContextSupplier {
    fun get(): Context
}

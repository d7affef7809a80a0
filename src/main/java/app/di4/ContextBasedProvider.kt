/*
 * Creates an object through ex.a_2.E, passing the nullable Context along unchanged.
 */
package app.di4

import android.content.Context

internal object ContextBasedProvider : (Context?) -> Any? {
    override fun invoke(arg: Context?): Any {
        return ex.a_2.E(arg)
    }
}

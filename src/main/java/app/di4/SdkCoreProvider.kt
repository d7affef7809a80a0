/*
 * Returns the Instabug application context, and the !! throws NullPointerException while it is
 * null.
 */
package app.di4

import com.instabug.library.Instabug

internal object SdkCoreProvider : () -> Any? {
    override fun invoke(): Any {
        return Instabug.getApplicationContext()!!
    }
}

/*
 * Returns Instabug's application context; the !! throws NullPointerException when none is
 * available yet.
 */
package app.di.factories

import android.content.Context
import com.instabug.library.Instabug

object ApplicationContextProvider : () -> Context {
    override fun invoke(): Context = Instabug.getApplicationContext()!!
}

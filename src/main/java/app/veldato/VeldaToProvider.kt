/*
 * Asks StorageFactory.create for storage named "instabug_crash" on the Instabug application
 * context, and returns null when no context is available.
 */
package app.veldato

import android.content.Context
import app.di.factories.StorageFactory
import com.instabug.library.Instabug

object VeldaToProvider : () -> Any? {
    override fun invoke(): Any? {
        val ctx: Context = Instabug.getApplicationContext() ?: return null
        return StorageFactory.create(ctx, "instabug_crash")
    }
}

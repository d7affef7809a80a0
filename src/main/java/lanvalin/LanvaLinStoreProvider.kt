/*
 * Supplies the "instabug_bug_reporting" preferences from StorageFactory on each call, or null
 * while Instabug has no application context.
 */
package lanvalin

import android.content.SharedPreferences
import app.di.factories.StorageFactory
import com.instabug.library.Instabug

class LanvaLinStoreProvider: Function0<SharedPreferences?> {
    override fun invoke(): SharedPreferences? = Instabug.getApplicationContext()?.let { ctx ->
        StorageFactory.createPreferences(ctx, "instabug_bug_reporting")
    }

    companion object {
        @JvmField
        val instance: LanvaLinStoreProvider = LanvaLinStoreProvider()
    }
}

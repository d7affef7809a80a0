/*
 * Builds a Handler bound to the main thread's Looper.
 */
package app.mainthread

import android.os.Handler
import android.os.Looper

object MainHandlerFactory : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

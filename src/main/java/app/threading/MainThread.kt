package app.threading

import android.os.Handler
import android.os.Looper

/** Runs work later on the main thread. */
object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic fun post(task: Runnable) {
        handler.post(task)
    }
}

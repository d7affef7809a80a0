package app.lifecycle

import android.content.Context

/**
 * Told about the Android context a start-up task declares: when it is created and when it is
 * attached (p_2 modes 2 and 3).
 */
interface ContextLifecycleListener {
    fun onContextCreated(context: Context)

    fun onContextAttached(context: Context)
}

package app.instabug.data

import android.content.Context

/**
 * Lazily supplies either an editor for the owner's shared preferences (kind 0)
 * or the "instabug_minimal" shared preferences themselves (any other kind).
 */
class PreferencesProvider(private val owner: PreferencesOwner, private val kind: Int): Function0<Any?> {
    /**
     * Kind 0 gives a new editor on every call; any other kind, including negative, gives the
     * preferences.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> owner.sharedPreferences.edit()
        else -> owner.context.getSharedPreferences("instabug_minimal", Context.MODE_PRIVATE)
    }
}

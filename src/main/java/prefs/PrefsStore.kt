/*
 * Opens the package's "_preferences" file in private mode, the file Android's default shared
 * preferences use.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences

/** The app's default preference file. */
class PrefsStore(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}

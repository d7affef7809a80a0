/*
 * Returns, when invoked, an editor of owner.prefs for caseIndex 0 or, for any other index, a named
 * SharedPreferences file opened in private mode (0).
 */
package app.core3

class CrashPrefsLambda(
    private val owner: CrashCapturePrefs,
    private val caseIndex: Int,
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> (owner.prefs.value as android.content.SharedPreferences).edit()
            else -> owner.context.getSharedPreferences(
                "instabug_crash_minimal",
                0,
            )
        }
    }
}

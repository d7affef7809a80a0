/*
 * Picks one of two actions by kind: 0 logs out through the settings view model, and any other
 * value calls migrateAndSync on target.
 */
package app.profile.settings2

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel

class LogoutOrMigrateAction(
    private val kind: Int,
    private val target: Any
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val model = target as SettingsViewModel
                model.onLogoutClicked()
            }
            else -> {
                (target as l10.i_2).migrateAndSync()
            }
        }
    }
}

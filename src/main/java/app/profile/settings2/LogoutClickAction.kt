package app.profile.settings2

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel

/**
 * The settings screen's logout click: kind 0 of the merged LogoutOrMigrateAction (whose other
 * kind is the reporting SDK's terminations migration), its lines as they stand.
 */
class LogoutClickAction(
    private val target: Any
) : Function0<Unit> {
    override fun invoke() {
                val model = target as SettingsViewModel
                model.onLogoutClicked()
    }
}

package notification

import app.prefs3.SettingsRepository

/**
 * The notification-permission request's access to the app settings store, where the sheet
 * records that it was seen (ViewModelProviderSwitch case 25).
 */
class NotificationManager(@JvmField val settingsRepository: SettingsRepository)

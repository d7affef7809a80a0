/*
 * The ten actions the settings screen can raise, from back and navigation targets to ERROR and
 * logout.
 */
package app.profile.settings2;

public enum SettingsAction {
    ON_BACK,
    OPEN_EDIT_PROFILE,
    OPEN_DECATHLON_CLUB,
    OPEN_DECATHLON_ACCOUNT,
    OPEN_COOKIES,
    OPEN_PERSONAL_DATA,
    OPEN_LEGAL_NOTICE_TERMS_OF_USE,
    OPEN_ACCESSIBILITY,
    ERROR,
    OPEN_LOGOUT;

    SettingsAction() {
    }
}

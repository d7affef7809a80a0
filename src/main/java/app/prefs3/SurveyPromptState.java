/*
 * Four prompt states, each carrying the lowercase label string that SaveNewsletterOptinState
 * stores in preferences.
 */
package app.prefs3;


public enum SurveyPromptState {
    UNKNOWN("unknown"),

    WAIT_FOR_NEXT_START("wait_for_next_start"),

    ASK_TO_OPTIN("ask_to_optin"),

    ALREADY_ASKED("already_asked");

    public static final Object Companion = new Object();

    public final String label;

    SurveyPromptState(String label) {
        this.label = label;
    }
}

/*
 * Events the tutorial screen raises; TutorialEventHandler dispatches on their ordinal, so
 * OPEN_LOGIN has to stay first and OPEN_NEXT second.
 */
package app.tutorial;

public enum TutorialEvent {
    OPEN_LOGIN,
    OPEN_NEXT
}

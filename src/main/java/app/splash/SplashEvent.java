/*
 * Four fixed splash event values: OPEN_CONSENT, OPEN_TUTORIAL, OPEN_NEXT and ERROR.
 */
package app.splash;

public enum SplashEvent {
    OPEN_CONSENT,
    OPEN_TUTORIAL,
    OPEN_NEXT,
    ERROR
}

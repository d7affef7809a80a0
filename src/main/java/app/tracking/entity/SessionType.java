/*
 * Two session kinds; SessionEntity hashes them by enum identity hash.
 */
package app.tracking.entity;

public enum SessionType {
    NAVIGATION,
    CONTRIBUTION;

    SessionType() {
    }
}

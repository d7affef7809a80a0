/*
 * Ranks severity from INFO to CRITICAL with an ascending numeric level.
 */
package app.crash2;

public enum Severity {
    INFO(0),
    WARNING(1),
    ERROR(2),
    CRITICAL(3);

    public final int level;

    Severity(final int level) {
        this.level = level;
    }
}

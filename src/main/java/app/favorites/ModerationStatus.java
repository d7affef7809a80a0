/*
 * Three fixed ModerationStatusType instances; with no equals override, they compare by identity.
 */
package app.favorites;

public final class ModerationStatus implements ModerationStatusType {
    public static final ModerationStatus active = new ModerationStatus();
    public static final ModerationStatus inactive = new ModerationStatus();
    public static final ModerationStatus pending = new ModerationStatus();
}

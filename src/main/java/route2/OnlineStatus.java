package route2;

/**
 * Représente le status en ligne.
 */
public enum OnlineStatus {
    /**
     * Declaration order sets ordinal() and values(); add new constants at the end.
     */
    UNKNOWN,
    ONLINE,
    OFFLINE,
}

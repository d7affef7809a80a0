package lorreren;

/**
 * Compared by identity in LorreRenDownloadEntity.equals and hashed there with the enum's own
 * hashCode.
 */
public enum DifficultyLevel {
    EASY,
    MEDIUM,
    HARD,
    OTHER;

    private DifficultyLevel() {
    }
}

package navigation;

/**
 * Represents the main navigation tabs of the application.
 */
public enum TabType {

    /**
     * Declaration order fixes ordinal(); reordering changes ordinals and compareTo results.
     */
    CREATE,

    FAVORITE,

    PROFILE;

    TabType() {
    }
}

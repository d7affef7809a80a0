package composition;

import androidx.compose.runtime.Composer;

/**
 * Helpers for composables written out by hand against the {@link Composer}.
 */
public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    /**
     * Opens two nested replaceable groups under {@code outerKey} and {@code innerKey} (the groups
     * {@code remember} and {@code rememberCoroutineScope} open) and returns the value remembered in
     * the inner one, {@link Composer.Companion#getEmpty()} on the first composition. The caller
     * stores a new value with {@code updateRememberedValue} and closes both groups.
     */
    public static Object rememberedValue(Composer composer, int outerKey, int innerKey) {
        composer.startReplaceableGroup(outerKey);
        composer.startReplaceableGroup(innerKey);
        return composer.rememberedValue();
    }
}

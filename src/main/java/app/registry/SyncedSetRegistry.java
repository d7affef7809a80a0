/*
 * Keeps one process-wide HashSet wrapped by Collections.synchronizedSet. Single calls such as add
 * or contains are synchronized; iterating it still needs a synchronized block on the set itself.
 */
package app.registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public abstract class SyncedSetRegistry {
    public static final Set sharedSet = Collections.synchronizedSet(new HashSet());
}

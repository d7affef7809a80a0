/*
 * Keeps a tracker repository that is checked for null at construction; no other behavior is
 * defined here.
 */
package app.session4;

import app.cache.store.ContextHolder;

public final class TrackerInteractor {
    public final ContextHolder trackerRepository;

    public TrackerInteractor(ContextHolder trackerRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Object) trackerRepository, "trackerRepository");
        this.trackerRepository = trackerRepository;
    }
}

package app.session4;

import analytics.AppUtils;
import app.cache.store.ContextHolder;

/**
 * Wraps the tracker repository; the constructor rejects a null repository.
 */
public final class TrackerInteractor {
    public final ContextHolder trackerRepository;

    public TrackerInteractor(ContextHolder trackerRepository) {
        AppUtils.requireNonNullParameter((Object) trackerRepository, "trackerRepository");
        this.trackerRepository = trackerRepository;
    }
}

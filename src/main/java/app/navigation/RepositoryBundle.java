/*
 * Groups the activity sync scheduler and the navigation manager into one holder with final fields.
 * The constructor rejects a null for either one through Kotlin parameter checks before assigning
 * anything.
 */
package app.navigation;
import kotlin.jvm.internal.Intrinsics;


import app.navigation8.ActivitySyncScheduler;
import app.navigation8.NavigationManager;

public final class RepositoryBundle {
    public final ActivitySyncScheduler activityRepository;
    public final NavigationManager navigationRepository;

    public RepositoryBundle(ActivitySyncScheduler userActivityRepository, NavigationManager navigationRepository) {
        Intrinsics.checkNotNullParameter(userActivityRepository, "userActivityRepository");
        Intrinsics.checkNotNullParameter(navigationRepository, "navigationRepository");
        this.activityRepository = userActivityRepository;
        this.navigationRepository = navigationRepository;
    }
}

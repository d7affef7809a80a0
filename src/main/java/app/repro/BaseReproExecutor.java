package app.repro;

import analytics.AppUtils;
import app.executor.NamedExecutorService;
import app.executor.OrderedExecutor;
import app.map.search.MultiActionLambda;
import app.search.callbacks.MultiTaskLambda;
import features.FeatureKey;
import java.util.LinkedHashSet;
import tasks.CallableTask;

/**
 * A base abstract class holding common logic for repro executors
 *
 */
public abstract class BaseReproExecutor implements ReproConfigurable {

    public final NamedExecutorService store;
    public final String name;

    // report types for which the feature is currently enabled
    public final LinkedHashSet pendingItems;

    /**
     * The executor is stored as a NamedExecutorService and cast back to OrderedExecutor wherever
     * ordered work is queued under this executor's name.
     */
    public BaseReproExecutor(OrderedExecutor store, String name) {
        this.store = store;
        this.name = name;

        pendingItems = new LinkedHashSet();
    }

    @Override
    public final void register(DifficultyLevelDto configProvider) {
        // Registration is queued under the same name as the isAvailable check, so the two run in
        // the order they were submitted.
        AppUtils.requireNonNullParameter(configProvider, "configProvider");
        ((OrderedExecutor) store).executeOrdered(new androidx.compose.ui.platform.y_2(new MultiActionLambda(22, configProvider, this), 7), name);
    }

    public final boolean isAvailable() {
        try {
            // Blocks the caller until the queued check has run. Any exception from get(), checked
            // ones included, is rethrown as it is.
            return (Boolean) ((OrderedExecutor) store).submitOrdered(name, new CallableTask(7, new MultiTaskLambda(15, this))).get();
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public final boolean hasPending() {
        return !(pendingItems.isEmpty());
    }

    /**
     * Cleanup run when no report type has this feature enabled,
     * for example deleting screenshots that may have been taken previously.
     */
    public abstract void cleanUp();

    public abstract FeatureKey getFeatureKey();

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

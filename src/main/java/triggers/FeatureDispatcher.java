/*
 * Schedules background work for the controller's first session feature. dispatchFeatures copies
 * the controller's atomic feature array into a list. Under a class-wide lock it then submits a
 * kind 1 FeatureTask for the first SessionFeature it finds. If the array is null, nothing is
 * scheduled.
 */
package triggers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.executor.BackgroundExecutor;
import features.Feature2;
import features.FeatureTask;
import features.SessionFeature;
import scheduling.Scheduler;
import stores.Store;

public final class FeatureDispatcher {

    public Store store;
    public AtomicInteger counter;
    public Scheduler scheduler;
    public static final Object lock = new Object();

    public static void dispatchFeatures() {
        AtomicReferenceArray features = Controller.getInstance().features;
        List<Feature2> configurationList = null;
        Feature2[] result = null;
        if (features != null) {
            // Copying element by element takes a plain snapshot, so later writes to the atomic
            // array do not affect this pass.
            Feature2[] domainArr = new Feature2[features.length()];
            for (int i = 0; i < features.length(); i++) {
                domainArr[i] = (Feature2) features.get(i);
            }
            result = domainArr;
        }
        if (result != null) {
            configurationList = Arrays.asList(result);
        }
        if (configurationList != null) {
            // The static lock keeps two concurrent calls from scanning and scheduling at the same
            // time.
            synchronized (lock) {
                // Only the first session feature is scheduled
                for (Feature2 feature : configurationList) {
                    if (feature instanceof SessionFeature) {
                        BackgroundExecutor.execute(new FeatureTask((SessionFeature) feature, 1));
                        break;
                    }
                }
            }
        }
    }
}

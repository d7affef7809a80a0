/*
 * Connects Mapbox resource-load callbacks to one primary listener plus a shared queue of extra
 * observers. On a result, the Expected value goes to the primary's callback first, then to each
 * queued observer in queue order.
 */
package app.tiles;

import kotlin.jvm.internal.Intrinsics;

import app.config3.LoadRequest;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.ResourceLoadProgress;
import com.mapbox.common.ResourceLoadProgressCallback;
import com.mapbox.common.ResourceLoadResultCallback;

import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ResourceLoadObserver implements ResourceLoadProgressCallback, ResourceLoadResultCallback {
    public final LoadListener primary;
    public final LoadRequest request;
    public final Queue observers;

    public ResourceLoadObserver(LoadRequest request, ObserverCallback primary, ConcurrentLinkedQueue observers) {
        Intrinsics.checkNotNullParameter(observers, "observers");
        this.request = request;
        this.primary = primary;
        this.observers = observers;
    }

    @Override
    public final void run(ResourceLoadProgress progress) {
        Intrinsics.checkNotNullParameter(progress, "progress");
        final ObserverCallback primary = (ObserverCallback) this.primary;
        primary.getClass();
        Intrinsics.checkNotNullParameter(this.request, "request");
        Iterator iterator = this.observers.iterator();

        while (iterator.hasNext()) {
            ObserverCallback observer = (ObserverCallback) (LoadListener) iterator.next();
            observer.getClass();
        }
    }

    @Override
    public final void run(Expected result) {
        Intrinsics.checkNotNullParameter(result, "result");
        final ObserverCallback primary = (ObserverCallback) this.primary;
        primary.getClass();
        Intrinsics.checkNotNullParameter(this.request, "request");
        primary.callback.invoke(result);
        Iterator iterator = this.observers.iterator();
        while (iterator.hasNext()) {
            // Every queued entry must be an ObserverCallback; any other LoadListener would throw
            // ClassCastException here.
            ObserverCallback observer = (ObserverCallback) (LoadListener) iterator.next();
            observer.getClass();
            observer.callback.invoke(result);
        }
    }
}

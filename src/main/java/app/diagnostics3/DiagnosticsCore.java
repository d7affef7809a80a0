/*
 * Builds the shared state used by trace tasks: a trace store fetched from the process-wide
 * registry, the background IO executor, and a private lock object that the tasks synchronize on
 * around store and database access.
 */
package app.diagnostics3;

import analytics.AppUtils;

import app.executor.BackgroundExecutor;
import app.traces.CustomTraceStore;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ThreadPoolExecutor;

import registry.CacheRegistry;

public final class DiagnosticsCore {

    public final Object lock;
    public final ThreadPoolExecutor ioExecutor;
    public final CustomTraceStore cacheManager;

    public DiagnosticsCore() {
        CustomTraceStore customTraceStore;
        CacheRegistry cacheRegistry = CacheRegistry.instance;
        // The registry keeps the store under "CacheManager" behind a WeakReference, so an existing
        // store is reused while it is still reachable, and a new one is created and registered
        // once it has been collected or was never stored.
        synchronized (cacheRegistry) {
            LinkedHashMap linkedHashMap = CacheRegistry.cache;
            WeakReference weakReference = (WeakReference) linkedHashMap.get("CacheManager");
            Object orNull = weakReference == null ? null : weakReference.get();
            CustomTraceStore cachedStore = orNull instanceof CustomTraceStore ? (CustomTraceStore) orNull : null;
            if (cachedStore == null) {
                cachedStore = new CustomTraceStore();
                linkedHashMap.put("CacheManager", new WeakReference<>(cachedStore));
            }
            customTraceStore = cachedStore;
        }
        ThreadPoolExecutor executor;
        synchronized (cacheRegistry) {
            executor = BackgroundExecutor.getInstance().ioExecutor;
            AppUtils.requireNotNullWithMessage(executor, "getInstance().ioExecutor");
        }
        this.cacheManager = customTraceStore;
        this.ioExecutor = executor;
        this.lock = new Object();
    }
}

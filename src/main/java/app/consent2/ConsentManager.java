/*
 * Supplies consent data as a ConsentProvider by holding a configurations provider and an event
 * handler, and defers configuration work to a lazy value built from a lambda that receives this
 * manager.
 */
package app.consent2;



import app.dispatch2.MultiTaskHandler;

import app.search.callbacks.MultiTaskLambda;

import kotlin.Lazy;

import incidents.port.ConfigurationsProvider;

import incidents.port.IncidentStore;

public final class ConsentManager implements ConsentProvider {
    public final IncidentStore configurationsProvider;
    public final MultiTaskHandler eventHandler;
    public final Lazy lazyConfigurations;

    public ConsentManager(ConfigurationsProvider configurationsProvider, MultiTaskHandler eventHandler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationsProvider, "configurationsProvider");
        this.configurationsProvider = configurationsProvider;
        this.eventHandler = eventHandler;
        // Nothing in the lambda runs here; it runs on the first getValue call on the lazy.
        this.lazyConfigurations = kotlin.LazyKt.lazy(new MultiTaskLambda(5, this));
    }
}

package app.consent2;


import app.hiking.ui.CallKitHelper;

import app.dispatch2.MultiTaskHandler;

import app.search.callbacks.MultiTaskLambda;

import runtime.Dispatcher;

import incidents.port.ConfigurationsProvider;

import incidents.port.IncidentStore;

public final class ConsentManager implements ConsentProvider {
    public final IncidentStore configurationsProvider;
    public final MultiTaskHandler eventHandler;
    public final Dispatcher lazyConfigurations;

    public ConsentManager(ConfigurationsProvider configurationsProvider, MultiTaskHandler eventHandler) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configurationsProvider, "configurationsProvider");
        this.configurationsProvider = configurationsProvider;
        this.eventHandler = eventHandler;
        // The configurations are built on first read, not here. Unlike configurationsProvider,
        // eventHandler is not null-checked.
        this.lazyConfigurations = CallKitHelper.lazy(new MultiTaskLambda(5, this));
    }
}

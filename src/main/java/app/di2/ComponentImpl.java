package app.di2;

import app.component.ActivityComponent;
import app.inject.Provider2;
import app.provider.ComponentScope;
import app.scoping.ProviderWrapper;

public final class ComponentImpl implements ActivityComponent,
        dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2,
        ComponentScope {

    public final AppComponentImpl context;
    public final ComponentImpl self;
    public final Provider2 provider;

    public ComponentImpl(AppComponentImpl context) {
        // self always refers to this same instance.
        this.self = this;
        this.context = context;
        // The builder provider is wrapped once per ComponentImpl, at construction.
        this.provider = ProviderWrapper.wrap(new ComponentBuilderProvider());
    }
}

package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import javax.inject.Provider;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class ComponentImpl implements ActivityRetainedComponent,
        GeneratedComponent {

    public final AppComponentImpl context;
    public final ComponentImpl self;
    public final Provider provider;

    public ComponentImpl(AppComponentImpl context) {
        // self always refers to this same instance.
        this.self = this;
        this.context = context;
        // The builder provider is wrapped once per ComponentImpl, at construction.
        this.provider = DoubleCheck.provider(new ComponentBuilderProvider());
    }
}

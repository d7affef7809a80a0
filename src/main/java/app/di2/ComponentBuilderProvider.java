package app.di2;

import javax.inject.Provider;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ComponentBuilderProvider implements Provider {

    @Override
    public final Object get() {
        // Every call builds a new RetainedLifecycleImpl; nothing is shared between calls.
        return new RetainedLifecycleImpl();
    }
}

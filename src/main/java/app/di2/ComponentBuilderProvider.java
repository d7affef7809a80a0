package app.di2;

import app.inject.Provider2;
import app.lifecycle.ViewModelBuilder;

public final class ComponentBuilderProvider implements Provider2 {

    @Override
    public final Object get() {
        // Every call builds a new ViewModelBuilder; nothing is shared between calls.
        return new ViewModelBuilder();
    }
}

package app.di2;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds one ViewModelComponent for each view model that HiltViewModelFactory creates. The
 * factory sets the view model's SavedStateHandle and lifecycle before it calls build().
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {

    public final AppComponentImpl appComponent;
    public final ComponentImpl componentImpl;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentBuilderImpl(AppComponentImpl appComponent, ComponentImpl componentImpl) {
        this.appComponent = appComponent;
        this.componentImpl = componentImpl;
    }

    @Override
    public ViewModelComponentBuilderImpl savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
    }

    @Override
    public ViewModelComponentBuilderImpl viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
        return this;
    }

    /**
     * Both values must have been set; a missing one throws IllegalStateException naming its type.
     */
    @Override
    public ViewModelComponent build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(appComponent, componentImpl, savedStateHandle);
    }
}

/*
 * Serves as the activity-retained level of the Hilt graph. It hands Hilt's activity manager a
 * builder whose build yields a ViewModelKeysModule tied to the app component and to this instance.
 * It also returns a retained lifecycle object that is created on first request and then reused for
 * this component.
 */
package app.di2;

import dagger.hilt.android.components.ActivityRetainedComponent;
import javax.inject.Provider;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class ComponentImpl implements ActivityRetainedComponent,
        GeneratedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final AppComponentImpl context;
    public final ComponentImpl self;
    public final Provider provider;

    public ComponentImpl(AppComponentImpl context) {
        this.self = this;
        this.context = context;
        // DoubleCheck memoizes the first result, so although ComponentBuilderProvider makes a new
        // lifecycle on every get, this component keeps exactly one.
        this.provider = DoubleCheck.provider(new ComponentBuilderProvider());
    }

    /** Hilt's activity manager asks for this: each build gives a new ViewModelKeysModule. */
    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        return new dagger.hilt.android.internal.builders.ActivityComponentBuilder() {
            @Override
            public dagger.hilt.android.internal.builders.ActivityComponentBuilder activity(android.app.Activity activity) {
                // The activity argument is not stored, so build works whether or not activity was
                // called first.
                return this;
            }

            @Override
            public dagger.hilt.android.components.ActivityComponent build() {
                return new ViewModelKeysModule(context, self);
            }
        };
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // The cast holds because the provider only ever yields RetainedLifecycleImpl instances.
        return (dagger.hilt.android.ActivityRetainedLifecycle) provider.get();
    }
}

package app.di2;

import app.navigation10.ViewModelLifecycle;
import app.provider.ComponentScope;
import tracker.session.ServiceLifecycle;

public final class ServiceComponentImpl implements ServiceLifecycle,
        ViewModelLifecycle,
        ComponentScope {

    /**
     * The only state held is the application-level component it was created from.
     */
    public final AppComponentImpl context;

    public ServiceComponentImpl(AppComponentImpl context) {
        this.context = context;
    }
}

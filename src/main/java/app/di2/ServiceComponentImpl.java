/*
 * Serves as the Hilt service-level component. It keeps only the app component it was built from
 * and declares nothing beyond its constructor.
 */
package app.di2;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl implements ServiceComponent,
        GeneratedComponent, app.navigation10.ViewModelLifecycle {

    public final AppComponentImpl context;

    public ServiceComponentImpl(AppComponentImpl context) {
        this.context = context;
    }
}

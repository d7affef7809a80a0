/*
 * Hilt base for the navigation service: it lazily builds one ServiceComponentManager and, on the
 * first onCreate, fills the service's navigation manager and status reporter from the app
 * component's providers. The injection runs before the superclass onCreate.
 */
package app.navigation10;

import androidx.lifecycle.LifecycleService;

import app.di2.AppComponentImpl;
import app.di2.ServiceComponentImpl;

import app.navigation8.NavigationManager;

import domain.StateHolderField;

import com.torrodex.outdoor.navigation.data.service.NavigationService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class NavigationServiceBase extends LifecycleService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock once set, and
        // the second check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag makes injection happen once per instance even if onCreate is called again.
        if (!this.injected) {
            this.injected = true;
            // These casts require the object to be a NavigationService and the component to be a
            // ServiceComponentImpl, or they throw ClassCastException.
            NavigationService navigationService = (NavigationService) this;
            ViewModelLifecycle viewModelLifecycle = (ViewModelLifecycle) generatedComponent();
            AppComponentImpl appComponentImpl = ((ServiceComponentImpl) viewModelLifecycle).context;
            navigationService.navigationRepository = (NavigationManager) appComponentImpl.videoProvider.get();
            navigationService.statusReporter = (StateHolderField) appComponentImpl.mapperProvider.get();
        }
        super.onCreate();
    }
}

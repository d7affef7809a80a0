package app.navigation10;

/**
 * The service component as NavigationServiceBase sees it before injecting NavigationService's
 * fields: the service component (app.di2.ServiceComponentImpl) must implement it, since the base
 * casts its generated component to this type and then reads the application component from it.
 */
public interface ViewModelLifecycle {
}

package app.session;

/**
 * In the delete-download sheet (ViewModelProviderSwitch case 7): holds the route download
 * repository that the DI root yields from cameraProvider (ServiceProvider case 42), for
 * DeleteDownloadViewModel and its runner. The provider is raw, so the repository arrives as Object
 * and users cast it to the repository type they need.
 */
public final class AnrLogHandler {
    public final Object repository;

    public AnrLogHandler(Object repository) {
        this.repository = repository;
    }
}

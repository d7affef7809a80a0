/*
 * Wraps a single lazily created dependency in a KoinComponent whose getKoin returns the global
 * Koin instance. The int type picks which ServiceKey and DifficultyLevelDto variant build the
 * lazy. Callers construct it with a type and cast the result of resolve(), as AuthInterceptor does
 * for types 1 to 3.
 */
package app.auth2;


public final class ServiceLocator implements org.koin.core.component.KoinComponent {
    public final int type;
    public final kotlin.Lazy instance$delegate;

    public ServiceLocator(org.koin.core.qualifier.Qualifier qualifier, int type) {
        this.type = type;
        // SYNCHRONIZED makes concurrent first resolve calls create only one value.
        kotlin.LazyThreadSafetyMode mode = kotlin.LazyThreadSafetyMode.SYNCHRONIZED;
        // Types 1 to 5 each get a matching key and variant; any other value, for example 0 or 9,
        // falls to the default with key 0.
        switch (type) {
            case 1: {
                ServiceKey key = new ServiceKey(1, null);
                this.instance$delegate = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, qualifier, key, 1));
                break;
            }
            case 2: {
                ServiceKey key = new ServiceKey(2, null);
                this.instance$delegate = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, qualifier, key, 2));
                break;
            }
            case 3: {
                ServiceKey key = new ServiceKey(3, null);
                this.instance$delegate = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, qualifier, key, 3));
                break;
            }
            case 4: {
                ServiceKey key = new ServiceKey(4, null);
                this.instance$delegate = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, qualifier, key, 4));
                break;
            }
            case 5: {
                ServiceKey key = new ServiceKey(5, null);
                this.instance$delegate = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, qualifier, key, 5));
                break;
            }
            default: {
                ServiceKey key = new ServiceKey(0, null);
                this.instance$delegate = kotlin.LazyKt.lazy(mode, new DifficultyLevelDto(this, qualifier, key, 0));
                break;
            }
        }
    }

    @Override
    public final org.koin.core.Koin getKoin() {
        return org.koin.core.context.GlobalContext.INSTANCE.get();
    }

    /**
     * The value is created on the first call and reused by later calls on this instance only; a
     * new ServiceLocator starts a fresh lazy.
     */
    public final Object resolve() {
        return this.instance$delegate.getValue();
    }
}

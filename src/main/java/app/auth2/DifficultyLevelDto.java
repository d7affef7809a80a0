package app.auth2;

import app.auth.AuthStore;

/**
 * The lazy Koin lookup behind the login classes' delegates: kinds 0 to 5 resolve what the
 * {@link ServiceKey} names, kind 6 the login view model's auth manager, kind 7 its token store.
 */
public final class DifficultyLevelDto implements kotlin.jvm.functions.Function0<Object> {
    public final org.koin.core.component.KoinComponent component;
    public final org.koin.core.qualifier.Qualifier qualifier;
    public final ServiceKey key;
    public final int kind;

    public DifficultyLevelDto(org.koin.core.component.KoinComponent component, org.koin.core.qualifier.Qualifier qualifier, ServiceKey key, int kind) {
        this.component = component;
        this.qualifier = qualifier;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Class<?> type;
        if (this.kind == 6) {
            type = AuthManager.class;
        } else if (this.kind == 7) {
            type = AuthStore.class;
        } else {
            type = this.key.serviceClass();
        }
        return this.component.getKoin().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(type), this.qualifier, null);
    }
}

/*
 * Builds a scope registry that starts with one root scope. The constructor creates a root Scope
 * under the shared "_root_" qualifier, records that qualifier in scopeSet and registers the scope
 * by id in scopesById. A new registry therefore already holds the root in both collections.
 */
package di.scope;

import kotlin.jvm.internal.Intrinsics;
import app.values.TextValue;
import scopes.Scope;
import worker.TaskRegistry;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ScopeRegistry {
    public static final TextValue rootQualifier = new TextValue("_root_");
    public final TaskRegistry koin;
    public final HashSet scopeSet;
    /**
     * This is a concurrent map, while scopeSet is a plain HashSet. In the code shown, only the
     * constructor writes to either one.
     */
    public final ConcurrentHashMap scopesById;
    public final Scope rootScope;

    public ScopeRegistry(TaskRegistry taskRegistry) {
        Intrinsics.checkNotNullParameter(taskRegistry, "_koin");
        this.koin = taskRegistry;
        HashSet hashSet = new HashSet();
        this.scopeSet = hashSet;
        this.scopesById = new ConcurrentHashMap();
        Scope scope = new Scope(rootQualifier, taskRegistry);
        this.rootScope = scope;
        // scopeSet holds scope qualifiers, while scopesById is keyed by id, so the root scope is
        // found under its id.
        hashSet.add(scope.qualifier);
        this.scopesById.put(scope.id, scope);
    }
}

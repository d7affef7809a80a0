/*
 * Wraps a provider so that its get runs once, and every later get returns the cached result. get
 * uses double-checked locking on the volatile cached field and then drops the delegate.
 */
package app.inject;

import app.provider.Provider2;

public final class DoubleCheck implements Provider2 {
    /**
     * Sentinel that no delegate can return, so a null result is cached and never recomputed.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 delegate;
    public volatile Object cached;

    public static Provider2 create(ContextSupplier delegate) {
        if ((Object) delegate instanceof DoubleCheck) {
            return delegate;
        } else {
            DoubleCheck result = new DoubleCheck();
            result.cached = UNINITIALIZED;
            result.delegate = delegate;
            return result;
        }
    }

    @Override
    public final Object get() {
        Object result = this.cached;
        if (result == UNINITIALIZED) {

            synchronized(this) {
                result = this.cached;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object currentInstance = this.cached;
                    // synchronized is reentrant, so the delegate may call get again on this
                    // thread; if that inner call stored a different value, the outer call throws
                    // instead of overwriting it.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.cached = result;
                    this.delegate = null;
                }
            }
        }

        return result;
    }
}

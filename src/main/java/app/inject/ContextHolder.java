/*
 * Holds an Android Context and returns that same reference from every get call.
 */
package app.inject;

import android.content.Context;

public final class ContextHolder implements ContextSupplier {
    public final Object context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    @Override
    public final Object get() {
        return context;
    }
}

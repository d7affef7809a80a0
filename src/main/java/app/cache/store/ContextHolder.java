/*
 * Carries one Android Context in an immutable field.
 */
package app.cache.store;

import android.content.Context;

public final class ContextHolder {

    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

}

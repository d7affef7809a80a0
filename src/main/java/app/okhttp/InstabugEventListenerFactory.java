/*
 * Gives OkHttp one InstabugEventListener per call around the listener from the optional delegate
 * factory; when there is no delegate factory, or it returns null, the wrapper gets null and only
 * does capture.
 */
package app.okhttp;

import analytics.AppUtils;

import okhttp3.Call;
import okhttp3.EventListener;

public final class InstabugEventListenerFactory implements EventListener.Factory {
    public final EventListener.Factory delegate;

    public InstabugEventListenerFactory(EventListener.Factory delegate) {
        this.delegate = delegate;
    }

    @Override // okhttp3.EventListener.Factory
    public EventListener create(Call call) {
        EventListener created;
        AppUtils.requireNonNullParameter(call, "call");
        EventListener.Factory factory = this.delegate;
        if (factory == null) {
            created = null;
        } else {
            created = factory.create(call);
        }
        // A listener that is already an InstabugEventListener is returned as is, so it is never
        // wrapped twice.
        return created instanceof InstabugEventListener ? created : new InstabugEventListener(created);
    }
}

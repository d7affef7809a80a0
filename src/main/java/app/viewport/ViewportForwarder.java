/*
 * Forwards each viewport change from a ViewportListener callback to the host's updateViewport,
 * after Kotlin null checks on both the host and the data.
 */
package app.viewport;

import kotlin.jvm.internal.Intrinsics;

import viewportstate.ViewportData;
import viewportstate.ViewportListener;

public final class ViewportForwarder implements ViewportListener {
    public final ViewportTransitionHost host;

    public ViewportForwarder(ViewportTransitionHost viewportTransitionHost) {
        this.host = viewportTransitionHost;
    }

    @Override // viewportstate.ViewportListener
    public final void onViewportChanged(ViewportData viewportData) {
        ViewportTransitionHost host = this.host;
        // A forwarder built with a null host fails here, with the message naming this$0, rather
        // than inside updateViewport.
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(viewportData, "viewportData");
        host.updateViewport(viewportData);
    }
}

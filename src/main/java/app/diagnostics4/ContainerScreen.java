/*
 * Base for screens that can own child screens and may watch a fragment manager through their own
 * lifecycle tracker.
 */
package app.diagnostics4;

import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

public abstract class ContainerScreen implements Screen, ScreenContainer {

    public final WeakReference fragmentManagerRef;
    public final FragmentLifecycleTracker2 lifecycleCallbacks;

    public ContainerScreen(FragmentManager fragmentManager) {
        // The manager is held weakly, so getFragmentManager returns null once it is collected, and
        // callers must null-check the result.
        fragmentManagerRef = new WeakReference(fragmentManager);
        // No tracker is created when there is no manager.
        lifecycleCallbacks = fragmentManager == null ? null : new FragmentLifecycleTracker2(this);
    }

    public final FragmentManager getFragmentManager() {
        return (FragmentManager) fragmentManagerRef.get();
    }
}

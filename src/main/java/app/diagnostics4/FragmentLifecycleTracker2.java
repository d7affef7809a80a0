/*
 * Receives fragment lifecycle callbacks from one fragment manager and keeps the matching subtree
 * under parent in step. Attaching a fragment creates a FragmentScreen keyed by the fragment's
 * hashCode. It also registers a new tracker on that fragment's child manager, so nested fragments
 * land one level deeper. Later callbacks look the screen up in parent, adjust its activation and
 * forward a numeric state to AppHelpersKt.updateFragmentState. Destroy reverses the attach steps
 * and also drops the tab listeners that view creation registered under the fragment's class name.
 */
package app.diagnostics4;

import android.content.Context;
import android.view.View;

import analytics.AppUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.di.factories.StorageFactory;
import app.surveys.AppHelpersKt;
import app.ui.ComposableUtilsKt;
import instabug.core.CoreSettings;
import instabug.core.VisualStepState;
import provider.BitmapScaler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class FragmentLifecycleTracker2 extends BitmapScaler {

    public final ContainerScreen parent;

    public FragmentLifecycleTracker2(ContainerScreen screen) {
        AppUtils.requireNonNullParameter(screen, "parent");
        parent = screen;
    }

    /**
     * Returns null both when the id is unknown and when the entry is not a FragmentScreen, so the
     * callbacks below ignore fragments they never saw attached.
     */
    public final FragmentScreen findScreen(int hashCode) {
        Screen screen = parent.getChild(hashCode);
        return screen == null || !(screen instanceof FragmentScreen) ? null : (FragmentScreen) screen;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        AppUtils.requireNonNullParameter(fm, "fm");
        AppUtils.requireNonNullParameter(f, "f");
        AppUtils.requireNonNullParameter(context, "context");
        ContainerScreen parent = this.parent;
        AppUtils.requireNonNullParameter(parent, "parent");
        
        ScreenInfo info = new ScreenInfo(f.hashCode(), f.getClass().getSimpleName(), f.getClass().getName());
        // The fragment is held weakly and is flagged as a dialog when it is a DialogFragment.
        FragmentScreen screen = new FragmentScreen(info, f instanceof DialogFragment, parent, new WeakReference(f), f.getChildFragmentManager());
        
        parent.addChild(screen);
        FragmentManager manager = screen.getFragmentManager();
        if (manager != null) {
            FragmentLifecycleTracker2 callbacks = screen.lifecycleCallbacks;
            if (callbacks != null) {
                // Because registration on the child manager is not recursive, each nesting level
                // is served by its own tracker, whose parent is the screen just created.
                manager.registerFragmentLifecycleCallbacks(callbacks, false);
            }
        }
        // Each callback passes its own value: attached 1, view created 2, started 4, resumed 8,
        // paused 16, stopped 32 and destroyed 64.
        AppHelpersKt.updateFragmentState(1, screen, parent);
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        AppUtils.requireNonNullParameter(fm, "fm");
        AppUtils.requireNonNullParameter(f, "f");
        FragmentScreen screen = findScreen(f.hashCode());
        if (screen != null) {
            // Nested containers are detached first, so the subtree below this fragment is cleared
            // before its own entry goes.
            Iterator iterator = screen.children.getChildren().iterator();
            while (iterator.hasNext()) {
                Object next = iterator.next();
                ContainerScreen childScreen = next instanceof ContainerScreen ? (ContainerScreen) next : null;
                if (childScreen == null) {
                    continue;
                }
                ComposableUtilsKt.detachChildren(childScreen);
            }
            
            FragmentManager manager = screen.getFragmentManager();
            if (manager != null) {
                FragmentLifecycleTracker2 callbacks = screen.lifecycleCallbacks;
                if (callbacks != null) {
                    manager.unregisterFragmentLifecycleCallbacks(callbacks);
                }
            }
            
            ContainerScreen parent = this.parent;
            // The destroyed state is reported while the screen is still in parent, before it is
            // removed.
            AppHelpersKt.updateFragmentState(64, screen, parent);
            parent.removeChild(screen.screen.getId());
            
            // Clearing the fragment reference makes isVisible return false from now on, and the
            // parent link no longer leads back into the tree.
            screen.fragmentRef.clear();
            screen.parent = null;
        }
        
        // Tab listeners are removed by class name even when no screen was found, so all instances
        // of one fragment class share a single entry.
        TabListenerRegistry registry = (TabListenerRegistry) StorageFactory.tabListenerRegistryLazy.getValue();
        registry.getClass();
        String className = f.getClass().getName();
        registry.removeListeners(className);
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment f) {
        AppUtils.requireNonNullParameter(fm, "fm");
        AppUtils.requireNonNullParameter(f, "f");
        FragmentScreen screen = findScreen(f.hashCode());
        if (screen != null) {
            // The screen is deactivated before 16 is reported, so it is already inactive when
            // reported.
            screen.deactivate();
            AppHelpersKt.updateFragmentState(16, screen, parent);
        }
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        AppUtils.requireNonNullParameter(fm, "fm");
        AppUtils.requireNonNullParameter(f, "f");
        FragmentScreen screen = findScreen(f.hashCode());
        if (screen != null) {
            // Activation runs only for an inactive screen, and it also activates an inactive
            // parent and resets the active-since time.
            if (!screen.screen.isActive()) {
                screen.activate();
            }
            // Resumed is reported only when the fragment still exists and its user-visible hint is
            // true, though activation above happens either way.
            if (!screen.isVisible()) {
                screen = null;
            }
            if (screen != null) {
                AppHelpersKt.updateFragmentState(8, screen, parent);
            }
        }
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment f) {
        AppUtils.requireNonNullParameter(fm, "fm");
        AppUtils.requireNonNullParameter(f, "f");
        FragmentScreen screen = findScreen(f.hashCode());
        if (screen != null) {
            AppHelpersKt.updateFragmentState(4, screen, parent);
        }
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment f) {
        AppUtils.requireNonNullParameter(fm, "fm");
        AppUtils.requireNonNullParameter(f, "f");
        FragmentScreen screen = findScreen(f.hashCode());
        if (screen != null) {
            AppHelpersKt.updateFragmentState(32, screen, parent);
        }
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v) {
        AppUtils.requireNonNullParameter(fm, "fm");
        AppUtils.requireNonNullParameter(f, "f");
        AppUtils.requireNonNullParameter(v, "v");
        FragmentScreen screen = findScreen(f.hashCode());
        if (screen != null) {
            AppHelpersKt.updateFragmentState(2, screen, parent);
            
            boolean isVisualStepEnabled = CoreSettings.getInstance().visualStepState == VisualStepState.ENABLED;
            FragmentScreen visualScreen = isVisualStepEnabled ? screen : null;
            
            if (visualScreen != null) {
                TabListenerRegistry registry = (TabListenerRegistry) StorageFactory.tabListenerRegistryLazy.getValue();
                registry.getClass();
                // The fragment's current view is scanned rather than the callback's view argument,
                // and a null view skips scanning.
                View rootView = f.getView();
                if (rootView != null) {
                    ArrayList tabLayouts = TabListenerRegistry.findTabLayouts(rootView);
                    // Registration is skipped both for a null result and for an empty list.
                    if (tabLayouts != null && tabLayouts.size() > 0) {
                        registry.addListeners(f.getClass().getName(), tabLayouts);
                    }
                }
            }
        }
    }
}

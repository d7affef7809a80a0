/*
 * Represents one attached fragment as a screen that also contains the screens of its nested
 * fragments. Identity, names, activation and timing are delegated to the wrapped screen record.
 * Children live in their own ChildScreenMap, and visibility is read live from the weakly held
 * fragment. The parent link lets activation propagate upward and is cleared when the fragment is
 * destroyed.
 */
package app.diagnostics4;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.List;

public final class FragmentScreen extends ContainerScreen {

    public final Screen screen;
    public final boolean isDialog;
    /**
     * This field is not final because the destroy callback sets it to null to unlink the screen
     * from the tree.
     */
    public ContainerScreen parent;
    public final WeakReference fragmentRef;
    public int sequence;
    public final ChildScreenMap children;

    public FragmentScreen(ScreenInfo screen, boolean isDialog, ContainerScreen parent, WeakReference fragmentRef, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.screen = screen;
        this.isDialog = isDialog;
        this.parent = parent;
        this.fragmentRef = fragmentRef;
        children = new ChildScreenMap();
    }

    @Override
    public String getClassName() {
        return screen.getClassName();
    }

    @Override
    public long getActiveSince() {
        return screen.getActiveSince();
    }

    @Override
    public int getId() {
        return screen.getId();
    }

    @Override
    public List getChildren() {
        return children.getChildren();
    }

    @Override
    public Screen getChild(int screenId) {
        return children.getChild(screenId);
    }

    @Override
    public void addChild(ContainerScreen screen) {
        children.addChild(screen);
    }

    @Override
    public void removeChild(int screenId) {
        children.removeChild(screenId);
    }

    @Override
    public boolean isVisible() {
        Fragment fragment = (Fragment) fragmentRef.get();
        // Returns false once the fragment has been collected or its reference cleared.
        return fragment == null ? false : fragment.getUserVisibleHint();
    }

    @Override
    public boolean isActive() {
        return screen.isActive();
    }

    @Override
    public void activate() {
        // An inactive parent is activated before this screen, and for a FragmentScreen parent that
        // repeats further up. An already active parent is left alone, so its active-since time is
        // kept.
        Screen parent = this.parent;
        if (parent != null) {
            if (parent.isActive()) {
                parent = null;
            }
            if (parent != null) {
                parent.activate();
            }
        }
        screen.activate();
    }

    @Override
    public void deactivate() {
        // The parent is not touched, so it stays active when a child pauses.
        screen.deactivate();
    }

    @Override
    public String getSimpleName() {
        return screen.getSimpleName();
    }
}

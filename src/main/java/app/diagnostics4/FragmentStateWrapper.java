/*
 * Pairs a screen description with a child-screen collection. Identity and activation calls go to
 * the wrapped source, while adding, looking up, removing and listing children go to this wrapper's
 * own ChildScreenMap. The FragmentManager is handed only to the ContainerScreen constructor.
 */
package app.diagnostics4;

import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class FragmentStateWrapper extends ContainerScreen {

    /**
     * Starts empty, and each wrapper gets its own map.
     */
    public final ChildScreenMap fragmentList = new ChildScreenMap();
    public final Screen source;


    /**
     * Takes a ScreenInfo but keeps it typed as Screen, because every delegated call below uses
     * only Screen methods.
     */
    public FragmentStateWrapper(ScreenInfo source, FragmentManager manager) {
        super(manager);
        this.source = source;
    }

    @Override
    public final List getChildren() {
        return fragmentList.getChildren();
    }

    @Override
    public final void removeChild(int key) {
        fragmentList.removeChild(key);
    }

    @Override
    public final String getClassName() {
        return source.getClassName();
    }

    @Override
    public final long getActiveSince() {
        return source.getActiveSince();
    }

    @Override
    public final void deactivate() {
        source.deactivate();
    }

    @Override
    public final String getSimpleName() {
        return source.getSimpleName();
    }

    @Override
    public final void activate() {
        source.activate();
    }

    @Override
    public final int getId() {
        return source.getId();
    }

    @Override
    public final boolean isVisible() {
        return source.isVisible();
    }

    @Override
    public final void addChild(ContainerScreen screen) {
        fragmentList.addChild(screen);
    }

    @Override
    public final Screen getChild(int key) {
        return fragmentList.getChild(key);
    }

    @Override
    public final boolean isActive() {
        return source.isActive();
    }

}

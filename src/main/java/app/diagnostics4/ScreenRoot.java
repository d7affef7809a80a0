/*
 * Top of the screen tree, which holds activity screens in a ChildScreenMap and delegates every
 * container call to it.
 */
package app.diagnostics4;

import java.util.List;

public final class ScreenRoot implements ScreenContainer {

    public final ChildScreenMap children = new ChildScreenMap();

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
}

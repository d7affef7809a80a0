/*
 * Stores child screens keyed by their integer id in insertion order, and backs both the root and
 * each fragment screen.
 */
package app.diagnostics4;

import analytics.AppUtils;
import collections.CollectionUtils;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChildScreenMap implements ScreenContainer {

    /**
     * Adding a screen whose id is already present replaces the old entry but keeps its original
     * position in the order.
     */
    public final LinkedHashMap _children = new LinkedHashMap();

    @Override
    public List getChildren() {
        Collection values = _children.values();
        AppUtils.requireNotNullWithMessage(values, "_children.values");
        return CollectionUtils.toList(values);
    }

    @Override
    public Screen getChild(int screenId) {
        // Returns null when no child has this id.
        return (Screen) _children.get(screenId);
    }

    @Override
    public void addChild(ContainerScreen screen) {
        _children.put(screen.getId(), screen);
    }

    @Override
    public void removeChild(int screenId) {
        _children.remove(screenId);
    }
}

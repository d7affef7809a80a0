/*
 * Four shared map actions without data, which SharedUiState recognises by comparing against these
 * instances.
 */
package app.map.search;

public final class SimpleMapAction extends MapAction {

    public final static SimpleMapAction retry = new SimpleMapAction();

    public static final SimpleMapAction backPressed = new SimpleMapAction();

    public static final SimpleMapAction clearSelection = new SimpleMapAction();

    public static final SimpleMapAction dismiss = new SimpleMapAction();

}

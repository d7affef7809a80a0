package app.map.camera;

/**
 * The root of the map component tree: it stands for the map itself and adds nothing to it.
 */
public final class RootComponent implements MapComponent {
    public static final RootComponent INSTANCE = new RootComponent();

    private RootComponent() {
    }

    @Override
    public void attachToMap() {
    }

    @Override
    public void detachFromMap() {
    }

    @Override
    public void bindGestures() {
    }

    @Override
    public void unbindGestures() {
    }

    @Override
    public Integer getPriority() {
        return null;
    }
}

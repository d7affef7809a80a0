package app.di2;

import app.factory.ViewModelFactory;

public final class IndexedFactory implements ViewModelFactory {

    public final int index;
    public final ServiceProvider parent;

    /**
     * Both the parent and the index are fixed once constructed.
     */
    public IndexedFactory(ServiceProvider parent, int index) {
        this.index = index;
        this.parent = parent;
    }
}

/*
 * Narrows a persistent map builder to LocalKey keys and ValueHolder values. Lookup, containment
 * and removal calls turn away other argument types before they reach the superclass. build() hands
 * out a cached TypedMapSnapshot and makes a new one, with a fresh ownership token, only when the
 * builder's root differs from the cached snapshot's root.
 */
package app.collections;

import maps.PersistentMapBuilder;
import maps.PersistentMapSource;

import ownership.OwnershipToken;

import state.LocalKey;
import state.ValueHolder;

public final class TypedPersistentMap extends PersistentMapBuilder {

    /**
     * Last snapshot returned by build(). build() reads its root right away, so it must be non-null
     * before build() first runs.
     */
    public TypedMapSnapshot cachedMap;


    public TypedPersistentMap(PersistentMapSource builder) {
        super(builder);
    }


    @Override
    public final boolean containsKey(Object key) {
        // A key of any other type, null included, can't be stored here, so the call answers false
        // without asking the superclass.
        if (!(key instanceof LocalKey)) {
            return false;
        }

        return super.containsKey((LocalKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof ValueHolder)) {
            return false;
        }

        return super.containsValue((ValueHolder) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }

        return super.get((LocalKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof LocalKey)) {
            return defaultValue;
        }

        // The default is cast to ValueHolder only once the key is a LocalKey, so a default of
        // another type throws ClassCastException there.
        return super.getOrDefault((LocalKey) key, (ValueHolder) defaultValue);
    }

    @Override
    public final TypedMapSnapshot build() {
        // Rebuild the snapshot only when the underlying trie has changed
        if (this.root != this.cachedMap.root) {
            // Each new snapshot comes with a new ownership token on the builder.
            this.ownershipToken = new OwnershipToken();

            this.cachedMap = new TypedMapSnapshot(
                    this.root,
                    this.getSize()
            );
        }

        return this.cachedMap;
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof LocalKey)) {
            return null;
        }

        return super.remove((LocalKey) key);
    }
}

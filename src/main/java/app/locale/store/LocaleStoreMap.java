/*
 * Exposes a KeyValueStore as a mutable Map with String keys, and also serves as a property
 * delegate that returns itself. Each read and write goes straight to the wrapped store. keySet,
 * values and entrySet are copies of the store's asMap result. put and remove load the current
 * value before they change the store, so they can return it.
 */
package app.locale.store;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import storage.KeyValueStore;

/**
 * A map implementation backed by a key value store.
 *
 * @see KeyValueStore
 */
public final class LocaleStoreMap implements Map, kotlin.properties.ReadOnlyProperty, KeyValueStore, kotlin.jvm.internal.markers.KMutableMap {
    /**
     * Holds every entry; this class keeps no state of its own.
     */
    public final KeyValueStore store;

    public LocaleStoreMap(KeyValueStore keyValueStore) {
        Intrinsics.checkNotNullParameter(keyValueStore, "keyValueStore");
        this.store = keyValueStore;
    }

    @Override
    public void deleteAll() {
        this.store.deleteAll();
    }

    @Override
    public Set keySet() {
        // The copy means that changing the returned set does not write through to the store.
        return MapsKt.toMutableMap(this.asMap()).keySet();
    }

    public Collection values() {
        return MapsKt.toMutableMap(this.asMap()).values();
    }

    @Override
    public Object put(Object key, Object value) {
        String stringKey = (String) key;
        Object previous;
        // The old value is read before the write so it can be returned, as Map.put requires.
        previous = this.load(stringKey);
        this.putEntry(stringKey, value);
        return previous;
    }

    @Override
    public boolean isEmpty() {
        return this.asMap().isEmpty();
    }

    @Override
    public Object remove(Object key) {
        // A non-String key returns null without reaching the store.
        if (!(key instanceof String)) {
            return null;
        } else {
            String stringKey = (String) key;
            // The value is loaded before removeEntry so it can be returned as the removed value.
            Object previous = this.load(stringKey);
            this.removeEntry(stringKey);
            return previous;
        }
    }

    @Override
    public int size() {
        // Counts whatever the store's asMap returns at the time of the call.
        return this.asMap().size();
    }

    public void clear() {
        this.deleteAll();
    }

    @Override
    public Object get(Object key) {
        if (!(key instanceof String)) {
            return null;
        } else {
            return this.load((String) key);
        }
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return this;
    }

    @Override
    public boolean containsValue(Object value) {
        return this.asMap().containsValue(value);
    }

    @Override
    public Set entrySet() {
        return MapsKt.toMutableMap(this.asMap()).entrySet();
    }

    @Override
    public void putAll(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.putAllEntries(from);
    }

    @Override
    public Object load(Object key) {
        String stringKey = (String) key;
        Intrinsics.checkNotNullParameter(stringKey, "key");
        return this.store.load(stringKey);
    }

    @Override
    public void putAllEntries(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.store.putAllEntries(from);
    }

    @Override
    public boolean containsKey(Object key) {
        // A non-String key can never be present, so this answers false without a lookup.
        if (!(key instanceof String)) {
            return false;
        } else {
            return this.asMap().containsKey((String) key);
        }
    }

    @Override
    public Map asMap() {
        return this.store.asMap();
    }

    @Override
    public void putEntry(Object key, Object values) {
        // The cast throws ClassCastException for a non-String key before the null check runs.
        Intrinsics.checkNotNullParameter((String) key, "key");
        this.store.putEntry((String) key, values);
    }

    @Override
    public void removeEntry(Object key) {
        Intrinsics.checkNotNullParameter((String) key, "key");
        this.store.removeEntry((String) key);
    }
}

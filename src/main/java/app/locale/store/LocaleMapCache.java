/*
 * Keeps one inner map per Locale in a lazily created backing map, with a separate key set updated
 * alongside it. Reads through get or load create a missing entry with valueFactory, so looking up
 * a new Locale adds it. Writes go through putDefault, which fills the key's existing inner map
 * instead of replacing it. The key, value and entry views are copies, so changing them does not
 * change the cache.
 */
package app.locale.store;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Lazy;

import kotlin.collections.MapsKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import storage.KeyValueStore;
import app.locale.LocaleMapper;

public final class LocaleMapCache implements Map, kotlin.properties.ReadOnlyProperty, KeyValueStore, kotlin.jvm.internal.markers.KMutableMap {
    /**
     * The backing map is created by MapInitializer on the first getMap call and the same instance
     * is used after that.
     */
    public final Lazy lazyMap;
    /**
     * Gains a key whenever an inner map is created and is cleared by deleteAll; size() reports its
     * count rather than the backing map's.
     */
    public final Set localeKeys;
    public final kotlin.jvm.functions.Function1 valueFactory;

    /**
     * Lazily created map holding the value created for each locale.
     */
    public Map getMap() {
        return (Map) this.lazyMap.getValue();
    }

    /**
     * @param localeKeys   Implementation of a set for storing keys.
     * @param valueFactory Used to create missing values when get is called.
     */
    public LocaleMapCache(RouteRepository localeKeys, LocaleMapper valueFactory) {
        this.localeKeys = localeKeys;
        this.valueFactory = valueFactory;
        // Nothing is allocated here; the backing map appears only when a method first touches
        // getMap.
        this.lazyMap = kotlin.LazyKt.lazy(MapInitializer.INSTANCE);
    }

    @Override
    public void clear() {
        this.deleteAll();
    }

    @Override
    public Set entrySet() {
        // toMutableMap copies the backing map, so removing from this set leaves the cache
        // unchanged.
        return MapsKt.toMutableMap(this.asMap()).entrySet();
    }

    @Override
    public void deleteAll() {
        // Each inner map is emptied before the backing map is cleared, so code still holding an
        // inner map also sees it empty.
        this.localeKeys.clear();
        Iterator iterator = ((Iterable) this.getMap().values()).iterator();

        while (iterator.hasNext()) {
            ((Map) iterator.next()).clear();
        }

        this.getMap().clear();
    }

    @Override
    public void putEntry(Object key, Object value) {
        // This merges into the key's inner map rather than replacing it.
        this.putDefault((Locale) key, (Map) value);
    }

    public int size() {
        return this.localeKeys.size();
    }

    @Override
    public void removeEntry(Object key) {
        Intrinsics.checkNotNullParameter((Locale) key, "key");
        this.localeKeys.remove(key);
        this.getMap().remove(key);
    }

    @Override
    public boolean containsValue(Object value) {
        // Only Map values can match; a Kotlin read-only map (marked KMappedMarker but not
        // KMutableMap) always gives false.
        if (value instanceof Map && (!(value instanceof kotlin.jvm.internal.markers.KMappedMarker) || value instanceof kotlin.jvm.internal.markers.KMutableMap)) {
            return this.asMap().containsValue((Map) value);
        }
        return false;
    }

    @Override
    public Set keySet() {
        return MapsKt.toMutableMap(this.asMap()).keySet();
    }

    @Override
    public Map asMap() {
        return this.getMap();
    }

    public Collection values() {
        return MapsKt.toMutableMap(this.asMap()).values();
    }

    @Override
    public void putAll(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.putAllEntries(from);
    }

    @Override
    public void putAllEntries(Map from) {
        Intrinsics.checkNotNullParameter(from, "from");
        Collection keys = (Collection) from.keySet();
        // All keys are recorded first; putDefault adds the new ones again, which leaves the set
        // unchanged.
        this.localeKeys.addAll(keys);
        Iterator iterator = from.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            this.putDefault((Locale) entry.getKey(), (Map) entry.getValue());
        }
    }

    public void putDefault(Locale key, Map value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // An absent key gets its entry from valueFactory; the given value's entries are then
        // stored into the key's entry, so an existing entry is kept and filled.
        if (!this.getMap().containsKey(key)) {
            this.localeKeys.add(key);
            Object created = this.valueFactory.invoke(key);
            this.getMap().put(key, created);
        }
        ((Map) this.getMap().get(key)).putAll(value);
    }

    @Override
    public Object load(Object key) {
        Locale locale = (Locale) key;
        Intrinsics.checkNotNullParameter(locale, "key");
        // This tests get(...) == null, while putDefault tests containsKey, so a key mapped to null
        // is rebuilt here but left alone there.
        if (this.getMap().get(locale) == null) {
            this.localeKeys.add(locale);
            this.getMap().put(locale, this.valueFactory.invoke(locale));
        }

        return (Map) this.getMap().get(locale);
    }

    public Object put(Object key, Object value) {
        Locale locale = (Locale) key;
        Map map = (Map) value;
        // load creates the entry if it is missing and returns the live inner map that putEntry
        // then fills, so the returned map already holds the new entries.
        Map previous = (Map) this.load(locale);
        this.putEntry(locale, map);
        return previous;
    }

    @Override
    public Object getValue(Object thisRef, kotlin.reflect.KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        // As a property delegate the cache returns itself.
        return this;
    }

    @Override
    public Object get(Object key) {
        if (!(key instanceof Locale)) {
            return null;
        } else {
            // A Locale that has not been seen yet is created and stored before it is returned.
            return (Map) load((Locale) key);
        }
    }

    @Override
    public boolean isEmpty() {
        return this.asMap().isEmpty();
    }

    @Override
    public Object remove(Object key) {
        if (!(key instanceof Locale)) {
            return null;
        } else {
            // An absent key is first created by the factory and then removed, so the caller gets a
            // freshly made map back, not null.
            Object previous = (Map) this.load((Locale) key);
            this.removeEntry(((Locale) key));
            return previous;
        }
    }

    @Override
    public boolean containsKey(Object key) {
        if (!(key instanceof Locale)) {
            return false;
        } else {
            // Unlike get, this checks the backing map only and never creates an entry.
            return this.asMap().containsKey(key);
        }
    }
}

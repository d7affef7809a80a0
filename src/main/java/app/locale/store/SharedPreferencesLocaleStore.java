package app.locale.store;

import analytics.h_2;

import android.content.SharedPreferences;

import j70.o_2;
import j70.r_2;
import j70.v_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import serialization.LocaleSerializer;
import serialization.ValueSerializer;

import storage.CollectionStore;

/**
 * A {@link CollectionStore} that keeps its values in shared preferences.
 */
public final class SharedPreferencesLocaleStore implements CollectionStore {
    public final SharedPreferences preferences;
    public final String localesKey;
    public final ValueSerializer serializer;

    public SharedPreferencesLocaleStore(SharedPreferences sharedPreferences) {
        LocaleSerializer defaultSerializer = LocaleSerializer.INSTANCE;
        h_2.C(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
        this.serializer = defaultSerializer;
        this.localesKey = "Locales";
    }

    @Override
    public void deleteAll() {
        // This clears every key in this SharedPreferences, not only localesKey. apply() updates
        // memory at once and writes to disk later.
        this.preferences.edit().clear().apply();
    }

    @Override
    public Collection readAll() {
        Set storedValues = this.preferences.getStringSet(this.localesKey, (Set) null);
        // With no stored set, the result is v_2.a rather than null.
        Collection result = (Collection) v_2.a;
        if (storedValues != null) {
            Iterable values = (Iterable) storedValues;
            Collection mapped = new ArrayList<>(o_2.s1(values, 10));
            Iterator iterator = values.iterator();

            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                h_2.B(value, "it");
                mapped.add(this.serializer.deserialize(value));
            }

            result = mapped;
        }

        return result;
    }

    @Override
    public Object readLocale(Object key) {
        Set storedValues = this.preferences.getStringSet(this.localesKey, (Set) null);
        if (storedValues == null) {
            return null;
        } else {
            Iterator iterator = ((Iterable) storedValues).iterator();

            Object match;
            while (true) {
                if (iterator.hasNext()) {
                    match = iterator.next();
                    String tag = (String) match;
                    h_2.B(tag, "it");
                    Locale locale = Locale.forLanguageTag(tag);
                    h_2.B(locale, "forLanguageTag(locale)");
                    // A tag matches when Locale.forLanguageTag gives a locale equal to key, and
                    // the first match is deserialized. No stored set, or no match, gives null.
                    if (!h_2.n(locale, key)) {
                        continue;
                    }
                } else {
                    match = null;
                }
                break;
            }

            String found = (String) match;
            if (found != null) {
                return this.serializer.deserialize(found);
            }

            return null;
        }
    }

    @Override
    public void addAllLocales(Collection elements) {
        h_2.C(elements, "elements");
        // Read, combine, serialize and write back the whole set. The result replaces what was
        // stored.
        Collection stored = this.readAll();
        Collection combined = (Collection) r_2.b2((Iterable) elements, stored);
        Collection serialized = new ArrayList(o_2.s1(combined, 10));
        Iterator iterator = combined.iterator();

        while (iterator.hasNext()) {
            serialized.add(this.serializer.serialize(iterator.next()));
        }

        // Turned into a set, so a locale already stored is not written twice.
        Set serializedSet = r_2.r2((Iterable) serialized);
        this.preferences.edit().putStringSet(this.localesKey, serializedSet).apply();
    }

    @Override
    public void addLocale(Object element) {
        // A single element goes through the same read, combine and rewrite as addAllLocales.
        Collection combined = (Collection) r_2.c2(this.readAll(), element);
        Collection serialized = new ArrayList(o_2.s1(combined, 10));
        Iterator iterator = combined.iterator();

        while (iterator.hasNext()) {
            serialized.add(this.serializer.serialize(iterator.next()));
        }

        Set serializedSet = r_2.r2((Iterable) serialized);
        this.preferences.edit().putStringSet(this.localesKey, serializedSet).apply();
    }

    @Override
    public void removeLocale(Object element) {
        Iterable stored = (Iterable) this.readAll();
        ArrayList remaining = new ArrayList(o_2.s1(stored, 10));
        // Only the first matching element is dropped
        boolean removed = false;
        Iterator iterator = stored.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            boolean keep = true;
            if (!removed && h_2.n(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                remaining.add(item);
            }
        }

        ArrayList serialized = new ArrayList(o_2.s1(remaining, 10));
        iterator = remaining.iterator();

        while (iterator.hasNext()) {
            serialized.add(this.serializer.serialize(iterator.next()));
        }

        // The rest is written back as a full set. Removing an element that is not stored rewrites
        // the same contents.
        Set serializedSet = r_2.r2(serialized);
        this.preferences.edit().putStringSet(this.localesKey, serializedSet).apply();
    }
}

/*
 * Keeps a collection of locales in SharedPreferences as one string set under a single key. Reads
 * fetch that set and turn each string into a value with the serializer. Each add or remove reads
 * the whole collection, changes it in memory, serializes it again and writes the full set back
 * with apply(), which updates the in-memory preferences at once and writes to disk in the
 * background. Duplicates collapse because the serialized strings are stored as a set.
 */
package app.locale.store;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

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
    /**
     * Every stored locale lives under this one key, and each write replaces the whole set under
     * it.
     */
    public final String localesKey;
    /**
     * Turns stored strings into values and back; the constructor always uses LocaleSerializer.
     */
    public final ValueSerializer serializer;

    public SharedPreferencesLocaleStore(SharedPreferences sharedPreferences) {
        LocaleSerializer defaultSerializer = LocaleSerializer.INSTANCE;
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.preferences = sharedPreferences;
        this.serializer = defaultSerializer;
        this.localesKey = "Locales";
    }

    @Override
    public void deleteAll() {
        // clear() removes every key in these preferences, not only localesKey.
        this.preferences.edit().clear().apply();
    }

    @Override
    public Collection readAll() {
        // Passing null as the default lets the absent case be told apart from a stored empty set.
        Set storedValues = this.preferences.getStringSet(this.localesKey, (Set) null);
        // With no stored set, the result is an empty set rather than null.
        Collection result = (Collection) SetsKt.emptySet();
        if (storedValues != null) {
            Iterable values = (Iterable) storedValues;
            // The list is presized to the stored set's size, or to 10 if the size is not known.
            Collection mapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));
            Iterator iterator = values.iterator();

            while (iterator.hasNext()) {
                String value = (String) iterator.next();
                Intrinsics.checkNotNullExpressionValue(value, "it");
                mapped.add(this.serializer.deserialize(value));
            }

            result = mapped;
        }

        return result;
    }

    @Override
    public Object readLocale(Object key) {
        // With no stored set, the result is null.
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
                    Intrinsics.checkNotNullExpressionValue(tag, "it");
                    // Each tag is parsed with Locale.forLanguageTag and compared to key, so only a
                    // Locale key can match; for example, a stored "en-US" matches
                    // Locale.forLanguageTag("en-US").
                    Locale locale = Locale.forLanguageTag(tag);
                    Intrinsics.checkNotNullExpressionValue(locale, "forLanguageTag(locale)");
                    if (!Intrinsics.areEqual(locale, key)) {
                        continue;
                    }
                } else {
                    // The loop ends with match set to null when no tag matched.
                    match = null;
                }
                break;
            }

            String found = (String) match;
            if (found != null) {
                // The match is found by parsing the tag, but the value returned is built by the
                // serializer from the same string.
                return this.serializer.deserialize(found);
            }

            return null;
        }
    }

    @Override
    public void addAllLocales(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        Collection stored = this.readAll();
        // The new elements come before the stored ones; repeats are removed later by toSet on the
        // serialized strings.
        Collection combined = (Collection) CollectionsKt.plus((Iterable) elements, stored);
        Collection serialized = new ArrayList(CollectionsKt.collectionSizeOrDefault(combined, 10));
        Iterator iterator = combined.iterator();

        while (iterator.hasNext()) {
            serialized.add(this.serializer.serialize(iterator.next()));
        }

        // Adding a locale that is already stored gives the same string twice, and toSet keeps one
        // of them, so the stored count does not change.
        Set serializedSet = CollectionsKt.toSet((Iterable) serialized);
        this.preferences.edit().putStringSet(this.localesKey, serializedSet).apply();
    }

    @Override
    public void addLocale(Object element) {
        // Works like addAllLocales but with a single element added after the stored ones.
        Collection combined = (Collection) CollectionsKt.plus(this.readAll(), element);
        Collection serialized = new ArrayList(CollectionsKt.collectionSizeOrDefault(combined, 10));
        Iterator iterator = combined.iterator();

        while (iterator.hasNext()) {
            serialized.add(this.serializer.serialize(iterator.next()));
        }

        Set serializedSet = CollectionsKt.toSet((Iterable) serialized);
        this.preferences.edit().putStringSet(this.localesKey, serializedSet).apply();
    }

    @Override
    public void removeLocale(Object element) {
        Iterable stored = (Iterable) this.readAll();
        ArrayList remaining = new ArrayList(CollectionsKt.collectionSizeOrDefault(stored, 10));
        // Only the first matching element is dropped
        boolean removed = false;
        Iterator iterator = stored.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            boolean keep = true;
            // Matching uses equality on the deserialized values, not on the stored strings.
            if (!removed && Intrinsics.areEqual(item, element)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                remaining.add(item);
            }
        }

        ArrayList serialized = new ArrayList(CollectionsKt.collectionSizeOrDefault(remaining, 10));
        iterator = remaining.iterator();

        while (iterator.hasNext()) {
            serialized.add(this.serializer.serialize(iterator.next()));
        }

        Set serializedSet = CollectionsKt.toSet(serialized);
        // The set is written back even when no element matched, which leaves the same contents.
        this.preferences.edit().putStringSet(this.localesKey, serializedSet).apply();
    }
}

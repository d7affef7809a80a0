/*
 * Pairs a CacheOwner with an initially empty map of entries; the constructor keeps only the owner.
 */
package app.runtime;

import android.content.Context;

import java.util.HashMap;

import storage.CacheOwner;

public final class CacheStore {

    public final CacheOwner owner;
    public final HashMap entries = new HashMap<>();

    public CacheStore(Context context, CacheOwner owner) {
        this.owner = owner;
    }
}

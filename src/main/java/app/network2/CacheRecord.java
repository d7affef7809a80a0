/*
 * Pairs a parsed CacheEntry with the DataStoreImpl it came from; both fields are fixed at
 * construction.
 */
package app.network2;

import net.DataStoreImpl;

public final class CacheRecord {
    public final CacheEntry entry;
    public final DataStoreImpl source;

    public CacheRecord(DataStoreImpl source, CacheEntry entry) {
        this.source = source;
        this.entry = entry;
    }

}

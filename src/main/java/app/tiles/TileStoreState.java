/*
 * Groups shared state for one TileStore: the store and reachability object given at construction,
 * an id counter, a map of pending entries and a queue of listeners. The counter, map and queue are
 * concurrent types, so threads can update them without external locking.
 */
package app.tiles;

import com.mapbox.common.ReachabilityInterface;
import com.mapbox.common.TileStore;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class TileStoreState {
    public final AtomicLong nextId;
    public final TileStore tileStore;
    public final ConcurrentHashMap pending;
    public final ReachabilityInterface reachability;
    public final ConcurrentLinkedQueue listeners;

    public TileStoreState(TileStore tileStore, ReachabilityInterface reachability) {
        this.tileStore = tileStore;
        this.reachability = reachability;
        // The counter starts at 0, and atomic updates let several threads draw distinct values
        // from it.
        this.nextId = new AtomicLong(0L);
        this.pending = new ConcurrentHashMap<>();
        this.listeners = new ConcurrentLinkedQueue<>();
    }
}

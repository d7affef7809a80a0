/*
 * Immutable holder of two DataHandler references fixed at construction; nulls are not rejected.
 */
package app.userdata;

import apm.network.DataHandler;

public final class EntryPair {
    public final DataHandler first;
    public final DataHandler second;

    public EntryPair(DataHandler first, DataHandler second) {
        this.first = first;
        this.second = second;
    }
}

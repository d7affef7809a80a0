/*
 * Pairs an entry id with its current sync state.
 */
package solrizo;

public final class SolriZoStatus {

    public final long id;
    public final SyncState state;

    public SolriZoStatus(long id, SyncState state) {
        this.id = id;
        this.state = state;
    }
}

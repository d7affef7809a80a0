/*
 * Sync states an entry can be in: to complete, synchronising, retry.
 */
package solrizo;

public enum SyncState {
    TO_COMPLETE, SYNCHRONISATION, RETRY
}

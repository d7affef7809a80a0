/*
 * Receives sync state changes; SessionRunnable passes true when starting a session.
 */
package session.storage;

public interface SyncCallback {
    void onSyncStateChanged(boolean z);
}

/*
 * Lifecycle states of the sync service; once STOPPED, sync() throws.
 */
package time.sync;

public enum SyncStatus
{
	IDLE,
	SYNCING,
	STOPPED
}

/*
 * Fans each sync state change out to every listener in the public list, in list order, on the
 * caller's thread.
 */
package session.storage;

import java.util.ArrayList;

public final class CompositeListener implements SyncCallback {
    public final ArrayList listeners = new ArrayList<>();

    @Override
    public final void onSyncStateChanged(boolean isSyncing) {
        for (SyncCallback listener : (ArrayList<SyncCallback>) listeners) {
            listener.onSyncStateChanged(isSyncing);
        }
    }
}

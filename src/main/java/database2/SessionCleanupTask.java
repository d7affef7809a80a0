/*
 * Deletes every row of apm_session_table except the keepCount rows with the highest session_id,
 * and returns how many were deleted, or 0 when no database manager is available.
 */
package database2;

import app.compose.content.ReflectionFactory;

import database.DatabaseManager;

import json.ValueSupplier;

import provider.BitmapScaler;

public final class SessionCleanupTask implements ValueSupplier {
    public final int keepCount;

    public SessionCleanupTask(int keepCount) {
        this.keepCount = keepCount;
    }

    @Override
    public final Object get() {
        DatabaseManager databaseManager = BitmapScaler.getDatabaseManager();
        int deleted = 0;
        if (databaseManager != null) {
            // With session ids 1 to 5 and keepCount 3, the subquery keeps 5, 4 and 3, so rows 1
            // and 2 are deleted.
            deleted = databaseManager.getDatabase().delete("apm_session_table", ReflectionFactory.concat("session_id NOT IN (", "SELECT session_id FROM apm_session_table ORDER BY session_id DESC LIMIT " + this.keepCount, ")"), null);
        }
        return deleted;
    }
}

/*
 * Reads and writes the session_replay_metadata table through the Database wrapper. It can fetch
 * sessions whose status is in a given set, delete a session by suuid, and change one session's
 * status. Each method catches every throwable and hands the result or failure to CoreUtilsKt
 * logging, so errors do not propagate to callers such as markSessionsForSync.
 */
package session.storage;

import app.checks.AppUtils;
import app.collections.ArrayUtils;
import app.collections.EmptyList;
import app.formatting.ContentValuesBuilder;
import app.formatting.Cursor2;
import app.formatting.Database;
import app.formatting.WhereArgument;
import kotlin.Pair;
import app.lists.ListUtils;
import app.ui.util.CoreUtilsKt;
import app.util.DatabaseUtils;
import provider.BitmapScaler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SessionMetadataStore {
    public final Database database;

    public SessionMetadataStore(Database database) {
        this.database = database;
    }

    /**
     * Reads from the cursor's current position to the end, creating one SessionMetadata per row.
     * The cursor is left open for the caller to close. A missing partial_id or start_time column
     * throws, and partial_id is read as a long and narrowed to int.
     */
    public static ArrayList readMetadataList(Cursor2 cursor) {
        ArrayList operationResult = new ArrayList();
        while (cursor.cursor.moveToNext()) {
            operationResult.add( // <- create new SessionMetadata
                    new SessionMetadata(
                            (int) cursor.getLong(cursor.getColumnIndexOrThrow("partial_id")),
                            cursor.getLong(cursor.getColumnIndexOrThrow("start_time")),
                            BitmapScaler.getString(cursor, "suuid"),
                            BitmapScaler.getString(cursor, "status")
                    )
            );
        }

        return operationResult;
    }

    /**
     * The selection is "status IN " prepended to joinTags of the statuses, with toTagItems of the
     * same list as its arguments. For example, a call with "OFFLINE" asks only for OFFLINE rows.
     */
    public final List getSessionsByStatus(final String... status) {
        final SessionMetadataStore sessionMetadataStore = this;
        // Also stays the result when createRequest returns a null cursor.
        Object operationResult = EmptyList.INSTANCE; // <- create empty list as a fallback value
        try {
            List radioGroupValueObj = null;
            List statusList = ArrayUtils.asList((String[]) Arrays.copyOf(status, status.length));
            Cursor2 cursor = DatabaseUtils.createRequest(
                    sessionMetadataStore.database,
                    "session_replay_metadata",
                    null,
                    null,
                    null,
                    new Pair(
                            AppUtils.prependString(DatabaseUtils.joinTags(statusList), "status IN "),
                            DatabaseUtils.toTagItems(statusList)
                    ),
                    62
            );

            if (cursor != null) {
                // On a read error the cursor is closed with that error before it is rethrown to
                // the outer catch; on success it is closed with no pending error.
                try {
                    radioGroupValueObj = readMetadataList(cursor);
                } catch (Throwable sessionMetadataList) {
                    try {
                        throw sessionMetadataList;
                    } catch (Throwable sessionMetadata3Not) {
                        CoreUtilsKt.closeWithSuppressed(cursor, sessionMetadataList);
                        throw sessionMetadata3Not;
                    }
                }
                CoreUtilsKt.closeWithSuppressed(cursor, null);
            }
            if (radioGroupValueObj != null) {
                operationResult = radioGroupValueObj;
            }
        } catch (Throwable operationError) {
            operationResult = kotlin.ResultKt.createFailure(operationError);
        }

        return (List) CoreUtilsKt.logResultError(operationResult, "Failed to query SR sessions metadata by status");
    }

    /**
     * Deletes the rows whose suuid matches. The delete result is used only for logging, and a
     * failure is logged, not thrown.
     */
    public final void deleteSession(String uuid) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        Object operationResult;
        try {
            operationResult = database.delete("session_replay_metadata", "suuid = ?",
                    ListUtils.singletonListOf(new WhereArgument(uuid, true)));
        } catch (Throwable operationError) {
            operationResult = kotlin.ResultKt.createFailure(operationError);
        }
        CoreUtilsKt.logError(operationResult, "Failed to delete SR session metadata", false, 6);
    }

    /**
     * Sets status on the rows whose suuid matches. uuid is null-checked but status is passed
     * through unchecked, and failures are logged instead of thrown.
     */
    public final void updateSessionStatus(String uuid, String status) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uuid, "uuid");
        Object operationResult;
        try {
            ContentValuesBuilder contentValues = new ContentValuesBuilder();
            contentValues.put(
                    "status",
                    status,
                    true
            );
            operationResult = this.database.update(
                    "session_replay_metadata", contentValues,
                    "suuid = ?",
                    ListUtils.singletonListOf(new WhereArgument(uuid, true))
            );
        } catch (Throwable operationError) {
            operationResult = kotlin.ResultKt.createFailure(operationError);
        }
        CoreUtilsKt.logError(operationResult, "Failed to update SR session metadata status", false, 6);
    }


}

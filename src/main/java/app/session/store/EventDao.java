/*
 * Room access to session events: a suspending read of a session's newest event and a suspending
 * insert. The row work is done by CreationWriter objects, built with distinct first arguments (11
 * for the read, 10 for the insert) and given this DAO plus the query or entity.
 */
package app.session.store;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.RoomSQLiteQuery;

import app.creation.CreationWriter;

import app.tracking.entity.EventEntity;

import app.util.AppUtils;

import apm.network.RoomAdapter;

import kotlin.coroutines.Continuation;

public final class EventDao
{
    public final RoomDatabase database;
    public final RoomAdapter adapter;

    public EventDao(RoomDatabase database) {
        this.database = database;
        this.adapter = new RoomAdapter(this, database, 11);
    }

    public final Object getLatestEvent(long sessionId, Continuation<? super EventEntity> continuation) {
        // Descending timestamp with LIMIT 1 returns only the latest event of the session; with
        // equal timestamps SQLite picks the row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT * FROM event\n            WHERE session_id = ?\n            ORDER BY timestamp DESC \n            LIMIT 1 \n        ", 1);
        // Binds the only placeholder; Room indexes start at 1.
        query.bindLong(1, sessionId);
        return AppUtils.executeWithCancellation(this.database, new CancellationSignal(), new CreationWriter(11, this, query), (Continuation) continuation);
    }

    public final Object insertEvent(EventEntity eventEntity, Continuation<? super Long> continuation) {
        // The true flag runs the insert inside a transaction; the continuation resumes with a
        // Long.
        return CoroutinesRoom.execute(this.database, true, new CreationWriter(10, this, eventEntity), (Continuation) continuation);
    }
}

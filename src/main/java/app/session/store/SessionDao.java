/*
 * Holds the sessions database and builds a RoomAdapter bound to this DAO and database, passing 12.
 */
package app.session.store;

import androidx.room.RoomDatabase;

import apm.network.RoomAdapter;

public final class SessionDao
{
    public final RoomDatabase database;
    public final RoomAdapter adapter;

    public SessionDao(RoomDatabase database) {
        this.database = database;
        this.adapter = new RoomAdapter(this, database, 12);
    }
}

/*
 * Pairs a Room database with a DaoEntityAdapter created on it in mode 10, with this helper passed
 * in as its owner.
 */
package app.route2;

import apm.network.DaoEntityAdapter;

import apm.network.DaoSqlStatement;

import androidx.room.RoomDatabase;

public final class LorreRenDatabaseHelper {
    public final RoomDatabase database;
    public final DaoEntityAdapter entityAdapter;

    public LorreRenDatabaseHelper(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.entityAdapter = new DaoEntityAdapter(this, roomDatabase, 10);
        new DaoSqlStatement(this, roomDatabase, 3);
    }
}

package app.route2;

import apm.network.DaoEntityAdapter;

import apm.network.DaoSqlStatement;

import app.callbacks3.e0_2;

public final class LorreRenDatabaseHelper {
    public final e0_2 database;
    public final DaoEntityAdapter entityAdapter;

    public LorreRenDatabaseHelper(e0_2 roomDatabase) {
        this.database = roomDatabase;
        // The entity adapter and the statement are both bound to this helper and the same
        // database.
        this.entityAdapter = new DaoEntityAdapter(this, roomDatabase, 10);
        new DaoSqlStatement(this, roomDatabase, 3);
    }
}

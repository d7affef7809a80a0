/*
 * Bundles a Room database with two insert adapters built on it, one for route sheets and one for
 * their images, plus a cache and a helper object that the sheet adapter reads while binding each
 * row.
 */
package app.route2;

import apm.network.DaoSqlStatement;

import app.anr2.LruCache2;

import com.instabug.survey.e_2;

import androidx.room.RoomDatabase;

public final class LorreRenDao {
    public final LruCache2 cache = new LruCache2(16);
    public final e_2 surveyHelper = new e_2();
    public final RoomDatabase database;
    public final LorreRenInsertAdapter lorreRenAdapter;
    public final LorreRenInsertAdapter imageAdapter;

    public LorreRenDao(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.lorreRenAdapter = new LorreRenInsertAdapter(this, roomDatabase, 0);
        this.imageAdapter = new LorreRenInsertAdapter(this, roomDatabase, 1);
        new DaoSqlStatement(this, roomDatabase, 4);
    }
}

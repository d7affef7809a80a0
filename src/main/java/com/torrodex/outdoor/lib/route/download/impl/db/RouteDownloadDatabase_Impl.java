/*
 * Implements the route download database on top of Room. It builds the open helper and the
 * invalidation tracker over four tables and lists four auto-migrations. It also states that no
 * migration specs or type converters are required. Each DAO is created lazily once per database
 * instance under this object's lock. clearAllTables empties every table, and onOpened stores the
 * opened connection and starts change tracking.
 */
package com.torrodex.outdoor.lib.route.download.impl.db;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dbschema.OpenHelperDelegate;
import app.dbschema.SchemaMigration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.route2.RouteDownloadDao;
import app.route2.LorreRenDatabaseHelper;
import app.route2.LorreRenDao;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

@SuppressWarnings("unchecked")
public final class RouteDownloadDatabase_Impl extends RouteDownloadDatabase {

	/**
	 * volatile lets the unlocked first read in each getter see a fully built DAO that another
	 * thread published.
	 */
	public volatile RouteDownloadDao downloadDao;
	public volatile LorreRenDatabaseHelper routeDao;
	public volatile LorreRenDao lorreRenDao;

	@Override
	protected final InvalidationTracker createInvalidationTracker() {
		// The two empty maps mean no shadow tables and no views; changes to these four tables
		// notify observers.
		return new InvalidationTracker(this, new HashMap(0), new HashMap(0), new String[]{"download", "route", "route_sheet", "route_sheet_image"});
	}

	@Override
	protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		// The delegate handles creating and validating the schema; the two strings are passed as
		// RoomOpenHelper's identity hash and legacy hash.
		RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 6, 2),
        "4469097029625f1239e8f4c4ae844362", "c2584d4feb40f5f6f368b834434ce0e1");

		SupportSQLiteOpenHelper.Configuration.Builder context = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
		context.name(configuration.name);
		context.callback(_openCallback);
		// The helper is built by the factory from the configuration, using its context, its name
		// and the Room callback above.
		return configuration.sqliteOpenHelperFactory.create(context.build());
	}

	@Override
	public final List getAutoMigrations(Map autoMigrationSpecs) {
		// A fresh list is returned on each call, and the spec map passed in is not read.
		ArrayList result = new ArrayList();
		result.add(new SchemaMigration(3, 0));
		result.add(new SchemaMigration(4, null));
		result.add(new SchemaMigration(5));
		result.add(new SchemaMigration(6));
		return result;
	}

	@Override
	public final Set getRequiredAutoMigrationSpecs() {
		// Empty: none of the auto-migrations needs a spec supplied by the caller.
		return new HashSet();
	}

	@Override
	protected final Map getRequiredTypeConverters() {
		HashMap _hashMap = new HashMap();
		// Each DAO maps to an empty list, so no type converters must be provided.
		_hashMap.put(RouteDownloadDao.class, Collections.emptyList());
		_hashMap.put(LorreRenDatabaseHelper.class, Collections.emptyList());
		_hashMap.put(LorreRenDao.class, Collections.emptyList());
		return _hashMap;
	}

  @Override
  public final RouteDownloadDao routeDownloadDao() {
    // Double-checked locking: once the DAO exists it is returned without locking, and the re-check
    // inside the lock stops two racing threads from each creating one; all three getters share
    // this object's monitor.
    if (this.downloadDao != null) {
      return this.downloadDao;
    } else {
      synchronized(this) {
        if(this.downloadDao == null) {
          this.downloadDao = new RouteDownloadDao(this);
        }

        RouteDownloadDao dao = this.downloadDao;
        return dao;
      }
    }

  }

  @Override
  public final LorreRenDatabaseHelper lorreRenDatabaseHelper() {
    if (this.routeDao != null) {
      return this.routeDao;
    } else {
      synchronized(this) {
        if(this.routeDao == null) {
          this.routeDao = new LorreRenDatabaseHelper(this);
        }

        LorreRenDatabaseHelper dao = this.routeDao;
        return dao;
      }
    }

  }

  @Override
  public final LorreRenDao lorreRenDao() {
    if (this.lorreRenDao != null) {
      return this.lorreRenDao;
    } else {
      synchronized(this) {
        if(this.lorreRenDao == null) {
          this.lorreRenDao = new LorreRenDao(this);
        }

        LorreRenDao dao = this.lorreRenDao;
        return dao;
      }
    }

  }

  /**
   * Empties the four tables in one transaction, then checkpoints and compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // Room throws here when called on the main thread, unless main-thread queries were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // One transaction, so either all four tables are emptied or, on failure, none.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `route`");
      _db.execSQL("DELETE FROM `route_sheet`");
      _db.execSQL("DELETE FROM `route_sheet_image`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so the write-ahead log is checkpointed even when a delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Called by the open delegate once the file is open: keeps it and starts the invalidation
   * tracker, so that observed queries are told of changes.
   */
  public final void onOpened(SupportSQLiteDatabase db) {
    // The connection is stored before the tracker starts, because tracking uses this database.
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}

/*
 * Room implementation of CreationDatabase over the creation_completion and
 * creation_completion_photo tables. createOpenHelper wires an open callback into the configured
 * SQLite helper factory, the invalidation tracker watches both tables, and each DAO getter lazily
 * creates one shared instance. onOpened stores the open database and starts change tracking, and
 * clearAllTables empties both tables.
 */
package com.torrodex.outdoor.create.data.db;

import app.creation.CompletionPhotoDao;
import app.creation.CreationDataSource;
import app.creation.SqliteCreationDataSource;


import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q5.x_2;
import q5.y_2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationDatabase_Impl extends CreationDatabase {
  public volatile SqliteCreationDataSource _completionDao;

  public volatile CompletionPhotoDao _completionPhotoDao;

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps are empty and only the two named
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "creation_completion", "creation_completion_photo");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper receives the delegate built for this database and two fixed hash strings,
    // which it checks against the schema stored in the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new y_2(this, 4, 1), "9d68421afc43de59cb695ffea8929225",
        "cadd0c0497ac0ce45f4e66b2e023bcbd");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List getAutoMigrations(Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    // Two auto-migration entries are returned in this order. getRequiredAutoMigrationSpecs is
    // empty, so no spec class has to be supplied for them.
    _autoMigrations.add(new x_2(1, 0));
    _autoMigrations.add(new x_2(2, null));
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _requiredAutoMigrationSpecs = new HashSet<>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  protected final Map getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Both DAOs map to empty lists, so neither needs a type converter.
    _typeConvertersMap.put(CreationDataSource.class, Collections.emptyList());
    _typeConvertersMap.put(CompletionPhotoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final CreationDataSource creationDataSource() {
    // Double-checked locking: the volatile read skips the lock once the DAO is set. The second
    // check under the lock makes two racing threads still create a single instance.
    if (_completionDao != null) {
      return _completionDao;
    } else {
      synchronized(this) {
        if(_completionDao == null) {
          _completionDao = new SqliteCreationDataSource(this);
        }
        return _completionDao;
      }
    }
  }

  @Override
  public final CompletionPhotoDao completionPhotoDao() {
    if (_completionPhotoDao != null) {
      return _completionPhotoDao;
    } else {
      synchronized(this) {
        if(_completionPhotoDao == null) {
          _completionPhotoDao = new CompletionPhotoDao(this);
        }
        return _completionPhotoDao;
      }
    }
  }

  /**
   * Empties both tables in one transaction, then checkpoints and compacts the file.
   */
  @Override
  public final void clearAllTables() {
    // Room throws if this runs on the main thread, because the deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Photos are deleted before completions inside one transaction, so a failure rolls back both
      // deletes.
      _db.execSQL("DELETE FROM `creation_completion_photo`");
      _db.execSQL("DELETE FROM `creation_completion`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, even after a failed delete. VACUUM is skipped
      // while an outer transaction is still open, because SQLite refuses VACUUM inside a
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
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
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }
}

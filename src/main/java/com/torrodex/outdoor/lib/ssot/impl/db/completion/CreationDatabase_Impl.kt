/*
 * Room database implementation for the two creation completion tables. createOpenHelper wraps
 * CreationOpenDelegate in a RoomOpenHelper and hands it to the configured SQLite helper factory.
 * createInvalidationTracker watches both tables, and clearAllTables empties them. The two DAOs are
 * built lazily on first request and cached in volatile fields guarded by this object's monitor.
 */
package com.torrodex.outdoor.lib.ssot.impl.db.completion

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import completiondao.CompletionDao
import completiondao.CompletionDao_Impl
import completiondao.CompletionPhotoDao_Impl
import creationdb.CreationMigration
import creationdb.CreationOpenDelegate

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CreationDatabase_Impl : CreationDatabase() {
  /**
   * Volatile so the unlocked first check in completionDao sees an instance fully published by
   * another thread.
   */
  @Volatile
  private var _completionDao: `CompletionDao_Impl`? = null

  @Volatile
  private var _completionPhotoDao: `CompletionPhotoDao_Impl`? = null

  /**
   * Uses config.name for the database file name and lets the configured factory build the actual
   * helper around the Room callback.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openHelper: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, CreationOpenDelegate(this),
        "5bdb8143c2af3908eb9d55700de73770", "d7a1fe7f76840e99790d09f26cf8faf5")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build()
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * No shadow tables or views are mapped; observers are notified of writes to the two named
   * tables.
   */
  override fun createInvalidationTracker(): InvalidationTracker =
      InvalidationTracker(this, emptyMap(), emptyMap(), "creation_completion", "creation_completion_photo")

  public override fun clearAllTables(): Unit {
    // Room rejects this call on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both deletes share one transaction. If either throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back, so neither table is left half-cleared.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `creation_completion`")
      _db.execSQL("DELETE FROM `creation_completion_photo`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs in finally after the transaction ends, so the WAL checkpoint happens even when a
      // delete failed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped while the connection is still
      // inside an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(CompletionDao::class.java, emptyList())
    _typeConvertersMap.put(CompletionPhotoDao_Impl::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(CreationMigration(2, 3, 15))
    _autoMigrations.add(CreationMigration(3, 4, 16))
    _autoMigrations.add(CreationMigration(4, 5, 17))
    _autoMigrations.add(CreationMigration(5, 6, 18))
    _autoMigrations.add(CreationMigration(6, 7, 19))
    _autoMigrations.add(CreationMigration())
    _autoMigrations.add(CreationMigration(21))
    _autoMigrations.add(CreationMigration(10, 11, 14))
    return _autoMigrations
  }

  /**
   * Double-checked locking: the re-check inside synchronized stops two racing threads from each
   * creating a DAO. completionPhotoDao locks the same monitor.
   */
  public override fun completionDao(): CompletionDao {
    if (_completionDao != null) {
      return _completionDao!!
    } else {
      synchronized(this) {
        if(_completionDao == null) {
          _completionDao = CompletionDao_Impl(this)
        }
        return _completionDao!!
      }
    }
  }

  public override fun completionPhotoDao(): CompletionPhotoDao_Impl {
    if (_completionPhotoDao != null) {
      return _completionPhotoDao!!
    } else {
      synchronized(this) {
        if(_completionPhotoDao == null) {
          _completionPhotoDao = CompletionPhotoDao_Impl(this)
        }
        return _completionPhotoDao!!
      }
    }
  }
}

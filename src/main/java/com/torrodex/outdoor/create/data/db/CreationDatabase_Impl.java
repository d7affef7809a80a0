package com.torrodex.outdoor.create.data.db;

import app.creation.CompletionPhotoDao;
import app.creation.CreationDataSource;
import app.creation.SqliteCreationDataSource;

import app.support2.AppUtils;

import e5.d_2;
import e5.f_2;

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

import app.callbacks3.h0_2;
import app.callbacks3.i_2;
import app.callbacks3.s_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CreationDatabase_Impl extends CreationDatabase {
  // volatile lets the unlocked null check in the getters see a DAO that another thread has fully
  // assigned.
  public volatile SqliteCreationDataSource _completionDao;

  public volatile CompletionPhotoDao _completionPhotoDao;

  @Override
  public final s_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Two tables are listed here, and there are no shadow tables or views.
    return new s_2(this, _shadowTablesMap, _viewTables, "creation_completion", "creation_completion_photo");
  }

  @Override
  public final f_2 e(i_2 config) {
    final h0_2 _openCallback = new h0_2(config, new y_2(this, 4, 1), "9d68421afc43de59cb695ffea8929225",
        "cadd0c0497ac0ce45f4e66b2e023bcbd");
    // Fields b and c are set before a() builds the configuration, which is then handed to config.c
    // to create the helper.
    final d_2 _sqliteConfigBuilder = AppUtils.createStore(config.a);
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    final d_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final f_2 _helper = config.c.b(_sqliteConfig);
    return _helper;
  }

  @Override
  public final List f(LinkedHashMap autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    // Two automatic migrations are registered, in this order.
    _autoMigrations.add(new x_2(1, 0));
    _autoMigrations.add(new x_2(2, null));
    return _autoMigrations;
  }

  @Override
  public final Set h() {
    // This set is empty, so no automatic migration needs a spec supplied from outside.
    final Set _requiredAutoMigrationSpecs = new HashSet<>();
    return _requiredAutoMigrationSpecs;
  }

  @Override
  public final Map i() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Neither DAO has type converters.
    _typeConvertersMap.put(CreationDataSource.class, Collections.emptyList());
    _typeConvertersMap.put(CompletionPhotoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final CreationDataSource getCompletionDao() {
    // This is double-checked locking. Once set, the fast path skips the lock, and the second check
    // inside the lock stops two threads from each creating a DAO.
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
  public final CompletionPhotoDao getCompletionPhotoDao() {
    // This uses the same pattern as getCompletionDao, and both getters share the lock on this.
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
}

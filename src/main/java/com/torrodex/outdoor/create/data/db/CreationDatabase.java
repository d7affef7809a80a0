/*
 * Room database declaration exposing two DAO accessors; the generated implementation creates and
 * caches each DAO.
 */
package com.torrodex.outdoor.create.data.db;

import app.creation.CompletionPhotoDao;
import app.creation.CreationDataSource;

import androidx.room.RoomDatabase;

public abstract class CreationDatabase extends RoomDatabase {
    public abstract CreationDataSource creationDataSource();

    public abstract CompletionPhotoDao completionPhotoDao();
}

package com.torrodex.outdoor.create.data.db;

import app.creation.CompletionPhotoDao;
import app.creation.CreationDataSource;

import app.callbacks3.e0_2;

/**
 * Each of the two DAO getters is implemented in CreationDatabase_Impl, which creates one instance
 * per database on first use.
 */
public abstract class CreationDatabase extends e0_2 {
    public abstract CreationDataSource getCompletionDao();

    public abstract CompletionPhotoDao getCompletionPhotoDao();
}

/*
 * Declares the route download database with one accessor for each of its three DAOs, implemented
 * by RouteDownloadDatabase_Impl.
 */
package com.torrodex.outdoor.lib.route.download.impl.db;

import app.route2.RouteDownloadDao;
import app.route2.LorreRenDao;
import app.route2.LorreRenDatabaseHelper;

import androidx.room.RoomDatabase;

/**
 * Room database for all routes downloaded by device.
 */
public abstract class RouteDownloadDatabase extends RoomDatabase {
	public abstract RouteDownloadDao routeDownloadDao();

	public abstract LorreRenDatabaseHelper lorreRenDatabaseHelper();

	public abstract LorreRenDao lorreRenDao();
}

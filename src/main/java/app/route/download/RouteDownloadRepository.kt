/*
 * Keeps a route's download rows in the route database and its route files on disk together. Reads
 * are Room queries built here: each one acquires a statement, binds the route id as parameter 1
 * and releases the statement after the cursor is read. Writes that span several tables (saveRoute,
 * deleteRows) run in one transaction, so a route's download, file, sheet and image rows change
 * together. saveRouteZip writes the downloaded file under the routes folder, and the caller then
 * records that path through saveRoute or a route row. Deleting removes the rows before the files.
 */
package app.route.download

import android.content.Context
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import apm.network.DaoSqlStatement
import app.analytics.AdjustEventTracker
import app.dispatch2.DispatchDelegate
import app.download3.DownloadRelation
import app.download4.RouteDownloadEntity
import app.network.mapToResult
import app.route.download2.DownloadStatusType
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedLorreRenElevationPoint
import app.route.download2.StorageType
import app.route2.LorreRenDao
import app.route2.LorreRenDatabaseHelper
import app.route2.RouteDownloadDao
import app.route3.UserLorreRenDto
import app.routes.api.RouteApiModule
import download3.DownloadProgress
import download3.DownloadRequest
import download3.DownloadStatus
import download3.DownloadType
import java.io.File
import java.io.InputStream
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import lorreren.DifficultyLevel
import lorreren.ElevationPointEntity
import lorreren.LorreRenDownloadEntity
import lorreren.LorreRenImageEntity
import lorreren.SportType

/**
 * The route download repository (ServiceProvider case 1): the rows of the route download database
 * (`download`, `route`, `route_sheet`, `route_sheet_image`) through its DAOs, the route files on
 * disk, the route file download ([dispatchDelegate], kind 0) and the route sheet fetch.
 */
class RouteDownloadRepository(
    val context: Context,
    val dispatcher: CoroutineDispatcher,
    val downloadDao: RouteDownloadDao,
    val lorreRenDatabaseHelper: LorreRenDatabaseHelper,
    val lorreRenDao: LorreRenDao,
    val dispatchDelegate: DispatchDelegate,
    val routeApiModule: RouteApiModule,
    val fileStore: AdjustEventTracker,
) : RouteDownloadSource {

    /**
     * A getter, so each query, flow and transaction reads the DAO's current database.
     */
    private val database get() = downloadDao.database

    /** Deletes the `route` row of one route (the DAO's statement kind 3). */
    private val deleteRouteFile = DaoSqlStatement(lorreRenDatabaseHelper, lorreRenDatabaseHelper.database, 3)

    /** Deletes the `route_sheet` row of one route (the DAO's statement kind 4). */
    private val deleteRouteSheet = DaoSqlStatement(lorreRenDao, lorreRenDao.database, 4)

    /** The download row of [routeId] with its route file and sheet, or null when there is none. */
    suspend fun getRoute(routeId: String): DownloadRelation? =
        downloadDao.getDownloadByRouteId(routeId) as DownloadRelation?

    /** Opens the stored route file of [routeId]; a failure when it has no file or it can't be read. */
    suspend fun openRouteFile(routeId: String): Result<InputStream> = withContext(dispatcher) {
        // Any failure, including the missing-file exception below or an unreadable path, comes
        // back as a failed Result instead of being thrown.
        runCatching {
            // When the route has several file rows, the last one is opened; routeFiles sorts by
            // id, so this is the row with the highest route_download_id.
            val path = routeFiles(routeId).lastOrNull()?.filePath
                ?: throw java.io.FileNotFoundException("No route file for $routeId")
            // The caller owns the opened stream and has to close it.
            File(path).inputStream()
        }
    }

    /** Deletes the download of [routeId]: RegionDeleter marks it deleting, removes its tile region and file, then its rows. */
    override suspend fun deleteRoute(routeId: String) = withContext(dispatcher) { RegionDeleter(this@RouteDownloadRepository, routeId)() }

    /** Deletes the stored rows of [routeId] (download, route file, sheet and its images) and its files. */
    internal fun deleteRows(routeId: String) {
        // The file paths are read before the rows go, because once the rows are deleted the route
        // table no longer names them.
        val files = routeFiles(routeId)
        // All four deletes commit together or not at all.
        database.runInTransaction {
            execute(downloadDao.deleteHelper, routeId)
            execute(deleteRouteFile, routeId)
            // Images are deleted before their sheet rows because the subquery finds them through
            // route_sheet; if the sheet were deleted first, the images would no longer match.
            database.openHelper.writableDatabase.execSQL(
                "DELETE FROM `route_sheet_image` WHERE `route_sheet_download_id` IN " +
                    "(SELECT `route_sheet_download_id` FROM `route_sheet` WHERE `route_id` = ?)",
                arrayOf<Any?>(routeId)
            )
            execute(deleteRouteSheet, routeId)
        }
        // Files are removed only after the transaction returns, so a transaction that throws
        // leaves them on disk.
        files.forEach { File(it.filePath).delete() }
    }

    /**
     * The stored name becomes a StorageType constant; a missing row or a null column gives null,
     * and a name with no matching constant makes valueOf throw.
     */
    override suspend fun getDownloadType(routeId: String): StorageType? =
        query("SELECT `download_type` FROM `download` WHERE `route_id` = ? LIMIT 1", routeId) { c ->
            if (c.moveToFirst() && !c.isNull(0)) StorageType.valueOf(c.getString(0)) else null
        }

    override suspend fun getGeometry(routeId: String): String? =
        query("SELECT `geometry` FROM `download` WHERE `route_id` = ? LIMIT 1", routeId) { c ->
            if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
        }

    /**
     * The flow runs the query again on each change to the route table and emits the newest file
     * row, or null when there is none.
     */
    override suspend fun getRouteDownload(routeId: String): Flow<RouteDownloadEntity?> =
        CoroutinesRoom.createFlow(database, false, arrayOf("route"), Callable { routeFiles(routeId).lastOrNull() })

    /**
     * An empty list becomes null, so a caller can test one value for 'no file', as isNullOrEmpty
     * does in RouteCacheJob.
     */
    override suspend fun getRouteFileUrl(routeId: String): Result<List<RouteDownloadEntity>?> =
        withContext(dispatcher) { runCatching { routeFiles(routeId).ifEmpty { null } } }

    /**
     * A null downloadType matches the route's row whatever its type.
     */
    override suspend fun getDownloadStatus(routeId: String, downloadType: DownloadType?): DownloadStatusType? =
        withContext(dispatcher) { readStatus(routeId, downloadType) }

    /**
     * The flow emits the status again on each change to the download table.
     */
    override fun observeDownloadStatus(routeId: String, downloadType: DownloadType): Flow<DownloadStatusType?> =
        CoroutinesRoom.createFlow(database, false, arrayOf("download"), Callable { readStatus(routeId, downloadType) })

    /**
     * Downloads the route file of [routeId] and writes it under the app's files; the result is the
     * written file's path.
     */
    override suspend fun saveRouteZip(routeId: String): Result<String> {
        // The request runs in the caller's context; only writing the file moves to the dispatcher.
        val body = dispatchDelegate.invokeNavigation(routeId)
        return withContext(dispatcher) {
            // A failed request passes through unchanged, and an I/O error while writing becomes a
            // failed Result.
            body.mapCatching { responseBody ->
                val file = File(File(fileStore.context.filesDir, ROUTES_DIR).apply { mkdirs() }, "$routeId.zip")
                // Each use closes its stream even when copying fails; an existing file with the
                // same route id is overwritten.
                responseBody.use { it.byteStream().use { input -> file.outputStream().use { out -> input.copyTo(out) } } }
                file.absolutePath
            }
        }
    }

    override suspend fun fetchRouteSummary(routeId: String): Result<UserLorreRenDto> =
        routeApiModule.routeApiProvider.invoke().getLorreRen(routeId).mapToResult { it.value }

    /**
     * Stores a downloaded route: its download row (done), the route file's row and its sheet with
     * its images, replacing what was stored for [routeId] before.
     */
    override suspend fun saveRoute(routeId: String, geometry: String, filePath: String, route: DownloadedLorreRen) =
        withContext(dispatcher) {
            // A route already in the download table keeps its type; a new route is stored as
            // PERSISTENT.
            val type = readType(routeId) ?: DownloadType.PERSISTENT
            database.runInTransaction {
                // The request row is inserted first and then marked DONE with the current time.
                downloadDao.insertHelper.insert(DownloadRequest(routeId, geometry, type))
                downloadDao.updateHelper.handle(DownloadProgress(routeId, DownloadStatus.DONE, System.currentTimeMillis()))
                // Older file rows of the route are deleted, so only the row for filePath remains
                // for openRouteFile to read.
                execute(deleteRouteFile, routeId)
                lorreRenDatabaseHelper.entityAdapter.insert(RouteDownloadEntity(0, routeId, filePath))
                // Old images are deleted before old sheets for the same reason as in deleteRows.
                database.openHelper.writableDatabase.execSQL(
                    "DELETE FROM `route_sheet_image` WHERE `route_sheet_download_id` IN " +
                        "(SELECT `route_sheet_download_id` FROM `route_sheet` WHERE `route_id` = ?)",
                    arrayOf<Any?>(routeId)
                )
                execute(deleteRouteSheet, routeId)
                // The new sheet's generated id links each image row inserted below.
                val sheetId = lorreRenDao.lorreRenAdapter.insertAndReturnId(route.toEntity(routeId))
                // A null image list stores no images.
                route.images.orEmpty().forEach { url ->
                    lorreRenDao.imageAdapter.insert(LorreRenImageEntity(url as String, 0, sheetId))
                }
            }
        }

    /**
     * Difficulty and sport carry across by constant name. The review count becomes 0 when there
     * are no stats, while the average rating stays null.
     */
    private fun DownloadedLorreRen.toEntity(routeId: String) = LorreRenDownloadEntity(
        0, routeId, title, shortDescription, longDescription, city, postalCode, address,
        difficultyLevel?.let { DifficultyLevel.valueOf(it.name) }, sportType?.let { SportType.valueOf(it.name) },
        positiveUphill, sharingLink, routeReviewsStats?.count ?: 0, length, creatorName, creatorAvatarUrl,
        estimatedDuration, routeReviewsStats?.averageRating,
        elevationProfile.orEmpty().map { (it as DownloadedLorreRenElevationPoint).let { p -> ElevationPointEntity(p.distance, p.elevation) } }
    )

    /**
     * Binds the route id as the only parameter of a shared delete statement and runs it; the
     * finally block hands the statement back even when the delete throws.
     */
    private fun execute(statement: androidx.room.SharedSQLiteStatement, routeId: String) {
        val bound = statement.acquire()
        try {
            bound.bindString(1, routeId)
            bound.executeUpdateDelete()
        } finally {
            statement.release(bound)
        }
    }

    private fun readStatus(routeId: String, downloadType: DownloadType?): DownloadStatusType? {
        val sql = if (downloadType == null) {
            "SELECT `download_status` FROM `download` WHERE `route_id` = ? LIMIT 1"
        } else {
            "SELECT `download_status` FROM `download` WHERE `route_id` = ? AND `download_type` = ? LIMIT 1"
        }
        // The bind count follows the SQL chosen above: 1 without a type, 2 with one.
        val statement = RoomSQLiteQuery.acquire(sql, if (downloadType == null) 1 else 2)
        statement.bindString(1, routeId)
        // The type is bound in the DAO's stored string form, so it compares equal with the column.
        if (downloadType != null) statement.bindString(2, RouteDownloadDao.downloadTypeToString(downloadType))
        return database.query(statement).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) DownloadStatusType.valueOf(c.getString(0)) else null
        }.also { statement.release() }
    }

    /**
     * The stored name is converted through the DAO, so it maps back the same way it was written.
     */
    private fun readType(routeId: String): DownloadType? {
        val statement = RoomSQLiteQuery.acquire("SELECT `download_type` FROM `download` WHERE `route_id` = ? LIMIT 1", 1)
        statement.bindString(1, routeId)
        return database.query(statement).use { c ->
            if (c.moveToFirst() && !c.isNull(0)) RouteDownloadDao.toDownloadType(downloadDao, c.getString(0)) else null
        }.also { statement.release() }
    }

    /** The route file rows of [routeId], oldest first. */
    internal fun routeFiles(routeId: String): List<RouteDownloadEntity> {
        // Ordering by route_download_id puts the highest id last, which is the row openRouteFile
        // and getRouteDownload take.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT `route_download_id`,`route_id`,`file_path` FROM `route` WHERE `route_id` = ? ORDER BY `route_download_id`", 1
        )
        statement.bindString(1, routeId)
        return database.query(statement).use { c ->
            buildList { while (c.moveToNext()) add(RouteDownloadEntity(c.getLong(0), c.getString(1), c.getString(2))) }
        }.also { statement.release() }
    }

    /**
     * Shared by the single-column readers. It runs on the dispatcher, binds the route id and lets
     * read turn the cursor into the result before the cursor closes.
     */
    private suspend fun <T> query(sql: String, routeId: String, read: (android.database.Cursor) -> T): T =
        withContext(dispatcher) {
            val statement = RoomSQLiteQuery.acquire(sql, 1)
            statement.bindString(1, routeId)
            database.query(statement).use(read).also { statement.release() }
        }

    companion object {
        /** The folder under the app's files where downloaded route files are kept. */
        const val ROUTES_DIR = "routes"
    }
}

/*
 * Runs one Room query against source.db and builds SessionWithEvents values. Each pairs a
 * SessionEntity read from eleven columns with a list of EventEntity. Every load makes two passes
 * over the cursor. The first pass collects each distinct session id into a LongSparseArray of
 * empty lists, and the map is then passed to source.loadEventsBySessionIds. The cursor is then
 * rewound and the rows are mapped, each taking its list from the map by id. Modes 2 and 3 return a
 * list of all sessions, all other modes return the first session or null, and modes 3 and 4 leave
 * the query for finalize() while every other mode releases it when call() ends.
 */
package app.session.store

import app.anr2.ZoneIdConverter
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query as copyCursorWithoutWindow
import app.tracking.entity.SessionEntity
import app.tracking.entity.SessionType
import app.tracking.entity.SessionWithEvents
import java.time.ZoneId
import java.util.concurrent.Callable
import androidx.collection.LongSparseArray
import androidx.room.util.getColumnIndexOrThrow
import app.tracking.entity.EventEntity

/**
 * mode never changes after construction, and every branch in call(), in both loaders and in
 * finalize() is chosen from it. source supplies the database and the helpers for events and
 * session types.
 */
class SessionLoader(
    private val source: SessionDao2,
    private val query: RoomSQLiteQuery,
    private val mode: Int
) : Callable<Any?> {

    /**
     * Modes 2 and 3 return List<SessionWithEvents>, while 0, 1, 4 and any other value return
     * SessionWithEvents?. The loaders then check mode again to decide on release. For example,
     * mode 7 reaches loadFirstSession's else branch, which releases the query, and mode 3 reaches
     * loadSessions' else branch, which does not.
     */
    override fun call(): Any? = when (mode) {
        0 -> loadFirstSession()
        1 -> loadFirstSession()
        2 -> loadSessions()
        3 -> loadSessions()
        4 -> loadFirstSession()
        else -> loadFirstSession()
    }

    /**
     * Only modes 2 and 3 arrive here from call(). Mode 2 releases the query after the load, and
     * the else branch, reached by mode 3, keeps it.
     */
    private fun loadSessions(): List<SessionWithEvents> = when (mode) {
        2 -> {
            val cursor = copyCursorWithoutWindow(source.db, query, true)
            try {
                // Indexes are resolved once, before either pass. A column absent from the result
                // throws here, before any events are requested, and the finally block still closes
                // the cursor and releases the query.
                val idIdx = getColumnIndexOrThrow(cursor, "id")
                val startTimeIdx = getColumnIndexOrThrow(cursor, "start_time")
                val zoneIdIdx = getColumnIndexOrThrow(cursor, "zone_id")
                val timerUntilLastPauseIdx =
                    getColumnIndexOrThrow(cursor, "timer_until_last_pause")
                val sessionTypeIdx = getColumnIndexOrThrow(cursor, "session_type")
                val sportTypeIdx = getColumnIndexOrThrow(cursor, "sport_type")
                val routeIdIdx = getColumnIndexOrThrow(cursor, "route_id")
                val totalDistanceIdx =
                    getColumnIndexOrThrow(cursor, "total_distance_in_meter")
                val totalUphillIdx =
                    getColumnIndexOrThrow(cursor, "total_uphill_in_meter")
                val totalDownhillIdx =
                    getColumnIndexOrThrow(cursor, "total_downhill_in_meter")
                val totalLostBatteryIdx =
                    getColumnIndexOrThrow(cursor, "total_lost_battery")
                // Keyed by session id. Each value is the list that is later handed to
                // SessionWithEvents for that id.
                val _collectionEvents = LongSparseArray<ArrayList<EventEntity>>()
                // First pass: only the id column is read, and no entity is built yet.
                while (cursor.moveToNext()) {
                    val _tmpKey: Long
                    _tmpKey = cursor.getLong(idIdx)
                    // The containsKey check keeps one list per id even if the query repeats an id.
                    // For example, rows with ids 7, 9, 7 give keys 7 and 9, and both rows for 7
                    // later receive the same list.
                    if (!_collectionEvents.containsKey(_tmpKey)) {
                        _collectionEvents.put(_tmpKey, ArrayList())
                    }
                }
                // Rewinds to before the first row so the mapping loop's first moveToNext lands on
                // row 0. Without this, the second loop would find the cursor past the end and
                // return an empty list.
                cursor.moveToPosition(-1)
                // Runs after every id is in the map and before any row is mapped. Each session is
                // therefore built from the lists as they stand after this call, and an empty map
                // is passed when the query matched no rows.
                source.loadEventsBySessionIds(_collectionEvents)
                val tmpList = ArrayList<SessionWithEvents>(cursor.count)
                // Second pass: each row is read once in query order, and the map is only looked up
                // from here on, never changed.
                while (cursor.moveToNext()) {
                    val _item: SessionWithEvents
                    val _tmpSession: SessionEntity
                    val _tmpId: Long
                    _tmpId = cursor.getLong(idIdx)
                    val _tmpStartTime: Long
                    _tmpStartTime = cursor.getLong(startTimeIdx)
                    // zone_id may be NULL. The null is passed on to ZoneIdConverter.toZoneId,
                    // whose result is declared as a non-null ZoneId.
                    val _tmpZoneId: String?
                    if (cursor.isNull(zoneIdIdx)) {
                        _tmpZoneId = null
                    } else {
                        _tmpZoneId = cursor.getString(zoneIdIdx)
                    }
                    val _tmpZoneId_1: ZoneId = ZoneIdConverter.toZoneId(_tmpZoneId)
                    val _tmpTimerUntilLastPause: Long
                    _tmpTimerUntilLastPause = cursor.getLong(timerUntilLastPauseIdx)
                    val _tmpSessionType: SessionType
                    val _tmp: String
                    // session_type has no isNull check and is read into a non-null String, so this
                    // column must hold a value. source.parseSessionType turns its text into a
                    // SessionType.
                    _tmp = cursor.getString(sessionTypeIdx)
                    _tmpSessionType = source.parseSessionType(_tmp)
                    // sport_type and route_id are optional and stay null when the column is NULL.
                    // The numeric totals below are read without null checks.
                    val _tmpSportType: String?
                    if (cursor.isNull(sportTypeIdx)) {
                        _tmpSportType = null
                    } else {
                        _tmpSportType = cursor.getString(sportTypeIdx)
                    }
                    val _tmpRouteId: String?
                    if (cursor.isNull(routeIdIdx)) {
                        _tmpRouteId = null
                    } else {
                        _tmpRouteId = cursor.getString(routeIdIdx)
                    }
                    val _tmpTotalDistanceInMeter: Float
                    _tmpTotalDistanceInMeter = cursor.getFloat(totalDistanceIdx)
                    val _tmpTotalUphillInMeter: Int
                    _tmpTotalUphillInMeter = cursor.getInt(totalUphillIdx)
                    val _tmpTotalDownhillInMeter: Int
                    _tmpTotalDownhillInMeter = cursor.getInt(totalDownhillIdx)
                    val _tmpTotalLostBattery: Float
                    _tmpTotalLostBattery = cursor.getFloat(totalLostBatteryIdx)
                    // SessionEntity takes these eleven values in this order. A column added to the
                    // query needs an index lookup above and a place in this call in every branch.
                    _tmpSession = SessionEntity(
                        _tmpId,
                        _tmpStartTime,
                        _tmpZoneId_1,
                        _tmpTimerUntilLastPause,
                        _tmpSessionType,
                        _tmpSportType,
                        _tmpRouteId,
                        _tmpTotalDistanceInMeter,
                        _tmpTotalUphillInMeter,
                        _tmpTotalDownhillInMeter,
                        _tmpTotalLostBattery
                    )
                    val _tmpEventsCollection: List<EventEntity>
                    val _key: Long
                    // The id is read again from the same column of the same row, so it equals
                    // _tmpId.
                    _key = cursor.getLong(idIdx)
                    // The empty ArrayList fallback covers an id missing from the map, so the
                    // events list is never null. For ids from the first pass, the stored list is
                    // returned.
                    _tmpEventsCollection = _collectionEvents.get(_key, ArrayList())
                    // Every row becomes one element, so a repeated id yields repeated entries that
                    // share one events list.
                    _item = SessionWithEvents(_tmpSession, _tmpEventsCollection)
                    tmpList.add(_item)
                }
                tmpList
            } finally {
                // The cursor is closed and the query released whether mapping succeeds or throws.
                // Once released, the query is back in Room's pool and this loader must not run
                // again.
                cursor.close()
                query.release()
            }
        }

        // Mode 3 keeps the query open; it is released in finalize()
        else -> {
            // Reached by mode 3, with the same two-pass mapping as mode 2 but without releasing
            // the query. call() can therefore run again and rerun the query with a fresh cursor.
            val cursor = copyCursorWithoutWindow(source.db, query, true)
            try {
                val idIdx = getColumnIndexOrThrow(cursor, "id")
                val startTimeIdx = getColumnIndexOrThrow(cursor, "start_time")
                val zoneIdIdx = getColumnIndexOrThrow(cursor, "zone_id")
                val timerUntilLastPauseIdx =
                    getColumnIndexOrThrow(cursor, "timer_until_last_pause")
                val sessionTypeIdx = getColumnIndexOrThrow(cursor, "session_type")
                val sportTypeIdx = getColumnIndexOrThrow(cursor, "sport_type")
                val routeIdIdx = getColumnIndexOrThrow(cursor, "route_id")
                val totalDistanceIdx =
                    getColumnIndexOrThrow(cursor, "total_distance_in_meter")
                val totalUphillIdx =
                    getColumnIndexOrThrow(cursor, "total_uphill_in_meter")
                val totalDownhillIdx =
                    getColumnIndexOrThrow(cursor, "total_downhill_in_meter")
                val totalLostBatteryIdx =
                    getColumnIndexOrThrow(cursor, "total_lost_battery")
                val _collectionEvents = LongSparseArray<ArrayList<EventEntity>>()
                // The id map is rebuilt from scratch on every call, so events are requested only
                // for the ids of the current run.
                while (cursor.moveToNext()) {
                    val _tmpKey: Long
                    _tmpKey = cursor.getLong(idIdx)
                    if (!_collectionEvents.containsKey(_tmpKey)) {
                        _collectionEvents.put(_tmpKey, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                source.loadEventsBySessionIds(_collectionEvents)
                // Sized to the row count. With no rows, both passes do nothing and an empty list
                // is returned.
                val tmpList = ArrayList<SessionWithEvents>(cursor.count)
                while (cursor.moveToNext()) {
                    val _item: SessionWithEvents
                    val _tmpSession: SessionEntity
                    val _tmpId: Long
                    _tmpId = cursor.getLong(idIdx)
                    val _tmpStartTime: Long
                    _tmpStartTime = cursor.getLong(startTimeIdx)
                    val _tmpZoneId: String?
                    if (cursor.isNull(zoneIdIdx)) {
                        _tmpZoneId = null
                    } else {
                        _tmpZoneId = cursor.getString(zoneIdIdx)
                    }
                    val _tmpZoneId_1: ZoneId = ZoneIdConverter.toZoneId(_tmpZoneId)
                    val _tmpTimerUntilLastPause: Long
                    _tmpTimerUntilLastPause = cursor.getLong(timerUntilLastPauseIdx)
                    val _tmpSessionType: SessionType
                    val _tmp: String
                    _tmp = cursor.getString(sessionTypeIdx)
                    _tmpSessionType = source.parseSessionType(_tmp)
                    val _tmpSportType: String?
                    if (cursor.isNull(sportTypeIdx)) {
                        _tmpSportType = null
                    } else {
                        _tmpSportType = cursor.getString(sportTypeIdx)
                    }
                    val _tmpRouteId: String?
                    if (cursor.isNull(routeIdIdx)) {
                        _tmpRouteId = null
                    } else {
                        _tmpRouteId = cursor.getString(routeIdIdx)
                    }
                    val _tmpTotalDistanceInMeter: Float
                    _tmpTotalDistanceInMeter = cursor.getFloat(totalDistanceIdx)
                    val _tmpTotalUphillInMeter: Int
                    _tmpTotalUphillInMeter = cursor.getInt(totalUphillIdx)
                    val _tmpTotalDownhillInMeter: Int
                    _tmpTotalDownhillInMeter = cursor.getInt(totalDownhillIdx)
                    val _tmpTotalLostBattery: Float
                    _tmpTotalLostBattery = cursor.getFloat(totalLostBatteryIdx)
                    _tmpSession = SessionEntity(
                        _tmpId,
                        _tmpStartTime,
                        _tmpZoneId_1,
                        _tmpTimerUntilLastPause,
                        _tmpSessionType,
                        _tmpSportType,
                        _tmpRouteId,
                        _tmpTotalDistanceInMeter,
                        _tmpTotalUphillInMeter,
                        _tmpTotalDownhillInMeter,
                        _tmpTotalLostBattery
                    )
                    val _tmpEventsCollection: List<EventEntity>
                    val _key: Long
                    _key = cursor.getLong(idIdx)
                    _tmpEventsCollection = _collectionEvents.get(_key, ArrayList())
                    _item = SessionWithEvents(_tmpSession, _tmpEventsCollection)
                    tmpList.add(_item)
                }
                tmpList
            } finally {
                // Each call closes its own cursor, so repeated calls do not pile up open cursors
                // while the shared query stays live.
                cursor.close()
            }
        }
    }

    /**
     * Reached from call() for modes 0, 1, 4 and any value outside 0 to 4. Each branch returns the
     * session on the first row, or null for an empty result, and only the mode 4 branch leaves the
     * query unreleased.
     */
    private fun loadFirstSession(): SessionWithEvents? = when (mode) {
        0 -> {
            val cursor = copyCursorWithoutWindow(source.db, query, true)
            try {
                val idIdx = getColumnIndexOrThrow(cursor, "id")
                val startTimeIdx = getColumnIndexOrThrow(cursor, "start_time")
                val zoneIdIdx = getColumnIndexOrThrow(cursor, "zone_id")
                val timerUntilLastPauseIdx =
                    getColumnIndexOrThrow(cursor, "timer_until_last_pause")
                val sessionTypeIdx = getColumnIndexOrThrow(cursor, "session_type")
                val sportTypeIdx = getColumnIndexOrThrow(cursor, "sport_type")
                val routeIdIdx = getColumnIndexOrThrow(cursor, "route_id")
                val totalDistanceIdx =
                    getColumnIndexOrThrow(cursor, "total_distance_in_meter")
                val totalUphillIdx =
                    getColumnIndexOrThrow(cursor, "total_uphill_in_meter")
                val totalDownhillIdx =
                    getColumnIndexOrThrow(cursor, "total_downhill_in_meter")
                val totalLostBatteryIdx =
                    getColumnIndexOrThrow(cursor, "total_lost_battery")
                val _collectionEvents = LongSparseArray<ArrayList<EventEntity>>()
                // Ids are collected from every row, not just the first, so events are requested
                // for all matched sessions even though only the first row becomes the result.
                while (cursor.moveToNext()) {
                    val _tmpKey: Long
                    _tmpKey = cursor.getLong(idIdx)
                    if (!_collectionEvents.containsKey(_tmpKey)) {
                        _collectionEvents.put(_tmpKey, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                source.loadEventsBySessionIds(_collectionEvents)
                // moveToFirst after the rewind lands on row 0 and returns false only when the
                // query matched no rows. For example, a query matching sessions 4 and 5 in that
                // order returns session 4 with its events.
                if (cursor.moveToFirst()) {
                    var _result: SessionWithEvents
                    val _tmpSession: SessionEntity
                    val _tmpId: Long
                    _tmpId = cursor.getLong(idIdx)
                    val _tmpStartTime: Long
                    _tmpStartTime = cursor.getLong(startTimeIdx)
                    val _tmpZoneId: String?
                    if (cursor.isNull(zoneIdIdx)) {
                        _tmpZoneId = null
                    } else {
                        _tmpZoneId = cursor.getString(zoneIdIdx)
                    }
                    val _tmpZoneId_1: ZoneId = ZoneIdConverter.toZoneId(_tmpZoneId)
                    val _tmpTimerUntilLastPause: Long
                    _tmpTimerUntilLastPause = cursor.getLong(timerUntilLastPauseIdx)
                    val _tmpSessionType: SessionType
                    val _tmp: String
                    _tmp = cursor.getString(sessionTypeIdx)
                    _tmpSessionType = source.parseSessionType(_tmp)
                    val _tmpSportType: String?
                    if (cursor.isNull(sportTypeIdx)) {
                        _tmpSportType = null
                    } else {
                        _tmpSportType = cursor.getString(sportTypeIdx)
                    }
                    val _tmpRouteId: String?
                    if (cursor.isNull(routeIdIdx)) {
                        _tmpRouteId = null
                    } else {
                        _tmpRouteId = cursor.getString(routeIdIdx)
                    }
                    val _tmpTotalDistanceInMeter: Float
                    _tmpTotalDistanceInMeter = cursor.getFloat(totalDistanceIdx)
                    val _tmpTotalUphillInMeter: Int
                    _tmpTotalUphillInMeter = cursor.getInt(totalUphillIdx)
                    val _tmpTotalDownhillInMeter: Int
                    _tmpTotalDownhillInMeter = cursor.getInt(totalDownhillIdx)
                    val _tmpTotalLostBattery: Float
                    _tmpTotalLostBattery = cursor.getFloat(totalLostBatteryIdx)
                    _tmpSession = SessionEntity(
                        _tmpId,
                        _tmpStartTime,
                        _tmpZoneId_1,
                        _tmpTimerUntilLastPause,
                        _tmpSessionType,
                        _tmpSportType,
                        _tmpRouteId,
                        _tmpTotalDistanceInMeter,
                        _tmpTotalUphillInMeter,
                        _tmpTotalDownhillInMeter,
                        _tmpTotalLostBattery
                    )
                    val _tmpEventsCollection: List<EventEntity>
                    val _key: Long
                    _key = cursor.getLong(idIdx)
                    _tmpEventsCollection = _collectionEvents.get(_key, ArrayList())
                    _result = SessionWithEvents(_tmpSession, _tmpEventsCollection)
                    _result
                } else {
                    // No row means null, and events were still requested, with an empty map.
                    null
                }
            } finally {
                // Released here for mode 0, so a loader in this mode answers one call.
                cursor.close()
                query.release()
            }
        }

        // Mode 1 runs the same single-row mapping and release as mode 0.
        1 -> {
            val cursor = copyCursorWithoutWindow(source.db, query, true)
            try {
                val idIdx = getColumnIndexOrThrow(cursor, "id")
                val startTimeIdx = getColumnIndexOrThrow(cursor, "start_time")
                val zoneIdIdx = getColumnIndexOrThrow(cursor, "zone_id")
                val timerUntilLastPauseIdx =
                    getColumnIndexOrThrow(cursor, "timer_until_last_pause")
                val sessionTypeIdx = getColumnIndexOrThrow(cursor, "session_type")
                val sportTypeIdx = getColumnIndexOrThrow(cursor, "sport_type")
                val routeIdIdx = getColumnIndexOrThrow(cursor, "route_id")
                val totalDistanceIdx =
                    getColumnIndexOrThrow(cursor, "total_distance_in_meter")
                val totalUphillIdx =
                    getColumnIndexOrThrow(cursor, "total_uphill_in_meter")
                val totalDownhillIdx =
                    getColumnIndexOrThrow(cursor, "total_downhill_in_meter")
                val totalLostBatteryIdx =
                    getColumnIndexOrThrow(cursor, "total_lost_battery")
                val _collectionEvents = LongSparseArray<ArrayList<EventEntity>>()
                while (cursor.moveToNext()) {
                    val _tmpKey: Long
                    _tmpKey = cursor.getLong(idIdx)
                    if (!_collectionEvents.containsKey(_tmpKey)) {
                        _collectionEvents.put(_tmpKey, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                source.loadEventsBySessionIds(_collectionEvents)
                if (cursor.moveToFirst()) {
                    var _result_1: SessionWithEvents
                    val _tmpSession: SessionEntity
                    val _tmpId: Long
                    _tmpId = cursor.getLong(idIdx)
                    val _tmpStartTime: Long
                    _tmpStartTime = cursor.getLong(startTimeIdx)
                    val _tmpZoneId: String?
                    if (cursor.isNull(zoneIdIdx)) {
                        _tmpZoneId = null
                    } else {
                        _tmpZoneId = cursor.getString(zoneIdIdx)
                    }
                    val _tmpZoneId_1: ZoneId = ZoneIdConverter.toZoneId(_tmpZoneId)
                    val _tmpTimerUntilLastPause: Long
                    _tmpTimerUntilLastPause = cursor.getLong(timerUntilLastPauseIdx)
                    val _tmpSessionType: SessionType
                    val _tmp: String
                    _tmp = cursor.getString(sessionTypeIdx)
                    _tmpSessionType = source.parseSessionType(_tmp)
                    val _tmpSportType: String?
                    if (cursor.isNull(sportTypeIdx)) {
                        _tmpSportType = null
                    } else {
                        _tmpSportType = cursor.getString(sportTypeIdx)
                    }
                    val _tmpRouteId: String?
                    if (cursor.isNull(routeIdIdx)) {
                        _tmpRouteId = null
                    } else {
                        _tmpRouteId = cursor.getString(routeIdIdx)
                    }
                    val _tmpTotalDistanceInMeter: Float
                    _tmpTotalDistanceInMeter = cursor.getFloat(totalDistanceIdx)
                    val _tmpTotalUphillInMeter: Int
                    _tmpTotalUphillInMeter = cursor.getInt(totalUphillIdx)
                    val _tmpTotalDownhillInMeter: Int
                    _tmpTotalDownhillInMeter = cursor.getInt(totalDownhillIdx)
                    val _tmpTotalLostBattery: Float
                    _tmpTotalLostBattery = cursor.getFloat(totalLostBatteryIdx)
                    _tmpSession = SessionEntity(
                        _tmpId,
                        _tmpStartTime,
                        _tmpZoneId_1,
                        _tmpTimerUntilLastPause,
                        _tmpSessionType,
                        _tmpSportType,
                        _tmpRouteId,
                        _tmpTotalDistanceInMeter,
                        _tmpTotalUphillInMeter,
                        _tmpTotalDownhillInMeter,
                        _tmpTotalLostBattery
                    )
                    val _tmpEventsCollection: List<EventEntity>
                    val _key: Long
                    _key = cursor.getLong(idIdx)
                    _tmpEventsCollection = _collectionEvents.get(_key, ArrayList())
                    _result_1 = SessionWithEvents(_tmpSession, _tmpEventsCollection)
                    _result_1
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
        }

        // Mode 4 keeps the query open; it is released in finalize()
        4 -> {
            // Each call rebuilds both the cursor and the id map, so a repeated call reflects the
            // current rows and their current events rather than an earlier result.
            val cursor = copyCursorWithoutWindow(source.db, query, true)
            try {
                val idIdx = getColumnIndexOrThrow(cursor, "id")
                val startTimeIdx = getColumnIndexOrThrow(cursor, "start_time")
                val zoneIdIdx = getColumnIndexOrThrow(cursor, "zone_id")
                val timerUntilLastPauseIdx =
                    getColumnIndexOrThrow(cursor, "timer_until_last_pause")
                val sessionTypeIdx = getColumnIndexOrThrow(cursor, "session_type")
                val sportTypeIdx = getColumnIndexOrThrow(cursor, "sport_type")
                val routeIdIdx = getColumnIndexOrThrow(cursor, "route_id")
                val totalDistanceIdx =
                    getColumnIndexOrThrow(cursor, "total_distance_in_meter")
                val totalUphillIdx =
                    getColumnIndexOrThrow(cursor, "total_uphill_in_meter")
                val totalDownhillIdx =
                    getColumnIndexOrThrow(cursor, "total_downhill_in_meter")
                val totalLostBatteryIdx =
                    getColumnIndexOrThrow(cursor, "total_lost_battery")
                // This full pass over every matched row runs on each call in this mode, even
                // though only one row is returned.
                val _collectionEvents = LongSparseArray<ArrayList<EventEntity>>()
                while (cursor.moveToNext()) {
                    val _tmpKey: Long
                    _tmpKey = cursor.getLong(idIdx)
                    if (!_collectionEvents.containsKey(_tmpKey)) {
                        _collectionEvents.put(_tmpKey, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                source.loadEventsBySessionIds(_collectionEvents)
                if (cursor.moveToFirst()) {
                    var _result_2: SessionWithEvents
                    val _tmpSession: SessionEntity
                    val _tmpId: Long
                    _tmpId = cursor.getLong(idIdx)
                    val _tmpStartTime: Long
                    _tmpStartTime = cursor.getLong(startTimeIdx)
                    val _tmpZoneId: String?
                    if (cursor.isNull(zoneIdIdx)) {
                        _tmpZoneId = null
                    } else {
                        _tmpZoneId = cursor.getString(zoneIdIdx)
                    }
                    val _tmpZoneId_1: ZoneId = ZoneIdConverter.toZoneId(_tmpZoneId)
                    val _tmpTimerUntilLastPause: Long
                    _tmpTimerUntilLastPause = cursor.getLong(timerUntilLastPauseIdx)
                    val _tmpSessionType: SessionType
                    val _tmp: String
                    _tmp = cursor.getString(sessionTypeIdx)
                    _tmpSessionType = source.parseSessionType(_tmp)
                    val _tmpSportType: String?
                    if (cursor.isNull(sportTypeIdx)) {
                        _tmpSportType = null
                    } else {
                        _tmpSportType = cursor.getString(sportTypeIdx)
                    }
                    val _tmpRouteId: String?
                    if (cursor.isNull(routeIdIdx)) {
                        _tmpRouteId = null
                    } else {
                        _tmpRouteId = cursor.getString(routeIdIdx)
                    }
                    val _tmpTotalDistanceInMeter: Float
                    _tmpTotalDistanceInMeter = cursor.getFloat(totalDistanceIdx)
                    val _tmpTotalUphillInMeter: Int
                    _tmpTotalUphillInMeter = cursor.getInt(totalUphillIdx)
                    val _tmpTotalDownhillInMeter: Int
                    _tmpTotalDownhillInMeter = cursor.getInt(totalDownhillIdx)
                    val _tmpTotalLostBattery: Float
                    _tmpTotalLostBattery = cursor.getFloat(totalLostBatteryIdx)
                    _tmpSession = SessionEntity(
                        _tmpId,
                        _tmpStartTime,
                        _tmpZoneId_1,
                        _tmpTimerUntilLastPause,
                        _tmpSessionType,
                        _tmpSportType,
                        _tmpRouteId,
                        _tmpTotalDistanceInMeter,
                        _tmpTotalUphillInMeter,
                        _tmpTotalDownhillInMeter,
                        _tmpTotalLostBattery
                    )
                    val _tmpEventsCollection: List<EventEntity>
                    val _key: Long
                    _key = cursor.getLong(idIdx)
                    _tmpEventsCollection = _collectionEvents.get(_key, ArrayList())
                    _result_2 = SessionWithEvents(_tmpSession, _tmpEventsCollection)
                    _result_2
                } else {
                    null
                }
            } finally {
                // Closing only the cursor leaves the query usable by the next call() on this
                // loader.
                cursor.close()
            }
        }

        else -> {
            // Any mode outside 0 to 4 lands here from call() and is treated like mode 0: one row
            // or null, with the query released afterwards.
            val cursor = copyCursorWithoutWindow(source.db, query, true)
            try {
                val idIdx = getColumnIndexOrThrow(cursor, "id")
                val startTimeIdx = getColumnIndexOrThrow(cursor, "start_time")
                val zoneIdIdx = getColumnIndexOrThrow(cursor, "zone_id")
                val timerUntilLastPauseIdx =
                    getColumnIndexOrThrow(cursor, "timer_until_last_pause")
                val sessionTypeIdx = getColumnIndexOrThrow(cursor, "session_type")
                val sportTypeIdx = getColumnIndexOrThrow(cursor, "sport_type")
                val routeIdIdx = getColumnIndexOrThrow(cursor, "route_id")
                val totalDistanceIdx =
                    getColumnIndexOrThrow(cursor, "total_distance_in_meter")
                val totalUphillIdx =
                    getColumnIndexOrThrow(cursor, "total_uphill_in_meter")
                val totalDownhillIdx =
                    getColumnIndexOrThrow(cursor, "total_downhill_in_meter")
                val totalLostBatteryIdx =
                    getColumnIndexOrThrow(cursor, "total_lost_battery")
                val _collectionEvents = LongSparseArray<ArrayList<EventEntity>>()
                while (cursor.moveToNext()) {
                    val _tmpKey: Long
                    _tmpKey = cursor.getLong(idIdx)
                    if (!_collectionEvents.containsKey(_tmpKey)) {
                        _collectionEvents.put(_tmpKey, ArrayList())
                    }
                }
                cursor.moveToPosition(-1)
                source.loadEventsBySessionIds(_collectionEvents)
                if (cursor.moveToFirst()) {
                    var _result_3: SessionWithEvents
                    val _tmpSession: SessionEntity
                    val _tmpId: Long
                    _tmpId = cursor.getLong(idIdx)
                    val _tmpStartTime: Long
                    _tmpStartTime = cursor.getLong(startTimeIdx)
                    val _tmpZoneId: String?
                    if (cursor.isNull(zoneIdIdx)) {
                        _tmpZoneId = null
                    } else {
                        _tmpZoneId = cursor.getString(zoneIdIdx)
                    }
                    val _tmpZoneId_1: ZoneId = ZoneIdConverter.toZoneId(_tmpZoneId)
                    val _tmpTimerUntilLastPause: Long
                    _tmpTimerUntilLastPause = cursor.getLong(timerUntilLastPauseIdx)
                    val _tmpSessionType: SessionType
                    val _tmp: String
                    _tmp = cursor.getString(sessionTypeIdx)
                    _tmpSessionType = source.parseSessionType(_tmp)
                    val _tmpSportType: String?
                    if (cursor.isNull(sportTypeIdx)) {
                        _tmpSportType = null
                    } else {
                        _tmpSportType = cursor.getString(sportTypeIdx)
                    }
                    val _tmpRouteId: String?
                    if (cursor.isNull(routeIdIdx)) {
                        _tmpRouteId = null
                    } else {
                        _tmpRouteId = cursor.getString(routeIdIdx)
                    }
                    val _tmpTotalDistanceInMeter: Float
                    _tmpTotalDistanceInMeter = cursor.getFloat(totalDistanceIdx)
                    val _tmpTotalUphillInMeter: Int
                    _tmpTotalUphillInMeter = cursor.getInt(totalUphillIdx)
                    val _tmpTotalDownhillInMeter: Int
                    _tmpTotalDownhillInMeter = cursor.getInt(totalDownhillIdx)
                    val _tmpTotalLostBattery: Float
                    _tmpTotalLostBattery = cursor.getFloat(totalLostBatteryIdx)
                    _tmpSession = SessionEntity(
                        _tmpId,
                        _tmpStartTime,
                        _tmpZoneId_1,
                        _tmpTimerUntilLastPause,
                        _tmpSessionType,
                        _tmpSportType,
                        _tmpRouteId,
                        _tmpTotalDistanceInMeter,
                        _tmpTotalUphillInMeter,
                        _tmpTotalDownhillInMeter,
                        _tmpTotalLostBattery
                    )
                    val _tmpEventsCollection: List<EventEntity>
                    val _key: Long
                    _key = cursor.getLong(idIdx)
                    _tmpEventsCollection = _collectionEvents.get(_key, ArrayList())
                    _result_3 = SessionWithEvents(_tmpSession, _tmpEventsCollection)
                    _result_3
                } else {
                    null
                }
            } finally {
                cursor.close()
                query.release()
            }
        }
    }

    // Releases the query for the modes whose loads leave it open
    protected fun finalize() {
        // Only modes 3 and 4 release here, matching the branches that skip release in finally.
        // Releasing for the other modes would hand the query back to Room's pool a second time.
        // finalize() runs at the garbage collector's discretion, so the query stays held until the
        // loader is collected, if ever.
        when (mode) {
            3 -> {
                query.release()
                return
            }

            4 -> {
                query.release()
                return
            }

            0 -> return
            1 -> return
            2 -> return
            else -> return
        }
    }
}

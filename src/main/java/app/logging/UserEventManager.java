/*
 * Tracks user events. A lazily created singleton holds in-memory event collections. The static
 * saveUserEvent writes a per-user event count to the user_events_logs table and then announces the
 * event on CoreEventBus. Saving first makes sure a user record exists for the uuid, then tries an
 * insert and falls back to an update of the row keyed by identifier and uuid. Stored counts are
 * read through AppUtils.getEventOccurrences.
 */
package app.logging;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import analytics.AppUtils;
import app.instabug.data.CoreConfig;
import app.ui.util.CoreUtilsKt;
import database.DatabaseManager;
import dialog.DialogContent;
import eventbus.CoreEventBus;
import instabug.core.SqlDatabase;
import reporting.ErrorReporter;
import userevents.CurrentUser;
import userevents.UserEventLogs;

public final class UserEventManager {

    public static volatile UserEventManager instance;

    /**
     * Both collections are created only by getInstance. An instance made through the implicit
     * public constructor leaves them null.
     */
    public CopyOnWriteArrayList events;
    public ConcurrentHashMap eventsByIdentifier;

    public static synchronized UserEventManager getInstance() {

        if (instance == null) {
            UserEventManager manager = new UserEventManager();
            manager.events = new CopyOnWriteArrayList<>();
            manager.eventsByIdentifier = new ConcurrentHashMap<>();
            instance = manager;
        }

        return instance;
    }

    /**
     * Returns the stored occurrence count of the identifier for the current user's uuid. Nothing
     * is hashed or changed.
     */
    public int hashEvent(String identifier) {
        int occurrencesCounter = AppUtils.getEventOccurrences(identifier, CurrentUser.getUuid());

        return occurrencesCounter;
    }

    /**
     * Writes the given count plus the stored one: with 1 passed and 4 stored, 5 is inserted or
     * updated. The bus event is posted whatever the database outcome, since both failures are only
     * logged and reported.
     */
    public static void saveUserEvent(String identifier, String uuid, boolean shouldSyncFlag, int occurrencesCounter) {

            // Adds the count already stored for the uuid argument to the given count. That
            // uuid need not be the current user's uuid.
            occurrencesCounter += AppUtils.getEventOccurrences(identifier, uuid);
            // A missing record for the uuid is created with the current app version before the
            // event row is written.
            if(DialogContent.get(uuid) == null){
                CoreUtilsKt.insertUser(CoreConfig.getInstance().getAppVersion(), uuid);
            }

            SqlDatabase db = DatabaseManager.getInstance().getDatabase();
            long rowId;
            try {
                ContentValues values = AppUtils.buildEventValues(identifier, uuid, shouldSyncFlag, occurrencesCounter);
                db.beginTransaction();
                rowId = db.insert("user_events_logs", values);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                ViewUtils.logWarning("IBG-Core", "Inserting user events failed due to: " + e.getMessage());
                ErrorReporter.report(0, "Inserting user events failed due to: " + e.getMessage(), e);
                // Any insert failure sets rowId to -1, which also sends the flow to the update
                // below.
                rowId = -1L;
            } finally {
                db.endTransaction();
                // wait for any other holder of the database lock
                synchronized (db) {}
            }

            // the event already exists, so update its row instead
            if (rowId < 1L) {
                SqlDatabase updateDb = DatabaseManager.getInstance().getDatabase();
                String[] whereArgs = {identifier, uuid};
                try {
                    updateDb.beginTransaction();
                    // The update writes the full combined count rather than adding to the row, and
                    // matches on identifier and uuid together.
                    updateDb.update("user_events_logs", AppUtils.buildEventValues(identifier, uuid, shouldSyncFlag, occurrencesCounter), "event_identifier=? AND uuid=?", whereArgs);
                    updateDb.setTransactionSuccessful();
                } catch (Exception e) {
                    ViewUtils.logWarning("IBG-Core", "Updating user event failed due to: " + e.getMessage());
                    ErrorReporter.report(0, "Updating user event failed due to: " + e.getMessage(), e);
                } finally {
                    updateDb.endTransaction();
                    // wait for any other holder of the database lock
                    synchronized (updateDb) {}
                }
            }

            UserEventLogs event = new UserEventLogs();
            event.identifier = identifier;
            CoreEventBus.getInstance().post(event);

    }




    /**
     * Returns at most the last {@code round(sec * 1000)} recorded events.
     *
     * @param sec number of seconds
     * @return list of recent events
     */
    public final List getRecentEvents(float sec) {
        // With sec 0.005 the limit is 5. A list of 3 events is returned as the live shared list
        // itself, while a list of 8 yields a new ArrayList of the last 5.
        int requestedSize = Math.round(sec * 1000);
        if (events.size() <= requestedSize)
            return events;
        else
            return new ArrayList<>(events.subList(events.size() - requestedSize, events.size()));
    }


}

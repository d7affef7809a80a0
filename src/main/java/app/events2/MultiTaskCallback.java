/*
 * Bundles an owner object, a long value and an extra object into one callback that implements
 * several callback interfaces. Each interface method casts owner and extra to the types it needs
 * and uses value as a time offset, a counter increment, a preference value or default, a request
 * argument, a pending-load id or a session argument. The caller must build the instance with owner
 * and extra of the types the invoked method expects, or the casts throw ClassCastException. Only
 * run() reads taskType.
 */
package app.events2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import analytics.AppUtils;
import app.prefs.PrefsEditor;
import app.prefs.PrefsReader;
import app.task2.ResultProvider;
import app.tiles.ResourceLoadObserver;
import app.tiles.TileStoreState;
import billing.BillingController;
import com.mapbox.bindgen.Expected;
import com.mapbox.common.BillingServiceError;
import com.mapbox.common.BillingServiceErrorCode;
import com.mapbox.common.OnBillingServiceError;
import com.mapbox.common.ResourceLoadResultCallback;
import com.mapbox.common.SessionSKUIdentifier;
import logging.Logger;
import mappers.RowMapper;
import payloads.EventPayload;
import records.DropRecord;
import requests.RequestHandler;
import requests.RequestModel;
import store.EventCallback;
import store.EventWriter;
import store.TimedEvent;
import sync.EventTask;
import time.Clock2;
import transport.RequestSender;

import java.util.Map;

public final class MultiTaskCallback implements EventTask, EventCallback, RequestHandler, ResultProvider, OnBillingServiceError, ResourceLoadResultCallback {
    // Selects the branch taken by run()
    public final int taskType;
    /**
     * Cast to a different type by each callback method, so its type is set by the method the
     * instance is used for.
     */
    public final Object owner;
    /**
     * Its meaning depends on the method called, e.g. a millisecond offset in execute() or a count
     * to add in apply().
     */
    public final long value;
    public final Object extra;

    public MultiTaskCallback(Object _self, long _value, Object _extra, int _type) {
        this.taskType = _type;
        owner = _self;
        value = _value;
        extra = _extra;
    }

    /**
     * Same assignments as the other constructor; only the parameter order differs, so either order
     * builds an equal object.
     */
    public MultiTaskCallback(Object _self, Object _extra, long _value, int _type) {
        this.taskType = _type;
        owner = _self;
        extra = _extra;
        value = _value;
    }

    @Override
    public final Object execute() {
        {
            BugReportController self = (BugReportController) owner;
            EventPayload payload = (EventPayload) extra;

            // The event time is the current clock time plus value, so a clock at 1000 with value
            // 500 records the event at 1500.
            long eventMillis = ((Clock2) self.clock).now() + value;
            ((EventWriter) self.eventWriter).record(new TimedEvent(eventMillis, payload));
            return null;
        }
    }

    @Override
    public final Object apply(Object o) {
        String logSource = (String) owner;
        DropRecord record = (DropRecord) extra;
        SQLiteDatabase db = (SQLiteDatabase) o;

        // Update events dropped table with new count
        // -------------------------------------------------------------
        String[] queryValues = new String[]{logSource, Integer.toString(record.reason)};
        // The mapped cursor result is cast to Boolean and taken as whether a row exists for this
        // log source and reason pair.
        boolean recordExists = (Boolean) EventWriter.mapCursor(
                db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", queryValues),
                new RowMapper(15));

        // The first drop for a source and reason pair inserts a new row whose count starts at
        // value.
        if (!recordExists) {
            ContentValues logDroppedValues = new ContentValues();
            logDroppedValues.put("log_source", logSource);
            logDroppedValues.put("reason", record.reason);
            logDroppedValues.put("events_dropped_count", value);
            db.insert("log_event_dropped", null, logDroppedValues);
        } else {
            // Adds value to the stored count inside the database, so a row at 3 with value 2 ends
            // at 5 without reading the count back first.
            String udpateClause =
                    "UPDATE log_event_dropped SET events_dropped_count = "
                            + "events_dropped_count + " + value
                            + " WHERE log_source = ? AND reason = ?";
            db.execSQL(udpateClause, new String[]{logSource, Integer.toString(record.reason)});
        }

        return null;
    }

    @Override
    public final Object handle(RequestModel request) {
        RequestSender self = (RequestSender) owner;
        Map headers = (Map) extra;
        // Passes value, the request and the headers from extra to send and returns its result
        // unchanged.
        return self.send(value, request, headers);
    }

    @Override
    public final Object run() {
        switch (taskType) {
            // Case 3 stores value under the key and returns the editor itself; every other
            // taskType reads that key instead.
            case 3:
                {
                    PrefsEditor self = (PrefsEditor) owner;
                    String key = (String) extra;
                    AppUtils.requireParameter(self, "this$0");
                    self.editor.putLong(key, value);
                    return self;
                }
            default:
            {
                PrefsReader self = (PrefsReader) owner;
                String key = (String) extra;
                AppUtils.requireParameter(self, "this$0");
                // Returns the stored long for the key, or value when the key is absent.
                return self.prefs.getLong(key, value);
            }

        }
    }

    @Override
    public final void run(Expected expected) {
        TileStoreState self = (TileStoreState) owner;
        ResourceLoadObserver callbackAdapter = (ResourceLoadObserver) extra;
        AppUtils.requireParameter(self, "this$0");
        AppUtils.requireParameter(callbackAdapter, "$callbackAdapter");
        AppUtils.requireParameter(expected, "it");
        // The load with id value is taken off the pending collection before the adapter runs, so
        // the adapter already sees it as finished.
        self.pending.remove(Long.valueOf(value));
        callbackAdapter.run(expected);
    }

    @Override
    public final void run(BillingServiceError error) {
        BillingController self = (BillingController) owner;
        SessionSKUIdentifier skuId = (SessionSKUIdentifier) extra;
        AppUtils.requireParameter(self, "this$0");
        AppUtils.requireParameter(skuId, "$skuId");
        AppUtils.requireValue(error, "it");

        // Every error is reported, but only RESUME_FAILED goes on to start a new session with the
        // same SKU and value.
        BillingController.reportError(error);
        if (error.getCode() == BillingServiceErrorCode.RESUME_FAILED) {
            Logger.logWarning("Session resumption failed, starting a new one instead.", "BillingController");
            self.startSession(skuId, value);
        }
    }
}

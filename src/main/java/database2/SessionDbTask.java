/*
 * Runs one of several unrelated jobs, chosen by taskType, when get() is called, and v1 and v2 hold
 * that job's inputs, whose types differ per case. Type 0 writes a SessionData back to its
 * apm_session_table row by session_id. Type 1 loads the latest-started session among those with a
 * smaller session_id. Type 2 copies JSON keys into a request builder and builds it. Type 3 finds a
 * declared field and makes it accessible, and any other type reads a field's value from an object.
 */
package database2;

import android.content.ContentValues;
import android.database.Cursor;

import apm.SessionMapper;

import app.compose.visibility.ComposeHelpers;

import session.SessionData;

import app.logging.ViewUtils;

import database.DatabaseManager;

import instabug.core.SqlDatabase;

import java.lang.reflect.Field;
import java.util.Iterator;

import json.ValueSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import provider.BitmapScaler;

import request.KeyValuePair;
import request.NetworkRequestBuilder;

import diagnostics.Logger2;

public final class SessionDbTask implements ValueSupplier {
    /**
     * Values 0 to 3 pick a case, and every other value falls to the field-read default.
     */
    public final int taskType;
    public final Object v1;
    public final Object v2;

    public SessionDbTask(int taskType, Object v1, Object v2) {
        this.taskType = taskType;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    public final Object get() throws IllegalAccessException, NoSuchFieldException, JSONException {
        switch (this.taskType) {
            case 0: {
                DatabaseManager databaseManager = BitmapScaler.getDatabaseManager();
                if (databaseManager != null) {
                    // In this case v1 must be a SessionData and v2 a SessionMapper, whose logger
                    // is used on failure.
                    SessionData sessionData = (SessionData) this.v1;
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("session_id", sessionData.sessionId);
                    contentValues.put("core_session_id", sessionData.coreSessionId);
                    contentValues.put("os", sessionData.os);
                    contentValues.put("uuid", sessionData.uuid);
                    contentValues.put("app_version", sessionData.appVersion);
                    contentValues.put("started_at", Long.valueOf(sessionData.startedAt));
                    contentValues.put("duration", Long.valueOf(sessionData.duration));
                    contentValues.put("core_session_version", sessionData.coreSessionVersion);
                    contentValues.put("termination_code", Integer.valueOf(sessionData.terminationCode));
                    SqlDatabase database = databaseManager.getDatabase();
                    try {
                        // Rows are matched on session_id only, so a session with no stored row is
                        // not inserted here.
                        return database.update("apm_session_table", contentValues, "session_id = ?", new String[]{((SessionData) this.v1).sessionId});
                    } catch (Exception e) {
                        ((Logger2) ((SessionMapper) this.v2).logger).error("DB execution a sql failed: " + e.getMessage(), e);
                        // After logging and reporting, control falls through to return 0.
                        ComposeHelpers.reportNonFatal(0, "Error while updating session: " + e.getMessage(), e);
                    } finally {
                        // takes the database lock once before leaving
                        synchronized (database) {
                        }
                    }
                }
                return 0;
            }
            case 1: {
                DatabaseManager databaseManager = BitmapScaler.getDatabaseManager();
                SessionData previousSession = null;
                if (databaseManager != null) {
                    SqlDatabase database = databaseManager.getDatabase();
                    Cursor cursor = null;
                    try {
                        // The id is appended unquoted, so it must be a numeric literal. Among
                        // smaller ids the row with the latest started_at wins: for ids 7 and 9
                        // below 10, whichever started later is returned.
                        cursor = database.rawQuery("SELECT * FROM apm_session_table where session_id < " + ((String) this.v1) + " ORDER BY started_at DESC LIMIT 1");
                        // moveToFirst is false when no row matches, leaving previousSession null.
                        if (cursor != null && cursor.moveToFirst()) {
                            previousSession = SessionMapper.fromCursor(cursor);
                        }
                    } catch (Exception e) {
                        ViewUtils.logError("IBG-APM", "Error while getting previous session from DB: " + e.getMessage());
                        ComposeHelpers.reportNonFatal(0, "Error while getting previous session from DB: " + e.getMessage(), e);
                    } finally {
                        // The cursor is closed even when the query or the mapping failed.
                        if (cursor != null) {
                            cursor.close();
                        }
                        // takes the database lock once before leaving
                        synchronized (database) {
                        }
                    }
                }
                // This is null when there is no manager, no earlier row, or the query failed.
                return previousSession;
            }
            case 2:
                // v1 is the source JSONObject and v2 the NetworkRequestBuilder that accumulates
                // pairs.
                JSONObject json = (JSONObject) this.v1;
                Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    ((NetworkRequestBuilder) this.v2).add(new KeyValuePair(key, json.get(key)));
                }
                // build runs only after every key has been added.
                return ((NetworkRequestBuilder) this.v2).build();
            case 3:
                // Only fields declared on this exact class are found, not inherited ones, and a
                // missing name throws NoSuchFieldException.
                Field declaredField = ((Class) this.v1).getDeclaredField((String) this.v2);
                // Making the field accessible lets a private field later be read through the
                // default case.
                declaredField.setAccessible(true);
                return declaredField;
            default:
                // v1 is the Field and v2 the instance to read from, which is null for a static
                // field.
                return ((Field) this.v1).get(this.v2);
        }
    }

    /**
     * The argument order differs from the other constructor: the mapper goes to v2 and the session
     * to v1, as case 0 expects.
     */
    public SessionDbTask(SessionMapper sessionMapper, Object sessionData, int taskType) {
        this.taskType = taskType;
        this.v2 = sessionMapper;
        this.v1 = sessionData;
    }
}

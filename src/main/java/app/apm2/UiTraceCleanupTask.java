/*
 * Wipes or resets stored UI-trace data, with `kind` selecting which tables are touched. Every
 * database object comes from BitmapScaler's static getters. Each step is skipped silently when a
 * component it needs is null, so the task never fails on a missing component. Kind 1 and the
 * default kind call release() on the ApmComponents they obtained. Kind 0 does not.
 */
package app.apm2;

import android.content.ContentValues;

import app.tasks2.UiTraceHandler;

import apm.network.DataHandler;

import components.ApmComponents;

import instabug.core.SqlDatabase;

import database.DatabaseManager;

import database2.SessionMetaHolder;

import logs.Logger2;

import provider.BitmapScaler;

public final class UiTraceCleanupTask implements Runnable {
    public final int kind;
    public final UiTraceHandler manager;

    public UiTraceCleanupTask(UiTraceHandler uiTraceHandler, int i) {
        this.kind = i;
        this.manager = uiTraceHandler;
    }

    /**
     * Has two independent parts. The trace rows are deleted only when the components and their
     * dbManager exist. The counter reset needs both a SessionMetaHolder and the separate
     * DatabaseManager returned by getDatabaseManager().
     */
    private void clearTraceTables() {
        this.manager.getClass();
        ApmComponents apmComponents = BitmapScaler.getApmComponents();
        SessionMetaHolder sessionMetaHolder = BitmapScaler.getSessionMetaHolder();
        DatabaseManager databaseManager = apmComponents != null ? apmComponents.dbManager : null;
        if (databaseManager != null) {
            SqlDatabase database = databaseManager.getDatabase();
            database.execute("DELETE FROM apm_ui_traces");
            // The empty block only waits until no other thread holds the database's monitor, then
            // releases it at once.
            synchronized (database) {
            }
        }
        if (sessionMetaHolder != null) {
            DatabaseManager metaDatabaseManager = BitmapScaler.getDatabaseManager();
            if (metaDatabaseManager != null) {
                // Holding sessionMetaHolder.lock keeps this update in order with any other code
                // that locks the same object.
                synchronized (sessionMetaHolder.lock) {
                    SqlDatabase metaDatabase = metaDatabaseManager.getDatabase();
                    ContentValues contentValues = new ContentValues();
                    // Both counters go back to 0, so counting restarts from an empty trace table.
                    contentValues.put("ui_traces_total_count", (Integer) 0);
                    contentValues.put("ui_traces_dropped_count", (Integer) 0);
                    // A null WHERE clause with null arguments updates every row in
                    // apm_session_meta_data.
                    metaDatabase.update("apm_session_meta_data", contentValues, null, null);
                    synchronized (metaDatabase) {
                    }
                }
            }
        }
    }

    // 0: clear the UI trace tables, 1: reset the drop durations, otherwise: clear the UI loading table
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                clearTraceTables();
                return;
            case 1: {
                this.manager.getClass();
                ApmComponents apmComponents = BitmapScaler.getApmComponents();
                if (apmComponents != null) {
                    DatabaseManager databaseManager = apmComponents.dbManager;
                    if (databaseManager != null) {
                        SqlDatabase database = databaseManager.getDatabase();
                        try {
                            // No WHERE clause, so every trace row gets -1 in both drop columns.
                            database.execute("UPDATE apm_ui_traces SET small_drops_duration = -1, large_drop_duration = -1");
                            synchronized (database) {
                            }
                        } finally {
                            // release() runs whether the update returned or threw.
                            apmComponents.release();
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                this.manager.getClass();
                ApmComponents apmComponents = BitmapScaler.getApmComponents();
                if (apmComponents != null) {
                    DataHandler dataHandler = apmComponents.handler;
                    if (dataHandler != null) {
                        // This branch reads its DatabaseManager from the handler pair's `first`
                        // and its logger from `second`, not from apmComponents.dbManager.
                        DatabaseManager databaseManager = (DatabaseManager) dataHandler.first;
                        if (databaseManager != null) {
                            SqlDatabase database = databaseManager.getDatabase();
                            try {
                                // A failing statement is logged and swallowed, so release() below
                                // still runs. release() also runs when `first` is null, but it is
                                // skipped when the handler is null.
                                database.execute("DELETE FROM apm_ui_loading");
                            } catch (Exception e) {
                                ((Logger2) dataHandler.second).logError("DB execution a sql failed: " + e.getMessage(), e);
                            } finally {
                                synchronized (database) {
                                }
                            }
                        }
                        apmComponents.release();
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}

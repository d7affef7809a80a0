/*
 * Stores custom traces in one table and their key/value attributes in another, reaching each table
 * through a helper that every store shares via weak references kept in Registry. insertTrace
 * writes a row and then trims the table, getTraces loads every trace and then runs one attribute
 * query per trace, and the delete methods remove rows by looked-up id or by name. Each cursor is
 * closed whether reading ends normally or by exception.
 */
package app.traces;

import analytics.AppUtils;

import android.database.Cursor;

import app.collections.CollectionUtils;
import app.formatting.ContentValuesBuilder;
import app.formatting.Cursor2;
import app.formatting.WhereArgument;
import app.io.CloseableUtils;
import app.lists.ListUtils;
import app.logging.ViewUtils;
import app.registry.Registry;
import app.storage.InsertOperation;
import app.storage.RepositoryFactory;
import app.traceconfig.TraceConfig;
import app.tracing.TraceSettings;
import app.util.Booleans;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import trace.CustomTrace;

public final class CustomTraceStore {

  public final TracesDbHelper tracesHelper;
  public final AttributesDbHelper attributesHelper;

  /**
   * Each helper is looked up under its own key; if no reference is stored or its helper has been
   * collected, a new helper is created and registered, so stores built while a helper is still
   * reachable reuse it.
   */
  public CustomTraceStore() {
    Registry registry = Registry.INSTANCE;
    LinkedHashMap instances;
    TracesDbHelper traces;
    // helpers are shared through weak references kept in the registry
    synchronized (registry) {
      instances = Registry.instances;
      Reference reference = (WeakReference) instances.get("TracesDBHelper");
      Object existing = reference == null ? null : reference.get();
      traces = existing instanceof TracesDbHelper ? (TracesDbHelper) existing : null;
      if (traces == null) {
        traces = new TracesDbHelper();
        instances.put("TracesDBHelper", new WeakReference<>(traces));
      }
    }
    AttributesDbHelper attributes;
    // The map read in the first block is reused here, and lookup and creation stay under the
    // registry lock so two constructors don't each register a different helper.
    synchronized (registry) {
      Reference reference = (WeakReference) instances.get("AttributesDBHelper");
      Object existing = reference == null ? null : reference.get();
      attributes = existing instanceof AttributesDbHelper ? (AttributesDbHelper) existing : null;
      if (attributes == null) {
        attributes = new AttributesDbHelper();
        instances.put("AttributesDBHelper", new WeakReference<>(attributes));
      }
    }
    tracesHelper = traces;
    attributesHelper = attributes;
  }

  /**
   * An unavailable trace query leaves the list empty rather than returning null.
   */
  public final ArrayList getTraces() {
    TracesDbHelper tracesDbHelper = tracesHelper;
    ArrayList<CustomTrace> traces = new ArrayList<>();
    Cursor2 query = RepositoryFactory.query(tracesDbHelper.database, "diagnostics_custom_traces", null, null, null, 254);
    if (query != null) {
      Cursor cursor = query.cursor;
      try {
        while (cursor.moveToNext()) {
          long traceId = query.getLong(cursor.getColumnIndex("trace_id"));
          String name = query.getString(cursor.getColumnIndex("name"));
          long startTime = query.getLong(cursor.getColumnIndex("start_time"));
          long duration = query.getLong(cursor.getColumnIndex("duration"));
          // Flags read back as true only when the stored int is exactly 1.
          boolean startedOnBackground = query.getInt(cursor.getColumnIndex("started_on_bg")) == 1;
          boolean endedOnBackground = query.getInt(cursor.getColumnIndex("ended_on_bg")) == 1;
          traces.add(new CustomTrace(traceId, name, duration, startedOnBackground, endedOnBackground, startTime, 140));
        }
      } catch (Throwable throwable) {
        try {
          throw throwable;
        } finally {
          CloseableUtils.closeFinally(query, throwable);
        }
      }
      // Reached only when the loop ends normally, so the cursor is closed with no pending error.
      CloseableUtils.closeFinally(query, null);
    }
    // One attribute query per trace, matched on trace_id; a trace with no attribute rows gets an
    // empty map, not null.
    for (CustomTrace trace : traces) {
      long traceId = trace.id;
      AttributesDbHelper attributesDbHelper = attributesHelper;
      HashMap attributes = new HashMap<>();
      List args = ListUtils.singletonListOf(new WhereArgument(String.valueOf(traceId), true));
      Cursor2 attributesQuery = RepositoryFactory.query(attributesDbHelper.database, "custom_traces_attributes", null, "trace_id = ?", args, 242);
      if (attributesQuery != null) {
        Cursor cursor = attributesQuery.cursor;
        try {
          while (cursor.moveToNext()) {
            String key = attributesQuery.getString(cursor.getColumnIndex("attribute_key"));
            String value = attributesQuery.getString(cursor.getColumnIndex("attribute_value"));
            // Duplicate keys for one trace keep the value from the last row read.
            attributes.put(key, value);
          }
        } catch (Throwable throwable) {
          try {
            throw throwable;
          } finally {
            CloseableUtils.closeFinally(attributesQuery, throwable);
          }
        }
        CloseableUtils.closeFinally(attributesQuery, null);
      }
      trace.attributes = attributes;
    }
    return traces;
  }

  /**
   * Traces are matched on name, start_time and duration, not on their id field, and each match is
   * resolved to its stored trace_id before one batched delete.
   */
  public final void deleteTraces(List list) {
    ArrayList ids = new ArrayList<>();
    TracesDbHelper tracesDbHelper = tracesHelper;
    for (Object item : list) {
      CustomTrace trace = (CustomTrace) item;
      RepositoryFactory repositoryFactory = tracesDbHelper.database;
      WhereArgument[] whereArguments = new WhereArgument[3];
      whereArguments[0] = new WhereArgument(trace.name, true);
      whereArguments[1] = new WhereArgument(String.valueOf(trace.startTime), true);
      whereArguments[2] = new WhereArgument(String.valueOf(trace.duration), true);
      List args = ListUtils.listOf(whereArguments);
      Cursor2 query = RepositoryFactory.query(repositoryFactory, "diagnostics_custom_traces", new String[]{"trace_id"},
          "name = ? AND start_time = ? AND duration = ?", args, 240);
      long traceId;
      if (query == null) {
        traceId = -1L;
      } else {
        Cursor cursor = query.cursor;
        try {
          // When several rows match, only the first row's id is taken; -1 marks no match or an
          // unavailable query, and such traces are skipped.
          traceId = cursor.moveToFirst() ? query.getLong(cursor.getColumnIndex("trace_id")) : -1L;
        } catch (Throwable throwable) {
          try {
            throw throwable;
          } finally {
            CloseableUtils.closeFinally(query, throwable);
          }
        }
        CloseableUtils.closeFinally(query, null);
      }
      if (traceId != -1L) {
        ids.add(Long.valueOf(traceId));
      }
    }
    // Skipped when nothing matched, so no delete runs on an empty id list.
    if (!ids.isEmpty()) {
      String where = AppUtils.prependString(CollectionUtils.joinToString(ids, null, "(", ")", null, 57), "trace_id in ");
      RepositoryFactory.delete(tracesDbHelper.database, "diagnostics_custom_traces", where, 4);
    }
  }

  /**
   * All names go into one delete as quoted literals written into the SQL text, not as bound
   * arguments.
   */
  public final void deleteTracesByName(String[] strArr) {
    // Example: O'Brien becomes 'O''Brien', and a null entry becomes the literal 'null' through
    // String.valueOf.
    ArrayList quotedNames = new ArrayList<>(strArr.length);
    for (String str : strArr) {
      // single quotes are doubled so the name stays one SQL string literal
      quotedNames.add("'" + String.valueOf(str).replace("'", "''") + "'");
    }
    TracesDbHelper tracesDbHelper = tracesHelper;
    String where = AppUtils.prependString(CollectionUtils.joinToString(quotedNames, null, "(", ")", null, 57), "name in ");
    RepositoryFactory.delete(tracesDbHelper.database, "diagnostics_custom_traces", where, 4);
  }

  /**
   * A null result from execute counts as failure and is logged as id -1.
   */
  public final void insertTrace(String name, long startTime, long duration, boolean startedInBackground) {
    new HashMap<>();
    Registry.getInstance();
    TracesDbHelper tracesDbHelper = tracesHelper;
    ContentValuesBuilder values = new ContentValuesBuilder();
    values.putString("name", name, true);
    values.putLong("start_time", startTime, true);
    values.putInt("started_on_bg", Booleans.toInt(startedInBackground), true);
    values.putInt("ended_on_bg", Booleans.toInt(startedInBackground), true);
    values.putLong("duration", duration, true);
    RepositoryFactory repositoryFactory = tracesDbHelper.database;
    Long inserted = (Long) repositoryFactory.execute("DB insertion failed", new InsertOperation("diagnostics_custom_traces", values, 0));
    long traceId = inserted == null ? -1L : inserted;
    ViewUtils.logDebug("IBG-Core", "Started custom trace " + name + " with id: " + traceId);
    // Trimming runs only after a successful insert.
    if (traceId != -1L) {
      // keep only the newest traces, up to the configured count
      TraceConfig traceConfig = TraceSettings.getConfig();
      // The first placeholder is the LIMIT and gets -1, which SQLite reads as no limit; the second
      // is the OFFSET. With maxCount 3 and rowids 1 to 5, the subquery skips 5, 4 and 3, so rows 2
      // and 1 are deleted.
      ArrayList args = new ArrayList<>();
      args.add(new WhereArgument("-1", true));
      args.add(new WhereArgument(String.valueOf(traceConfig.maxCount), true));
      repositoryFactory.deleteRows("diagnostics_custom_traces",
          "rowid IN (SELECT rowid FROM diagnostics_custom_traces ORDER BY rowid DESC LIMIT ? OFFSET ?)", args);
    }
  }
}

/*
 * Builds the "non_fatals" JSON section of a sync payload from stored non-fatal errors. getJson
 * loads every stored non-fatal, drops those on the settings ignore list and attaches each valid
 * occurrence. Invalid occurrences that name a state file have their database rows deleted. Only
 * non-fatals with at least one occurrence are kept, and each is mapped to a JSON object holding
 * device state, user attributes, error details and an occurrences array. The method returns a pair
 * of the named array and a flag. The flag is true when no array was built: sync is off, no manager
 * exists, or nothing qualified.
 */
package app.valralin;

import app.compose.visibility.ComposeHelpers;
import app.formatting.WhereArgument;
import app.json.NamedJsonArray;
import app.json3.JsonSource;
import app.logging.ViewUtils;
import app.valralin.manager.ValraLinManager;
import app.valralin.model.NonFatal;
import app.valralin.model.Occurrence;
import app.valralin.store.ValraLinStore;
import app.registry.SyncRegistry;
import app.instabug.data.CoreConfig;
import app.instabug.data.UserDataSync;
import app.settings.SettingsProvider;
import app.storage.RepositoryFactory;
import app.sync.SyncState;
import app.user.UserIdentity;
import app.util5.ReportData;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ValraLinSyncer implements JsonSource {
    @Override
    public final Pair getJson() throws JSONException {
        JSONArray valraLinJson;
        ValraLinManager manager = SyncRegistry.getValraLinManager();
        SyncState syncState = SettingsProvider.getInstance().getSyncState();
        String tag = "IBG-Core";
        // A missing or disabled sync state is treated like having no manager, which yields an
        // empty array flagged true.
        if (syncState == null || !syncState.enabled) {
            manager = null;
        }
        if (manager != null) {
            ValraLinStore store = manager.store;
            // Ignored entries are removed from this ArrayList in place through the iterator, so
            // later steps see only the kept ones.
            ArrayList valraLin = store.nonFatalDao.retrieveAll();
            try {
                Iterator iterator = valraLin.iterator();
                while (iterator.hasNext()) {
                    NonFatal nonFatal = (NonFatal) iterator.next();
                    // A true result means the entry matches the settings ignore list, as the log
                    // line states; the entry is removed and its occurrences are never loaded.
                    boolean isDuplicate = ComposeHelpers.isDuplicate(nonFatal, manager.settings.ignoreList);
                    String prefix = "NonFatal ";
                    if (isDuplicate) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(prefix);
                        sb.append(nonFatal.exceptionType);
                        sb.append(" - ");
                        sb.append(nonFatal.description);
                        sb.append(" won't be synced, as it is present in ignore list");
                        ViewUtils.logVerbose(tag, sb.toString());
                        iterator.remove();
                    } else {
                        // Occurrences are looked up by group id. Each valid one is appended and
                        // its state overwrites nonFatal.state, so the last valid occurrence
                        // supplies the device state written later.
                        ArrayList occurrences = store.getOccurrences(nonFatal.groupId);
                        Iterator it = occurrences.iterator();
                        while (it.hasNext()) {
                            Occurrence occurrence = (Occurrence) it.next();
                            if (ValraLinManager.isOccurrenceValid(occurrence)) {
                                ReportData state = occurrence.state;
                                ArrayList nonFatalOccurrences = nonFatal.occurrences;
                                nonFatal.state = state;
                                nonFatalOccurrences.add(occurrence);
                            } else {
                                // drop the stored record of an occurrence that cannot be synced
                                String stateFile = occurrence.stateFile;
                                // Only records with a state file can be deleted, because the
                                // delete matches on the state_file column; other records stay in
                                // storage.
                                if (stateFile != null) {
                                    RepositoryFactory database = store.occurrenceDao.database;
                                    if (database != null) {
                                        try {
                                            ArrayList whereArgs = new ArrayList();
                                            whereArgs.add(new WhereArgument(stateFile, true));
                                            // A failed delete is logged, and the remaining
                                            // occurrences are still processed.
                                            database.delete("non_fatal_occurrence", "state_file = ?", whereArgs);
                                        } catch (Exception ignored) {
                                            ViewUtils.logError(tag, "Something went wrong while deleting non-fatals");
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
                // Any failure ends the loop early, but non-fatals already filled in are still
                // serialized below.
                ViewUtils.logError(tag, "error while preparing non-fatals for sync");
            }
            // Entries with no valid occurrence are filtered out. For example, three stored
            // non-fatals where one was ignored and one had only invalid occurrences leave a list
            // of one.
            Iterable iterable = CollectionsKt.toList(valraLin);
            ArrayList withOccurrences = new ArrayList();
            for (Object next : iterable) {
                if (!((NonFatal) next).occurrences.isEmpty()) {
                    withOccurrences.add(next);
                }
            }
            // An empty filtered list becomes null, so the method reports no data rather than an
            // empty array.
            ArrayList list = withOccurrences.isEmpty() ? null : withOccurrences;
            if (list != null) {
                // resolve the shared mapper from the registry cache
                synchronized (SyncRegistry.class) {
                    Object cached = SyncRegistry.get("NonFatalMapper");
                    if (cached == null) {
                        cached = new NonFatalMapper();
                        SyncRegistry.registry.put("NonFatalMapper", new WeakReference<>(cached));
                    }
                    NonFatalMapper mapper = (NonFatalMapper) cached;
                }
                JSONArray jsonArray = new JSONArray();
                Iterator listIterator = list.iterator();
                while (listIterator.hasNext()) {
                    NonFatal nonFatal = (NonFatal) listIterator.next();
                    JSONObject json = new JSONObject();
                    // A non-fatal without state yields an empty object, which the length check
                    // below keeps out of the array.
                    if (!(nonFatal == null || nonFatal.state == null)) {
                        ReportData state = nonFatal.state;
                        json.put("sdk_version", state.sdkVersion);
                        json.put("bundle_id", state.bundleId);
                        json.put("carrier", state.carrier);
                        json.put("density", state.density);
                        json.put("device", state.device);
                        json.put("screen_size", state.screenSize);
                        json.put("locale", state.locale);
                        json.put("os", state.os);
                        int performanceClass = nonFatal.state.devicePerformanceClass;
                        // Negative performance classes are left out: -1 omits
                        // dv_performance_class, while 0 is written.
                        if (performanceClass > -1) {
                            json.put("dv_performance_class", performanceClass);
                        }
                        JSONObject userAttributes = new JSONObject();
                        String module = nonFatal.className;
                        // The affected module is the package segment right after the 13-character
                        // prefix. For example, com.instabug.library.Foo gives "library", while a
                        // class outside that prefix, or one with no further dot such as
                        // com.instabug.Foo, gives an empty string.
                        if (module == null || module.isEmpty() || !module.startsWith("com.instabug.")) {
                            module = "";
                        } else {
                            String substring = module.substring(13);
                            int dot = substring.indexOf('.');
                            module = dot < 0 ? "" : substring.substring(0, dot);
                        }
                        userAttributes.put("module_affected", module);
                        userAttributes.put("app_version", nonFatal.state.appVersion);
                        userAttributes.put("user_uuid", UserIdentity.getUserUuid());
                        CoreConfig.getInstance();
                        userAttributes.put("application_token", UserDataSync.getInstance().applicationToken);
                        json.put("user_attributes", userAttributes);
                        JSONObject errorDetails = new JSONObject();
                        JSONObject error = new JSONObject();
                        error.put("name", nonFatal.exceptionType);
                        // The exception field joins type and message with a colon, and location
                        // joins class name and line number the same way, such as Foo:12.
                        error.put("exception", nonFatal.exceptionType + ":" + nonFatal.message);
                        error.put("message", nonFatal.message);
                        error.put("location", nonFatal.className + ":" + nonFatal.lineNumber);
                        error.put("stackTrace", nonFatal.stackTrace);
                        errorDetails.put("error", error);
                        json.put("error_details", errorDetails);
                        json.put("uuid", CoreConfig.getInstance().getUuid());
                        JSONArray occurrencesJson = new JSONArray();
                        int size = nonFatal.occurrences.size();
                        // Occurrences keep the order in which they were appended above, each with
                        // its reported time and, when present, its own state fields.
                        for (int i = 0; i < size; i++) {
                            JSONObject occurrenceJson = new JSONObject();
                            Occurrence occurrence = (Occurrence) nonFatal.occurrences.get(i);
                            occurrenceJson.put("reported_at", occurrence.reportedAt);
                            ReportData occurrenceState = occurrence.state;
                            if (occurrenceState != null) {
                                occurrenceJson.put("wifi_state", occurrenceState.wifiState);
                                occurrenceJson.put("app_status", occurrenceState.appStatus);
                                occurrenceJson.put("battery_level", occurrenceState.batteryLevel);
                                occurrenceJson.put("battery_state", occurrenceState.batteryState);
                                occurrenceJson.put("current_view", occurrenceState.currentView);
                                occurrenceJson.put("duration", occurrenceState.duration);
                                occurrenceJson.put("memory_total", occurrenceState.memoryTotal);
                                occurrenceJson.put("memory_used", occurrenceState.memoryUsed);
                                occurrenceJson.put("orientation", occurrenceState.orientation);
                                occurrenceJson.put("storage_total", occurrenceState.storageTotal);
                                occurrenceJson.put("storage_used", occurrenceState.storageUsed);
                            }
                            occurrencesJson.put(occurrenceJson);
                        }
                        json.put("occurrences", occurrencesJson);
                    }
                    if (json.length() != 0) {
                        jsonArray.put(json);
                    }
                }
                valraLinJson = jsonArray;
            } else {
                valraLinJson = null;
            }
        } else {
            valraLinJson = null;
        }
        // The named array is never null: a missing result becomes an empty array, and the boolean
        // reports that case. An array left empty because every entry lacked state still counts as
        // non-empty.
        NamedJsonArray named = new NamedJsonArray("non_fatals", valraLinJson == null ? new JSONArray() : valraLinJson);
        Boolean isEmpty = Boolean.valueOf(valraLinJson == null);
        return new Pair(named, isEmpty);
    }
}

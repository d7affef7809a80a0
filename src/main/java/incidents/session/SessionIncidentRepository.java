/*
 * Builds per-session incident payloads and deletes stored incidents by session. Queried incidents
 * are grouped by session and then by report type. Each type is renamed to a short API key, and the
 * non-null incident ids go into JSON arrays under those keys, wrapped in a "cd" entry. Requested
 * sessions without incidents get a "cd" entry holding an empty object. Deletion targets
 * session_incident rows for the given ids and hands any failure to a reporting helper.
 */
package incidents.session;

import analytics.AppUtils;

import kotlin.NoWhenBranchMatchedException;

import app.formatting.Database;

import app.ui.util.AppHelpers;

import app.logging.ViewUtils;

import app.di4.ServiceLocator;

import kotlin.Unit;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import payload.PayloadEntry;

import reports.ReportType;

import sessiondata.SessionDataProvider;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionIncidentRepository implements SessionDataProvider {

    public static final SessionIncidentRepository instance = new SessionIncidentRepository();

    @Override
    public Map buildIncidentPayloads(List sessionIds) throws JSONException {
        ServiceLocator.getNetworkStore();

        // A requested session that has no rows here is covered later by the empty-payload step.
        Iterable<SessionIncident> incidents = SessionIncidentDbUtils.querySessionIncidents(sessionIds);

        AppUtils.requireNonNullParameter(incidents, "incidents");

        // LinkedHashMap keeps sessions in the order their first incident arrived from the query.
        Map<String, List<SessionIncident>> incidentsBySessionId = new LinkedHashMap<>();

        for (SessionIncident incident : incidents) {
            List<SessionIncident> list = incidentsBySessionId.get(incident.sessionId);
            if (list == null) {
                list = new ArrayList<>();
                incidentsBySessionId.put(incident.sessionId, list);
            }
            list.add(incident);
        }

        Map<String, PayloadEntry> result = new LinkedHashMap<>(AppHelpers.growCapacity(incidentsBySessionId.size()));

        for (Map.Entry<String, List<SessionIncident>> sessionEntry : incidentsBySessionId.entrySet()) {
            String sessionId = sessionEntry.getKey();
            List<SessionIncident> incidentsList = sessionEntry.getValue();

            AppUtils.requireNonNullParameter(incidentsList, "incidents");

            // Second grouping, by report type within one session, again in first-seen order.
            Map<ReportType, List<SessionIncident>> incidentsByType = new LinkedHashMap<>();

            for (SessionIncident incident : incidentsList) {
                List<SessionIncident> list = incidentsByType.get(incident.incidentType);
                if (list == null) {
                    list = new ArrayList<>();
                    incidentsByType.put(incident.incidentType, list);
                }
                list.add(incident);
            }

            Map<String, List<SessionIncident>> incidentsByStringType =
                    new LinkedHashMap<>(AppHelpers.growCapacity(incidentsByType.size()));

            for (Map.Entry<ReportType, List<SessionIncident>> typeEntry : incidentsByType.entrySet()) {
                String apiType;
                // The helper table turns the ordinal into a case label. For example, ordinal 2
                // gives 1 and so "anr", and ordinal 0 gives 4 and so "f". An ordinal left at 0
                // reaches default and throws.
                switch (IncidentTypeSwitchMapHelper.$SwitchMap$reports$ReportType[typeEntry.getKey().ordinal()]) {
                    case 1:
                        apiType = "anr";
                        break;
                    case 2:
                        apiType = "bg_anr";
                        break;
                    case 3:
                        apiType = "fh";
                        break;
                    case 4:
                        apiType = "f";
                        break;
                    case 5:
                        apiType = "nf";
                        break;
                    case 6:
                        apiType = "ndkc";
                        break;
                    case 7:
                        apiType = "ats";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                incidentsByStringType.put(apiType, typeEntry.getValue());
            }

            Map<String, List<String>> serverIdsByType =
                    new LinkedHashMap<>(AppHelpers.growCapacity(incidentsByStringType.size()));

            for (Map.Entry<String, List<SessionIncident>> apiTypeEntry : incidentsByStringType.entrySet()) {
                String apiType = apiTypeEntry.getKey();
                Iterable<SessionIncident> items = apiTypeEntry.getValue();

                List<String> output = new ArrayList<>();
                for (SessionIncident incident : items) {
                    // Incidents without an incidentId are skipped, so a type can end up with an
                    // empty id list.
                    String serverId = incident.incidentId;
                    if (serverId == null) {
                        continue;
                    }
                    output.add(serverId);
                }
                serverIdsByType.put(apiType, output);
            }

            JSONObject incidentArray = new JSONObject();
            for (Map.Entry<String, List<String>> serverEntry : serverIdsByType.entrySet()) {
                String apiType = serverEntry.getKey();
                List<String> ids = serverEntry.getValue();

                // Types whose ids were all null are left out, so a session whose incidents all
                // lack ids still gets an entry with an empty object.
                List<String> nonEmpty = ids.isEmpty() ? null : ids;
                if (nonEmpty == null) {
                    continue;
                }

                JSONArray jsonArray = new JSONArray(nonEmpty);
                incidentArray.put(apiType, jsonArray);
            }

            JSONObject request = incidentArray;

            result.put(sessionId, new PayloadEntry("cd", request));
        }

        // Sessions without incidents get an empty payload
        Iterable<String> remainingIds = CollectionsKt.minus(sessionIds, result.keySet());

        // collectionSizeOrDefault falls back to 10 when remainingIds is not a Collection, and the
        // capacity is kept at least 16.
        int capacity = AppHelpers.growCapacity(CollectionsKt.collectionSizeOrDefault(remainingIds, 10));
        Map<String, PayloadEntry> emptyPayloads = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);

        for (String sessionId : remainingIds) {
            emptyPayloads.put(sessionId, new PayloadEntry("cd", new JSONObject()));
        }

        // emptyPayloads are copied first and result second, so sessions without incidents come
        // first in iteration order. The key sets cannot overlap, since remainingIds excludes
        // result keys.
        Map plus = MapsKt.plus(emptyPayloads, result);

        return plus;
    }

    @Override
    public void deleteBySessionIds(List sessionIds) {
        ServiceLocator.getNetworkStore();

        Object result = null;
        try {
            // The "session_id IN " clause and the argument list passed to delete are both derived
            // from sessionIds.
            String clause = AppUtils.prependString(app.util.AppUtils.joinTags(sessionIds), "session_id IN ");
            ArrayList tagItems = app.util.AppUtils.toTagItems(sessionIds);
            Database db = Database.getInstance();
            AppUtils.requireNotNullWithMessage(db, "getInstance()");
            result = db.delete("session_incident", clause, (List) tagItems);
        } catch (Throwable t) {
            result = ViewUtils.wrapFailure(t);
        }
        // The delete result or the wrapped failure is passed on with Unit and the message used on
        // failure.
        SessionIncidentDbUtils.getOrReport(result, Unit.INSTANCE, "Failed to delete incidents by sessions ids ");
    }
}

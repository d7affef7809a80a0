/*
 * Keeps or drops a whole batch of session ids based on stored rate-detection records. Each record
 * is parsed as JSON. If at least one record has a "dmus" key or a "csr" value of 1, the input list
 * is returned as given; otherwise an empty list is returned. Any exception, including a JSON parse
 * failure, is logged under IBG-Core and also yields the empty list.
 */
package app.session.sync;

import base.ResultKt;
import collections.CollectionSizes;
import collections.EmptyItems;
import reporting.ComposerHelpers;
import session.repository.SessionRepository;
import session.repository.SessionRepositoryImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SessionRateFilter implements SessionFilter {
    public final SessionRepository sessionRepository;

    public SessionRateFilter() {
        SessionRepositoryImpl thing = SessionRepositoryImpl.INSTANCE;
        sessionRepository = thing;
    }

    @Override
    public final List filter(List sessionIds) {
        Object bx = sessionIds;
        Object empty = EmptyItems.INSTANCE;
        try {
            List records = ((SessionRepositoryImpl) sessionRepository).getRateDetectionData();
            if (records.isEmpty()) {
                records = null;
            }
            if (records != null) {
                ArrayList jsonSessions = new ArrayList<>(CollectionSizes.sizeOrDefault(records, 10));
                for (String data3 : (List<String>) records) {
                    jsonSessions.add(new JSONObject(data3));
                }
                ArrayList booleanSessions = new ArrayList<>(CollectionSizes.sizeOrDefault(jsonSessions, 10));
                for (JSONObject jSONObject : (ArrayList<JSONObject>) jsonSessions) {
                    // optInt falls back to 0 when "csr" is absent or not numeric, so only an
                    // explicit 1 counts: {"csr":1} gives true, while {"csr":2} and {} give false.
                    booleanSessions.add(Boolean.valueOf(jSONObject.has("dmus") || jSONObject.optInt("csr", 0) == 1));
                }
                Boolean bool = Boolean.FALSE;
                // The flags are OR-folded, so one flagged record among many keeps the entire
                // batch.
                for (Boolean flag : (ArrayList<Boolean>) booleanSessions) {
                    bool = bool || flag;
                }
                if (!bool) {
                    bool = null;
                }
                // Without any rate detection data no session is kept
                if (bool == null) {
                    sessionIds = null;
                    bx = null;
                }
            } else {
                sessionIds = null;
                bx = null;
            }
            if (sessionIds == null) {
                sessionIds = (List) empty;
                bx = sessionIds;
            }
        } catch (Throwable th) {
            // The failure wrapper replaces the result so that exceptionOrNull below can tell
            // success from failure.
            bx = kotlin.ResultKt.createFailure(th);
        }

        Throwable failure = ResultKt.exceptionOrNull(bx);

        if (failure != null) {
            ComposerHelpers.logError("Something went wrong while filtering sessions with rate detection data", failure, 0, failure, "IBG-Core");
        }

        // bx is the original ids, the empty list or the failure wrapper; the wrapper maps to the
        // empty list.
        return (List) (ResultKt.exceptionOrNull(bx) == null ? bx : empty);
    }
}

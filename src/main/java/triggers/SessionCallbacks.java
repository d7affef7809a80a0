/*
 * Bundles several async callbacks, and each one reads target as a different type. run upserts a
 * session into session_table, and subscribe clears stored user steps while the activity context is
 * alive. onResult parses a survey fetch and passes it to the tagged handler's wrapped target,
 * while the URI callbacks forward to BugReportController. A callback must be built with the object
 * that matches the method it will serve, or the cast fails.
 */
package triggers;

import android.content.Context;
import android.net.Uri;

import com.instabug.library.model.session.SessionLocalEntity;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.f_2;

import app.callbacks.TaggedHandler;
import app.migration.ActivityHolder;
import app.shared.utils.FileUtils;
import consumers.Consumer;
import database.DatabaseManager;
import emitters.Subscriber;
import handlers.Handler2;
import reactive.Callback;
import reactive.Listener;
import surveydata.SurveyEntry;
import surveys.SurveyWrapper;
import telemetry.Telemetry;
import usersteps.UserStepsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionCallbacks implements Consumer, Callback, Listener, Handler2 {

    /**
     * Holds a session entity, an activity holder or a tagged handler, depending on which callback
     * uses this instance.
     */
    public Object target;

    public SessionCallbacks(Object target) {
        this.target = target;
    }

    public SessionCallbacks() {
        super();
    }

    @Override
    public final void run(Subscriber emitter) {
        final var session = (SessionLocalEntity) target;
        final var values = SessionMapper.toContentValues(session);
        final var db = DatabaseManager.getInstance().getDatabase();
        // The insert and any update share one transaction, and endTransaction in finally rolls
        // back when setTransactionSuccessful was not reached.
        try {
            db.beginTransaction();
            long inserted = db.insert("session_table", values);
            // Update the existing row when the insert did not succeed
            if (inserted == -1) {
                // The update matches on the session id: a failed insert for id 42 updates the row
                // whose session_id is "42".
                final var id = session.getId();
                db.update(
                        "session_table",
                        values,
                        "session_id = ? ",
                        new String[]{String.valueOf(id)}
                );
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            synchronized (db) {
            }
        }
        // Completion is signalled only when the transaction code did not throw.
        emitter.onComplete();
    }

    @Override
    public final void onFailure() {
        BugReportController.onUriResult(null);
    }

    @Override
    public final void onSuccess(Uri uri) {
        BugReportController.onUriResult(uri);
    }

    @Override
    public final void onError(Object error) {
        final var target = (Throwable) error;
        ((f_2) (SurveyWrapper) ((TaggedHandler) this.target).target).a(target);
    }

    @Override
    public final void subscribe(Subscriber subscriber) {
        var ref = (WeakReference) ((ActivityHolder) target).contextRef;
        // When the context has been collected, the subscriber gets neither an item nor completion.
        if (ref != null && ref.get() != null) {
            final var path = FileUtils.getStorageDirectory(
                    (Context) ((WeakReference) ((ActivityHolder) target).contextRef).get()
            ) + "/usersteps";
            final var dir = new File(path);
            // The on-disk user steps directory is deleted before the in-memory manager is reset,
            // and only then is the holder emitted.
            FileUtils.deleteRecursively(dir);
            UserStepsManager.getInstance().reset();
            subscriber.onNext((ActivityHolder) target);
            subscriber.onComplete();
        }
    }

    @Override
    public final void onResult(Object result) {
        final var fetch = (JSONObject) result;
        try {
            // The fetch time is stored before parsing, so it changes even when the response is
            // null or malformed.
            var now = TimeUtils.currentTimeMillis();
            Telemetry.setLastFetchTime(now);
            SurveyEntry surveyEntry = null;

            if (fetch != null) {
                final JSONArray pulledSurveys = fetch.getJSONArray("published");
                final var pulledSurveysList = new ArrayList<SurveyEntry>();
                var index = 0;
                // Published surveys arrive as full JSON objects, and each one is parsed into its
                // own entry.
                while (index < pulledSurveys.length()) {
                    final var survey = pulledSurveys.getJSONObject(index);
                    surveyEntry = new SurveyEntry();
                    surveyEntry.fromJson(survey.toString());
                    pulledSurveysList.add(surveyEntry);
                    index++;
                }

                final JSONArray pausedSurveys = fetch.getJSONArray("paused");
                final var pausedSurveysList = new ArrayList<SurveyEntry>(pausedSurveys.length());
                var i2 = 0;
                // Paused surveys arrive as bare ids, and each becomes an entry with only its id
                // set and paused true.
                while (i2 < pausedSurveys.length()) {
                    surveyEntry = new SurveyEntry();
                    surveyEntry.id = pausedSurveys.getLong(i2);
                    surveyEntry.paused = true;
                    pausedSurveysList.add(surveyEntry);
                    i2++;
                }

                // Paused entries follow published ones: two published and one paused give a list
                // of three, with the paused entry last.
                pulledSurveysList.addAll(pausedSurveysList);
                ((f_2) (SurveyWrapper) ((TaggedHandler) this.target).target).b(pulledSurveysList);
            } else {
                // A null response goes to the same error call as a JSONException, such as one
                // thrown for a missing published or paused key.
                var nullPointerException = new NullPointerException("Json response is null");
                ((f_2) (SurveyWrapper) ((TaggedHandler) this.target).target).a(nullPointerException);
            }
        } catch (JSONException e) {
            ((f_2) (SurveyWrapper) ((TaggedHandler) this.target).target).a(e);
        }
    }
}

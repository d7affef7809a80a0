/*
 * Builds one background request for a session id and submits it through WorkManager. The request
 * waits for a connected network, starts no sooner than 10 seconds after enqueueing and carries the
 * id under the key "session_id". Work is unique per session under the KEEP policy, so repeated
 * calls for an id whose request is still unfinished add no second request.
 */
package app.navigation8;
import kotlin.Pair;

import android.content.Context;

import androidx.work.Data;

import com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import androidx.work.Constraints;

import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;

/**
 * Enqueues the unique worker that saves an activity session.
 */
public final class ActivitySyncScheduler {
    public final Context context;

    public ActivitySyncScheduler(Context context) {
        this.context = context;
    }

    public final void enqueueSync(long sessionId) {
        SaveActivityWorker.Companion companion = SaveActivityWorker.Companion;
        Context context = this.context;
        WorkManager workManager = WorkManager.getInstance(context);
        // The name is a fixed prefix plus the decimal id, e.g. session 42 ends in 42, so distinct
        // ids never share a name.
        String workName = "decathlon-outdoor-save-activity-worker-" + sessionId;
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SaveActivityWorker.class);
        Set constraintSet = CollectionsKt.toSet(new LinkedHashSet<>());
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, constraintSet);
        builder.setConstraints(constraints);
        OneTimeWorkRequest.Builder delayedBuilder = builder.setInitialDelay(10000L, TimeUnit.MILLISECONDS);
        Pair[] pairs = new Pair[1];
        Long boxedSessionId = sessionId;
        pairs[0] = new Pair("session_id", boxedSessionId);
        Data.Builder dataBuilder = new Data.Builder();
        Pair pair = pairs[0];
        String key = (String) pair.getFirst();
        dataBuilder.put(key, pair.getSecond());
        Data inputData = dataBuilder.build();
        delayedBuilder.setInputData(inputData);
        // getResult only returns the operation's future, which is not waited on, so this method
        // may return before the request is recorded.
        workManager.enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, delayedBuilder.build()).getResult();
    }
}

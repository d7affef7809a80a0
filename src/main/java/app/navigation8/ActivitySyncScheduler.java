package app.navigation8;
import kotlin.Pair;

import android.content.Context;

import androidx.lifecycle.m0_2;

import com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker;

import j70.r_2;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.work.t_2;
import app.work.z_2;

import q5.a0_2;

import app.anr2.ZoneIdConverter;

/**
 * Enqueues the unique worker that saves an activity session.
 */
public final class ActivitySyncScheduler {
    public final Context context;

    public ActivitySyncScheduler(Context context) {
        this.context = context;
    }

    /**
     * Schedules one save run per session; sessionId becomes both the work-name suffix and the
     * input data.
     */
    public final void enqueueSync(long sessionId) {
        ZoneIdConverter companion = SaveActivityWorker.Companion;
        Context context = this.context;
        z_2 workManager = a0_2.g(context);
        // The session id in the name keeps one session's work separate from another's.
        String workName = "decathlon-outdoor-save-activity-worker-" + sessionId;
        p5.a0_2 builder = new t_2(SaveActivityWorker.class);
        Set constraintSet = r_2.r2(new LinkedHashSet<>());
        p5.f_2 constraints = new p5.f_2(2, false, false, false, false, -1L, -1L, constraintSet);
        builder.c.j = constraints;
        // The run starts no sooner than 10000 ms, or 10 s, after enqueueing.
        p5.a0_2 delayedBuilder = builder.b(10000L, TimeUnit.MILLISECONDS);
        Pair[] pairs = new Pair[1];
        Long boxedSessionId = sessionId;
        // The worker gets the id under "session_id" as a boxed Long.
        pairs[0] = new Pair("session_id", boxedSessionId);
        m0_2 dataBuilder = new m0_2(1);
        Pair pair = pairs[0];
        String key = (String) pair.a;
        dataBuilder.c(pair.b, key);
        p5.i_2 inputData = dataBuilder.b();
        delayedBuilder.c.e = inputData;
        workManager.a(workName, delayedBuilder.a()).L();
    }
}

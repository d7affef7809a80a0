/*
 * Reacts to core events on behalf of an owner object, scheduling WelcomeMessageTask work chosen by
 * `kind`. Kind 0 acts only on events whose type is "session". For a ReadMessage, when
 * isAnySdkFeatureEnabled() is false, it queues a kind-0 task on TaskRunner; it then calls the
 * owner's c() for every session event. Other kinds act only on FinalState events, scheduling a
 * kind-1 task after a 1000 ms delay. The `welcomeState` value is handed to each task unchanged.
 */
package app.welcome;


import androidx.activity.result.k_2;

import app.executor.BackgroundExecutor;

import app.logging.SdkUtils;

import core.TaskRunner;

import disposables.Listener;

import events.CoreEvent;
import events.FinalState;
import events.ReadMessage;

import java.util.concurrent.TimeUnit;

import runnables.RunnableWrapper;

public final class CoreEventObserver implements Listener {
    public final int kind;
    public final k_2 owner;
    /**
     * Copied into every WelcomeMessageTask created here, and finally sent as the "welcome_state"
     * intent extra.
     */
    public final int welcomeState;

    public CoreEventObserver(k_2 owner, int welcomeState, int i) {
        this.kind = i;
        this.owner = owner;
        this.welcomeState = welcomeState;
    }

    @Override // disposables.Listener
    public final void onValue(Object obj) {
        int kind = this.kind;
        final int welcomeState = this.welcomeState;
        final k_2 welcomeMessagingStateManagerImpl = this.owner;
        switch (kind) {
            case 0:
                CoreEvent ibgSdkCoreEvent = (CoreEvent) obj;
                // These checks throw when the owner or the event is null, before any event
                // handling.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeMessagingStateManagerImpl, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ibgSdkCoreEvent, "ibgSdkCoreEvent");
                if (kotlin.jvm.internal.Intrinsics.areEqual(ibgSdkCoreEvent.type, "session")) {
                    if ((ibgSdkCoreEvent instanceof ReadMessage) && !SdkUtils.isAnySdkFeatureEnabled()) {
                        TaskRunner.getInstance().execute(new WelcomeMessageTask(welcomeState, welcomeMessagingStateManagerImpl));
                    }
                    // Runs for every "session" event, whether or not a task was queued above.
                    welcomeMessagingStateManagerImpl.c();
                    return;
                }
                return;
            default:
                CoreEvent coreEvent = (CoreEvent) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(welcomeMessagingStateManagerImpl, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coreEvent, "coreEvent");
                if (coreEvent instanceof FinalState) {
                    final WelcomeMessageTask welcomeMessageTask = new WelcomeMessageTask(welcomeMessagingStateManagerImpl, welcomeState, 1);
                    // The 1000 ms delay happens on the BackgroundExecutor scheduler, with the task
                    // wrapped in RunnableWrapper using code 3. The kind-1 task checks
                    // isAnySdkFeatureEnabled() again only when it runs.
                    BackgroundExecutor.getInstance().scheduler.schedule(new RunnableWrapper(welcomeMessageTask, 3), 1000L, TimeUnit.MILLISECONDS);
                    return;
                }
                return;
        }
    }
}

/*
 * Runs one maintenance step on stored SDK events, chosen by mode: mode 0 deletes and any other
 * mode flushes the pipeline. Both steps hold the same lock, so a delete and a flush never overlap.
 */
package core.events;

import kotlin.jvm.internal.Intrinsics;

import app.support.SupportHelpers;

import app.storage.RepositoryFactory;

import components.ComponentProvider;

import pipeline.Pipeline;

public final class SdkEventsTask implements Runnable {

    public final int mode;
    public final SupportHelpers target;

    public SdkEventsTask(SupportHelpers supportHelpers, int type) {
        this.mode = type;
        this.target = supportHelpers;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // mode 0 deletes all stored SDK events
            case 0:
                Intrinsics.checkNotNullParameter(this.target, "this$0");
                // Synchronizing on a string literal locks the JVM's single interned instance, so
                // any code that locks on the same literal shares this lock.
                synchronized ("sdk_events_lock") {
                    Pipeline pipeline = (Pipeline) ComponentProvider.INSTANCE.createPipeline().pipeline;
                    RepositoryFactory repositoryFactory = (RepositoryFactory) pipeline.repositoryFactory;
                    // With no repository factory there is nothing to delete. Null selection
                    // arguments delete every row of sdk_events.
                    if (repositoryFactory != null) {
                        Object companion = RepositoryFactory.companion;
                        repositoryFactory.delete("sdk_events", null, null);
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(this.target, "this$0");
                synchronized ("sdk_events_lock") {
                    ComponentProvider.INSTANCE.createPipeline().flush();
                }
                return;
        }
    }
}

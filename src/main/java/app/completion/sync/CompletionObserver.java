/*
 * Maps a boolean flag to a flow. When the flag is true, it combines a stream derived from the
 * network manager's state with a Room flow over the creation_completion table. When it is false,
 * it emits one fixed status. create copies the flag into a fresh instance, and invoke chains
 * create with invokeSuspend. invokeSuspend only assembles the flow and never suspends. One
 * DraftDiffCollector instance serves both the per-state transform and the final combine step, so
 * both sides work from the same syncContext.
 */
package app.completion.sync;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import core.config.SyncContext;
import app.creation.CreationLoader;
import app.creation.SqliteCreationDataSource;
import app.flow3.MappedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.CreationSyncRepository;

public final class CompletionObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the Boolean argument; it selects which flow invokeSuspend returns.
     */
    public boolean enabled;
    public final SyncContext syncContext;

    public CompletionObserver(SyncContext syncContext, Continuation continuation) {
        super(2, continuation);
        this.syncContext = syncContext;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CompletionObserver completionObserver = new CompletionObserver(this.syncContext, continuation);
        // The argument must be a Boolean; any other type fails here with ClassCastException.
        completionObserver.enabled = ((Boolean) obj).booleanValue();
        return completionObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes and re-boxes the argument, then starts the fresh frame with Unit, so each call
        // runs on its own instance rather than on this one.
        return ((CompletionObserver) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure; no suspension point follows, so this is
        // the only such check.
        kotlin.ResultKt.throwOnFailure(obj);
        Object flow;
        if (this.enabled) {
            SyncContext syncContext = this.syncContext;
            // syncSource must be a CreationSyncRepository, or this cast throws.
            MutableStateFlow stateFlow = ((CreationSyncRepository) syncContext.syncSource).getNetworkManager().getState();
            DraftDiffCollector diffs = new DraftDiffCollector(syncContext);
            // Adapts argument order: transformLatest passes the collector first, while
            // collectDiffs takes the Boolean value first.
            Function3<Object, Object, Object, Object> collectDiffs = (collector, hasPending, continuation) -> diffs.collectDiffs((Boolean) hasPending, (FlowCollector) collector, (Continuation) continuation);
            // transformLatest cancels the running collectDiffs call whenever the mapped state
            // emits again, so only the newest state's output continues.
            kotlinx.coroutines.flow.Flow draftFlow = FlowKt.transformLatest(new MappedFlow(stateFlow, 28), (Function3) collectDiffs);
            CreationSyncRepository repository = (CreationSyncRepository) syncContext.syncSource;
            SqliteCreationDataSource dao = (SqliteCreationDataSource) repository.getSolriZoDao();
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("\n            SELECT * FROM creation_completion\n        ", 0);
            String[] tables = {"creation_completion"};
            CreationLoader callable = new CreationLoader(dao, query, 2);
            // Room reruns the query through CreationLoader whenever creation_completion changes;
            // false means the query is not wrapped in a transaction.
            kotlinx.coroutines.flow.Flow completionFlow = CoroutinesRoom.createFlow(dao.getDatabase(), false, tables, callable);
            // flowOn moves the Room query and its mapping onto the repository's dispatcher,
            // leaving the downstream combine on the collector's context.
            kotlinx.coroutines.flow.Flow completionOnContext = FlowKt.flowOn(new CompletionDraftsFlow(completionFlow), repository.getDispatcher());
            Function3<Object, Object, Object, Object> combiner = (state, drafts, continuation) -> diffs.diff((SyncState) state, (java.util.List) drafts, (Continuation) continuation);
            // combine waits until both flows have emitted once, then calls diff with the latest
            // value of each on every later emission.
            flow = kotlinx.coroutines.flow.FlowKt.combine(draftFlow, completionOnContext, (Function3) combiner);
        } else {
            // The disabled branch emits the fixed done status once and then completes.
            flow = FlowKt.flowOf(CreationStatusSingletons.done);
        }
        return flow;
    }
}

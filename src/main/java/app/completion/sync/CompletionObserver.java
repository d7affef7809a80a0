package app.completion.sync;

import analytics.h_2;
import core.config.SyncContext;
import creation.DaoQueryCallable;
import app.creation.SqliteCreationDataSource;
import flows.MappedFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.CreationSyncRepository;
import app.callbacks3.i0_2;

/**
 * Suspend lambda keyed on a Boolean: enabled builds a live flow from network state and the
 * creation_completion table, disabled yields one fixed value.
 */
public final class CompletionObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;
    public final SyncContext syncContext;

    public CompletionObserver(SyncContext syncContext, Continuation continuation) {
        this.syncContext = syncContext;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CompletionObserver completionObserver = new CompletionObserver(this.syncContext, continuation);
        // The argument must be a Boolean, or the cast throws ClassCastException.
        completionObserver.enabled = ((Boolean) obj).booleanValue();
        return completionObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so state is never shared between invocations.
        return ((CompletionObserver) (Object) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Object flow;
        if (this.enabled) {
            SyncContext syncContext = this.syncContext;
            // Assumes the repository is a CreationSyncRepository; any other type fails the cast.
            MutableStateFlow stateFlow = ((CreationSyncRepository) syncContext.repository).networkManager.stateFlow;
            q80.s_2 draftFlow = h_2.F0(new MappedFlow(stateFlow, 15), new DraftDiffCollector(null, syncContext));
            CreationSyncRepository repository = (CreationSyncRepository) syncContext.repository;
            SqliteCreationDataSource dao = (SqliteCreationDataSource) repository.solriZoDao;
            // The query takes no bound arguments.
            i0_2 query = i0_2.c(0, "\n            SELECT * FROM creation_completion\n        ");
            String[] tables = {"creation_completion"};
            DaoQueryCallable callable = new DaoQueryCallable(dao, query, 2);
            p80.l_2 completionFlow = ao.b_2.Y(dao.database, tables, callable);
            kotlinx.coroutines.flow.Flow completionOnContext = h_2.c0(new MappedFlow(completionFlow, 16), repository.coroutineScope);
            DraftDiffCollector combiner = new DraftDiffCollector(syncContext, null);
            // Both sources are combined through a DraftDiffCollector built with the context in the
            // other slot.
            flow = kotlinx.coroutines.flow.FlowKt.combine(draftFlow, completionOnContext, combiner);
        } else {
            // When disabled, neither the repository nor the database is touched.
            flow = h_2.b0(CreationStatusSingletons.done);
        }
        return flow;
    }
}
